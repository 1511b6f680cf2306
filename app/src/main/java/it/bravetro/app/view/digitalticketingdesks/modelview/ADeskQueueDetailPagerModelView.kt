package it.bravetro.app.view.digitalticketingdesks.modelview

/**
 * One page of desk queues. Each subclass passes its own TYPE constant as type; title is the tab
 * title.
 */
abstract class ADeskQueueDetailPagerModelView {

    val type: String
    val title: String

    constructor(type: String, title: String) {
        this.type = type
        this.title = title
    }
}
