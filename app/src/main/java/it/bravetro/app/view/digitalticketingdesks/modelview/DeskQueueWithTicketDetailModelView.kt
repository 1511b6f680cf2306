/*
 * Row model for a desk queue where the user holds a ticket. It carries the same desk name, image,
 * stroke color and background fields as the disabled row, plus the now-served label and the user's
 * ticket number label. The constructor passes TYPE with the id and type to super.
 */
package it.bravetro.app.view.digitalticketingdesks.modelview

import androidx.annotation.ColorRes

class DeskQueueWithTicketDetailModelView : ADeskQueueDetailModelView {

    companion object {
        const val TYPE: String = "DeskQueueWithTicketDetail"
    }

    val deskNameLabel: String
    val deskImageUrl: String
    val deskImageStrokeBackgroundId: Int
    val deskBackgroundImageUrl: String
    /**
     * Both labels are kept as display strings, so no number formatting happens in this class.
     */
    val nowServedTicketLabel: String
    val ticketNumberLabel: String

    constructor(
        deskId: String,
        deskType: String,
        deskNameLabel: String,
        deskImageUrl: String,
        @ColorRes deskImageStrokeBackgroundId: Int,
        deskBackgroundImageUrl: String,
        nowServedTicketLabel: String,
        ticketNumberLabel: String,
    ) : super(TYPE, deskId, deskType) {
        this.deskNameLabel = deskNameLabel
        this.deskImageUrl = deskImageUrl
        this.deskImageStrokeBackgroundId = deskImageStrokeBackgroundId
        this.deskBackgroundImageUrl = deskBackgroundImageUrl
        this.nowServedTicketLabel = nowServedTicketLabel
        this.ticketNumberLabel = ticketNumberLabel
    }
}
