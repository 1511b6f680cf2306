/*
 * Does the same index-to-key lookup as ExpandableListKeyAt, using its own key function and item
 * list.
 */
package it.bravetro.app.view.yourstores.screen

class ExpandableListAltKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) : Any {
        return key(this.items.get(index))
    }
}
