package com.sponsorpay.sdk.android.publisher.currency;

/** Stand-in for SponsorPay's listener of the currency server's answers. */
public interface SPCurrencyServerListener {
	void onSPCurrencyDeltaReceived(CurrencyServerDeltaOfCoinsResponse response);
	void onSPCurrencyServerError(CurrencyServerAbstractResponse response);
}
