package com.mopub.mobileads;

/** Stand-in for MoPub's error codes: the one a custom event gives when its network had no ad. */
public enum MoPubErrorCode {
	NETWORK_NO_FILL
}
