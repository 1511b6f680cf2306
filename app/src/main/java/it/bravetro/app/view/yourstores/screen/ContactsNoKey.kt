/*
 * Returns null for every item, so contact list items have no key of their own.
 */
package it.bravetro.app.view.yourstores.screen

object ContactsNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) : Nothing? {
        return null
    }
}
