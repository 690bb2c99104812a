/*
 * Holds the single log tag under which Debug writes.
 */
package com.weltelin.utils;

public class Constants {

	/** The tag of every log line of the plug-in. */
	public static final String APP_TAG = "WeltelinAdmob";
}
