package it.bravetro.app.view.favoriteProducts

// Maps a grid index to the content type of the item at that position.
class ItemContentTypeOf(private val contentType: (x: Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for an index outside `items`.
     */
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
