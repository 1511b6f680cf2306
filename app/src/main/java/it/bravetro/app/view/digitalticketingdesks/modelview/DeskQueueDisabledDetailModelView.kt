/*
 * Row model for a desk whose queue is disabled. It holds the desk's name label, image URL and
 * background image URL, and super stores TYPE with the id and type. Unlike the ticket variants, it
 * has no served-ticket or queue label.
 */
package it.bravetro.app.view.digitalticketingdesks.modelview

import androidx.annotation.ColorRes

class DeskQueueDisabledDetailModelView : ADeskQueueDetailModelView {

    companion object {
        const val TYPE: String = "DeskQueueDisabledDetail"
    }

    val deskNameLabel: String
    val deskImageUrl: String
    val deskImageStrokeBackgroundId: Int
    val deskBackgroundImageUrl: String

    constructor(
        deskId: String,
        deskType: String,
        deskNameLabel: String,
        deskImageUrl: String,
        @ColorRes deskImageStrokeBackgroundId: Int,
        deskBackgroundImageUrl: String,
    ) : super(TYPE, deskId, deskType) {
        this.deskNameLabel = deskNameLabel
        this.deskImageUrl = deskImageUrl
        this.deskImageStrokeBackgroundId = deskImageStrokeBackgroundId
        this.deskBackgroundImageUrl = deskBackgroundImageUrl
    }
}
