/*
 * Maps a list index to a key by applying the given function to the category there.
 */
package it.bravetro.app.view.leaflets.screen

import it.bravetro.app.view.leaflets.state.LeafletFilter

private class CategoryItemKey(
    private val key: (LeafletFilter.Category) -> Any,
    private val items: List<LeafletFilter.Category>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
