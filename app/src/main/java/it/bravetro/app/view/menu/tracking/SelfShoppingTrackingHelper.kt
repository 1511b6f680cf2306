/*
 * Reports the self-checkout shopping page and two links out to apps. Both links use the same
 * action name and differ only in the ServizioSpesaSelf value.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager

class SelfShoppingTrackingHelper {
    fun trackState_SpesaAlVolo() {
        TrackingManager.trackState("Spesa al volo pi\u00f9")
    }

    fun trackAction_SpesaAlVolo() {
        TrackingManager.trackAction(
            "LINK Vai all\u2019App",
            TrackingManager.createCommonActionTrackingData("", "", "").apply {
                put(
                    "ServizioSpesaSelf",
                    "Spesa al volo pi\u00f9"
                )
            }
        )
    }

    fun trackAction_PassPay() {
        TrackingManager.trackAction(
            "LINK Vai all\u2019App",
            TrackingManager.createCommonActionTrackingData("", "", "").apply {
                put(
                    "ServizioSpesaSelf",
                    "Pass Pay Bravetro"
                )
            }
        )
    }
}
