package it.bravetro.app.view.favoriteProducts

// Maps a grid index to the key of the item at that position.
class ItemKeyOf(private val key: (x: Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for an index outside `items`.
     */
    override fun invoke(i: Int): Any? = key.invoke(items[i])
}
