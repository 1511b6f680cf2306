/*
 * Turns an item-key function into an index-to-key function by looking up the item at that index
 * first.
 */
package it.bravetro.app.view.card.screen

private class MiddleItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {

        // An index outside the list throws IndexOutOfBoundsException.
        return key.invoke(items[index])
    }

}
