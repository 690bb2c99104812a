/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
 * members that the plug-in calls.
 */
package com.google.android.gms.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private final List<String> testDevices;

	private AdRequest(List<String> a_testDevices){
		testDevices = a_testDevices;
	}

	/** The load rule of every ad: a blank unit ID fails, any other loads. Returns whether it loaded. */
	boolean load(String a_adUnitId, AdListener a_listener){
		Log.i("Ads", "loadAd unit: " + a_adUnitId + " test devices: " + testDevices);
		// The result is decided at once from the unit ID alone, and the listener is called before
		// loadAd returns. The real SDK loads over the network and reports later.
		boolean l_loaded = a_adUnitId != null && !a_adUnitId.trim().isEmpty();
		if(l_loaded){
			a_listener.onAdLoaded();
		} else {
			a_listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
		}
		return l_loaded;
	}

	public static class Builder {

		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String a_deviceId){
			testDevices.add(a_deviceId);
			return this;
		}

		public AdRequest build(){
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
