package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.model.remote.data.SavedStores

// Maps a lazy list index to the key of the saved store at that position.
private class YourStoresSavedItemKey(private val key: (item: SavedStores) -> Any, private val items: List<SavedStores>) :
    (Int) -> Any {
    /**
     * The index must lie within items; keys must be unique across the list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
