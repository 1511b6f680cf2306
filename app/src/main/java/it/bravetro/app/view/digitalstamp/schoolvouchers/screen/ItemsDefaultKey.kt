/*
 * Key function that returns null for every item it is given.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

private object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
