/*
 * Adapts a two-argument content-type function to an index-only lookup by reading items[index]. An
 * index outside the list throws.
 */
package it.bravetro.app.view.digitalstamp.screen

private class ItemsWithSeparatorContentTypeLookup(
    private val contentType: (
        index: Int,
        item: Any?,
    ) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? = contentType(index, items[index])
}
