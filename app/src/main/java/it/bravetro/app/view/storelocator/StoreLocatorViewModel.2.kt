package it.bravetro.app.view.storelocator

import androidx.lifecycle.viewModelScope
import com.google.maps.android.SphericalUtil
import dagger.Lazy
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.CoripetRepository
import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.MobilePaymentRepository
import it.bravetro.app.model.repository.PlacesRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SchoolBooksRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.inappmessages.modelview.InAppMessageModelView
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.isMapFragment
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoreLocatorViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val geolocationRepository: GeolocationRepository,
    private val placesRepository: PlacesRepository,
    private val schoolBooksRepository: Lazy<SchoolBooksRepository>,
    private val coripetRepository: Lazy<CoripetRepository>,
    private val remoteConfig: RemoteConfig,
    private val cacheRepository: CacheRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val storeRepository: StoresRepository,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    private val mobilePaymentRepository: Lazy<MobilePaymentRepository>,
    private val proximityRepository: ProximityRepository
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(),
    InAppRatingUnderpageViewModel {

    enum class SnackBar {
        HIDDEN,
        PARAPHARMACY,
        OPTICIAN
    }

    /**
     * Stays null until the tag list is set. filterNotNull makes the top bar, page lookup and init
     * wait for it.
     */
    private val _tagListFlow = MutableStateFlow<List<StoreLocatorPagerItem>?>(null)
    private val tagListFlow = _tagListFlow
        .asStateFlow()
        .filterNotNull()

    private val topBarState = combine(
        tagListFlow,
        remoteTextRepository.getDictionaryWrapperFlow()
    ) { tagList, dictionaryWrapper ->
        BravetroTopBarState(
            title = dictionaryWrapper.getLabel("mobileapp_address_title"),
            setupAppBarPager(tagList)
        )
    }.stateInViewModelScopeWhileSubscribed(
        BravetroTopBarState()
    )

    /**
     * An empty string means no text filter is applied to the stores.
     */
    private val _searchTextFlow = MutableStateFlow("")
    private val searchTextFlow = _searchTextFlow
        .asStateFlow()

    private val textFieldState = remoteTextRepository
        .getLabelFlow("mobileapp_address_search_hint")
        .map {
            BravetroTextFieldStateImpl(
                value = "",
                placeholder = it
            )
        }

    private val _storesListFlow = MutableStateFlow<List<StoreLocatorItemModelView>>(emptyList())

    private val _geolocationResultFlow = MutableStateFlow<GeolocationResult>(GeolocationResult.Invalid)

    private val _mapCameraBundleFlow = MutableStateFlow<StoreLocatorMapCameraBundle?>(null)
    private val _mapInfoWindowFlow = MutableSharedFlow<StoreLocatorItemModelView>()
    private val _mapPinnedShopFlow = MutableStateFlow<StoreLocatorItemModelView?>(null)
    private val _mapSnackbarFlow = MutableStateFlow<SnackBar>(SnackBar.HIDDEN)

    private val _storeSelectedFlow = MutableStateFlow<StoreLocatorItemModelView?>(null)
    private val _storeConfirmedFlow = MutableSharedFlow<Unit>()

    private val _currentPageFlow = MutableStateFlow(0)
    /**
     * _currentPageFlow must stay within tagList's indices. An out-of-range page throws when the
     * list is indexed.
     */
    private val currentPageFlow = combine(
        tagListFlow,
        _currentPageFlow.asStateFlow()
    ) { tagList, currentPage ->
        // should always be valid
        tagList[currentPage]
    }

    /**
     * Null until a search bar model is set. Consumers of searchbarFlow receive nothing before
     * then.
     */
    private val _searchbarFlow = MutableStateFlow<StoreLocatorSearchbarModelView?>(null)
    private val searchbarFlow = _searchbarFlow
        .asStateFlow()
        .filterNotNull()

    private val _filterListFlow = MutableStateFlow<List<StoreLocatorFilterItemModelView>>(emptyList())
    private val _filterSelectedListFlow = MutableStateFlow<List<StoreLocatorFilterItemModelView>>(emptyList())

    private val _filterListModelViewFlow = MutableStateFlow(StoreLocatorFilterListModelView(emptyList(), emptyList()))
    private val filterListModelViewFlow = _filterListModelViewFlow
        .asStateFlow()

    private val storesListFlow = _storesListFlow
        .asStateFlow()
        .filterNotNull()
        // Search text and selected filters are applied before the state is shared
        .flatMapLatest { storesList ->
            combine(
                searchTextFlow,
                filterSelectedListFlow
            ) { search, filterList ->
                storesList
                    .filter {
                        // An empty search keeps every store. Otherwise the text is matched
                        // case-insensitively against city, cap, addressName or address, and a null
                        // field never matches.
                        search.isEmpty() || (
                                it.city?.contains(search, true) == true ||
                                        it.cap?.contains(search, true) == true
                                ) || (
                                it.addressName?.contains(search, true) == true ||
                                        it.address?.contains(search, true) == true
                                )
                    }
                    .filter { it.serviceList.containsAll(filterList) }
            }
        }
        .flowOn(dispatcher)
        .stateInViewModelScopeWhileSubscribed(
            emptyList()
        )

    private val geolocationResultFlow = _geolocationResultFlow
        .asStateFlow()
        .distinctUntilChanged { old, new ->
            when {
                // Two Available results less than 30 metres apart count as unchanged, so GPS
                // jitter does not trigger a new store search. For example, a 20 m move emits
                // nothing, while a 50 m move emits and starts a search.
                old is GeolocationResult.Available && new is GeolocationResult.Available ->
                    SphericalUtil.computeDistanceBetween(old.position, new.position) < 30 // radius in MT
                else -> {
                    // Any other pair, including a switch between Available and another result, is
                    // compared by plain equality.
                    old == new
                }
            }
        }
        .flowOn(dispatcher)
        .stateInViewModelScopeWhileSubscribed(GeolocationResult.Invalid)

    /**
     * Invalid and Unknown results are dropped, so this emits only once a definite answer exists.
     * The value is true for Available and false for Unavailable.
     */
    private val isPositionAvailableFlow = geolocationResultFlow
        .filter {
            when (it) {
                is GeolocationResult.Available,
                is GeolocationResult.Unavailable -> true

                else -> false
            }
        }
        .map {
            it is GeolocationResult.Available
        }
        .flowOn(dispatcher)

    private val mapCameraBundleFlow = _mapCameraBundleFlow
        .asStateFlow()
        .filterNotNull()

    private val mapInfoWindowFlow = _mapInfoWindowFlow
        .asSharedFlow()

    private val mapPinnedShopFlow = _mapPinnedShopFlow
        .asStateFlow()

    val storeSelectedFlow = _storeSelectedFlow
        .asStateFlow()

    private val filterSelectedListFlow = _filterSelectedListFlow
        .asStateFlow()

    private val mapSnackbarFlow: Flow<InAppMessageModelView> = combine(
        remoteTextRepository.getDictionaryWrapperFlow(),
        // drop(1) skips the value the stores list holds when it is first collected
        storesListFlow.map { storesList -> storesList.any { it.anyService } }.drop(1),
        _mapSnackbarFlow.asStateFlow()
    ) { dictionaryWrapper, hasMultipleServices, pharmacyStatusType ->
        val message = if (hasMultipleServices) {
            when (pharmacyStatusType) {
                SnackBar.PARAPHARMACY -> dictionaryWrapper.getLabel("mobileapp_map_paraph_message")
                SnackBar.OPTICIAN -> dictionaryWrapper.getLabel("mobileapp_map_optics_message")
                SnackBar.HIDDEN -> null
            }
        } else {
            null
        }
        // A hidden snackbar or a missing label gives null, and null is filtered out, so nothing is
        // shown.
        message?.let { InAppMessageModelView(it) }
    }.filterNotNull()

    private val filterSchedulesSelectedListStringFlow = filterSelectedListFlow
        .map { filterSchedulesSelectedList ->
            StoreLocatorFilterSelectedListStringBundle(
                filterSchedulesSelectedList = filterSchedulesSelectedList,
                filterSchedulesSelectedListString = filterSchedulesSelectedList.joinToString("\n") { it.title }
            )
        }
        .flowOn(dispatcher)

    private val mutexFilterIsFirstAccess = Mutex()
    private var filterIsFirstAccess = true
    /**
     * The label's literal "$n_pdv" placeholder becomes the filtered store count. For example,
     * "Show $n_pdv" with 12 stores gives "Show 12".
     */
    private val filterShowResultButtonFlow = combine(
        filterSelectedListFlow.map { it.isNotEmpty() },
        storesListFlow.map { it.size },
        remoteTextRepository.getLabelFlow("mobileapp_button_store_locator_filter_show_result")
    ) { isAnyFilterSelected, numberOfElement, label ->
        // The button is enabled when there are results and either a filter is selected or this is not the first access
        val result =
            Pair(
                (isAnyFilterSelected || !filterIsFirstAccess) && numberOfElement != 0,
                label.replace("\$n_pdv", "$numberOfElement")
            )

        // The flag is read above before it is cleared here. Only the first combined emission sees
        // it as true, so with no filter selected the button starts disabled, and afterwards it is
        // enabled whenever the count is non-zero.
        mutexFilterIsFirstAccess.withLock {
            if (filterIsFirstAccess) {
                filterIsFirstAccess = false
            }
        }

        result
    }
        .flowOn(dispatcher)

    private val bottomContainerFlow = combine(
        currentPageFlow,
        geolocationResultFlow.map { it !is GeolocationResult.Unknown },
        storesListFlow.map { it.size },
        remoteTextRepository.getDictionaryWrapperFlow(),
        filterSelectedListFlow.map { it.isNotEmpty() },
    ) { pagerItem, isPositionRequestDone, storesListSize, dictionaryWrapper, isAnyFilterSelected ->
        val shouldDisplayPagerContainer =
            isMapFragment(pagerItem)
                && isPositionRequestDone
                && storesListSize != 0

        if (!shouldDisplayPagerContainer) {
            StoreLocatorState.BottomBar.Hidden
        } else if (pagerItem.mapFilterSelected) {
            StoreLocatorState.BottomBar.Pager.Filter(
                isAnyFilterSelected = isAnyFilterSelected,
                menuTitle = dictionaryWrapper.getLabel("mobileapp_title_map_menu_header") ?: ""
            )
        } else {
            StoreLocatorState.BottomBar.Pager.Menu(
                menuList = dictionaryWrapper.createStoreLocatorPagerItemMenuListModelView(
                    isPositionRequestDone = isPositionRequestDone
                )
            )
        }
    }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * StoreLocatorState() is shown until all four sources have emitted at least once.
     */
    override val uiState = combine(
        topBarState,
        searchTextFlow,
        textFieldState,
        bottomContainerFlow,
    ) { topBar: BravetroTopBarState, searchText: String, textField, bottomBar ->
        StoreLocatorState(topBar, textField, bottomBar, StoreLocatorState.Empty(searchText))
    }.stateInViewModelScopeWhileSubscribed(StoreLocatorState())

    init {
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
        initPinnedShopJob()
        prefetchFiltersJob()

        launchCoroutine {

            // when the position is not available and the map is the first page, switch to the list
            val isPositionAvailable = getIsPositionAvailableSuspend()
            // Suspends until a tag list has been set. An empty list would make the first() call
            // below throw.
            val tagList = tagListFlow.first()
            if (
                !isPositionAvailable &&
                isMapFragment(tagList.first())
            ) {
                propagateEvent(Event.SwitchPager)
            }
        }

        // Every position that passes the 30 m distinct check starts a new store search. All other
        // results leave the current list as it is.
        geolocationResultFlow
            .onEach {

                when (val geolocationModelView = it) {
                    is GeolocationResult.Available -> {
                        performStoreSearchJob(geolocationModelView.position)
                    }

                    else -> {
                        // ignore
                    }
                }
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // once the selection is confirmed, close with the selected store's shop
        _storeConfirmedFlow
            .asSharedFlow()
            .flatMapConcat { storeSelectedFlow }
            .mapNotNull { it?.shop }
            .onEach {
                propagateEvent(Event.FinishActivity(it))
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private val fromSearchMutex = Mutex()
    private val proximityStoresMutex = Mutex()

}
