/*
 * Receives analytics events with all names and context keys already turned into strings.
 */
package com.dravitro.bravetro_plugin

interface SPKAnalyticsInterfaceHandler {

    fun sendAnalyticsWithTrackingType(trackingType: String, trackingName: String, contextData: Map<String, String>?)

}
