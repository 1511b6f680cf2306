package it.bravetro.app.view.travel

// Default content type for every item: none.
private object FavoritesTabItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so it serves as content type for any item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
