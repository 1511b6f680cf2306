/*
 * Wraps TrackingManager calls for the Tooltip_novita tooltip: one state event, plus three actions
 * for tapping outside, tapping close and tapping the feature. Each action call builds fresh common
 * tracking data, while the state call sends only its name.
 */
package it.bravetro.app.view.utils.tooltip.tracking

import it.bravetro.app.tracking.TrackingManager

class TooltipTrackingHelper {
    fun trackState_Tooltip_novita() {
        TrackingManager.trackState("Tooltip_novita")
    }
    fun trackAction_Tooltip_Tap_Fuori() {
        TrackingManager.trackAction("Tooltip_novita tap fuori", TrackingManager.createCommonTrackingData())
    }
    fun trackAction_Tooltip_Tap_Chiudi() {
        TrackingManager.trackAction("Tooltip_novita tap chiudi", TrackingManager.createCommonTrackingData())
    }
    fun trackAction_Tooltip_Tap_Funzionalita() {
        TrackingManager.trackAction("Tooltip_novita tap funzionalita", TrackingManager.createCommonTrackingData())
    }
}
