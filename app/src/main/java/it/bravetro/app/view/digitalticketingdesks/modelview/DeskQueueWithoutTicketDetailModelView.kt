/*
 * Row model for a desk queue where the user has no ticket. It has the same desk fields as the
 * other rows, plus the now-served label, and it shows a people-in-queue label where the ticket row
 * has a ticket number. The constructor passes TYPE with the desk id and type to super.
 */
package it.bravetro.app.view.digitalticketingdesks.modelview

import androidx.annotation.ColorRes

class DeskQueueWithoutTicketDetailModelView : ADeskQueueDetailModelView {

    companion object {
        const val TYPE: String = "DeskQueueWithoutTicketDetail"
    }

    val deskNameLabel: String
    val deskImageUrl: String
    val deskImageStrokeBackgroundId: Int
    val deskBackgroundImageUrl: String
    val nowServedTicketLabel: String
    /**
     * This takes the place held by ticketNumberLabel in the with-ticket row.
     */
    val peopleInQueueLabel: String

    constructor(
        deskId: String,
        deskType: String,
        deskNameLabel: String,
        deskImageUrl: String,
        @ColorRes deskImageStrokeBackgroundId: Int,
        deskBackgroundImageUrl: String,
        nowServedTicketLabel: String,
        peopleInQueueLabel: String,
    ) : super(TYPE, deskId, deskType) {
        this.deskNameLabel = deskNameLabel
        this.deskImageUrl = deskImageUrl
        this.deskImageStrokeBackgroundId = deskImageStrokeBackgroundId
        this.deskBackgroundImageUrl = deskBackgroundImageUrl
        this.nowServedTicketLabel = nowServedTicketLabel
        this.peopleInQueueLabel = peopleInQueueLabel
    }


}
