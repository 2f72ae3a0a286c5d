package com.sponsorpay.sdk.android.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;

/**
 * Stand-in for SponsorPay's publisher calls. No server runs here: the currency server answers with
 * the coins that a test's own call put in sCoinsEarned since the last request, and the offer wall
 * has offers only when a test's own call set sOffersAvailable.
 */
public class SponsorPayPublisher {
	public static double sCoinsEarned = 0;
	public static boolean sOffersAvailable = false;

	public static void requestNewCoins(Context context, SPCurrencyServerListener listener) {
		CurrencyServerDeltaOfCoinsResponse response = new CurrencyServerDeltaOfCoinsResponse(sCoinsEarned);
		sCoinsEarned = 0;
		listener.onSPCurrencyDeltaReceived(response);
	}

	/** The offer wall activity's intent, or null when there are no offers to give. */
	public static Intent getIntentForOfferWallActivity(Context context, Boolean shouldStayOpen) {
		if (!sOffersAvailable) {
			return null;
		}
		return new Intent().setClassName(context, "com.sponsorpay.sdk.android.publisher.OfferWallActivity")
				.putExtra("appId", SponsorPay.getAppId()).putExtra("shouldStayOpen", shouldStayOpen);
	}
}
