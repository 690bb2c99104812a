/*
 * Wraps one InterstitialAd on AdmobActivity.MainActivity with the shared listener. SetAdUnitID
 * must come before Load. Show displays the ad only after a successful load; otherwise it only logs
 * a warning.
 */
package com.weltelin.admob;

import com.google.android.gms.ads.InterstitialAd;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.utils.Debug;

public class InterstitialAdv extends BaseAdvertisement {

	private final InterstitialAd interstitialAd;

	public InterstitialAdv(String a_identifier){
		super(a_identifier, EAdType.INTERSTITIAL);
		interstitialAd = new InterstitialAd(AdmobActivity.MainActivity);
		interstitialAd.setAdListener(adListener);
	}

	@Override
	public void SetAdUnitID(String a_adUnitId){
		super.SetAdUnitID(a_adUnitId);
		interstitialAd.setAdUnitId(a_adUnitId);
	}

	public void Load(){
		interstitialAd.loadAd(GetAdRequest());
	}

	public void Show(){
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
		} else {
			Debug.LogWarning("InterstitialAdv", "Interstitial '" + identifier + "' is not loaded yet");
		}
	}
}
