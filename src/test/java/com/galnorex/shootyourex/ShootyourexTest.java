/*
 * Drives the game activity under Robolectric, with the ad SDK classes' static fields deciding
 * which ads, offers, videos and coins exist. ShadowShootyourex takes the place of the native game
 * and counts coins. launch resets that static state and then builds a running activity. Each test
 * arranges what the SDKs hold and calls the game's entry points. Results are read back through
 * started intents, the latest alert dialog, the banner's layout params and
 * ShadowShootyourex.sCoins.
 */
package com.galnorex.shootyourex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSMobileBannerAdView;
import com.jirbo.adcolony.AdColony;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** The game's jobs, from the activity that Android starts. The code's static state outlives a test, so each sets what it needs. */
@RunWith(RobolectricTestRunner.class)
public class ShootyourexTest {
	private ActivityController<shootyourex> controller;
	private shootyourex activity;

	@Before
	public void launch() {
		// A fresh process: the interstitials are set up with this test's activity.
		ReflectionHelpers.setStaticField(AdManager.class, "m_switch", true);
		// The SDK counters are static and survive from one test to the next. Zeroing
		// MoPubInterstitial.sAdsOnServer here means the interstitial load made during setup gets
		// no ad.
		Config_Android.g_willRestartApp = false;
		ShadowShootyourex.sCoins = 0;
		SponsorPayPublisher.sCoinsEarned = 0;
		SponsorPayPublisher.sOffersAvailable = false;
		MoPubInterstitial.sAdsOnServer = 0;
		MoPubView.sCustomEventsOnServer.clear();
		GSMobileBannerAdView.sAdsOnServer = 0;
		AdColony.sReadyZones.clear();
		// setup drives the activity through create, start and resume and makes it visible, so the
		// first resume-time work has already run by the time a test starts.
		controller = Robolectric.buildActivity(shootyourex.class).setup();
		activity = controller.get();
	}

	private Intent nextStarted() {
		// Robolectric hands back started intents one at a time and returns null once none are
		// left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String latestDialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no alert dialog has been shown.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	private FrameLayout.LayoutParams bannerParams() {
		return (FrameLayout.LayoutParams) BannerAdManager.getMopubView().getLayoutParams();
	}

	@Test
	public void startsTheGame() {
		Cocos2dxGLSurfaceView glView = (Cocos2dxGLSurfaceView) activity.findViewById(R.id.game_gl_surfaceview);
		// These private fields of the GL view are read by reflection.
		assertEquals(2, (int) ReflectionHelpers.getField(glView, "mEGLContextClientVersion"));
		assertTrue(ReflectionHelpers.getField(glView, "mCocos2dxRenderer") instanceof Cocos2dxRenderer);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

		MoPubView banner = BannerAdManager.getMopubView();
		assertSame(activity.findViewById(android.R.id.content), banner.getParent());
		assertEquals(Config_Android.kMOPUB_BANNER_ID, banner.getAdUnitId());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL | Gravity.CLIP_VERTICAL | Gravity.CLIP_HORIZONTAL, bannerParams().gravity);

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		assertEquals(metrics.widthPixels, shootyourex.getScreenWidth());
		assertEquals(metrics.heightPixels, shootyourex.getScreenHeight());
	}

	@Test
	public void pauseAndResumeTheMusic() {
		controller.pause();
		assertTrue(Cocos2dxHelper.isBackgroundMusicPaused());
		controller.resume();
		assertFalse(Cocos2dxHelper.isBackgroundMusicPaused());
	}

	@Test
	public void earnedCoinsReachTheGameOnResume() {
		SponsorPayPublisher.sCoinsEarned = 5;
		// The stub currency server answers with 5 and zeroes its count, so exactly 5 coins reach
		// addCoinsJNI.
		controller.pause().resume();
		assertEquals(5, ShadowShootyourex.sCoins);
		assertEquals("You got 5 free coins!", latestDialogMessage());
	}

	@Test
	public void resumeWithNothingEarnedCreditsNothing() {
		controller.pause().resume();
		assertEquals(0, ShadowShootyourex.sCoins);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterResumeRestartsOnSamsungOnly() {
		SponsorPayPublisher.sCoinsEarned = 3;
		// The mixed-case manufacturer name is still expected to cause the restart.
		ShadowBuild.setManufacturer("SamSung");
		controller.pause().resume();
		Intent restart = nextStarted();
		assertEquals(shootyourex.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// The 3 coins did not arrive on the restarting resume. The second resume below still
		// receives all 3, so the first resume never asked the currency server, since that request
		// would have zeroed sCoinsEarned.
		assertEquals(0, ShadowShootyourex.sCoins);

		ShadowBuild.setManufacturer("Google");
		controller.pause().resume();
		assertNull(nextStarted());
		assertEquals(3, ShadowShootyourex.sCoins);
	}

	@Test
	public void opensLinksAndStorePages() {
		shootyourex.openURL("https://example.org/game");
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/game", view.getDataString());

		activity.openEAN("2940000000001");
		Intent shop = nextStarted();
		assertEquals("com.bn.sdk.shop.details", shop.getAction());
		assertEquals("2940000000001", shop.getStringExtra("product_details_ean"));
	}

	@Test
	public void fullAdLoadsThenShowsWhenReady() {
		// setup's interstitial load got nothing, so the first call finds no ready ad and loads,
		// taking the one ad. The second call shows it, which starts MoPub's ad activity.
		MoPubInterstitial.sAdsOnServer = 1;
		shootyourex.showFullAd();
		assertNull(nextStarted());
		shootyourex.showFullAd();
		assertEquals(Config_Android.kMOPUB_INTERSTITIAL_ID, nextStarted().getStringExtra("adUnitId"));
	}

	@Test
	public void offerWallOpensOrSaysNoOffers() {
		// With no offers the stub returns a null intent, so showOfferWall yields false and the
		// game shows the dialog instead.
		shootyourex.showOffers();
		assertEquals("No offers yet", latestDialogMessage());

		SponsorPayPublisher.sOffersAvailable = true;
		shootyourex.showOffers();
		assertEquals(Config_Android.kSP_APPID, nextStarted().getStringExtra("appId"));
	}

	@Test
	public void freeCoinsPlaysTheFreeCoinsZoneOrSaysNoVideos() {
		shootyourex.getFreeCoins();
		assertEquals("No videos available.", latestDialogMessage());

		// Both zones are ready, so the intent's zoneId alone shows that the free-coins zone was
		// chosen.
		AdColony.sReadyZones.add(Config_Android.kADDCOLONY_ZONE_ID);
		AdColony.sReadyZones.add(Config_Android.kADDCOLONY_FREECOINS_ID);
		shootyourex.getFreeCoins();
		assertEquals(Config_Android.kADDCOLONY_FREECOINS_ID, nextStarted().getStringExtra("zoneId"));
	}

	@Test
	public void startAdManagerReplacesTheBannerAndSetsUpInterstitialsOnce() {
		MoPubView first = BannerAdManager.getMopubView();
		MoPubInterstitial.sAdsOnServer = 1;
		AdManager.startAdManager(null);
		MoPubView second = BannerAdManager.getMopubView();
		assertTrue(second != first);
		assertNull(first.getParent());
		assertSame(activity.findViewById(android.R.id.content), second.getParent());
		// If initialize had run again, its load would have taken the one ad and left 0. Staying at
		// 1 shows the interstitials were set up only once.
		assertEquals(1, MoPubInterstitial.sAdsOnServer);
	}

	@Test
	public void hideAndShowTheBanner() {
		shootyourex.hideBannerAd();
		assertEquals(View.INVISIBLE, BannerAdManager.getMopubView().getVisibility());
		shootyourex.showBannerAd();
		assertEquals(View.VISIBLE, BannerAdManager.getMopubView().getVisibility());
	}

	@Test
	public void loadedDelegateFixesTheBannerSize() {
		MoPubView.sCustomEventsOnServer.add(MopubBannerDelegate.class.getName());
		GSMobileBannerAdView.sAdsOnServer = 1;
		// loadAd builds the delegate from the queued class name. The delegate registers itself,
		// and its Greystripe refresh takes the one ad, so getdidload is true and the Greystripe
		// view becomes MoPub's child.
		BannerAdManager.getMopubView().loadAd();
		assertTrue(BannerAdManager.m_customEvent.get(0).getdidload());
		assertTrue(BannerAdManager.getMopubView().getChildAt(0) instanceof GSMobileBannerAdView);

		BannerAdManager.setBannerPositionTopWithPadding("12.7");
		assertFalse(BannerAdManager.getIsBottom());
		assertEquals(Gravity.CENTER | Gravity.TOP, bannerParams().gravity);
		// A padding of 12.7 ends up as a 12-pixel top margin, so the fraction is dropped.
		assertEquals(12, bannerParams().topMargin);
		assertEquals(320, bannerParams().width);
		assertEquals(50, bannerParams().height);

		AdManager.setBannerPositionBottom(null);
		assertTrue(BannerAdManager.getIsBottom());
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, bannerParams().gravity);
		assertEquals(480, bannerParams().width);
		assertEquals(75, bannerParams().height);
	}

	@Test
	public void withoutLoadedDelegateTheBannerWrapsContent() {
		// No delegate loads an ad in this test, so the banner keeps WRAP_CONTENT in both
		// directions.
		AdManager.setBannerPositionTop(null);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bannerParams().width);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bannerParams().height);
	}

	@Test
	public void failedBannerLoadsAgain() {
		MoPubView.sCustomEventsOnServer.add(MopubBannerDelegate.class.getName());
		MoPubView.sCustomEventsOnServer.add(MopubBannerDelegate.class.getName());
		// With no Greystripe ads, the first delegate fails and a second load follows. That load
		// invalidates and replaces the first delegate, and the second fails as well. The next load
		// finds the queue empty and stops, which leaves exactly one unloaded delegate registered.
		BannerAdManager.getMopubView().loadAd();
		assertTrue(MoPubView.sCustomEventsOnServer.isEmpty());
		assertEquals(1, BannerAdManager.m_customEvent.size());
		assertFalse(BannerAdManager.m_customEvent.get(0).getdidload());
	}

	@Test
	public void greystripeCustomEventShowsItsBannerInMoPub() {
		GSMobileBannerAdView.sAdsOnServer = 1;
		// With one Greystripe ad ready, this call is expected to put a Greystripe banner view into
		// the MoPub view.
		activity.gsBannerCustomEvent(BannerAdManager.getMopubView());
		assertTrue(BannerAdManager.getMopubView().getChildAt(0) instanceof GSMobileBannerAdView);
	}
}
