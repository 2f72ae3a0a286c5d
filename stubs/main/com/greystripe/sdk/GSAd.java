package com.greystripe.sdk;

/** Stand-in for Greystripe's ad type, which its listeners are told about. */
public interface GSAd {
}
