/*
 * Reports analytics for the card detail screens (statement, points balance, Mipremio link, card
 * request) through TrackingManager. The class holds no state and has an empty injectable
 * constructor, so each method stands alone.
 */
package it.bravetro.app.view.card.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class CardDetailTrackingHelper @Inject constructor(){

    fun trackPage_accountBalance(){
        TrackingManager.trackState("Estratto conto carta")
    }

    fun trackAction_itemCardPoints(){
        TrackingManager.trackAction("ITEM carta estratto conto saldo punti")
    }

    fun trackPage_pointBalance(){
        TrackingManager.trackState("Saldo punti carta")
    }

    fun trackAction_LinkMiPremo(){
        TrackingManager.trackAction("LINK Mipremio")
    }

    fun trackState_CardRequest_Box_Error() {
        TrackingManager.trackState("CartaBravetro_Errore check stato")
    }

    fun trackAction_CardPlusRequest() {
        // The card-plus request goes through the CARD group's flow helper, passing the CTA label
        // and the section name, rather than through a plain trackAction.
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            "Richiesta Carta Insieme Pi\u00f9_CTA Richiedi la carta",
            "Sezione La tua Carta"
        )
    }
}
