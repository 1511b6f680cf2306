/*
 * Stand-in for the Unity player (a game engine, not on any registry). Plain stand-in: there is
 * no game to receive messages, so UnitySendMessage only records the target in the log (not the
 * message, which can carry a token).
 */
package com.unity3d.player;

import android.util.Log;

public final class UnityPlayer {

    private static final String TAG = "UnityPlayer";

    private UnityPlayer() {
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d(TAG, "UnitySendMessage " + gameObject + "." + methodName + " (no game in this build)");
    }
}
