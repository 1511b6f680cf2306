/*
 * Adapts a per-item key function into an index-based one by resolving each index against the
 * captured items list.
 */
package it.bravetro.app.view.travel

import it.bravetro.app.view.travel.modelview.TravelFavoritesModelView

private class FavoritesTabItemsKey(
    private val key: (item: TravelFavoritesModelView) -> Any,
    private val items: List<TravelFavoritesModelView>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        var keyOf = key
        var list = items
        return keyOf(list[index])
    }
}
