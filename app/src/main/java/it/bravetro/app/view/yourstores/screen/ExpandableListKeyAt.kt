/*
 * Returns the key function's result for the item found at the given index.
 */
package it.bravetro.app.view.yourstores.screen

class ExpandableListKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) : Any {
        return key(this.items.get(index))
    }
}
