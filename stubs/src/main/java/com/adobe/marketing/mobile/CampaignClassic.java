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

    /** Nothing is sent: the registration is recorded and reported as accepted. */
    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters,
                                      AdobeCallback<Boolean> callback) {
        Log.d(TAG, "registerDevice " + userKey + " " + additionalParameters);
        if (callback != null) {
            callback.call(true);
        }
    }
}
