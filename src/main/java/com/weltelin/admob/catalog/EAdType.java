/*
 * Tells banners from interstitials; each ad's constructor sets it once.
 */
package com.weltelin.admob.catalog;

public enum EAdType {
	BANNER,
	INTERSTITIAL
}
