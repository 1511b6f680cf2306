/*
 * Looks up the item at an index and returns that item's key from the given key function.
 */
package it.bravetro.app.view.yourstores.screen

class ContactsKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) : Any {
        return key(this.items.get(index))
    }
}
