/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
 * members that the plug-in calls.
 */
package com.google.android.gms.ads;

public class AdSize {

	/** Width and height in dp; a width of -1 is the full width. */
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	/**
	 * The height is fixed at 50 dp here; the real smart banner's height depends on the screen.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width;
	final int height;

	private AdSize(int a_width, int a_height){
		width = a_width;
		height = a_height;
	}
}
