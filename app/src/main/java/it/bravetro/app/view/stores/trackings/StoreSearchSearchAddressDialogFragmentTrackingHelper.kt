/*
 * Reports analytics for the store-search address dialog through TrackingManager: one page-state
 * event and two action events, each built from common tracking data for the store-search flow,
 * with the actions extended by the searched address.
 */
package it.bravetro.app.view.stores.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper

class StoreSearchSearchAddressDialogFragmentTrackingHelper :
    ASearchAddressDialogFragmentTrackingHelper() {
    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.trackState("Ricerca pdv", TrackingManager.createCommonPageTrackingData("Ricerca Negozio", "Step 1b. Menu ricerca pdv", "1"))
    }

    override fun trackAction_ChoosePdv(address: String) {
        TrackingManager.trackAction("VOCE pdv menu ricerca", TrackingManager.createCommonActionTrackingData("Ricerca Negozio", "Step 1c. Scelta pdv menu ricerca", "1").apply {
            // The key keeps its leading space; the search CTA uses the same key, so both actions
            // report the address under one field.
            put(" Pdv ricercato", address)
        })
    }

    override fun trackAction_CTAserchPdv(address: String) {
        TrackingManager.trackAction("CTA Ricerca pdv", TrackingManager.createCommonActionTrackingData("Ricerca Negozio", "Step 1d. CTA Ricerca", "1").apply {
            put(" Pdv ricercato", address)
        })
    }
}
