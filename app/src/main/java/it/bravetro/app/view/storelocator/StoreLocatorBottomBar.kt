/*
 * Builds the store locator bottom bar state from the current pager page. The main button offers
 * the other view, switching to the list from the map or to the map from the list. The filter
 * button appears after a search or when filters are applied.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.R
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun bottomBarJob(
    item: StoreLocatorPagerItem,
    fromSearch: Boolean,
    filtered: Boolean,
    dictionaryWrapper: DictionaryWrapper,
    loading: Boolean
): StoreLocatorState.BottomBar? {
    // The filter button shows if either flag is true, while loading only changes the filter button
    // state.
    val showFilterButton = fromSearch || filtered
    val filterState = FilterFloatingActionButtonState(showFilterButton, loading)
    return if (item is StoreLocatorPagerItem.Map) {
        val label = dictionaryWrapper.get("mobileapp_label_button_visualization_switch_to_list")
        val icon = R.drawable.ic_map_bottom_button_show_list
        StoreLocatorState.BottomBar(showFilterButton, label, icon, filterState)
    } else if (item is StoreLocatorPagerItem.List) {
        val label = dictionaryWrapper.get("mobileapp_label_button_visualization_switch_to_map")
        val icon = R.drawable.ic_map_bottom_button_show_map
        StoreLocatorState.BottomBar(showFilterButton, label, icon, filterState)
    } else {
        // Any pager item other than Map or List produces no bottom bar.
        null
    }
}
