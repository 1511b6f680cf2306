/*
 * Returns null for every item, so featured service items have no key of their own.
 */
package it.bravetro.app.view.yourstores.screen

object FeaturedServicesNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) : Nothing? {
        return null
    }
}
