/*
 * Places a MoPub banner at the bottom or top of the activity's content FrameLayout, and shows,
 * hides or moves it on the UI thread. initialize must run first. It creates the single listener
 * object, the MoPub view, a Greystripe banner and the shared layout params. Every position method
 * later edits those params in place and reapplies them with updateViewLayout. One listener object
 * receives callbacks from both SDKs: a MoPub load failure triggers another loadAd, and a fetched
 * Greystripe ad is handed to the MoPub view as its content. State lives in static fields, so every
 * caller shares one banner.
 */
package com.galnorex.shootyourex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

/**
 * Although it extends Activity, initialize builds its instance with new, and that instance serves
 * as the listener for both ad SDKs.
 */
public class BannerAdManager extends Activity  implements GSAdListener, MoPubView.BannerAdListener {

	/**
	 * Instance getters return static fields, so any instance sees the values from the latest
	 * initialize.
	 */
	public FrameLayout			getFrameLayout(){return m_appLayout;}
	public  MoPubView			getMopubViews(){return m_mopubView;}

	/**
	 * Checked by the position methods: if any delegate reports getdidload, a fixed banner size
	 * replaces WRAP_CONTENT. Replaced by an empty list on every initialize.
	 */
	public  static ArrayList<MopubBannerDelegate>  m_customEvent;

	private static  MoPubView   				m_mopubView = null;
	private static  GSMobileBannerAdView		m_greystripeBannerAd = null;


	/**
	 * Package-visible. initialize sets it, and several methods fill it from
	 * shootyourex.getActivity() when it is null.
	 */
	static Activity   							m_activity = null;
	/**
	 * Created once and kept across initialize calls, so MoPub and Greystripe callbacks keep
	 * reaching the same object.
	 */
	private static  BannerAdManager 			m_adDelegate = null;

	/**
	 * One params object is shared by all placements; the position methods mutate and reapply it,
	 * so gravity, margins and size carry over between calls.
	 */
	private static  FrameLayout.LayoutParams    m_bannerParam = null;
	private static  FrameLayout  				m_appLayout = null;

	private static	Boolean						m_isBottom = false;
    private static boolean                      m_bPrompt = true;
    private static boolean                      m_bIsWideTablet = true;

    @SuppressLint("NewApi")
	public static void initialize(Activity activity)
	{
        if (m_adDelegate == null)
		{
			m_adDelegate = new BannerAdManager();
		}
		m_activity = activity;
		// Each call starts a fresh delegate list and adds a new MoPub view to the content layout.
		// A view added by an earlier call is removed and destroyed first.
		if (m_mopubView != null)
		{
			// m_appLayout still holds the layout found by the previous call here, because it is
			// reassigned only further down.
			m_appLayout.removeView(m_mopubView);
			m_mopubView.destroy();
		}
		m_customEvent = new ArrayList<MopubBannerDelegate>();
		m_mopubView = new MoPubView(m_activity);
		m_bannerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The ad unit ID and listener are set before loadAd starts the first request, so
		// onBannerLoaded or onBannerFailed arrive here.
		m_mopubView.setAdUnitId(getMopubId());
		m_mopubView.setBannerAdListener(m_adDelegate);
		m_mopubView.loadAd();
		// The Greystripe banner is never added to the layout directly; onFetchedAd places it
		// inside the MoPub view.
		m_greystripeBannerAd = new GSMobileBannerAdView(m_activity, Config_Android.kGREYSTRIPE_ID);
		m_greystripeBannerAd.addListener(m_adDelegate);
        // The cast throws ClassCastException if the activity's content root is not a FrameLayout.
        m_appLayout = (FrameLayout) m_activity.findViewById(android.R.id.content);
        // Starting placement is bottom centre, until a position method changes the gravity.
        m_bannerParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL | Gravity.CLIP_VERTICAL | Gravity.CLIP_HORIZONTAL;


		m_appLayout.addView(m_mopubView, m_bannerParam);
	}
	
	
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	// Destroys the static view that every caller of this class shares.
    	m_mopubView.destroy();
    }
	
	@Override
    public void onPause()
	{
        super.onPause();
    }
	
	@Override
    public void onResume()
	{
		super.onResume();
    }

    public void addgreystripeView( GSMobileBannerAdView viewGreystripe){
    }

	

	public static void setBannerPositionTop(String p_string)
	{
		m_isBottom = false;
		// Zero padding: "0.0" parses to 0, so topMargin becomes 0.
		setBannerPositionTopWithPadding("0.0");
	}
	
	public static void setBannerPositionBottom(String p_string)
	{
		m_isBottom = true;
		// Zero padding, as in the top case, so bottomMargin becomes 0.
		setBannerPositionBottomWithPadding("0.0");  
	}

	public static void setBannerPositionTopWithPadding(String p_string)
	{
		m_isBottom = false;

        // Posted before the layout runnable. Off the UI thread, the two run in posting order on
        // the main queue; on the UI thread, each runs at once.
        shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_activity == null)
                {
                    m_activity = shootyourex.getActivity();
                }
            }
        });

        // Parsed on the calling thread. A non-numeric string throws NumberFormatException here,
        // after the first runnable is posted but before any layout change. The int cast below
        // truncates, so "12.9" gives a 12-pixel margin.
        final float paddingTop = Float.parseFloat(p_string); 
        shootyourex.getActivity().runOnUiThread(new Runnable() 
        {
            @Override
            public void run() {
            
            	m_activity = shootyourex.getActivity();
                
                // Top position
                m_bannerParam.gravity = Gravity.CENTER | Gravity.TOP;

            	// Size resets to WRAP_CONTENT on each call, so a fixed size applies only while
            	// some delegate still reports loaded.
            	m_bannerParam.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            	m_bannerParam.height = FrameLayout.LayoutParams.WRAP_CONTENT;

            	// Only topMargin is written; a bottomMargin left by an earlier bottom placement
            	// stays in the shared params.
            	m_bannerParam.topMargin = (int)paddingTop;

            	// One loaded delegate is enough. With three delegates where only the second has
            	// loaded, the size ends as 320 by 50 pixels.
            	for(int i = 0; i < m_customEvent.size(); i++){
            		MopubBannerDelegate ban = m_customEvent.get(i);
            		if(ban.getdidload()){
            			m_bannerParam.width = 320;
            			m_bannerParam.height = 50;
            		}
            	}

            	// Reapplies the mutated params. If initialize has not run, the null static fields
            	// make this runnable throw NullPointerException on the UI thread.
            	m_appLayout.updateViewLayout(m_mopubView, m_bannerParam);
 	            m_mopubView.refreshDrawableState();
            }    
        });
	}
	
	public static void setBannerPositionBottomWithPadding(String p_string)
	{
		m_isBottom = true;

        shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_activity == null)
                {
                    m_activity = shootyourex.getActivity();
                }
            }
        });

        // Parsed before the layout runnable is posted. Invalid text throws to the caller, and the
        // int cast drops the fraction.
        final float paddingBottom = Float.parseFloat(p_string); 

        shootyourex.getActivity().runOnUiThread(new Runnable() 
        {
            @Override
            public void run() 
            {
                
            	m_bannerParam.gravity = Gravity.CENTER | Gravity.BOTTOM;
            	
            	m_bannerParam.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            	m_bannerParam.height = FrameLayout.LayoutParams.WRAP_CONTENT;  
            	

            	// Only bottomMargin is written; topMargin from a top placement is left as it was.
            	m_bannerParam.bottomMargin = (int)paddingBottom;
            	// A loaded delegate switches the banner to 480 by 75 pixels here, unlike the 320
            	// by 50 used for the top placement.
            	for(int i = 0; i < m_customEvent.size(); i++){
            		MopubBannerDelegate ban = m_customEvent.get(i);
            		if(ban.getdidload()){
            			m_bannerParam.width = 480;
            			m_bannerParam.height = 75;
            		}
            	}
            	
            	m_appLayout.updateViewLayout(m_mopubView, m_bannerParam);
	            m_mopubView.refreshDrawableState();
            }
        });
	}

	public static void showBannerAds(String p_string) {
		
		shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_activity == null)
                {
                    m_activity = shootyourex.getActivity();
                }
            }
        });
		
		shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            	// After hideBannerAds the view reappears in the same slot, because INVISIBLE kept
            	// its layout space.
            	m_mopubView.setVisibility(View.VISIBLE);
            }
        });
	
	}

	public static void hideBannerAds(String p_string) {
		
		shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_activity == null)
                {
                    m_activity = shootyourex.getActivity();
                }
            }
        });
		
		shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            	// INVISIBLE, unlike GONE, keeps the banner's space in the layout.
            	m_mopubView.setVisibility(View.INVISIBLE);
            }
        });
	}

	public static void refreshGreystripeAd()
	{
		
		shootyourex.getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_activity == null)
                {
                    m_activity = shootyourex.getActivity();
                }
            }
        });
	    // Runs on the calling thread, not in the posted runnable, and needs the Greystripe view
	    // created by initialize.
	    m_greystripeBannerAd.refresh();
	}

	 public static Activity getActivity()
	 {
		 return m_activity;
	 }
	 
	 public static MoPubView getMopubView(){
		 return m_mopubView;
	 }

	@Override
	public void onBannerLoaded(final MoPubView banner) {
		Log.i("MoPub Banner", "MoPub banner loaded");
        m_bPrompt = true;
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		Log.i("MoPub Banner", "MoPub banner failed with error: " + errorCode);
		// Requests another ad after every failure; nothing here counts or delays the attempts.
		m_mopubView.loadAd();
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		Log.i("MoPub Banner", "MoPub banner expanded");
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		Log.i("MoPub Banner", "MoPub banner collapsed");
	}


    public void onFailedToFetchAd(GSAd ad, GSAdErrorCode error)
    {
        // Greystripe fetch failures are only logged; nothing here changes the MoPub view.
        Log.i("GS Mopub Banner", "GS Mopub: onFailedToFetchAd Error: " + error.name());
    }

    public void onAdClickthrough(GSAd ad)
    {
    }

    public void onAdDismissal(GSAd ad)
    {
    }

    public void onFetchedAd(GSAd ad)
    {
        Log.i("GS Mopub Banner", "GS Mopub: onFetchedAd");

        // Makes the fetched Greystripe banner the MoPub view's content, so it shows in the MoPub
        // view's slot in the layout.
        m_mopubView.setAdContentView(m_greystripeBannerAd);
    }

    public void onAdCollapse(GSAd adState)
    {
    }

    public void onAdExpansion(GSAd adState)
    {
        Log.i("Debug", "onAdExpansion...");
    }

	/**
	 * Returns the flag last set by a position method; it starts false.
	 */
	public static Boolean getIsBottom() {
		return m_isBottom;
	}


    /**
     * initialize passes this value to setAdUnitId.
     */
    public static String getMopubId()
    {
        return Config_Android.kMOPUB_BANNER_ID;
    }


    /**
     * Posts a non-cancelable dialog whose only button, Ok, dismisses it. m_activity must be set,
     * because it both posts and builds the dialog.
     */
    private static  void popUpMsg( final String p_title, final String p_msg)
    {
        m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_activity);
                // set title
                alertDialogBuilder.setTitle(p_title);

                // set dialog message
                alertDialogBuilder.setMessage(p_msg).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        });
    }

}
