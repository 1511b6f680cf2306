package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class StoreLocatorViewModel(
    private val geolocationRepository: GeolocationRepository,
    private val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(), InAppRatingUnderpageViewModel {

    private val _tagListFlow: MutableStateFlow<List<StoreLocatorPagerItem>> =
        MutableStateFlow(listOf())
    /**
     * Holds Error until the first position request completes.
     */
    private val _geolocationResultFlow: MutableStateFlow<GeolocationResult> =
        MutableStateFlow(GeolocationResult.Error)
    /**
     * Without replay, items emitted while nothing collects are dropped.
     */
    private val _mapInfoWindowFlow: MutableSharedFlow<StoreLocatorItemModelView> =
        MutableSharedFlow()
    private val _mapPinnedShopFlow: MutableStateFlow<StoreLocatorItemModelView?> =
        MutableStateFlow(null)
    /**
     * As a StateFlow, selecting the same store again emits nothing new.
     */
    private val _storeSelectedFlow: MutableStateFlow<StoreLocatorItemModelView?> =
        MutableStateFlow(null)
    private val _storeConfirmedFlow: MutableSharedFlow<Unit> =
        MutableSharedFlow()
    private val _filterListFlow: MutableStateFlow<List<StoreLocatorFilterItemModelView>> =
        MutableStateFlow(listOf())
    internal val _filterSelectedListFlow: MutableStateFlow<List<StoreLocatorFilterItemModelView>> =
        MutableStateFlow(listOf())

    // Returns the distinct checked category labels and the checked values grouped per category
    // (schedules first), both joined with "|".
    private suspend fun getTrackingContextDataValueFilterCategories(): Pair<String, String> = withContext(dispatcher) {
        val position = mutableListOf<String>()
        val cta = mutableListOf<List<String>>()
        val schedule = mutableListOf<String>()
        _filterListFlow.value.forEach {
            if (it is StoreLocatorFilterItemModelView.Accordion) {
                val list = mutableListOf<String>()
                it.list.forEach { list0Item ->
                    if (list0Item.isChecked) {
                        // The accordion label is added once per checked child; duplicates are
                        // removed by distinct() later.
                        position.add(it.label)
                        list.add(list0Item.label)
                    }
                }
                cta.add(list)
            } else if (it is StoreLocatorFilterItemModelView.Schedule) {
                // Every Schedule item maps to this same label, so distinct() in the category
                // string keeps it once.
                val dictionary = remoteTextRepository.getLabelDictionarySuspend()
                val labelTemp = dictionary.getFilterLabel(
                    labelKey = "mobileapp_label_store_locator_filter_schedules_%s",
                    id = "title"
                )
                if (it.isChecked) {
                    position.add(labelTemp)
                    schedule.add(it.label)
                }
            }
        }
        // Schedules go first; when none are checked this leaves an empty leading group, which the
        // removePrefix below strips. E.g. schedule "Mon" and accordion items "x","y" give
        // "Mon|x-y"; with no schedule it gives "x-y".
        cta.add(index = 0, schedule.distinct())
        val category = position.distinct().joinToString(separator = "|")
        // distinct() also merges accordions with no checked items into a single empty group.
        val contextData = cta.distinct().joinToString(separator = "|") { list ->
            list.distinct().joinToString(separator = "-")
        }.removePrefix("|")
        return@withContext Pair(category, contextData)
    }

    fun initTagList(list: List<StoreLocatorPagerItem>) {
        _tagListFlow.value = list
    }

    fun geolocationUpdateJob(): Job {
        return launchCoroutineWithLoading {
            val response = geolocationRepository.requestPosition()
            _geolocationResultFlow.emit(response)
        }
    }

    fun consumePinnedShop() {
        _mapPinnedShopFlow.value = null
    }

    fun mapInfoWindowClickedJob(item: StoreLocatorItemModelView): Job {
        return launchCoroutine {
            _mapInfoWindowFlow.emit(item)
        }
    }

    fun storeSelectJob(selectedStore: StoreLocatorItemModelView?): Job {
        return launchCoroutine {
            _storeSelectedFlow.emit(selectedStore)
        }
    }

    fun storeConfirmJob(): Job {
        return launchCoroutine {
            _storeConfirmedFlow.emit(Unit)
        }
    }

    fun filterUpdate(
        item: StoreLocatorFilterItemModelView
    ) {
        // The flag is flipped on the item itself first, so the branch below reads the new state.
        item.isChecked = !item.isChecked
        _filterSelectedListFlow.update {
            if (item.isChecked) {
                it + item
            } else {
                it - item
            }
        }
    }

    fun filterResetJob(): Job {
        return launchCoroutine {
            // Only enabled items are unchecked and dropped; checked disabled items stay selected.
            _filterSelectedListFlow.update { selectedList ->
                selectedList.forEach { item ->
                    if (item.isEnabled) {
                        item.isChecked = false
                    }
                }
                selectedList.filterNot { item ->
                    item.isEnabled
                }
            }
            val bundle = StoreLocatorFilterSelectedListStringBundle()
            _filterListFlow.value.forEach { item ->
                if (item is StoreLocatorFilterItemModelView.Accordion) {
                    // Accordions with a disabled child keep a computed label; the rest get the
                    // default style and text.
                    if (item.list.any { !it.isEnabled }) {
                        updateAccordionListStringBundleSuspend(item)
                    } else {
                        item.labelStyle = bundle.mainLabelStyle
                        item.listString = bundle.listLabel
                    }
                }
            }
        }
    }
}
