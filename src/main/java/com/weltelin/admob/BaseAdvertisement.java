/*
 * Gives banners and interstitials one shared listener and one request builder. The listener
 * forwards every ad event to AdmobActivity tagged with this ad's identifier, so a single callback
 * path serves all ads. Subclasses pass adListener to their SDK object and call GetAdRequest on
 * each load.
 */
package com.weltelin.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.weltelin.admob.catalog.EAdType;

/** What banners and interstitials share: their identifier, ad unit ID, type, listener and request. */
public class BaseAdvertisement {

	protected final String identifier;
	/**
	 * The unit ID stays null until SetAdUnitID, which subclasses override so that the SDK object
	 * gets the ID too.
	 */
	protected String adUnitId;
	private final EAdType advType;

	/** Hands each ad event, with the identifier, to AdmobActivity. */
	protected final AdListener adListener = new AdListener() {
		@Override
		public void onAdLoaded(){
			AdmobActivity.onAdLoaded(identifier);
		}

		@Override
		public void onAdFailedToLoad(int errorCode){
			AdmobActivity.onAdFailedToLoad(identifier, errorCode);
		}

		@Override
		public void onAdOpened(){
			AdmobActivity.onAdOpened(identifier);
		}

		@Override
		public void onAdClosed(){
			AdmobActivity.onAdClosed(identifier);
		}

		@Override
		public void onAdLeftApplication(){
			AdmobActivity.onAdLeftApplication(identifier);
		}
	};

	public BaseAdvertisement(String a_identifier, EAdType a_advType){
		identifier = a_identifier;
		advType = a_advType;
	}

	public EAdType getAdvType(){
		return advType;
	}

	public void SetAdUnitID(String a_adUnitId){
		adUnitId = a_adUnitId;
	}

	/** The request every load uses; in test mode it names the test device. */
	protected AdRequest GetAdRequest(){
		AdRequest.Builder l_builder = new AdRequest.Builder();
		// The test settings are read on every call, so a later Initialize affects the next load.
		if(AdmobActivity.isTestMode){
			l_builder.addTestDevice(AdmobActivity.testDeviceId);
		}
		return l_builder.build();
	}
}
