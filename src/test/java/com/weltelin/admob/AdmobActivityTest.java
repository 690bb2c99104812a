/*
 * Drives AdmobActivity's static entry points inside a Robolectric activity. It checks what the
 * game would receive, read back from the lines UnityPlayer.UnitySendMessage logs under tag Unity,
 * along with the views and warnings left behind. Each test starts by clearing listAdv, because
 * AdmobActivity keeps static state. It then initializes in test mode with callback object
 * Callbacks at debug level 0 and creates banner "top" with its own unit. Loads are settled inside
 * AdRequest.load, so events can be asserted right after each call.
 */
package com.weltelin.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.weltelin.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobActivityTest {

	/**
	 * The bottom-right corner, compared later with the banner's layout gravity.
	 */
	private static final int GRAVITY = Gravity.BOTTOM | Gravity.RIGHT;
	private Activity activity;

	@Before
	public void SetUp(){
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdmobActivity.listAdv.clear();
		AdmobActivity.Initialize(activity, "common-unit", true, "device-1", "Callbacks", 0);
		// Later tests expect this banner to have unit own-unit, gravity GRAVITY and offsets 10 and
		// 20.
		AdmobActivity.Banner_Create("top", "own-unit", 0, GRAVITY, 10, 20, 1, 2);
	}

	/** What the game received, one "method message" a call. */
	private static List<String> Sent(){
		List<String> l_sent = new ArrayList<String>();
		for(ShadowLog.LogItem l_item : ShadowLog.getLogsForTag("Unity")){
			// Strips the prefix, leaving for example "onAdFailedToLoad top^3": the method, the
			// identifier and, after ^, the error code.
			l_sent.add(l_item.msg.replace("UnitySendMessage Callbacks ", ""));
		}
		return l_sent;
	}

	private static boolean Warned(String a_text){
		for(ShadowLog.LogItem l_item : ShadowLog.getLogsForTag(Constants.APP_TAG)){
			// Only WARN-level lines count, so the same text logged as debug would not match.
			if(l_item.type == Log.WARN && l_item.msg.contains(a_text)){
				return true;
			}
		}
		return false;
	}

	private View BannerView(String a_identifier){
		// The cast only works for banner identifiers; adView is package-visible, which this
		// same-package test relies on.
		return ((BannerAdv)AdmobActivity.listAdv.get(a_identifier)).adView;
	}

	@Test
	public void InitializeSavesSettingsAndDebugLevel(){
		assertEquals("common-unit", AdmobActivity.AD_UNIT_ID_COMMON);
		assertEquals("device-1", AdmobActivity.testDeviceId);
		assertEquals("Callbacks", AdmobActivity.callbackGOName);
		// Debug level 0 from SetUp suppresses the start line; the re-initialization below at level
		// 1 lets it through.
		assertFalse(ShadowLog.getLogsForTag(Constants.APP_TAG).toString().contains("Initialize Start"));

		AdmobActivity.Initialize(activity, "", false, "device-2", "Other", 1);
		assertFalse(AdmobActivity.isTestMode);
		assertTrue(ShadowLog.getLogsForTag(Constants.APP_TAG).toString().contains("Initialize Start"));
	}

	@Test
	public void EventsNeedACallbackName(){
		// This event is sent while Callbacks is still the callback name, so it reaches the game.
		// After a callback name of " ", onAdLoaded is dropped, which leaves one message.
		AdmobActivity.onAdFailedToLoad("top", 3);
		AdmobActivity.Initialize(activity, "", true, "", " ", 0);
		AdmobActivity.onAdLoaded("top");
		assertEquals(List.of("onAdFailedToLoad top^3"), Sent());
	}

	@Test
	public void BannerCreateUsesOwnOrCommonUnitAndPlacesHiddenView(){
		// A whitespace-only unit ID makes this banner take AD_UNIT_ID_COMMON.
		AdmobActivity.Banner_Create("blank", "  ", 4, Gravity.TOP, 0, 0, 0, 0);
		assertEquals("own-unit", AdmobActivity.listAdv.get("top").adUnitId);
		assertEquals("common-unit", AdmobActivity.listAdv.get("blank").adUnitId);

		View l_view = BannerView("top");
		// Sharing the decor view as root shows that the layout was added to the activity's window.
		assertSame(activity.getWindow().getDecorView(), l_view.getRootView());
		assertEquals(GRAVITY, ((FrameLayout.LayoutParams)l_view.getLayoutParams()).gravity);
		assertEquals(10f, l_view.getTranslationX(), 0f);
		assertEquals(20f, l_view.getTranslationY(), 0f);
		assertEquals(View.GONE, l_view.getVisibility());
	}

	@Test
	public void BannerLoadReportsLoadedOrFailed(){
		// Re-initializing with a blank common unit leaves "none" with no unit at all, so its load
		// fails with code 1, while "top" keeps own-unit and loads.
		AdmobActivity.Initialize(activity, "", true, "device-1", "Callbacks", 0);
		AdmobActivity.Banner_Create("none", "", 0, GRAVITY, 0, 0, 0, 0);
		AdmobActivity.Banner_Load("top");
		AdmobActivity.Banner_Load("none");
		assertEquals(List.of("onAdLoaded top", "onAdFailedToLoad none^1"), Sent());
	}

	@Test
	public void BannerClickOpensAndLeaves(){
		// The AdView's click handler reports opened, then left application.
		AdmobActivity.Banner_Load("top");
		AdmobActivity.Banner_Show("top");
		BannerView("top").performClick();
		assertEquals(List.of("onAdLoaded top", "onAdOpened top", "onAdLeftApplication top"), Sent());
	}

	@Test
	public void BannerShowAndHide(){
		AdmobActivity.Banner_Show("top");
		assertEquals(View.VISIBLE, BannerView("top").getVisibility());
		AdmobActivity.Banner_Hide("top");
		assertEquals(View.GONE, BannerView("top").getVisibility());
	}

	@Test
	public void BannerReposition(){
		// The new values replace the 10 and 20 from SetUp; a negative X moves the banner left.
		AdmobActivity.Banner_Reposition("top", -5, 40);
		assertEquals(-5f, BannerView("top").getTranslationX(), 0f);
		assertEquals(40f, BannerView("top").getTranslationY(), 0f);
	}

	@Test
	public void RemoveAdOnlyDropsTheEntry(){
		View l_view = BannerView("top");
		AdmobActivity.RemoveAd("top");
		assertFalse(AdmobActivity.listAdv.containsKey("top"));
		// The banner remains on screen after RemoveAd; only RemoveAdImmediately takes it off.
		assertTrue(l_view.isAttachedToWindow());
	}

	@Test
	public void RemoveAdImmediatelyTakesTheViewOut(){
		View l_view = BannerView("top");
		AdmobActivity.RemoveAdImmediately("top");
		assertFalse(AdmobActivity.listAdv.containsKey("top"));
		assertFalse(l_view.isAttachedToWindow());
	}

	@Test
	public void UnknownIdentifierOnlyWarns(){
		// Each of these calls on an unknown identifier only logs a warning, and none reaches the
		// game.
		AdmobActivity.Banner_Load("nope");
		AdmobActivity.Banner_Show("nope");
		AdmobActivity.Banner_Reposition("nope", 1, 1);
		AdmobActivity.RemoveAd("nope");
		assertTrue(Warned("No BannerAd found with ID: 'nope'"));
		assertTrue(Warned("Can't find ID: 'nope'"));
		assertTrue(Warned("Can't find ID 'nope' to remove"));
		assertTrue(Sent().isEmpty());
	}

	@Test
	public void InterstitialLoadShowAndClose(){
		AdmobActivity.Interstitial_Create("inter", "");
		AdmobActivity.Interstitial_Load("inter");
		AdmobActivity.Interstitial_Show("inter");
		// show opens the dialog at once, so it can be found right away.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		// The dismiss listener runs from a queued message, so the main looper must be idled before
		// onAdClosed is logged.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("onAdLoaded inter", "onAdOpened inter", "onAdClosed inter"), Sent());
	}

	@Test
	public void InterstitialShowBeforeLoadOnlyWarns(){
		AdmobActivity.Interstitial_Create("inter", "");
		AdmobActivity.Interstitial_Show("inter");
		// Nothing was loaded, so InterstitialAdv.Show never calls show and no dialog exists.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(Warned("Interstitial 'inter' is not loaded yet"));
	}

	@Test
	public void RemoveAdImmediatelyDropsAnInterstitial(){
		// An interstitial has no layout, yet RemoveAdImmediately still drops its entry.
		AdmobActivity.Interstitial_Create("inter", "");
		AdmobActivity.RemoveAdImmediately("inter");
		assertFalse(AdmobActivity.listAdv.containsKey("inter"));
	}
}
