/*
 * Stand-in for the Unity engine's UnityPlayer (Unity is not rebuilt here). UnitySendMessage, which
 * hands a message to a game object's C# method, records each message in the log under the tag
 * "Unity" as "object.method(arg)".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String obj, String method, String arg)
	{
		Log.i("Unity", obj + "." + method + "(" + arg + ")");
	}
}
