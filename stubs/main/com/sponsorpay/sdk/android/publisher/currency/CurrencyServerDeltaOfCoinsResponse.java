package com.sponsorpay.sdk.android.publisher.currency;

/** Stand-in for SponsorPay's answer that carries the coins earned since the last request. */
public class CurrencyServerDeltaOfCoinsResponse extends CurrencyServerAbstractResponse {
	private final double mDeltaOfCoins;

	public CurrencyServerDeltaOfCoinsResponse(double deltaOfCoins) {
		mDeltaOfCoins = deltaOfCoins;
	}

	public double getDeltaOfCoins() {
		return mDeltaOfCoins;
	}
}
