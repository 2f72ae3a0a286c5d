package com.greystripe.sdk;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Greystripe's banner view. No ad server runs here: refresh fetches an ad only when a
 * test's own call put one in sAdsOnServer, and tells its listeners it fetched one or failed to.
 */
public class GSMobileBannerAdView extends View implements GSAd {
	public static int sAdsOnServer = 0;

	private final List<GSAdListener> mListeners = new ArrayList<GSAdListener>();

	public GSMobileBannerAdView(Context context, String appId) {
		super(context);
	}

	public void addListener(GSAdListener listener) {
		mListeners.add(listener);
	}

	public void refresh() {
		boolean fetched = sAdsOnServer > 0;
		if (fetched) {
			sAdsOnServer--;
		}
		for (GSAdListener listener : mListeners) {
			if (fetched) {
				listener.onFetchedAd(this);
			} else {
				listener.onFailedToFetchAd(this, GSAdErrorCode.NO_AD_AVAILABLE);
			}
		}
	}
}
