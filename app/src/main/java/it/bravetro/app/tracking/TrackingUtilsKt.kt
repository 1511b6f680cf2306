/*
 * Lets callers pass tracking context data as vararg string pairs, turned into the map that
 * TrackingManager's overloads take; a repeated key keeps its last value.
 */
@file:JvmName("TrackingUtilsKt")

package it.bravetro.app.tracking

fun TrackingManager.trackState(
  stateName: String,
  vararg contextData: Pair<String, String>
) {
  trackState(stateName, mapOf(*contextData))
}

fun TrackingManager.trackAction(
  actionName: String,
  vararg contextData: Pair<String, String>
) {
  trackAction(actionName, mapOf(*contextData))
}
