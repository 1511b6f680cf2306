/*
 * Sends analytics events for the coupon list through TrackingManager. It covers a page view whose
 * name comes from the caller, a card tap carrying the coupon fields, a copy-code action and a
 * loading-error page. The class keeps no state.
 */
package it.bravetro.app.view.couponing.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.interfaces.ICouponingTrackingManager
import javax.inject.Inject

class CouponingListFragmentTrackingHelper @Inject constructor() : ICouponingTrackingManager {

    /**
     * Sends only the state name, with no data map.
     */
    fun trackPage_OverviewIniziativa(pageName: String) {
        TrackingManager.trackState(
            stateName = pageName
        )
    }

    fun trackAction_CoupCardBuono(
        type: String, state: String, code: String, eanCode: String?, cooperativeCode: String, digitalPromocode : String?, isTravel: Boolean
    ) {
        TrackingManager.trackAction("Coup_CARD_Buono", hashMapOf<String, String>().apply {
            putCouponData(type = type, state = state, code = code, eanCode = eanCode, cooperativeCode = cooperativeCode, digitalPromocode = digitalPromocode, isTravel = isTravel)
        })
    }

    /**
     * The section is fixed to "Offerte" and fromDetail is not passed, so the shared tracker's
     * default applies, while the detail helper passes true.
     */
    fun trackAction_tapCouponCopyEcommerceCode(
        type: String, state: String, code: String, eanCode: String?, cooperativeCode: String, digitalPromocode: String, isTravel: Boolean
    ) = trackAction_TapCopyEcommerceCode(
        type = type, state = state, code = code, eanCode = eanCode, nomeSezione = "Offerte", cooperativeCode = cooperativeCode, digitalPromocode = digitalPromocode, isTravel = isTravel
    )

    fun trackPage_Errore_Sistema_Couponing(errorLabel: String) {
        // Unlike the other events here, this map starts from createCommonTrackingData(). The four
        // flow keys are put afterwards, so they replace any common entry that has the same key.
        TrackingManager.trackState("Errore sistema", TrackingManager.createCommonTrackingData().apply {
            put("Nome Flusso", "Couponing")
            put("Step Flusso", "Errore caricamento Coupon")
            put("EvStepFlusso", "1")
            put("Msg Errore", errorLabel)
        })
    }
}
