/*
 * Maps a grid index to the content type of the item there, using the given function.
 */
package it.bravetro.app.view.yourstores.screen

class GasPricesContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) : Any? {
        return contentType(this.items.get(index))
    }
}
