/*
 * Maps a grid index to the key of the item at that index.
 */
package it.bravetro.app.view.yourstores.screen

class GasPricesKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) : Any {
        return key(this.items.get(index))
    }
}
