/*
 * Reports analytics for the digital card screen by sending page states and user actions to the
 * shared TrackingManager. Simple events pass only a fixed label. The barcode and coupon events
 * also pass context data: a section name, a map filled with coupon fields, or the arguments of a
 * shared copy-code action. The class holds no state, so its calls can come in any order.
 */
package it.bravetro.app.view.card.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.interfaces.ICouponingTrackingManager

class CardDematerializedFragmentTrackingHelper : ICouponingTrackingManager {
    fun trackPage_Barcodecard(fromSplash:Boolean){
        // The section records how the barcode was reached: for example, fromSplash = true sends
        // "Accesso rapido carta", while false sends "Navbar La Tua Carta".
        val sectionName = if (fromSplash) "Accesso rapido carta" else "Navbar La Tua Carta"
        TrackingManager.trackState("Barcode carta",contextData = arrayOf("Nome Sezione" to sectionName))
    }

    fun trackPage_FunctionsCard(){
        TrackingManager.trackState("Funzioni carta")
    }

    fun trackPage_CoupMessaggioNovita(){
        TrackingManager.trackState("Coup_Messaggio novita")
    }

    fun trackPage_CoupBarcodeBuonoSconto(
        type: String,
        state: String,
        code: String,
        eanCode: String?,
        cooperativeCode: String,
        digitalPromocode: String?,
        isTravel: Boolean
    ){
        TrackingManager.trackState(
            "Coup_Barcode buono sconto",
            HashMap<String, String>().apply {
                // putCouponData writes the coupon fields into this new map, which then becomes the
                // state's context data; the nullable eanCode and digitalPromocode are passed on
                // unchanged.
                putCouponData(type, state, code, eanCode, cooperativeCode, digitalPromocode, isTravel)
            }
        )
    }

    fun trackAction_CoupCTAChiudiNovita(){
        TrackingManager.trackAction("Coup_CTA chiudi novita")
    }

    fun trackAction_CoupSWITCHBuoniSconto(){
        TrackingManager.trackAction("Coup_SWITCH buoni sconto")
    }

    fun trackAction_tapCouponCopyEcommerceCode(type: String, state: String, code: String, eanCode: String?,
                                               cooperativeCode: String, digitalPromocode: String,
                                               isTravel: Boolean){
        // This forwards to the shared copy-code action, adding the fixed origin "LaTuaCarta" and
        // the literal true in the slot before isTravel.
        trackAction_TapCopyEcommerceCode(
            type, state, code, eanCode,
            "LaTuaCarta", cooperativeCode, digitalPromocode, true,
            isTravel)


    }
}
