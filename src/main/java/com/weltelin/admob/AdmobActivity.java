package com.weltelin.admob;

import android.app.Activity;
import android.util.Log;

import com.weltelin.admob.catalog.EAdType;
import com.weltelin.admob.catalog.EBannerAdType;
import com.weltelin.utils.Constants;
import com.weltelin.utils.Debug;
import com.unity3d.player.UnityPlayer;

import java.util.Hashtable;

public class AdmobActivity {

	
	/**
	 * Set by Initialize; every other public method calls runOnUiThread on it, so Initialize must
	 * run first or they throw NullPointerException.
	 */
	static Activity MainActivity;
	public static String AD_UNIT_ID_COMMON = "";			/* Ad unit ID used when an ad is created without its own */
	public static boolean isTestMode = true;					/* Testing flag received in Initialize */
	static boolean hasGotAdv = false;
	public static String testDeviceId = "6F52225DA46A7BE88B42D556E24C3AB3";
	
	static String callbackGOName = "";

	/**
	 * One ad per identifier, banners and interstitials together. Hashtable rejects null keys and
	 * values, so a null identifier throws NullPointerException.
	 */
	static Hashtable<String, BaseAdvertisement> listAdv = new Hashtable<String, BaseAdvertisement>();



	/**
	 * Only MainActivity and the debug level are set at once. The other fields are saved later, on
	 * the UI thread, so they still hold their defaults until that runnable runs.
	 */
	public static void Initialize(Activity CurrActivity, final String PUB_ID_BANNER, final boolean isTesting, final String TestDeviceID, final String CallbackGameObjName, final int LevelOfDebug) {
		Log.i(Constants.APP_TAG, "Requested: Initialize AdView Start");

		Log.i(Constants.APP_TAG, "Initialize::Initializing: Received PUB_ID_BANNER: " + PUB_ID_BANNER + "  isTesting: " + isTesting + "  callback obj: "+CallbackGameObjName + "   levelOfDebug: "+LevelOfDebug);
		MainActivity = CurrActivity;
		Debug.SetDebugLevel(LevelOfDebug);
		// Later create calls queue their work on the same UI thread after this runnable. When
		// called in order from one thread, they therefore see the saved AD_UNIT_ID_COMMON.
		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("Initialize", Debug.DebugLevel.LOW, "Initialize Start");
				AD_UNIT_ID_COMMON = PUB_ID_BANNER;		/* Save the received Ad_ID to the class member */
				isTestMode = isTesting;				/* Save the testing flag */
				testDeviceId = TestDeviceID;		/* Save the testDeviceId */
				callbackGOName = CallbackGameObjName;		/* Save the callback object name */
				Debug.Log("Initialize", Debug.DebugLevel.LOW,"Initialize End");
			}
		});

		// Logged before the queued work has run, and the same holds for every START/END pair in
		// this class.
		Log.i(Constants.APP_TAG, "Requested: Initialize AdView End");
	}


	/**
	 * Create a new BannerAdvertisement and add it to the list of available ads.
	 * @param a_bannerType		Index into EBannerAdType.
	 * @param a_orientation	Orientation passed on to the banner.
	 */
	public static void Banner_Create(final String a_identifier, final String a_adUnitId, final int a_bannerType, final int a_orientation, final int a_pos_1, final int a_pos_2, final int a_animationInType, final int a_animationOutType){
		// The ad is only in listAdv once the runnable runs. A Load or Show queued before it finds
		// nothing and just logs a warning.
		Log.i(Constants.APP_TAG, "CreateBanner:: identifier: "+a_identifier+" START");
		Debug.Log("CreateBanner", Debug.DebugLevel.LOW,"  ADV_SIZE: "+a_bannerType + "   Orientation: "+a_orientation + "  pos_1: "+a_pos_1+"   pos_2: "+a_pos_2 + "   AnimationInType: "+ a_animationInType + "   AnimationOutType: "+ a_animationOutType);
		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// a_bannerType indexes EBannerAdType.values(): 0 is the first constant, and an
				// index out of range throws ArrayIndexOutOfBoundsException on the UI thread.
				Debug.Log("CreateNewAdv", Debug.DebugLevel.FLOOD," Adv Type BANNER: "+ EBannerAdType.values()[a_bannerType]);

				BannerAdv bannerAdv = new BannerAdv(a_identifier, EBannerAdType.values()[a_bannerType], a_orientation, a_animationInType, a_animationOutType);
				bannerAdv.SetPositions(a_pos_1, a_pos_2);
				/* Determine whether we are using a new AD_UNIT_ID or the common one */
				if(a_adUnitId.trim().isEmpty()){
					// A null a_adUnitId throws at trim(). An empty or whitespace-only one, such as
					// "  ", falls back to AD_UNIT_ID_COMMON.
					Debug.Log("CreateBanner", Debug.DebugLevel.FLOOD,"Using Common AD_UNIT_ID");
					bannerAdv.SetAdUnitID(AD_UNIT_ID_COMMON);
				} else {
					Debug.Log("CreateBanner", Debug.DebugLevel.FLOOD,"Using new AD_UNIT_ID");
					bannerAdv.SetAdUnitID(a_adUnitId);
				}

				/* Add the adView to the list of available ads */
				listAdv.put(a_identifier, bannerAdv);
			}
		});

		Log.i(Constants.APP_TAG, "CreateBanner:: identifier: "+a_identifier+" END");
	}


	/**
	 * This loads the specific BannerAdvertisement identified with the ID passed.
	 * @param a_identifier 		unique identifier.
	 */
	public static void Banner_Load(final String a_identifier){
		Log.i(Constants.APP_TAG, "LoadBanner:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("LoadBanner", Debug.DebugLevel.LOW," Adv Type BANNER");
				// The cast runs before the null check, so an identifier that names an interstitial
				// throws ClassCastException. An unknown identifier yields null and only logs a
				// warning.
				BannerAdv l_bannerAdv = (BannerAdv)listAdv.get(a_identifier);

				if(l_bannerAdv != null){
					l_bannerAdv.Load();
				} else {
					Debug.LogWarning("LoadBanner", "No BannerAd found with ID: '"+a_identifier+"'");
				}

			}
		});

		Log.i(Constants.APP_TAG, "LoadBanner:: identifier: "+a_identifier+" END");
	}


	/**
	 * This shows the specific BannerAdvertisement identified with the ID passed.
	 * @param a_identifier 		unique identifier.
	 */
	public static void Banner_Show(final String a_identifier){
		Log.i(Constants.APP_TAG, "ShowBanner:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("ShowBanner", Debug.DebugLevel.LOW," Adv Type BANNER");
				BannerAdv l_bannerAdv = (BannerAdv)listAdv.get(a_identifier);

				if(l_bannerAdv != null){
					l_bannerAdv.Show();
				} else {
					Debug.LogWarning("ShowBanner", "No BannerAd found with ID: '"+a_identifier+"'");
				}

			}
		});

		Log.i(Constants.APP_TAG, "ShowBanner:: identifier: "+a_identifier+" END");
	}


	/**
	 * This hides the specific BannerAdvertisement identified with the ID passed.
	 * @param a_identifier 		unique identifier.
	 */
	public static void Banner_Hide(final String a_identifier){
		Log.i(Constants.APP_TAG, "HideBanner:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("HideBanner", Debug.DebugLevel.LOW," Adv Type BANNER");
				BannerAdv l_bannerAdv = (BannerAdv)listAdv.get(a_identifier);

				if(l_bannerAdv != null){
					l_bannerAdv.Hide();
				} else {
					Debug.LogWarning("HideBanner", "No BannerAd found with ID: '"+a_identifier+"'");
				}

			}
		});

		Log.i(Constants.APP_TAG, "HideBanner:: identifier: "+a_identifier+" END");
	}







	/**
	 * Create a new InterstitialAdv.
	 */
	public static void Interstitial_Create(final String a_identifier, final String a_adUnitId){
		Log.i(Constants.APP_TAG, "Interstitial_Create:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("Interstitial_Create", Debug.DebugLevel.LOW," Adv Type BANNER");

				InterstitialAdv l_interAdv = new InterstitialAdv(a_identifier);
				/* Determine whether we are using a new AD_UNIT_ID or the common one */
				if(a_adUnitId.trim().isEmpty()){
					Debug.Log("Interstitial_Create", Debug.DebugLevel.FLOOD,"Using Common AD_UNIT_ID");
					l_interAdv.SetAdUnitID(AD_UNIT_ID_COMMON);
				} else {
					Debug.Log("Interstitial_Create", Debug.DebugLevel.FLOOD,"Using new AD_UNIT_ID");
					l_interAdv.SetAdUnitID(a_adUnitId);
				}

				/* Add the adView to the list of available ads */
				listAdv.put(a_identifier, l_interAdv);
			}
		});

		Log.i(Constants.APP_TAG, "Interstitial_Create:: identifier: "+a_identifier+" END");
	}


	/**
	 * This loads the specific InterstitialAdv identified with the ID passed.
	 * @param a_identifier 		unique identifier.
	 */
	public static void Interstitial_Load(final String a_identifier){
		Log.i(Constants.APP_TAG, "Interstitial_Load:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("Interstitial_Load", Debug.DebugLevel.LOW," Adv Type BANNER");
				// An identifier that names a banner throws ClassCastException here rather than
				// reaching the warning.
				InterstitialAdv l_interAdv = (InterstitialAdv)listAdv.get(a_identifier);

				if(l_interAdv != null){
					l_interAdv.Load();
				} else {
					Debug.LogWarning("Interstitial_Load", "No InterstitialAdv found with ID: '"+a_identifier+"'");
				}

			}
		});

		Log.i(Constants.APP_TAG, "Interstitial_Load:: identifier: "+a_identifier+" END");
	}


	/**
	 * This shows the specific InterstitialAdv identified with the ID passed.
	 * @param a_identifier 		unique identifier.
	 */
	public static void Interstitial_Show(final String a_identifier){
		Log.i(Constants.APP_TAG, "Interstitial_Show:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Debug.Log("Interstitial_Show", Debug.DebugLevel.LOW," Adv Type BANNER");
				InterstitialAdv l_interAdv = (InterstitialAdv)listAdv.get(a_identifier);

				if(l_interAdv != null){
					l_interAdv.Show();
				} else {
					Debug.LogWarning("Interstitial_Show", "No InterstitialAdv found with ID: '"+a_identifier+"'");
				}

			}
		});

		Log.i(Constants.APP_TAG, "Interstitial_Show:: identifier: "+a_identifier+" END");
	}

	/**
	 * This removes the interstitial/banner adv specified with the identifier from the list of available ads.
	 * @param a_identifier 		unique identifier.
	 */
	public static void RemoveAd(final String a_identifier){

		Log.i(Constants.APP_TAG, "RemoveAd:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// This only drops the map entry. Unlike RemoveAdImmediately, it never calls the
				// banner's own RemoveAdImmediately.
				BaseAdvertisement l_baseAdv = listAdv.get(a_identifier);
				/* Check that the ad is available */
				if(l_baseAdv != null){
					/* Now remove that ad */
					listAdv.remove(a_identifier);
					Debug.Log("RemoveAd", Debug.DebugLevel.HIGH, "Removed Ad '"+a_identifier+"'");
				} else {
					Debug.LogWarning("RemoveAd", "Can't find ID '"+a_identifier+"' to remove");
				}
			}
		});

		Log.i(Constants.APP_TAG, "RemoveAd:: identifier: "+a_identifier+" END");
	}


	/**
	 * This removes the interstitial/banner adv specified with the identifier. A banner is removed immediately from its view before it leaves the list.
	 * @param a_identifier 		unique identifier.
	 */
	public static void RemoveAdImmediately(final String a_identifier){

		Log.i(Constants.APP_TAG, "RemoveAdImmediately:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BaseAdvertisement l_baseAdv = listAdv.get(a_identifier);
				/* Check that the ad is available */
				if(l_baseAdv != null){
					// Banners are taken out of their view first, while the reference is still
					// held; after the map entry goes there is no way to reach them from here.
					if(l_baseAdv.getAdvType() == EAdType.BANNER){
						/* Remove from the parentView */
						BannerAdv l_bannerAd = (BannerAdv)l_baseAdv;
						l_bannerAd.RemoveAdImmediately();
					} else if(l_baseAdv.getAdvType() == EAdType.INTERSTITIAL){

					}

					/* Now remove that ad */
					listAdv.remove(a_identifier);
					Debug.Log("RemoveAdImmediately", Debug.DebugLevel.HIGH, "Removed Ad '"+a_identifier+"'");
				} else {
					Debug.LogWarning("RemoveAdImmediately", "Can't find ID '"+a_identifier+"' to remove");
				}
			}
		});

		Log.i(Constants.APP_TAG, "RemoveAdImmediately:: identifier: "+a_identifier+" END");
	}


	/**
	 * This changes the position of a Banner Advertisement identified by the ID.
	 * @param a_identifier 		unique identifier.
	 * @param a_position_1 		first position value passed to the banner
	 * @param a_position_2		second position value passed to the banner
	 */
	public static void Banner_Reposition(final String a_identifier, final int a_position_1, final int a_position_2){

		Log.i(Constants.APP_TAG, "Banner_Reposition:: identifier: "+a_identifier+" START");

		MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				/* Get the banner AD from the listAds */
				BannerAdv l_bannerAd = (BannerAdv)listAdv.get(a_identifier);

				if(l_bannerAd != null){
					l_bannerAd.Reposition(a_position_1, a_position_2);
				} else {
					Debug.LogWarning("BannerReposition", "Can't find ID: '"+a_identifier+"'");
				}

			}
		});

		Log.i(Constants.APP_TAG, "Banner_Reposition:: identifier: "+a_identifier+" END");
	}




	/** ----------------------------------------------------------------------------------------------------------------------------------- */
	/** -------------------------------------   Ad events forwarded to the Unity callback object    ------------------------------------ */
	/** ----------------------------------------------------------------------------------------------------------------------------------- */



	/** Forwards the event to the Unity callback object, if one is set. */
	public static void onAdOpened(String a_identifier){
		Log.i(Constants.APP_TAG, "AdmobActivity::onAdOpened:: "+a_identifier);

		// Until Initialize's runnable has saved a name, callbackGOName is empty and events are
		// only logged, not sent to Unity.
		if(!callbackGOName.trim().isEmpty()){
			UnityPlayer.UnitySendMessage(callbackGOName, "onAdOpened", a_identifier);
		}
	}



	public static void onAdFailedToLoad(String a_identifier, int errorCode){
		Log.i(Constants.APP_TAG, "AdmobActivity::onAdFailedToLoad:: "+a_identifier +" ___ErrorCode: "+errorCode);

		if(!callbackGOName.trim().isEmpty()){
			// UnitySendMessage takes a single string, so identifier and code are joined with '^'.
			// For example, "top" and 3 give "top^3". An identifier that itself contains '^' makes
			// the split on the Unity side ambiguous.
			UnityPlayer.UnitySendMessage(callbackGOName, "onAdFailedToLoad", a_identifier +"^"+errorCode);
		}
	}



	public static void onAdLeftApplication(String a_identifier){
		Log.i(Constants.APP_TAG, "AdmobActivity::onAdLeftApplication:: "+a_identifier);

		if(!callbackGOName.trim().isEmpty()){
			UnityPlayer.UnitySendMessage(callbackGOName, "onAdLeftApplication", a_identifier);
		}
	}



	public static void onAdClosed(String a_identifier){
		Log.i(Constants.APP_TAG, "AdmobActivity::onAdClosed:: "+a_identifier);

		if(!callbackGOName.trim().isEmpty()){
			UnityPlayer.UnitySendMessage(callbackGOName, "onAdClosed", a_identifier);
		}
	}



	public static void onAdLoaded(String a_identifier){
		Log.i(Constants.APP_TAG, "AdmobActivity::onAdLoaded:: "+a_identifier);

		if(!callbackGOName.trim().isEmpty()){
			UnityPlayer.UnitySendMessage(callbackGOName, "onAdLoaded", a_identifier);
		}
	}

	}
