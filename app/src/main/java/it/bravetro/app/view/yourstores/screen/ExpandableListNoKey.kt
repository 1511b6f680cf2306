/*
 * Returns null for any item, so expandable list items have no key of their own.
 */
package it.bravetro.app.view.yourstores.screen

object ExpandableListNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) : Nothing? {
        return null
    }
}
