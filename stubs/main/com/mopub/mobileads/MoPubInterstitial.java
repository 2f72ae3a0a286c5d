package com.mopub.mobileads;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for MoPub's full-screen ad. No ad server runs here: load takes an ad only when a test's
 * own call put one in sAdsOnServer, and show starts MoPub's ad activity for the ad unit.
 */
public class MoPubInterstitial {
	public static int sAdsOnServer = 0;

	private final Activity mActivity;
	private final String mAdUnitId;
	private boolean mReady = false;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		mActivity = activity;
		mAdUnitId = adUnitId;
	}

	public void load() {
		if (sAdsOnServer > 0) {
			sAdsOnServer--;
			mReady = true;
		}
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		mReady = false;
		mActivity.startActivity(new Intent().setClassName(mActivity, "com.mopub.mobileads.MoPubActivity")
				.putExtra("adUnitId", mAdUnitId));
	}
}
