package it.bravetro.app.view.favoriteProducts

// Default item key: no key for any item.
object NullItemKey : (Any?) -> Void? {
    /**
     * Returns null for every item, so no item gets a custom key.
     */
    override fun invoke(x: Any?): Void? = null
}
