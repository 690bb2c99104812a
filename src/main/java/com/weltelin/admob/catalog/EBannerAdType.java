/*
 * Lists banner sizes, each with a fixed integer code. BannerAdv.GetAdSize maps each one to an
 * AdSize and sends unmatched ones to the standard banner.
 */
package com.weltelin.admob.catalog;

public enum EBannerAdType {
	BANNER(0),
	IAB_BANNER(1),
	IAB_MRECT(2),
	IAB_LEADERBOARD(3),
	SMART_BANNER(4),
	InterstitialAd(5)
    ;
	
	/**
	 * Fixed code per constant; reordering constants leaves getValue unchanged.
	 */
	private final int value;
	private EBannerAdType(int a_value){
		this.value = a_value;
	}	
	
	public int getValue() {
		return value;
	}
}
