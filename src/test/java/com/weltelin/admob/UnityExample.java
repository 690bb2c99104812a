/*
 * Plays a game's whole call sequence against the plug-in, printing the logs to standard output and
 * asserting nothing. It initializes at debug level 3 so every debug line shows, then creates a
 * bottom-centre banner that uses the common unit. It loads, shows, raises the banner by 20 pixels
 * and hides it. An interstitial then goes through load, show and dismiss, and finally both ads are
 * removed.
 */
package com.weltelin.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Does the game's part: run with mvn -B test -Dtest=UnityExample and read what the game receives. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void Run(){
		ShadowLog.stream = System.out;
		Activity l_activity = Robolectric.buildActivity(Activity.class).setup().get();

		AdmobActivity.Initialize(l_activity, "ca-app-pub-example/banner", true, "EXAMPLE-DEVICE", "AdCallbacks", 3);
		AdmobActivity.Banner_Create("bottom", "", 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 1, 2);
		AdmobActivity.Banner_Load("bottom");
		AdmobActivity.Banner_Show("bottom");
		AdmobActivity.Banner_Reposition("bottom", 0, -20);
		AdmobActivity.Banner_Hide("bottom");

		AdmobActivity.Interstitial_Create("level_end", "ca-app-pub-example/interstitial");
		AdmobActivity.Interstitial_Load("level_end");
		AdmobActivity.Interstitial_Show("level_end");
		Dialog l_dialog = ShadowDialog.getLatestDialog();
		l_dialog.dismiss();
		// Idling delivers the dismiss, so onAdClosed is logged before the removals.
		shadowOf(Looper.getMainLooper()).idle();

		AdmobActivity.RemoveAdImmediately("bottom");
		AdmobActivity.RemoveAd("level_end");
	}
}
