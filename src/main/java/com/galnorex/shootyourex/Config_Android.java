/*
 * Compile-time flags and SDK identifier strings read by the ad managers. kGREYSTRIPE_ID goes to
 * the Greystripe banner constructor, and kMOPUB_BANNER_ID becomes the MoPub ad unit ID through
 * getMopubId. Every field is static, and only g_willRestartApp is not final, so it alone can
 * change at run time.
 */
package com.galnorex.shootyourex;

public final class Config_Android
{

    public static final Boolean Sample = false;

    public static boolean g_willRestartApp = false;

	public static final boolean DEVICE_NOOK = false;


    public static final boolean DEBUG_PROMPT_FAILED_BANNER_FETCH = false;

    public static final String kADDCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID"; 
    public static final String kADDCOLONY_FREECOINS_ID = "YOUR_ADCOLONY_FREECOINS_ZONE_ID"; 
    public static final String kADDCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
    public static final String kADDCOLONY_APP_VERSION = "2.0";
    
    public static final String kSP_APPID = "YOUR_SP_APP_ID";
    public static final String kSP_SECURITY_TOKEN = "YOUR_SP_SECURITY_TOKEN";
    
	public static final String	 kGREYSTRIPE_ID = "YOUR_GREYSTRIPE_ID";
	
	public static final String 	 kMILLENNIAL_BANNER_APP_ID = "YOUR_MILLENNIAL_BANNER_APP_ID";
	public static final String 	 kMILLENNIAL_INTERSTITIAL_APP_ID = "YOUR_MILLENNIAL_INTERSTITIAL_APP_ID";


    /**
     * BannerAdManager.getMopubId returns this value, so changing it changes the ad unit requested
     * in initialize.
     */
    public static final String   kMOPUB_BANNER_ID = "YOUR_MOPUB_BANNER_ID";
    public static final String   kMOPUB_BANNER_ID_TAB = "YOUR_MOPUB_BANNER_ID_TAB";
    public static final String   kMOPUB_INTERSTITIAL_ID = "YOUR_MOPUB_INTERSTITIAL_ID";

	public static final String   kADMOB_ID = "YOUR_ADMOB_ID";
	

}
