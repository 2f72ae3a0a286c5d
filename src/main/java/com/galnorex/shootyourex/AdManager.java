/*
 * Static entry points that forward ad requests to the banner and interstitial managers. initialize
 * stores the activity that startAdManager also uses, so it must run first. Each of the two posts
 * UI-thread setup that initializes the banner manager on every call.
 */
package com.galnorex.shootyourex;

import android.app.Activity;

public class AdManager extends Activity
{
	private static Activity	  		m_appActivity = null;
	/**
	 * Cleared by the first setup run, so InterstitialAdManager is initialized only once while this
	 * class stays loaded.
	 */
	private static Boolean			m_switch = true;

	public static void initialize(Activity activity){
		m_appActivity = activity;
		m_appActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if(m_switch){
						m_switch = false;
						InterstitialAdManager.initialize(m_appActivity);
					}
					BannerAdManager.initialize(m_appActivity);
					
				}
		});
	}
	
	public static void startAdManager(String string){
		m_appActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if(m_switch){
						m_switch = false;
						InterstitialAdManager.initialize(m_appActivity);
					}
					BannerAdManager.initialize(m_appActivity);
					
				}
		});
	}
	
	public static void setBannerPositionTop(String string){
		BannerAdManager.setBannerPositionTop(string);
	}
	
	public static void setBannerPositionBottom(String string){
		BannerAdManager.setBannerPositionBottom(string);
	}
	
	public static void showInterstitialAd(String string){
		InterstitialAdManager.showInterstitialAd();
	}
	
	public static void showBannerAds(String string){
		BannerAdManager.showBannerAds(string);
	}
	
	public static void hideBannerAds(String string){
		BannerAdManager.hideBannerAds(string);
	}
	
}
