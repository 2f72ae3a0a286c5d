package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AdColony's SDK: configure names the app's zones. No ad server runs here: a zone
 * has a video ready only when a test's own call put it in sReadyZones.
 */
public class AdColony {
	public static final Set<String> sReadyZones = new HashSet<String>();

	static final Set<String> sZones = new HashSet<String>();
	static Activity sActivity;

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		sActivity = activity;
		sZones.addAll(Arrays.asList(zoneIds));
	}
}
