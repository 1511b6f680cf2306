/*
 * Adapts the typed TrackingType, TrackingName and KeyPath values to the string-only
 * SPKAnalyticsInterfaceHandler call. The extension converts everything through toString and
 * forwards the result to the handler's own method. The top-level function makes the same call with
 * the handler passed as its first argument.
 */
@file:JvmName("BravetroAnalyticsKt")

package com.dravitro.bravetro_plugin

public fun SPKAnalyticsInterfaceHandler.sendAnalyticsWithTrackingType(
    trackingType: BravetroAnalytics.TrackingType,
    trackingName: BravetroAnalytics.TrackingName,
    contextData: Map<BravetroAnalytics.KeyPath, String>?
) {
    // A null context stays null, and an empty map gives an empty map. Keys become labels, so if
    // both PaymentWrongPIN and PaymentFPError are present, toMap keeps only the value that comes
    // last.
    val contextDataAux = contextData?.map { Pair(it.key.toString(), it.value) }?.toMap()
    // This resolves to the interface's String overload, not to this extension, so there is no
    // recursion.
    this.sendAnalyticsWithTrackingType(trackingType.toString(), trackingName.toString(), contextDataAux)
}

/**
 * Sends the event to the given handler; the same as calling the extension on it.
 */
@JvmName("sendAnalyticsWithTrackingTypeTo")
fun sendAnalyticsWithTrackingType(
    analytics: SPKAnalyticsInterfaceHandler,
    trackingType: BravetroAnalytics.TrackingType,
    trackingName: BravetroAnalytics.TrackingName,
    keyPaths: Map<BravetroAnalytics.KeyPath, String>?
) {
    // The @JvmName keeps this function's JVM name apart from that of the extension, whose static
    // form takes the same parameters.
    analytics.sendAnalyticsWithTrackingType(trackingType, trackingName, keyPaths)
}
