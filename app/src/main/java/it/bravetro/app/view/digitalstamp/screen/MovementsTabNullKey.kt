/*
 * Key function that returns null for every item it is given.
 */
package it.bravetro.app.view.digitalstamp.screen

private object MovementsTabNullKey : (Any?) -> Void? {
    override fun invoke(
        item: Any?,
    ): Void? = null
}
