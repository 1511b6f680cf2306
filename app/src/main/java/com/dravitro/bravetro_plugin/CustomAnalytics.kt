/*
 * Default analytics handler that only writes each event to the debug log.
 */
package com.dravitro.bravetro_plugin

import com.dravitro.utils.debug.Log

class CustomAnalytics: SPKAnalyticsInterfaceHandler {
    override fun sendAnalyticsWithTrackingType(
        trackingType: String,
        trackingName: String,
        contextData: Map<String, String>?
    ) {
        // Events with null context data are dropped without a log line.
        contextData?.let {
            Log.d("NEXI-WALLET-SDK-SLIM BravetroAnalytics","trackingType: $trackingType, trackingName: $trackingName, contextData: $it")
        }
    }
}
