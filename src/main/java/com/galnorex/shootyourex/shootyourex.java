/*
 * Hosts the Cocos2d-x game in an Android activity. It loads the native "game" library, builds a GL
 * ES 2.0 surface from a layout, and keeps the running activity and the display metrics in static
 * fields so that static helpers and native code can reach them. On resume it restarts the app on
 * Samsung devices when a shared flag is set; otherwise it requests reward coins from SponsorPay
 * and resumes the music. Static methods forward ad, offer and URL requests to helper classes and
 * show a one-button dialog when nothing is available.
 */
package com.galnorex.shootyourex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.mopub.mobileads.MoPubView;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerAbstractResponse;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class shootyourex extends Cocos2dxActivity implements  SPCurrencyServerListener {
	static
    {
        System.loadLibrary("game");
    }
	
	static Activity m_mainActivity = null;
	private static boolean m_bWillRestart = false;
	private static PendingIntent m_restartIntent =  null;
    private Cocos2dxGLSurfaceView mGLView;
	private static DisplayMetrics m_metrics = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
    	// The metrics are filled before super.onCreate, so they are already set while the base
    	// class starts up.
    	m_metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m_metrics);
    	super.onCreate(savedInstanceState);
    	
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	m_mainActivity = this;
    	m_mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    	
		// This wraps a copy of the launching intent, which restart's alarm fallback uses to
		// relaunch the activity.
		m_restartIntent = PendingIntent.getActivity(getBaseContext(), 0, new Intent(getIntent()), 0);
		
        setContentView(R.layout.admain);
        mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
        
	        // Request an OpenGL ES 2.0 compatible context.
	        mGLView.setEGLContextClientVersion(2);       
	        // Set the Cocos2d-x renderer.
	        mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
		
		AdManager.initialize(m_mainActivity);
		
    }
    
    @SuppressLint("DefaultLocale")
    private static boolean isSamsung(){
    	
    	Log.i("Debug", "manufacturer: " + android.os.Build.MANUFACTURER);
    	Log.i("Debug", "model: " + android.os.Build.MODEL);
    	return  android.os.Build.MANUFACTURER.toUpperCase().equals("SAMSUNG");
    }
    
    /**
     * m_metrics stays null until onCreate runs, so calling this or getScreenHeight earlier throws
     * a NullPointerException.
     */
    public static int getScreenWidth(){
    	return m_metrics.widthPixels;
    }
    
    public static int getScreenHeight(){
    	return m_metrics.heightPixels;
    }
    
    public void restart(){
    	// The OS release string picks the path: 1.x to 3.x do nothing, 4.0 and 4.1 start a new
    	// activity and then end the process, and every other release starts the package's launch
    	// intent with CLEAR_TOP.
    	if(Build.VERSION.RELEASE.startsWith("1.") || Build.VERSION.RELEASE.startsWith("2.") || Build.VERSION.RELEASE.startsWith("3.")){
        		// Not supported
        	}
        	else if(Build.VERSION.RELEASE.startsWith("4.0") || Build.VERSION.RELEASE.startsWith("4.1")){
	        	try {
	    			m_mainActivity.startActivity(new Intent(m_mainActivity.getApplicationContext(),	shootyourex.class));
	    		} catch (Exception e) {
	    			// If starting the activity directly throws, an RTC alarm 1000 ms ahead fires
	    			// m_restartIntent so the app still comes back after the exit below.
	    			AlarmManager mgr = (AlarmManager) m_mainActivity.getSystemService(Activity.ALARM_SERVICE);
	    			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, m_restartIntent);
	    		}
	    		// This runs on both the success and the fallback path, so the old process always
	    		// ends on 4.0 and 4.1.
	    		System.exit(0);
        	}
        	else{
        		Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
    			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(i);
        	}
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    	m_mainActivity.runOnUiThread(new Runnable() {
 			@Override
 			public void run() {
 				Cocos2dxHelper.pauseBackgroundMusic();
 			}
    	 });
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	// Each resume that does not restart sets the flag to true. The first resume only arms it,
    	// and a later resume on a Samsung device restarts the app while the flag stays true.
    	if(Config_Android.g_willRestartApp && isSamsung()){
        	restart();
    	}
		else {
			Config_Android.g_willRestartApp = true;
			// The server's answer arrives later through onSPCurrencyDeltaReceived or
			// onSPCurrencyServerError, because this activity is passed as the listener.
			SponsorPayPublisher.requestNewCoins(m_mainActivity, this);
			
			m_mainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxHelper.resumeBackgroundMusic();
				}
			});
			
		}
    }
    
    public void onDestroy()
    {
    	super.onDestroy();
    }
    
    public static Activity getActivity(){
    	return m_mainActivity;
    }
    
    // GreyStrip Mopub Code
     public void gsBannerCustomEvent(MoPubView mopubView) {
		BannerAdManager.refreshGreystripeAd();
		Log.i("GS Mopub", "GS Mopub: refreshGreystripeAd");
	}
    
    /**
     * Posting to the UI thread lets callers on any thread show the dialog. The dialog cannot be
     * cancelled by back or outside taps; only the Ok button closes it.
     */
    private static void popUpMsg(final String p_title, final String p_msg){
		m_mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_mainActivity);
				alertDialogBuilder.setTitle(p_title).setMessage(p_msg)
						.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});
	}
    
    public static void openURL( String url){
		OpenUrl.openUrl(url);
	}
	
	public void openEAN(String pEAN){
		OpenUrl.openEAN(pEAN);
	}
	
	public static void showFullAd(){
		InterstitialAdManager.showInterstitialAd();
	}
    
	public static void showOffers(){
		// A false return from the helper means nothing was shown, and the user gets a dialog
		// instead.
		if(!InterstitialAdManager.showOfferWall()){
			popUpMsg("Sorry", "No offers yet");
		}
	}
	
	public static void getFreeCoins(){
		if(!InterstitialAdManager.showAdCollony(true)){
			popUpMsg("Sorry", "No videos available.");
		}
	}
	
	public static void showBannerAd(){
		AdManager.showBannerAds(null);
	}
	
	public static void hideBannerAd(){
		AdManager.hideBannerAds(null);
	}

	@Override
	public void onSPCurrencyDeltaReceived(CurrencyServerDeltaOfCoinsResponse response) {
		// The delta is cast to int. Only a positive amount is sent to native code, with payVideoAd
		// false, and announced to the user; zero or negative deltas are ignored.
		int amt = (int) response.getDeltaOfCoins();
        if(amt>0){
        	addCoinsJNI(amt, false);
        	popUpMsg("SponsorPay", "You got " + amt + " free coins!");
        }
	}

	@Override
	public void onSPCurrencyServerError(CurrencyServerAbstractResponse response) {
		
	}
	
	/**
	 * These are implemented in the "game" library loaded by the static block.
	 */
	private native void addCoinsJNI(int amount, boolean payVideoAd);
	private native void setVolume(int volume);
}
