/*
 * Sends analytics events for the coupon detail screen through the static TrackingManager. It sends
 * one page-view state carrying the coupon fields plus a section name, a copy-code action routed
 * through the shared copy-code tracker, and two fixed CTA actions. The class holds no state, so
 * its methods can be called in any order.
 */
package it.bravetro.app.view.couponing.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.interfaces.ICouponingTrackingManager
import javax.inject.Inject

class CouponDetailTrackingHelper @Inject constructor() : ICouponingTrackingManager {

    /**
     * eanCode and digitalPromocode may be null, and putCouponData decides how a null is written
     * into the map.
     */
    fun trackPage_CoupDettaglioBuono(
        type: String,
        state: String,
        code: String,
        eanCode: String?,
        cooperativeCode: String,
        nomeSezione: String,
        digitalPromocode: String?,
        isTravel: Boolean,
    ) {

        // The map is filled by putCouponData first and then by NomeSezione, so the caller's
        // section name replaces any NomeSezione value that putCouponData might have written.
        TrackingManager.trackState(
            "Coup_Dettaglio buono",
            hashMapOf<String, String>().apply {
                putCouponData(type = type, state = state, code = code, eanCode = eanCode, cooperativeCode = cooperativeCode, digitalPromocode = digitalPromocode, isTravel = isTravel)
                put("NomeSezione", nomeSezione)
            }
        )
    }

    /**
     * Unlike the list helper, this passes fromDetail = true and takes the section name from the
     * caller.
     */
    fun trackAction_tapCouponCopyEcommerceCode(
        type: String, state: String, code: String, eanCode: String?, cooperativeCode: String, digitalPromocode: String, isTravel: Boolean, sectionName: String
    ) = trackAction_TapCopyEcommerceCode(
        type = type, state = state, code = code, eanCode = eanCode, nomeSezione = sectionName, cooperativeCode = cooperativeCode, digitalPromocode = digitalPromocode, fromDetail = true, isTravel = isTravel
    )

    /**
     * Both CTA actions send only a fixed action name, with no data map.
     */
    fun trackAction_CoupCTATerminiCondizioni() {
        TrackingManager.trackAction("Coup_CTA Termini e condizioni")
    }

    fun trackAction_CoupCTADettagliAggiuntivi() {
        TrackingManager.trackAction("Coup_CTA Dettagli aggiuntivi")
    }
}
