/*
 * Base for desk queue row models; type holds each subclass's TYPE constant so rows can be told
 * apart.
 */
package it.bravetro.app.view.digitalticketingdesks.modelview

abstract class ADeskQueueDetailModelView {

    val type: String
    val deskId: String
    val deskType: String

    constructor(type: String, deskId: String, deskType: String) {
        this.type = type
        this.deskId = deskId
        this.deskType = deskType
    }

}
