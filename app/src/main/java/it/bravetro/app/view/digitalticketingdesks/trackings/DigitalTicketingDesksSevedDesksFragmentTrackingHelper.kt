/*
 * Sends analytics for the saved desks list: one state when the list is shown, and actions for
 * viewing, taking and confirming a desk ticket.
 */
package it.bravetro.app.view.digitalticketingdesks.trackings

import it.bravetro.app.tracking.TrackingManager

/**
 * All tracking events related to the Digitital Ticketing Desk screen.
 */
class DigitalTicketingDesksSevedDesksFragmentTrackingHelper {

    fun trackState_ElencoBanchi() {
        TrackingManager.trackState("DT_Elenco banchi")
    }

    fun trackAction_Vedi_ticket_banco(deskTypeLabel: String) {
        // Each action starts from the common tracking data and adds the desk type label under
        // DTBancoTipo, so events can be split by desk type.
        TrackingManager.trackAction("DT_Vedi ticket banco", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }

    fun trackAction_Prendi_ticket_banco(deskTypeLabel: String) {
        TrackingManager.trackAction("DT_Prendi ticket banco", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }

    fun trackAction_Conferma_ticket_banco(deskTypeLabel: String) {
        TrackingManager.trackAction("DT_Conferma ticket banco", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }
}
