/*
 * Empty-queue row with blank desk id and desk type, tagged by TYPE.
 */
package it.bravetro.app.view.digitalticketingdesks.modelview

class DeskEmptyQueueDetailModelView : ADeskQueueDetailModelView(TYPE, "", "") {
    companion object {
        const val TYPE: String = "DeskEmptyQueueDetail"
    }
}
