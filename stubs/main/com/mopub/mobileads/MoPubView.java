package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Stand-in for MoPub's banner view. No ad server runs here: loadAd takes the next custom event
 * class name that a test's own call put in sCustomEventsOnServer, creates and loads it as MoPub
 * does with the custom event its server names, and with none left it reports nothing.
 */
public class MoPubView extends FrameLayout {
	public static final Queue<String> sCustomEventsOnServer = new LinkedList<String>();

	private String mAdUnitId;
	private BannerAdListener mBannerAdListener;
	private CustomEventBanner mCustomEventBanner;

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);
		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
		void onBannerClicked(MoPubView banner);
		void onBannerExpanded(MoPubView banner);
		void onBannerCollapsed(MoPubView banner);
	}

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		mBannerAdListener = listener;
	}

	public void loadAd() {
		String className = sCustomEventsOnServer.poll();
		if (className == null) {
			return;
		}
		invalidateCustomEvent();
		try {
			mCustomEventBanner = (CustomEventBanner) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		mCustomEventBanner.loadBanner(getContext(), new CustomEventBanner.CustomEventBannerListener() {
			public void onBannerLoaded(View bannerView) {
				setAdContentView(bannerView);
				mBannerAdListener.onBannerLoaded(MoPubView.this);
			}

			public void onBannerFailed(MoPubErrorCode errorCode) {
				mBannerAdListener.onBannerFailed(MoPubView.this, errorCode);
			}
		}, new HashMap<String, Object>(), new HashMap<String, String>());
	}

	public void setAdContentView(View view) {
		removeAllViews();
		addView(view);
	}

	public void destroy() {
		invalidateCustomEvent();
		removeAllViews();
	}

	private void invalidateCustomEvent() {
		if (mCustomEventBanner != null) {
			mCustomEventBanner.onInvalidate();
			mCustomEventBanner = null;
		}
	}
}
