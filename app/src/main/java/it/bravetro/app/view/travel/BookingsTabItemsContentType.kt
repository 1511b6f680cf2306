/*
 * Adapts a per-item content-type function into an index-based one by looking the item up in the
 * captured list.
 */
package it.bravetro.app.view.travel

import it.bravetro.app.view.travel.modelview.ATravelBookingsModelView

private class BookingsTabItemsContentType(
    private val contentType: (item: ATravelBookingsModelView) -> Any?,
    private val items: List<ATravelBookingsModelView>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        var contentTypeOf = contentType
        var list = items
        // Throws if the index is outside the list.
        return contentTypeOf(list[index])
    }
}
