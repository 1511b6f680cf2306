/*
 * Returns null for every item, so gas price grid items have no key of their own.
 */
package it.bravetro.app.view.yourstores.screen

object GasPricesNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) : Nothing? {
        return null
    }
}
