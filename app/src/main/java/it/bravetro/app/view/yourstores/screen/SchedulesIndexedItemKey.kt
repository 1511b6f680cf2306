package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.view.yourstores.state.StoreDetailUIState

// Maps a lazy list index to the key of the schedule row, given its index and item.
private class SchedulesIndexedItemKey(
    private val key: (index: Int, item: StoreDetailUIState.Page.Info.Schedules.Item) -> Any,
    private val items: List<StoreDetailUIState.Page.Info.Schedules.Item>,
) : (Int) -> Any {
    /**
     * The index also goes to key, so equal items at different positions can get distinct keys.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
