/*
 * Returns null for any item, so expandable list items have no content type.
 */
package it.bravetro.app.view.yourstores.screen

object ExpandableListNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) : Nothing? {
        return null
    }
}
