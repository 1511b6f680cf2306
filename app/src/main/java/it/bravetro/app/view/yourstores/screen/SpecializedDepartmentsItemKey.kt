package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.view.yourstores.state.StoreDetailUIState

// Maps a lazy list index to the key of the specialized department at that position.
private class SpecializedDepartmentsItemKey(
    private val key: (item: StoreDetailUIState.Page.Services.SpecializedDepartments.Item) -> Any,
    private val items: List<StoreDetailUIState.Page.Services.SpecializedDepartments.Item>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or it throws; keys must be unique across the list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
