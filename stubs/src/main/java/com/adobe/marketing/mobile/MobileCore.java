/*
 * Stand-in for Adobe's MobileCore (Adobe marketing SDK, not served here): an analytics service, so
 * this plain stand-in records each state, action and lifecycle call in the log.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class MobileCore {

    private static final String TAG = "MobileCore";

    private MobileCore() {
    }

    public static void setApplication(Application application) {
        Log.d(TAG, "setApplication " + application);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "trackState " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "trackAction " + action + " " + contextData);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecyclePause");
    }
}
