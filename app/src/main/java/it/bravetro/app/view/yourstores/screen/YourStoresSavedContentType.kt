package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.model.remote.data.SavedStores

// Maps a lazy list index to the content type of the saved store at that position.
private class YourStoresSavedContentType(private val contentType: (item: SavedStores) -> Any, private val items: List<SavedStores>) :
    (Int) -> Any {
    /**
     * Items sharing a content type can reuse each other's compositions.
     */
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
