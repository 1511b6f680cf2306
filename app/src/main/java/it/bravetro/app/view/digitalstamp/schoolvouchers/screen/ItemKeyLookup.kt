/*
 * Turns a key function that takes an item into one that takes the item's index.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

private class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {

    override fun invoke(index: Int): Any =
        key(items[index])
}
