/*
 * Reports the guest-access store search dialog to analytics. It sends a page state when trackPage
 * is called, and an action both when a store is picked from the menu and when the search button is
 * tapped. Both actions add the searched address to the common action data under the same key.
 */
package it.bravetro.app.view.loginregistration.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper

class RegGuestSearchAddressDialogFragmentTrackingHelper : ASearchAddressDialogFragmentTrackingHelper() {

    /**
     * savedInstanceState is not read, so the same state is sent on every call whatever the bundle
     * holds.
     */
    override fun trackPage(savedInstanceState: Bundle?) =
        TrackingManager.trackState(
            "Ricerca pdv",
            TrackingManager.createCommonPageTrackingData(
                "Accesso Guest",
                "Step 1.b menu ricerca pdv",
                "1"
            )
        )

    override fun trackAction_ChoosePdv(address: String) {
        val data = TrackingManager.createCommonActionTrackingData("Accesso Guest", "Step 1c. Scelta pdv menu ricerca", "1")
        data += " Pdv ricercato" to address

        TrackingManager.trackAction("VOCE pdv menu ricerca", data)
    }

    /**
     * Same shape as the pick action above; only the step text and the action name differ.
     */
    override fun trackAction_CTAserchPdv(address: String) {
        val data = TrackingManager.createCommonActionTrackingData("Accesso Guest", "Step 1d. CTA ricerca", "1")
        data += " Pdv ricercato" to address

        TrackingManager.trackAction("CTA Ricerca pdv", data)
    }
}
