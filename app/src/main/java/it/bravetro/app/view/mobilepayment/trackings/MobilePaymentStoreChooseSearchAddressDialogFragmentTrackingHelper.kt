package it.bravetro.app.view.mobilepayment.trackings

import android.os.Bundle

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper

/**
 * Supplies mobile-payment-specific page and action tracking for the shared address search dialog
 * by overriding the base helper's hooks. Every event reads the user property, which the owner must
 * assign before the dialog tracks anything. While it is null, each override sends nothing.
 */
class MobilePaymentStoreChooseSearchAddressDialogFragmentTrackingHelper : ASearchAddressDialogFragmentTrackingHelper() {

    /* Public properties */
    var user: User? = null

    /* Class implementation */
    override fun trackPage(savedInstanceState: Bundle?) {
        // savedInstanceState is not consulted, so the page state is sent on every call, including
        // after recreation.
        user?.let { localUser ->
            TrackingManager.trackState(
                "Ricerca pdv MP",
                hashMapOf<String, String>().apply {
                    put("PdvPreferitoPresenzaMP", when {
                        localUser.favoriteShop?.hasMobilePayment == true -> "Sì"
                        else -> "No"
                    })
                })
        }
    }

    override fun trackAction_ChoosePdv(address: String) {
        user?.let { localUser ->
            TrackingManager.trackAction(
                "VOCE pdv menu MP",
                hashMapOf<String, String>().apply {
                    put("PdvPreferitoPresenzaMP", when {
                        localUser.favoriteShop?.hasMobilePayment == true -> "Sì"
                        else -> "No"
                    })
                    // The address string is sent unchanged, whether it is empty or not.
                    put("Pdv ricercato MP", address)
                })
        }
    }

    override fun trackAction_CTAserchPdv(address: String) {
        user?.let { localUser ->
            TrackingManager.trackAction(
                "CTA cerca pdv MP",
                hashMapOf<String, String>().apply {
                    put("PdvPreferitoPresenzaMP", when {
                        localUser.favoriteShop?.hasMobilePayment == true -> "Sì"
                        else -> "No"
                    })
                    put("Pdv ricercato MP", address)
                    // Only the search button event adds this flag, which sets it apart from
                    // choosing a listed shop.
                    put("evCercaPdvMP", "1")
                })
        }
    }

}
