/*
 * Stand-in for Adobe Campaign Classic (Adobe marketing SDK, not served here): a marketing
 * service, so this plain stand-in only records each tracking call in the log.
 */
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Map;

public final class CampaignClassic {

    private static final String TAG = "CampaignClassic";

    private CampaignClassic() {
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
        Log.d(TAG, "trackNotificationReceive " + trackInfo);
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
        Log.d(TAG, "trackNotificationClick " + trackInfo);
    }
}
