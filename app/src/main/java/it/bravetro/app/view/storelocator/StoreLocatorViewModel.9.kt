package it.bravetro.app.view.storelocator

import androidx.annotation.VisibleForTesting
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.isOpen
import it.bravetro.app.model.remote.data.today
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageFragmentModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.getListFragmentTag
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

@HiltViewModel
class StoreLocatorViewModel @Inject constructor(
    private val storeLocatorFragmentModel: StoreLocatorFragmentModel,
    private val inAppRatingUnderpageFragmentModel: InAppRatingUnderpageFragmentModel,
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(), InAppRatingUnderpageViewModel {

    private val searchTextFlow: StateFlow<String> = storeLocatorFragmentModel.searchTextFlow

    /**
     * combine emits only after all four sources have emitted once, so first() on this flow
     * suspends until then. A null page yields an empty list. A List page yields only itself. A
     * Filters page yields a freshly filtered List only when the search text is empty, and
     * otherwise nothing.
     */
    val tagListFlow: Flow<List<StoreLocatorPagerItem>> = combine(
        regionalStoresFlow,
        storeLocatorFragmentModel.currentPageFlow,
        currentFiltersFlow,
        searchTextFlow,
    ) { regionalStores, page, currentFilters, searchText ->
        if (page != null) true else return@combine emptyList()


        // The regional modifier runs before the user filters, so filters only ever see stores it
        // kept.
        val filteredStoreList = regionalStores
            .let {
                applyRegionalStoreModifier(it)
            }
            .map {
                StoreLocatorItemModelView(store = it)
            }
            .let {
                applyFilter(it, currentFilters)
            }
            .map {
                it.store
            }

        buildList {
            when (page) {
                is StoreLocatorPagerItem.Filters -> {
                    /* NOT ADD */
                }

                is StoreLocatorPagerItem.List -> add(page)
            }

            if (searchText.isEmpty()) {
                when (page) {
                    is StoreLocatorPagerItem.Filters -> add(
                        StoreLocatorPagerItem.List(
                            searchText = searchText,
                            storeList = filteredStoreList,
                        )
                    )

                    is StoreLocatorPagerItem.List -> Unit
                }
            }
        }
    }


    @VisibleForTesting
    internal fun applyFilter(
        items: List<StoreLocatorItemModelView>,
        filterSelectedList: List<StoreLocatorFilterItemModelView>,
    ): List<StoreLocatorItemModelView> {

        val scheduleFilterList =
            filterSelectedList.filterIsInstance<StoreLocatorFilterItemModelView.Schedule>()
        val signboardFilterList =
            filterSelectedList.filterIsInstance<StoreLocatorFilterItemModelView.Signboard>()
        val servicesFilterList =
            filterSelectedList.filterIsInstance<StoreLocatorFilterItemModelView.Service>()
        val departmentsFilterList =
            filterSelectedList.filterIsInstance<StoreLocatorFilterItemModelView.Department>()
        val specializedDepartmentsFilterList =
            filterSelectedList.filterIsInstance<StoreLocatorFilterItemModelView.SpecializedDepartmentsItem>()

        // Filters of the same kind are ORed (any match keeps the store), while different kinds are
        // ANDed through the chained filters. A kind with no selection keeps every store.
        return items
            .filter { item ->
                if (scheduleFilterList.isEmpty()) true
                else scheduleFilterList.any { filter ->
                    applyScheduleFilter(item, filter)
                }
            }
            .filter { item ->
                if (signboardFilterList.isEmpty()) true
                else signboardFilterList.any { filter ->
                    applySignboardFilter(item, filter)
                }
            }
            .filter { item ->
                if (servicesFilterList.isEmpty()) true
                else servicesFilterList.any { filter ->
                    applyServicesFilter(item, filter)
                }
            }
            .filter { item ->
                if (departmentsFilterList.isEmpty()) true
                else departmentsFilterList.any { filter ->
                    applyDepartmentsFilter(item, filter)
                }
            }
            .filter { item ->
                if (specializedDepartmentsFilterList.isEmpty()) true
                else specializedDepartmentsFilterList.any { filter ->
                    applySpecializedDepartmentFilter(item, filter)
                }
            }
    }

    private fun applyScheduleFilter(
        item: StoreLocatorItemModelView,
        scheduleFilter: StoreLocatorFilterItemModelView.Schedule,
    ): Boolean = when (scheduleFilter.id) {
        "now" -> item.store.isOpen() == true

        "sunday" -> {
            // A store counts as open on Sunday unless its morning closing, afternoon opening and
            // afternoon closing are all 0. Morning opening is not checked. A missing Sunday entry
            // or null ordinaryDays excludes the store.
            item.store.ordinaryDays
                ?.firstOrNull { it.dayOfWeek == "domenica" }
                ?.let { ordinaryDay ->
                    ordinaryDay.run {
                        morningClosing == 0L && afternoonOpening == 0L && afternoonClosing == 0L
                    }.not()
                } ?: false
        }

        "after20" -> {
            // Strictly later: a store closing exactly at 20:00 does not match. With no schedule
            // for today, the store is excluded.
            item.store.today()?.afternoonClosing?.let { closingTimeInMillis ->
                // Closing time is in milliseconds from midnight; 20:00 is 72,000,000 ms
                return@let closingTimeInMillis > 20L * 60 * 60 * 1000
            }
                ?: false
        }

        else -> false
    }

    private fun applySignboardFilter(
        item: StoreLocatorItemModelView,
        signboardFilter: StoreLocatorFilterItemModelView.Signboard,
    ): Boolean {
        // Exact match of the item name against the filter keys.
        return item.name in signboardFilter.keys
    }

    private fun applyServicesFilter(
        item: StoreLocatorItemModelView,
        servicesFilter: StoreLocatorFilterItemModelView.Service,
    ): Boolean {
        return when (servicesFilter.id) {
            "coripet" -> item.store.coripetEnabled == true
            "digitalTicketing" -> item.store.anyDigitalTicketingEnabled
            else -> servicesFilter.keys.any {
                // A null service list never matches.
                item.store.serviceList?.map { it.serviceId }?.contains(it) ?: false
            }
        }
    }

    private fun applyDepartmentsFilter(
        item: StoreLocatorItemModelView,
        departmentsFilter: StoreLocatorFilterItemModelView.Department,
    ): Boolean {

        return departmentsFilter.keys.any {
            item.store.departmentList?.map { it.serviceId }?.contains(it) ?: false
        }
    }

    private fun applySpecializedDepartmentFilter(
        view: StoreLocatorItemModelView,
        item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem,
    ) =
        applySpecializedDepartmentFilter(view.store, item)

    private fun applySpecializedDepartmentFilter(
        store: ShopResponse,
        item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem,
    ) = item.keys.any {
        // Specialized departments are matched against serviceList, not departmentList.
        store.serviceList?.map { it.serviceId }?.contains(it) ?: false
    }

    /**
     * labelKey is a format pattern, for example "filter_%s" with id "now" gives the key
     * "filter_now".
     */
    private fun getFilterLabel(
        dictionary: DictionaryWrapper,
        labelKey: String,
        id: String,
    ) = String.format(labelKey, id).let {
        dictionary.get(it)
    }

    private suspend fun getTagListSuspend(): List<StoreLocatorPagerItem> {
        return tagListFlow.first()
    }

    /**
     * Every value is read once up front, so the event reflects a single snapshot of page, size and
     * tags.
     */
    private suspend fun trackCurrentPage() {
        val fromSearchbar = isFromSearchbarSuspend()
        val listPage = getCurrentPageSuspend() is StoreLocatorPagerItem.List
        val storesListSize = getStoresListSizeSuspend()
        val tagList = tagListFlow.first()

        when {
            fromSearchbar -> {
                // Only the search-bar path reports the searched text; cap is null on both paths.
                TrackingManager.STORE_LOCATOR.paginaDiSceltaPdvManuale(
                    cap = null,
                    tagListFragment = tagList.getListFragmentTag(),
                    listPage = listPage,
                    storesListSize = storesListSize,
                    searchedStoreName = searchTextFlow.value,
                )
            }

            else -> {
                TrackingManager.STORE_LOCATOR.paginaDiSceltaPdvPrecompilato(
                    cap = null,
                    tagListFragment = tagList.getListFragmentTag(),
                    listPage = listPage,
                    storesListSize = storesListSize,
                )
            }
        }
    }

    /**
     * Visits each leaf filter, passing its enclosing accordion or null; an accordion itself is
     * never passed as the filter. A null target visits every leaf. A non-null target stops at the
     * first leaf with that id and skips the rest; if no id matches, the callback never runs. The
     * input list is always returned as is.
     */
    private suspend fun doOnFilterList(
        filters: List<StoreLocatorFilterItemModelView>,
        targetFilterId: String?,
        callback: suspend (accordion: StoreLocatorFilterItemModelView.Accordion?, filter: StoreLocatorFilterItemModelView) -> Unit,
    ): List<StoreLocatorFilterItemModelView> {

        filters.forEach { filterItem ->
            when (filterItem) {
                is StoreLocatorFilterItemModelView.Accordion -> {
                    filterItem.list.forEach { filter ->
                        when (targetFilterId) {
                            null -> callback.invoke(filterItem, filter)
                            filter.id -> {
                                callback.invoke(filterItem, filter)
                                return filters
                            }
                        }
                    }
                }

                else -> {
                    when (targetFilterId) {
                        null -> callback.invoke(null, filterItem)
                        filterItem.id -> {
                            callback.invoke(null, filterItem)
                            return filters
                        }
                    }
                }
            }
        }

        return filters
    }

}
