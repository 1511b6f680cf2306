package it.bravetro.app.view.leaflets.screen

import it.bravetro.app.view.leaflets.state.LeafletFilter

// Default content type for category items: none.
private object CategoryItemsNoContentType : (LeafletFilter.Category) -> Nothing? {
    /**
     * Null for every category gives all items the same content type, so compositions can be
     * reused.
     */
    override fun invoke(item: LeafletFilter.Category): Nothing? = null
}
