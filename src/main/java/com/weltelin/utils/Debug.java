/*
 * Debug lines pass a global level filter, while warnings are always logged.
 */
package com.weltelin.utils;

import android.util.Log;

public class Debug {

	public enum DebugLevel {
		LOW,
		HIGH,
		FLOOD
	}

	/** 0 lets nothing through, 1 LOW, 2 LOW and HIGH, 3 all. */
	static int debugLevel = 0;

	public static void SetDebugLevel(int a_debugLevel){
		debugLevel = a_debugLevel;
	}

	public static void Log(String a_tag, DebugLevel a_level, String a_message){
		// The ordinals are LOW 0, HIGH 1 and FLOOD 2. At level 2, LOW and HIGH pass, but FLOOD
		// does not (2 is not less than 2).
		if(a_level.ordinal() < debugLevel){
			Log.d(Constants.APP_TAG, a_tag + ":: " + a_message);
		}
	}

	public static void LogWarning(String a_tag, String a_message){
		Log.w(Constants.APP_TAG, a_tag + ":: " + a_message);
	}
}
