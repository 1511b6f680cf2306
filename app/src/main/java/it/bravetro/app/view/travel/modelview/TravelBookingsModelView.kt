/*
 * Holds the display data for one travel booking card, with empty-string defaults for text fields.
 * At construction it derives a card state and a visibility flag from the status label.
 */
package it.bravetro.app.view.travel.modelview

data class TravelBookingsModelView(
    val titleCard: String = "",
    val imageUrl: String = "",
    val travelDateTimestamp: Long? = null,
    val nameDestination: String = "",
    val statusLabel: String = "",
    val eurosLabel: String? = null,
    val redirectUrl: String = "",

    val dateLabel: String = "",
    val monthYearLabel: String = "",
    val cardDateDestinationLabel: String = ""
): ATravelBookingsModelView("travelBookingsModelView") {

    enum class TravelBookingCardState {
        BUDGETED, // preventivo
        CONFIRMED, // confermato
        EXPIRED, // scaduto
        COMMITTED, // richiesta impegnativa
        CANCELLED, // annullato
        OPTIONED, // opzionato
        NONE
    }

    /**
     * Matches the label exactly and case-sensitively: "Confermato" gives CONFIRMED, while
     * "confermato" or an empty label gives NONE. As a body property it is left out of equals, but
     * copy recomputes it.
     */
    val statusType: TravelBookingCardState = when (statusLabel) {
        "Preventivo" -> TravelBookingCardState.BUDGETED
        "Confermato" -> TravelBookingCardState.CONFIRMED
        "Scaduto" -> TravelBookingCardState.EXPIRED
        "Richiesta impegnativa" -> TravelBookingCardState.COMMITTED
        "Annullato" -> TravelBookingCardState.CANCELLED
        "Opzionato" -> TravelBookingCardState.OPTIONED
        else -> TravelBookingCardState.NONE
    }

    /**
     * Any status label outside the six matched above hides the card.
     */
    val isVisible: Boolean = statusType != TravelBookingCardState.NONE

    companion object {
        /**
         * Same string as the one passed to ATravelBookingsModelView's constructor.
         */
        const val TYPE = "travelBookingsModelView"
    }
}
