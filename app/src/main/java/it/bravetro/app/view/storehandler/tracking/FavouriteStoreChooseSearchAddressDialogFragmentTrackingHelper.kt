/*
 * Supplies the store-change flow's tracking for the shared search-address dialog by overriding the
 * three hooks of its base helper. The search page view is sent as a state, while choosing a
 * suggestion and tapping the search CTA are sent as actions.
 */
package it.bravetro.app.view.storehandler.tracking

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper

class FavouriteStoreChooseSearchAddressDialogFragmentTrackingHelper: ASearchAddressDialogFragmentTrackingHelper() {

    override fun trackPage(savedInstanceState: Bundle?) {
        TrackingManager.trackState("Ricerca pdv",
            TrackingManager.createCommonPageTrackingData("Cambio pdv","Step 3b. Menu ricerca pdv","1")
        )
    }

    override fun trackAction_ChoosePdv(address: String) {
        TrackingManager.trackAction(
            "VOCE pdv menu ricerca",
            TrackingManager.createCommonActionTrackingData("Cambio pdv", "Step 3.c.Scelta pdv menu ricerca", "1").apply {
            // The searched address goes under a key that begins with a space, and
            // trackAction_CTAserchPdv uses the same key.
            this[" Pdv ricercato"] = address
        })
    }

    override fun trackAction_CTAserchPdv(address: String) {
        TrackingManager.trackAction(
            "CTA Ricerca pdv",
            TrackingManager.createCommonActionTrackingData("Cambio pdv", "Step 3.d. CTA Ricerca", "1").apply {
                this[" Pdv ricercato"] = address
            })
    }
}
