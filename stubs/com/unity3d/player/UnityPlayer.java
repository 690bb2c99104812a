/*
 * Stand-in for the Unity engine, which loads this plug-in in the game and is not rebuilt here.
 * UnitySendMessage only writes one log line naming the game object, the method and the message,
 * so a run shows what the game would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String a_gameObject, String a_method, String a_message){
		Log.i("Unity", "UnitySendMessage " + a_gameObject + " " + a_method + " " + a_message);
	}
}
