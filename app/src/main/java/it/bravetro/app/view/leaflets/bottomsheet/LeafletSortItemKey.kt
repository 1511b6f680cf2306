package it.bravetro.app.view.leaflets.bottomsheet

// Maps a grid index to the key of the item at that index
class LeafletSortItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
): (Int) -> Any {

    /**
     * The index must lie within items, otherwise items[index] throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
