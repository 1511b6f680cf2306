package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.view.yourstores.state.StoreDetailUIState

// Maps a lazy list index to the key of the schedule row, given its index and item.
private class SchedulesIndexedItemKey(
    private val key: (index: Int, item: StoreDetailUIState.Page.ClosestStore.Card.StoreSchedules.DetailItem) -> Any,
    private val items: List<StoreDetailUIState.Page.ClosestStore.Card.StoreSchedules.DetailItem>,
) : (Int) -> Any {
    /**
     * The index also goes to key, so equal items at different positions can get distinct keys.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
