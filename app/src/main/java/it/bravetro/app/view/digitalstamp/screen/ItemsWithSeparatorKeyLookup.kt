/*
 * Turns an index into a key by calling key with the index and items[index]. An out-of-range index
 * throws.
 */
package it.bravetro.app.view.digitalstamp.screen

private class ItemsWithSeparatorKeyLookup(
    private val key: (
        index: Int,
        item: Any?,
    ) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(
        index: Int,
    ): Any = key(index, items[index])
}
