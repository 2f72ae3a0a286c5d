package com.galnorex.shootyourex;

import android.app.Activity;
import android.content.Intent;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.sponsorpay.sdk.android.SponsorPay;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;

/**
 * Full-screen ads: the MoPub interstitial, the AdColony videos and the SponsorPay offer wall. All
 * state is static and shared; AdManager runs initialize once.
 */
public class InterstitialAdManager
{
	private static MoPubInterstitial	m_interstitial = null;

	public static void initialize(Activity activity){
		m_interstitial = new MoPubInterstitial(activity, Config_Android.kMOPUB_INTERSTITIAL_ID);
		m_interstitial.load();
		AdColony.configure(activity, Config_Android.kADDCOLONY_APP_VERSION, Config_Android.kADDCOLONY_APP_ID,
				Config_Android.kADDCOLONY_ZONE_ID, Config_Android.kADDCOLONY_FREECOINS_ID);
		SponsorPay.start(Config_Android.kSP_APPID, null, Config_Android.kSP_SECURITY_TOKEN, activity);
	}
	
	/**
	 * Shows the interstitial when it is ready, else loads one for a later call.
	 */
	public static void showInterstitialAd(){
		shootyourex.getActivity().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if(m_interstitial.isReady()){
						m_interstitial.show();
					}
					else{
						m_interstitial.load();
					}
				}
		});
	}
	
	/**
	 * Returns false when SponsorPay has no offer wall to give.
	 */
	public static boolean showOfferWall(){
		Intent offerWall = SponsorPayPublisher.getIntentForOfferWallActivity(shootyourex.getActivity(), true);
		if(offerWall == null){
			return false;
		}
		shootyourex.getActivity().startActivity(offerWall);
		return true;
	}
	
	/**
	 * Plays the video of the free-coins zone, or of the plain zone. Returns false when that zone
	 * has no video ready.
	 */
	public static boolean showAdCollony(boolean p_freeCoins){
		AdColonyVideoAd videoAd = new AdColonyVideoAd(p_freeCoins ? Config_Android.kADDCOLONY_FREECOINS_ID : Config_Android.kADDCOLONY_ZONE_ID);
		if(!videoAd.isReady()){
			return false;
		}
		videoAd.show();
		return true;
	}
}
