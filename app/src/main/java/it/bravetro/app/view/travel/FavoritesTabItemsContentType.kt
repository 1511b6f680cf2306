/*
 * Adapts a per-item content-type function into an index-based one by looking the item up in the
 * captured list.
 */
package it.bravetro.app.view.travel

import it.bravetro.app.view.travel.modelview.TravelFavoritesModelView

private class FavoritesTabItemsContentType(
    private val contentType: (item: TravelFavoritesModelView) -> Any?,
    private val items: List<TravelFavoritesModelView>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        var contentTypeOf = contentType
        var list = items
        // Throws if the index is outside the list.
        return contentTypeOf(list[index])
    }
}
