/*
 * Stand-in for Adobe Identity (Adobe marketing SDK, not served here): a marketing service, so
 * this plain stand-in only records each call in the log.
 */
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;

public final class Identity {

    private static final String TAG = "Identity";

    private Identity() {
    }

    public static void syncIdentifiers(Map<String, String> identifiers) {
        Log.d(TAG, "syncIdentifiers " + identifiers);
    }
}
