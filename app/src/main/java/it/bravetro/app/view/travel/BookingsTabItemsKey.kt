/*
 * Adapts a per-item key function into an index-based one by resolving each index against the
 * captured items list.
 */
package it.bravetro.app.view.travel

import it.bravetro.app.view.travel.modelview.ATravelBookingsModelView

private class BookingsTabItemsKey(
    private val key: (item: ATravelBookingsModelView) -> Any,
    private val items: List<ATravelBookingsModelView>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        var keyOf = key
        var list = items
        return keyOf(list[index])
    }
}
