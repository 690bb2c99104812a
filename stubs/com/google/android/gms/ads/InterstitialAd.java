/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
 * members that the plug-in calls.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded = false;

	public InterstitialAd(Context a_context){
		context = a_context;
	}

	public void setAdUnitId(String a_adUnitId){
		adUnitId = a_adUnitId;
	}

	public void setAdListener(AdListener a_listener){
		adListener = a_listener;
	}

	public void loadAd(AdRequest a_request){
		// loaded becomes true at once for a non-blank unit ID; the real SDK sets it only after its
		// network load finishes.
		loaded = a_request.load(adUnitId, adListener);
	}

	public boolean isLoaded(){
		return loaded;
	}

	/** A plain full-screen dialog in place of the ad; dismissing it closes the ad, which is then used up. */
	public void show(){
		Dialog l_dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView l_text = new TextView(context);
		l_text.setText("Interstitial ad");
		l_text.setGravity(Gravity.CENTER);
		l_dialog.setContentView(l_text);
		l_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface a_dialog){
				loaded = false;
				adListener.onAdClosed();
			}
		});
		l_dialog.show();
		adListener.onAdOpened();
	}
}
