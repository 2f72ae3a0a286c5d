/*
 * Shows a Greystripe banner inside MoPub's banner view. MoPubView builds this class by name and
 * calls loadBanner, which registers it, builds the Greystripe view and asks it for an ad. The
 * fetch result comes back through the listener methods, which pass it on to MoPub. onInvalidate
 * drops the registration when MoPub replaces or destroys the event.
 */
package com.galnorex.shootyourex;

import android.content.Context;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/**
 * MoPub custom event banner that shows a Greystripe banner. MoPub creates it by class name. While
 * loaded it stands in BannerAdManager.m_customEvent, where getdidload fixes the banner's size.
 */
public class MopubBannerDelegate extends CustomEventBanner implements GSAdListener {

	private CustomEventBannerListener	m_bannerListener = null;
	private GSMobileBannerAdView		m_greystripeBannerAd = null;
	private boolean						m_didLoad = false;

	@Override
	protected void loadBanner(Context context, CustomEventBannerListener customEventBannerListener,
			Map<String, Object> localExtras, Map<String, String> serverExtras) {
		m_bannerListener = customEventBannerListener;
		BannerAdManager.m_customEvent.add(this);
		m_greystripeBannerAd = new GSMobileBannerAdView(context, Config_Android.kGREYSTRIPE_ID);
		// The listener must be attached before refresh, because refresh reports its result only to
		// listeners already added.
		m_greystripeBannerAd.addListener(this);
		m_greystripeBannerAd.refresh();
	}

	@Override
	protected void onInvalidate() {
		BannerAdManager.m_customEvent.remove(this);
	}

	public boolean getdidload() {
		return m_didLoad;
	}

	public void onFetchedAd(GSAd ad) {
		// Set before MoPub is told, so the flag is already true while MoPub's banner listener
		// runs.
		m_didLoad = true;
		m_bannerListener.onBannerLoaded(m_greystripeBannerAd);
	}

	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode error) {
		// Every Greystripe failure reaches MoPub as no fill, and m_didLoad stays false.
		m_bannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
	}
}
