package com.sponsorpay.sdk.android;

import android.app.Activity;

/** Stand-in for SponsorPay's start: it keeps the app id that the offer wall opens with. */
public class SponsorPay {
	static String sAppId;

	public static void start(String appId, String userId, String securityToken, Activity activity) {
		sAppId = appId;
	}

	public static String getAppId() {
		return sAppId;
	}
}
