package com.greystripe.sdk;

/** Stand-in for Greystripe's fetch errors: the one given when its server had no ad. */
public enum GSAdErrorCode {
	NO_AD_AVAILABLE
}
