package com.jirbo.adcolony;

import android.content.Intent;

/**
 * Stand-in for AdColony's video ad of one zone: ready when the zone was configured and has a
 * video, and shown by starting AdColony's video activity for the zone.
 */
public class AdColonyVideoAd {
	private final String mZoneId;

	public AdColonyVideoAd(String zoneId) {
		mZoneId = zoneId;
	}

	public boolean isReady() {
		return AdColony.sZones.contains(mZoneId) && AdColony.sReadyZones.contains(mZoneId);
	}

	public void show() {
		AdColony.sReadyZones.remove(mZoneId);
		AdColony.sActivity.startActivity(new Intent().setClassName(AdColony.sActivity, "com.jirbo.adcolony.AdColonyOverlay")
				.putExtra("zoneId", mZoneId));
	}
}
