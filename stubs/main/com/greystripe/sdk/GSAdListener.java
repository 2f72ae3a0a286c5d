package com.greystripe.sdk;

/** Stand-in for Greystripe's listener: told when a banner fetched an ad or failed to. */
public interface GSAdListener {
	void onFetchedAd(GSAd ad);
	void onFailedToFetchAd(GSAd ad, GSAdErrorCode error);
}
