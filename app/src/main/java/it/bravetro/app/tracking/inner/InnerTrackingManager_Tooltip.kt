/*
 * Tracks the "novità" tooltip with one state when it is shown and one action for each way the user
 * dismisses or uses it (tap outside, close, feature). The actions carry TrackingManager's common
 * data, while the state sends no map.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager

object InnerTrackingManager_Tooltip {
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
