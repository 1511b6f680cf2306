/*
 * Turns a content-type function that takes an item into one that takes the item's index in the
 * list.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
