/*
 * Pager page of store desk rows: it passes TYPE and title to the pager base and keeps the row
 * list, which may mix any ADeskQueueDetailModelView subclasses.
 */
package it.bravetro.app.view.digitalticketingdesks.modelview

class DeskStoreQueueDetailPagerModelView : ADeskQueueDetailPagerModelView {

    companion object {
        const val TYPE: String = "DeskStoreQueueDetail"
    }

    val dataList: List<ADeskQueueDetailModelView>

    constructor(
        title: String,
        dataList: List<ADeskQueueDetailModelView>,
    ) : super(TYPE, title) {
        this.dataList = dataList
    }
}
