/*
 * Maps a list index to the content type of the category at that index, via the given function.
 */
package it.bravetro.app.view.leaflets.screen

import it.bravetro.app.view.leaflets.state.LeafletFilter

private class CategoryItemContentType(
    private val contentType: (LeafletFilter.Category) -> Any?,
    private val items: List<LeafletFilter.Category>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
