package it.bravetro.app.view.leaflets.bottomsheet

// Default per-item value for grid items: always null
object LeafletSortNoKey : (Any?) -> Any? {

    /**
     * The item is ignored, so every item gets the same null value.
     */
    override fun invoke(item: Any?): Any? = null
}
