/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
 * members that the plug-in calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded(){}

	public void onAdFailedToLoad(int errorCode){}

	public void onAdOpened(){}

	public void onAdClosed(){}

	public void onAdLeftApplication(){}
}
