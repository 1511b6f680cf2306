package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.view.yourstores.state.StoreDetailUIState

// Maps a lazy list index to the key of the featured service at that position.
private class FeaturedServicesItemKey(
    private val key: (item: StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Any,
    private val items: List<StoreDetailUIState.Page.Services.FeaturedServices.Item>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or it throws; keys must be unique across the list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
