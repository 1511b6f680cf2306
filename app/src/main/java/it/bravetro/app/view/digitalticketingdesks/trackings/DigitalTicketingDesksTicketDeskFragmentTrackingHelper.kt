/*
 * Sends analytics for the single desk ticket screen: a detail state, plus actions for cancelling,
 * confirming the cancel, resuming and confirming a ticket. Every event adds the desk type label
 * under DTBancoTipo to the common tracking data.
 */
package it.bravetro.app.view.digitalticketingdesks.trackings

import it.bravetro.app.tracking.TrackingManager

/**
 * All tracking events related to the Single table ticket screen.
 */
class DigitalTicketingDesksTicketDeskFragmentTrackingHelper {

    fun trackState_DettaglioTicketBanco(deskTypeLabel: String) {
        // Unlike the list state, this state event carries extra data, so the detail page is
        // reported per desk type.
        TrackingManager.trackState("DT_Dettaglio ticket banco", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }

    fun trackAction_Cancella_ticket_banco(deskTypeLabel: String) {
        TrackingManager.trackAction("DT_Cancella ticket banco", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }

    fun trackAction_Conferma_cancella_ticket_banco(deskTypeLabel: String) {
        TrackingManager.trackAction(
            "DT_Conferma cancella ticket banco",
            TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) }
        )
    }

    fun trackAction_Riprendi_ticket(deskTypeLabel: String) {
        TrackingManager.trackAction("DT_Riprendi ticket", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }

    fun trackAction_Conferma_ticket_banco(deskTypeLabel: String) {
        // This uses the same event name as the confirm action on the saved desks list, so both
        // screens report into one event.
        TrackingManager.trackAction("DT_Conferma ticket banco", TrackingManager.createCommonTrackingData().apply { put("DTBancoTipo", deskTypeLabel) })
    }
}
