/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
 * members that the plug-in calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A plain dark box with the word "Ad" in place of the banner's art. */
public class AdView extends TextView {

	private AdSize adSize = AdSize.BANNER;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context a_context){
		super(a_context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		/* A click on a real banner opens the ad and leaves the application */
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View a_view){
				adListener.onAdOpened();
				adListener.onAdLeftApplication();
			}
		});
	}

	public void setAdSize(AdSize a_adSize){
		adSize = a_adSize;
	}

	public void setAdUnitId(String a_adUnitId){
		adUnitId = a_adUnitId;
	}

	public void setAdListener(AdListener a_listener){
		adListener = a_listener;
	}

	public void loadAd(AdRequest a_request){
		a_request.load(adUnitId, adListener);
	}

	public void destroy(){
		// This stub only drops the click handler, unlike the SDK's destroy, which releases the ad.
		setOnClickListener(null);
	}

	@Override
	protected void onMeasure(int a_widthSpec, int a_heightSpec){
		float l_density = getResources().getDisplayMetrics().density;
		int l_width = adSize.width < 0 ? MeasureSpec.getSize(a_widthSpec) : Math.round(adSize.width * l_density);
		setMeasuredDimension(l_width, Math.round(adSize.height * l_density));
	}
}
