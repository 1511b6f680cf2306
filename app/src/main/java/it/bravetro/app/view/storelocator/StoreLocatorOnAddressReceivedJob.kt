package it.bravetro.app.view.storelocator

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.listFragmentTag
import it.bravetro.app.view.storelocator.modelview.isListFragment
import kotlinx.coroutines.flow.first

/**
 * Handles a received address search result.
 *
 * @param item the received address data
 */
internal suspend fun StoreLocatorViewModel.onAddressReceivedJob(item: AddressSearchResult?) {
    // A null result, or one without a point, is ignored: no search, searchbar update or tracking.
    item ?: return
    val point = item.point ?: return

    val positionAvailable = getIsPositionAvailableSuspend()
    // When no position is available and the List tab is shown, a pager switch is requested.
    if (!positionAvailable) {
        // If the current tab is the List one, propagate an event to switch it.
        val currentPagerItem = getCurrentPageSuspend()
        if (currentPagerItem?.isListFragment == true) {
            propagateEvent(StoreLocatorViewModel.Event.SwitchPager)
        }
    }
    // Perform a search with the received point of interest.
    performStoreSearchJob(point, shouldLoadCachedStores = false)
    // Update searchbar content with the received address label.
    manuallyUpdateSearchbar(item.label, item.point)
    flagFromSearchSuspend()

    // Runs after the search and searchbar update; the current page and store count are read again
    // here.
    TrackingManager.STORE_LOCATOR.paginaDiSceltaPdvManuale(
        savedInstanceState = null,
        fragmentListTag = tagListFlow.first().listFragmentTag,
        fromList = (getCurrentPageSuspend() is StoreLocatorPagerItem.List),
        nPdv = getStoresListSizeSuspend(),
        address = item.label,
    )
}
