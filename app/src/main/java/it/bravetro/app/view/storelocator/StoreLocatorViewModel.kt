/*
 * Runs a store locator screen with list and map tabs: it finds the stores around a position,
 * narrows them by the filters the user selects, and returns the store the user confirms. A search
 * position comes from one of three sources: the device position, a shop pinned in the map tab's
 * bundle, or an address search. Each reaches performStoreSearchJob, which picks a store source
 * from the list tab's fragment tag, builds item model views and publishes them in _storesListFlow.
 * storesListFlow then applies _filterSelectedListFlow, and the snackbar, the result button,
 * tracking and the final selection all read that filtered list. Most collectors wait on
 * tagListFlow, which emits only a non-empty list, so nothing that needs the tabs runs until
 * initTagList receives one.
 */
package it.bravetro.app.view.storelocator

import androidx.compose.ui.text.input.OffsetMapping
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.state.BravetroTextFieldState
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
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.viewModelScope
import com.google.maps.android.SphericalUtil
import it.bravetro.app.view.storelocator.modelview.isMapFragment
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.Pair
import kotlinx.coroutines.Job
import android.os.Build
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.storelocator.modelview.listFragmentTag
import it.bravetro.app.view.storelocator.modelview.mapFragmentBundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import android.app.Application
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.utils.image.ImageLoader
import androidx.annotation.VisibleForTesting
import it.bravetro.app.model.remote.data.isOpen
import it.bravetro.app.model.remote.data.today
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import android.location.Address
import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable
import it.bravetro.app.R
import it.bravetro.app.model.remote.data.config.RemoteConfigModel

/**
 * Hilt builds the class. The three repositories wrapped in dagger Lazy are created only at their
 * first get(), which performStoreSearchJob calls only when the list tab is the matching one.
 */
@HiltViewModel
class StoreLocatorViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val geolocationRepository: GeolocationRepository,
    private val placesRepository: PlacesRepository,
    private val schoolBooksRepository: Lazy<SchoolBooksRepository>,
    private val coripetRepository: Lazy<CoripetRepository>,
    override val remoteConfig: RemoteConfig,
    private val cacheRepository: CacheRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val storeRepository: StoresRepository,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    private val mobilePaymentRepository: Lazy<MobilePaymentRepository>,
    private val proximityRepository: ProximityRepository
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(),
    InAppRatingUnderpageViewModel {

    companion object {
        // 20 hours in milliseconds
        private const val FILTER_AFTER_20 = 72000000L
        private const val FILTER_IMAGE_BASE_PATH_KEY_CONADIT_URL = "\$conadit_url"
        private const val FILTER_IMAGE_BASE_PATH_KEY_FILTER_IT = "\$filter_id"
        private const val LABEL_STORE_LOCATOR_FILTER_DEPARTMENT_PREFIX = "mobileapp_label_store_locator_filter_department_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SCHEDULES_PREFIX = "mobileapp_label_store_locator_filter_schedules_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SERVICE_PREFIX = "mobileapp_label_store_locator_filter_service_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SIGNBOARD_PREFIX = "mobileapp_label_store_locator_filter_signboard_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SPECIALIZED_SERVICE_PREFIX = "mobileapp_label_store_locator_filter_specialized_service_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_TITLE_SUFFIX = "title"
        private const val POSITION_TOLERANCE = 30

        /**
         * Possible keys used to download translation labels from remote-text repository
         */
        private const val LABEL_DEPARTMENT_KEY = "mobileapp_label_store_locator_filter_department_%s"
        /**
         * A format pattern: getFilterLabel puts the filter id in place of %s, so id "title" reads
         * the key ending in "_service_title".
         */
        private const val LABEL_SERVICES_KEY = "mobileapp_label_store_locator_filter_service_%s"

        private const val LABEL_SIGNBOARD_KEY = "mobileapp_label_store_locator_filter_signboard_%s"
        private const val LABEL_SCHEDULE_KEY = "mobileapp_label_store_locator_filter_schedules_%s"

        private const val LABEL_SPECIALIZED_DEPARTMENT_KEY =
            "mobileapp_label_store_locator_filter_specialized_service_%s"

        // Section header tag
        private const val TITLE_SECTION_HEADER = "title"

        // Parameter to replace in base image path url
        private const val URL_PARAMETER = "\$conadit_url"

        // The base URL where to download brands images
        private const val BASE_IMAGE_URL = "https://www.shop.example/"

        /**
         * Replaced by each signboard's or specialized department's id, so that every filter gets
         * its own image path from the shared base path.
         */
        private const val FILTER_ID_PARAMETER = "\$filter_id"
    }

    /**
     * updateSnackbar stores a value of this enum in _mapSnackbarFlow, and mapSnackbarFlow combines
     * it with the filtered store list to pick the map message.
     */
    enum class SnackBar {
        HIDDEN,
        PARAPHARMACY,
        OPTICIAN
    }

    /**
     * flagFromSearchSuspend sets it to true. It is read and written only under fromSearchMutex,
     * and it chooses between the manual and the prefilled tracking events in trackCurrentPage.
     */
    private var fromSearch = false
    /**
     * Guarded by proximityStoresMutex. getDefaultStoresListSuspend sets it on the first
     * cached-allowed search, so the proximity repository's nearby stores are served at most once.
     */
    private var hasProximityStoresShowed = false

    /**
     * Starts empty. tagListFlow drops empty lists, so uiState, the init jobs and getTagListSuspend
     * all suspend until initTagList supplies a non-empty list.
     */
    private val _tagListFlow: MutableStateFlow<List<StoreLocatorPagerItem>> =
        MutableStateFlow(emptyList())
    internal val tagListFlow: Flow<List<StoreLocatorPagerItem>> = _tagListFlow.filter { it.isNotEmpty() }

    /**
     * The search bar shows this text, kept equal to the searchbar address.
     */
    private val _searchTextFlow = MutableStateFlow("")
    /**
     * A read-only view. trackCurrentPage reads its current value directly as the address it sends
     * for manual searches.
     */
    private val searchTextFlow: StateFlow<String> = _searchTextFlow

    // ---------- UI Logic ---------- //

    /**
     * The field only opens the address search, so its state does not follow the text.
     */
    private val textFieldState: Flow<BravetroTextFieldState> = flow {
        // Emits a single state whose hint is fetched once, so the field never updates after that.
        emit(
            BravetroTextFieldState(
                hint = remoteTextRepository.getLabelSuspend("mobileapp_address_search_hint"),
                leftIconResId = R.drawable.ic_search_grey
            )
        )
    }

    /**
     * Holds the unfiltered result of the latest search. Each new value restarts the filtering in
     * storesListFlow, because flatMapLatest cancels the flow built for the previous list.
     */
    private val _storesListFlow: MutableStateFlow<List<StoreLocatorItemModelView>> =
        MutableStateFlow(emptyList())
    /**
     * Starts as Invalid. The init collector searches only on Available, so the initial value
     * causes no search, and getPositionSuspend can return Invalid before any request completes.
     */
    private val _geolocationResultFlow: MutableStateFlow<GeolocationResult> =
        MutableStateFlow(GeolocationResult.Invalid)
    /**
     * Stays null until a search runs with cameraToPosition set, so mapCameraBundleFlow emits
     * nothing before the first camera target.
     */
    private val _mapCameraBundleFlow: MutableStateFlow<StoreLocatorMapCameraBundle?> =
        MutableStateFlow(null)
    /**
     * A shared flow with no replay or buffer. emit waits for the current collectors, and with no
     * collector the clicked item is dropped.
     */
    private val _mapInfoWindowFlow: MutableSharedFlow<StoreLocatorItemModelView> =
        MutableSharedFlow()
    /**
     * Set by initPinnedShopJob when the map bundle carries a shop, and cleared back to null by
     * consumePinnedShop.
     */
    private val _mapPinnedShopFlow: MutableStateFlow<StoreLocatorItemModelView?> =
        MutableStateFlow(null)
    private val _mapSnackbarFlow: MutableStateFlow<SnackBar> =
        MutableStateFlow(SnackBar.HIDDEN)
    /**
     * Only the confirm collector in init reads it, and only at the moment storeConfirmJob fires.
     */
    private val _storeSelectedFlow: MutableStateFlow<StoreLocatorItemModelView?> =
        MutableStateFlow(null)
    /**
     * Has no replay, so only collectors that are subscribed at the time see a confirm. The init
     * collector subscribes during construction.
     */
    private val _storeConfirmedFlow: MutableSharedFlow<Unit> =
        MutableSharedFlow()
    /**
     * An index into the tag list, starting at the first tab. currentPageFlow turns it into a pager
     * item.
     */
    private val _currentPageFlow: MutableStateFlow<Int> =
        MutableStateFlow(0)
    private val _searchbarFlow: MutableStateFlow<StoreLocatorSearchbarModelView> =
        MutableStateFlow(StoreLocatorSearchbarModelView(""))

    /**
     * Holds every filter: the schedule items first, then the accordions. Tracking and reset walk
     * it and rely on the items being the same instances that filterUpdate toggles.
     */
    private val _filterListFlow: MutableStateFlow<List<StoreLocatorFilterItemModelView>> =
        MutableStateFlow(emptyList())

    /**
     * Holds the selected filter items themselves, not copies. filterUpdate flips isChecked on the
     * item and adds or removes that same instance here.
     */
    internal val _filterSelectedListFlow: MutableStateFlow<List<StoreLocatorFilterItemModelView>> =
        MutableStateFlow(
            emptyList()
        )

    /**
     * Stays null until prefetchFiltersJob finishes, so getFilterListModelViewSuspend suspends
     * until the filters are built.
     */
    private val _filterListModelViewFlow: MutableStateFlow<StoreLocatorFilterListModelView?> =
        MutableStateFlow(null)
    private val filterListModelViewFlow: Flow<StoreLocatorFilterListModelView> =
        _filterListModelViewFlow.filterNotNull()

    /**
     * The stores left by the selected filters; with no filter selected, the whole list.
     */
    val storesListFlow: Flow<List<StoreLocatorItemModelView>> = _storesListFlow.flatMapLatest { list ->
        StoreLocatorFilteredListFlow(_filterSelectedListFlow, this, list)
    }
    private val geolocationResultFlow: Flow<GeolocationResult> = _geolocationResultFlow
    /**
     * Cold: each collector first gets the current availability, then after one second the
     * listener's distinct values. getIsPositionAvailableSuspend takes only the first value, so it
     * does not wait out the delay.
     */
    val isPositionAvailableFlow: Flow<Boolean> = flow {
        emit(geolocationRepository.isPositionAvailable())
        delay(1000)
        emitAll(
            geolocationRepository.getPositionAvailabilityListener()
                .asFlow()
                .distinctUntilChanged()
        )
    }

    /**
     * Drops the initial null, so the map sees only real camera targets.
     */
    val mapCameraBundleFlow: Flow<StoreLocatorMapCameraBundle> = _mapCameraBundleFlow.filterNotNull()
    val mapInfoWindowFlow: Flow<StoreLocatorItemModelView> = _mapInfoWindowFlow
    val mapPinnedShopFlow: Flow<StoreLocatorItemModelView?> = _mapPinnedShopFlow
    val storeSelectedFlow: StateFlow<StoreLocatorItemModelView?> = _storeSelectedFlow
    /**
     * Reads the tag list's current value rather than waiting for it. An empty list or an
     * out-of-range index gives null. For example, page 1 with two tags gives the second tag, and
     * page 2 gives null.
     */
    val currentPageFlow: Flow<StoreLocatorPagerItem?> = _currentPageFlow.map { page ->
        _tagListFlow.firstOrNull()?.getOrNull(page)
    }

    /**
     * Always holds the same address text as _searchTextFlow, because manuallyUpdateSearchbar
     * writes both.
     */
    val searchbarFlow: Flow<StoreLocatorSearchbarModelView> = _searchbarFlow

    internal val filterSelectedListFlow: Flow<List<StoreLocatorFilterItemModelView>> =
        _filterSelectedListFlow

    /**
     * An empty store list always gives the no-results message; otherwise the snackbar value decides.
     */
    val mapSnackbarFlow: Flow<InAppMessageModelView?> = combine(
        _mapSnackbarFlow,
        storesListFlow,
        remoteTextRepository.dictionaryWrapperFlow
    ) { snackBar, stores, dictionary ->
        mapSnackbarJob(dictionary, stores.isNotEmpty(), snackBar)
    }

    /**
     * The label of the selected schedules, rebuilt on every change of the selection.
     */
    val filterSchedulesSelectedListStringFlow: Flow<StoreLocatorFilterSelectedListStringBundle> =
        filterSelectedListFlow.map {
            // Only Schedule items count. No selected schedule gives the default bundle, with the
            // regular style and an empty label.
            it.filterIsInstance<StoreLocatorFilterItemModelView.Schedule>().selectedListStringBundle
        }

    /**
     * Enabled once a filter is selected; the label carries the number of stores the selection
     * leaves.
     */
    val filterShowResultButtonFlow: Flow<Pair<Boolean, String>> =
        combine(storesListFlow, filterSelectedListFlow) { stores, selected ->
            selected.isNotEmpty() to remoteTextRepository
                .getLabelSuspend("mobileapp_button_store_locator_filter_show_result")
                .replace("\$n_pdv", stores.size.toString())
        }

    /**
     * The bottom bar follows the current page; a page with no bottom bar gets a hidden one.
     */
    private val bottomContainerFlow: Flow<StoreLocatorState.BottomBar> =
        combine(
            currentPageFlow,
            filterSelectedListFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { pageItem, filters, dictionary ->
            pageItem?.let {
                // isFromSearchbarSuspend is read only when one of the combined flows changes.
                // fromSearch is not a flow, so setting it alone does not rebuild the bottom bar.
                bottomBarJob(it, isFromSearchbarSuspend(), filters.isNotEmpty(), dictionary, false)
            } ?: StoreLocatorState.BottomBar()
        }

    /**
     * WhileSubscribed with no timeout stops the upstream as soon as the last subscriber leaves.
     * Until the tag list is set, the default StoreLocatorState is shown.
     */
    override val uiState: StateFlow<StoreLocatorState?> = combine(
        tagListFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        searchTextFlow,
        textFieldState,
        bottomContainerFlow
    ) { tags, dictionary, searchText, textField, bottomBar ->
        storeLocatorUiState(
            topBarState = storeLocatorTopBarState(tags, dictionary),
            searchText = searchText,
            searchTextFieldState = textField,
            bottomBarState = bottomBar
        )
    }.stateInViewModelScopeWhileSubscribed(StoreLocatorState())

    /**
     * Guards fromSearch, because the flag is set and read from different coroutines.
     */
    private val fromSearchMutex = Mutex()
    /**
     * Makes the check and the set of hasProximityStoresShowed one step, so two searches running at
     * once cannot both take the proximity path.
     */
    private val proximityStoresMutex = Mutex()

    /**
     * initUnderpage gets viewModelScope. Both init jobs and the coroutine below suspend on the tag
     * list, so they proceed only after initTagList.
     */
    init {
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
        initPinnedShopJob()
        prefetchFiltersJob()

        launchCoroutine {

            // when the position is not available and the map is the first page, switch to the list
            val isPositionAvailable = getIsPositionAvailableSuspend()
            val tagList = tagListFlow.first()
            if (
                !isPositionAvailable &&
                tagList.first().isMapFragment
            ) {
                propagateEvent(Event.SwitchPager)
            }
        }

        // Each Available result starts a search with the default arguments: the camera moves,
        // cached stores are allowed and the search bar is reverse-geocoded.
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
            .map { storeSelectedFlow.value }
            .mapNotNull { it?.store }
            .onEach {
                // The selection is read at the moment of the confirm. A null selection produces no
                // event because mapNotNull drops it.
                propagateEvent(Event.FinishActivity(it))
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Returns the filtered list, so every size taken from it counts only the stores the selected
     * filters leave.
     */
    private suspend fun getStoresListSuspend(): List<StoreLocatorItemModelView> =
        storesListFlow.first()

    /**
     * A StateFlow's first() returns its current value at once, which can still be Invalid.
     */
    private suspend fun getPositionSuspend(): GeolocationResult =
        geolocationResultFlow.first()

    suspend fun getIsPositionAvailableSuspend(): Boolean =
        isPositionAvailableFlow.first()

    suspend fun getFilterListModelViewSuspend(): StoreLocatorFilterListModelView =
        filterListModelViewFlow.first()

    suspend fun getCurrentPageSuspend(): StoreLocatorPagerItem? =
        currentPageFlow.first()

    /**
     * This is the filtered count that tracking sends as the number of points of sale.
     */
    suspend fun getStoresListSizeSuspend(): Int =
        getStoresListSuspend().size

    suspend fun isFilterAppliedSuspend(): Boolean =
        filterSelectedListFlow.first().isNotEmpty()

    /**
     * Any later read of isFromSearchbarSuspend sees true.
     */
    internal suspend fun flagFromSearchSuspend() {
        fromSearchMutex.withLock {
            fromSearch = true
        }
    }

    suspend fun isFromSearchbarSuspend(): Boolean =
        fromSearchMutex.withLock {
            fromSearch
        }

    /**
     * Runs the privacy PDF lookup on the view model's dispatcher with the current remote config.
     */
    suspend fun getPrivacyPdfUrl(): String = withContext(dispatcher) {
        userRepository.getPrivacyPdfSuspend(remoteConfig.get())
    }

    // Rebuilds the accordion's label from its checked items and returns the bundle used
    suspend fun updateAccordionListStringBundleSuspend(
        item: StoreLocatorFilterItemModelView.Accordion
    ): StoreLocatorFilterSelectedListStringBundle = withContext(dispatcher) {
        // The bundle is computed from the checked children only, and it is written back into the
        // accordion's labelStyle and listString before being returned.
        val bundle = item.list.filter { it.isChecked }.selectedListStringBundle
        item.labelStyle = bundle.mainLabelStyle
        item.listString = bundle.listLabel
        bundle
    }

    // Returns the distinct checked category labels and the checked values grouped per category
    // (schedules first), both joined with "|".
    private suspend fun getTrackingContextDataValueFilterCategories(): Pair<String, String> = withContext(dispatcher) {
        val position = mutableListOf<String>()
        val cta = mutableListOf<List<String>>()
        val schedule = mutableListOf<String>()
        // Walks every filter. An accordion adds its label to position once per checked child and
        // adds its checked child labels to cta. Schedules add the section title and their own
        // label. For example, with no checked schedule, services checked X and Y, and two
        // accordions with nothing checked, cta becomes [[], [X, Y], []]. distinct leaves [[], [X,
        // Y]], the join gives "|X-Y", and removePrefix turns that into "X-Y".
        _filterListFlow.value.forEach {
            if (it is StoreLocatorFilterItemModelView.Accordion) {
                val list = mutableListOf<String>()
                it.list.forEach { childItem ->
                    if (childItem.isChecked) {
                        position.add(it.label)
                        list.add(childItem.label)
                    }
                }
                cta.add(list)
            } else if (it is StoreLocatorFilterItemModelView.Schedule) {
                // The schedule category name is the schedules section title, read from a fresh
                // dictionary for each Schedule item.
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
        // Schedules go first, as one group with duplicates removed, so that they lead the joined
        // context data.
        cta.add(index = 0, schedule.distinct())
        val category = position.distinct().joinToString(separator = "|")
        val contextData = cta.distinct().joinToString(separator = "|") { list ->
            list.distinct().joinToString(separator = "-")
        }.removePrefix("|")
        return@withContext Pair(category, contextData)
    }

    /**
     * Must receive a non-empty list. An empty list leaves every tagListFlow collector waiting.
     */
    fun initTagList(list: List<StoreLocatorPagerItem>) {
        _tagListFlow.value = list
    }

    /**
     * The result is sent to the state flow, and the init collector turns an Available value into a
     * search. A value equal to the current one is not re-emitted by a StateFlow, so it would not
     * start another search.
     */
    fun geolocationUpdateJob(): Job {
        return launchCoroutineWithLoading {
            val response = geolocationRepository.requestPosition()
            _geolocationResultFlow.emit(response)
        }
    }

    /**
     * Setting null tells mapPinnedShopFlow collectors that the pinned shop has been handled.
     */
    fun consumePinnedShop() {
        _mapPinnedShopFlow.value = null
    }

    /**
     * With no collector on mapInfoWindowFlow, this click is lost.
     */
    fun mapInfoWindowClickedJob(item: StoreLocatorItemModelView): Job {
        return launchCoroutine {
            _mapInfoWindowFlow.emit(item)
        }
    }

    /**
     * A null value clears the selection, and a later confirm then produces no event.
     */
    fun storeSelectJob(selectedStore: StoreLocatorItemModelView?): Job {
        return launchCoroutine {
            _storeSelectedFlow.emit(selectedStore)
        }
    }

    /**
     * Emits a confirm signal. The init collector turns it into a FinishActivity event carrying the
     * selected store's shop.
     */
    fun storeConfirmJob(): Job {
        return launchCoroutine {
            _storeConfirmedFlow.emit(Unit)
        }
    }

    /**
     * Flips the item's own checked state, then adds or removes that instance to match. For
     * example, an unchecked item becomes checked and is appended, and toggling it again removes
     * it.
     */
    fun filterUpdate(
        item: StoreLocatorFilterItemModelView
    ) {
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
            // Unchecks the selected items that are enabled and keeps only the disabled ones
            // selected. Setting false again does no harm if update re-runs its lambda.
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
            // An accordion that has a disabled child gets its label rebuilt from the children that
            // are still checked. Any other accordion returns to the default empty label and
            // regular style.
            _filterListFlow.value.forEach { item ->
                if (item is StoreLocatorFilterItemModelView.Accordion) {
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

    /**
     * Emits the page before tracking, so trackCurrentPage reads the new page.
     */
    fun pagerChangedJob(page: Int) = launchCoroutine {
        _currentPageFlow.emit(page)
        trackCurrentPage()
    }

    /**
     * Writes both flows so that the search bar model and the displayed text stay equal. The
     * position is null when the caller passes none.
     */
    internal fun manuallyUpdateSearchbar(
        formattedAddress: String,
        position: LatLng? = null
    ) {
        _searchbarFlow.value =
            StoreLocatorSearchbarModelView(
                formattedAddress,
                position
            )
        _searchTextFlow.value = formattedAddress
    }

    fun updateSnackbar(
        snackbar: SnackBar
    ) {
        _mapSnackbarFlow.value = snackbar
    }

    /**
     * Waits for the tag list, then reads the pinned shop from the map tab's bundle. On devices
     * older than API 33 it uses the untyped getParcelable and a safe cast, so a value of another
     * type becomes null.
     */
    private fun initPinnedShopJob() = launchCoroutineWithLoading {
        // If we are being asked for a pinned store, we should do a store search on it directly
        val bundle = getTagListSuspend().mapFragmentBundle
        // The typed Bundle.getParcelable requires Android Tiramisu (33)
        val pinnedShop: ShopResponse? = bundle?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "bundle_key_pinned_store",
                    ShopResponse::class.java
                )
            } else {
                @Suppress("deprecation")
                getParcelable<Parcelable>("bundle_key_pinned_store") as? ShopResponse
            }
        }

        // With no pinned shop, a search runs here only if a position is already Available. Later
        // positions reach the search through the init collector.
        if (pinnedShop == null) {
            when (val position = getPositionSuspend()) {
                is GeolocationResult.Available -> {
                    performStoreSearchJob(position.position)
                }
                else -> {}
            }
            return@launchCoroutineWithLoading
        }
        // We have a pinned store, so create it and call a manual store search over it
        generateStoreLocatorItemsModelView(
            getTagListSuspend().listFragmentTag,
            getCommonDataBundleSuspend(),
            listOf(pinnedShop),
            pinnedShop.position
        ).firstOrNull()?.let {
            _mapPinnedShopFlow.emit(it)
            // Perform store search on the pinned store without reloading cached stores or updating the searchbar
            performStoreSearchJob(
                it.position,
                shouldLoadCachedStores = false,
                updateSearchBar = false
            )
            // Manually update the searchbar with the pinned store address
            manuallyUpdateSearchbar(it.address)
        }
    }

// This file shows part 6 of 10 of the StoreLocatorViewModel class. This part runs the store search
// for a map position, including the filter choice for each store type, and opens the filter screen.
// Members used here but declared in other parts, as Kotlin signatures:
//   suspend fun getCurrentPageSuspend(): StoreLocatorPagerItem
//   fun manuallyUpdateSearchbar(formattedAddress: String, position: LatLng)
//   private fun generateStoreLocatorItemsModelView(fragmentChildTag: String, bundle: CommonDataBundle, shopResponseList: List<ShopResponse>, searchedAddressPosition: LatLng): List<StoreLocatorItemModelView>
//   private suspend fun getDefaultStoresListSuspend(point: LatLng, radius: Int, shouldLoadCachedStores: Boolean): List<ShopResponse>
//   private suspend fun getCommonDataBundleSuspend(): CommonDataBundle
//   private fun getFilterIdFromTagFragment(fragmentChildTag: String): String
//   private fun StoreLocatorItemModelView.applySpecializedDepartmentFilter(item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem): Boolean
//   private fun ShopResponse.applySpecializedDepartmentFilter(item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem): Boolean
//   private suspend fun getTagListSuspend(): List<StoreLocatorPagerItem>
//   private val Address.format: String
//   private class CommonDataBundle
//   interface Event
//   class StoreLocatorMapCameraBundle

    fun performStoreSearchJob(
        point: LatLng,
        cameraToPosition: Boolean = true,
        shouldLoadCachedStores: Boolean = true,
        updateSearchBar: Boolean = true,
    ) = launchCoroutineWithLoading {
        // Reads the list tab's fragment tag and a fresh common bundle. Every source below is
        // queried with the bundle's default radius, which is 0 when the config has none.
        val fragmentChildTag = getTagListSuspend().listFragmentTag
        val commonBundle = getCommonDataBundleSuspend()

        // The tag picks the store source. The pharmacy and optician tabs narrow the default
        // stores, three tabs use their own lazily created repository, and every other tag gets the
        // default stores unchanged.
        val shopResponseList = when (fragmentChildTag) {
            "StoreLocatorListParapharmacyFragment" -> {
                // parapharmacyTag is SpecializedDepartmentsItem
                val checkKey = getFilterIdFromTagFragment(fragmentChildTag)
                // Looks for a selected filter whose id is the one this tab maps to. The search
                // uses it only when it is a SpecializedDepartmentsItem.
                val parapharmacyTag = _filterSelectedListFlow.value.find { item ->
                    item.id == checkKey
                } as? StoreLocatorFilterItemModelView.SpecializedDepartmentsItem

                // if the department filter is not selected -> keep only pharmacy shops
                getDefaultStoresListSuspend(
                    point = point,
                    radius = commonBundle.defaultRadius,
                    shouldLoadCachedStores = shouldLoadCachedStores,
                ).filter { shop ->
                    val isParapharmacy =
                        shop.getShopTypeSync(commonBundle.config) is ShopType.Pharmacy

                    // When that filter is selected, a shop of another type is also kept if any of
                    // the filter's keys appears in its service list. For example, a shop that is
                    // not a pharmacy but offers one of the keys stays.
                    val departmentSelected = if (parapharmacyTag == null) {
                        false
                    } else {
                        applySpecializedDepartmentFilter(shop, parapharmacyTag)
                    }

                    isParapharmacy || departmentSelected
                }
            }

            "StoreLocatorListOpticianFragment" -> {
                // opticianTag is SpecializedDepartmentsItem
                val checkKey = getFilterIdFromTagFragment(fragmentChildTag)
                // Works the same way as the pharmacy branch, with the optician filter id and the
                // Optician shop type.
                val opticianTag = _filterSelectedListFlow.value.find { item ->
                    item.id == checkKey
                } as? StoreLocatorFilterItemModelView.SpecializedDepartmentsItem

                // if the department filter is not selected -> keep only optician shops
                getDefaultStoresListSuspend(
                    point = point,
                    radius = commonBundle.defaultRadius,
                    shouldLoadCachedStores = shouldLoadCachedStores,
                ).filter { shop ->
                    val isOptician =
                        shop.getShopTypeSync(commonBundle.config) is ShopType.Optician

                    val departmentSelected = if (opticianTag == null) {
                        false
                    } else {
                        applySpecializedDepartmentFilter(shop, opticianTag)
                    }

                    isOptician || departmentSelected
                }
            }

            "StoreLocatorListSchoolBooksFragment" -> {
                // These repositories take no shouldLoadCachedStores, so the proximity stores are
                // never used on this tab or the next two.
                schoolBooksRepository.get().getStoreListFromPosition(
                    point = point,
                    radius = commonBundle.defaultRadius,
                )
            }

            "StoreLocatorListCoripetFragment" -> {
                coripetRepository.get().getStoreListFromPosition(
                    point = point,
                    radius = commonBundle.defaultRadius,
                )
            }

            "StoreLocatorListBravetroPayFragment" -> {
                mobilePaymentRepository.get().getStoreListFromPosition(
                    point = point,
                    radius = commonBundle.defaultRadius,
                )
            }

            else -> {
                // every other tab loads the default stores
                getDefaultStoresListSuspend(
                    point = point,
                    radius = commonBundle.defaultRadius,
                    shouldLoadCachedStores = shouldLoadCachedStores,
                )
            }
        }

        // Uses the search point for distance labels and preloads the specialized service icons.
        val storesModelView = generateStoreLocatorItemsModelView(
            fragmentChildTag = fragmentChildTag,
            commonDataBundle = commonBundle,
            shopResponseList = shopResponseList,
            searchedAddressPosition = point,
        )
        // Publishes the unfiltered list. storesListFlow then applies the current selection, and
        // the snackbar, the result button and tracking follow.
        _storesListFlow.emit(storesModelView)

        if (cameraToPosition) {
            _mapCameraBundleFlow.emit(
                StoreLocatorMapCameraBundle(
                    cameraPosition = point,
                ),
            )
        }

        // Reverse-geocodes the point and formats the address with getFormat before writing the
        // search bar.
        if (updateSearchBar) {
            manuallyUpdateSearchbar(
                formattedAddress = getFormat(placesRepository.getGeocodingAddressSuspend(point)),
                position = point,
            )
        }
    }

    /**
     * A null result does nothing. The search bar gets the chosen label first, and the search skips
     * geocoding so that this label is kept.
     */
    fun onAddressReceivedJob(item: AddressSearchResult?) = launchCoroutineWithLoading {
        if (item == null) return@launchCoroutineWithLoading
        manuallyUpdateSearchbar(item.label, item.point)
        performStoreSearchJob(
            point = item.point,
            cameraToPosition = true,
            shouldLoadCachedStores = false,
            updateSearchBar = false,
        )
    }

    /**
     * Working hours count as available only on the List page. A null page counts as not available.
     */
    fun openFilterJob() = launchCoroutine {
        val currentTag = getCurrentPageSuspend()
        val isWorkingHoursAvailable = currentTag is StoreLocatorPagerItem.List
        TrackingManager.STORE_LOCATOR.tapSuFiltro(isWorkingHoursAvailable)
        propagateEvent(Event.OpenFilter)
    }

    fun onFilterDismissJob(): Job {
        return launchCoroutineWithLoading {
            // Both tracking events send the same category strings. The result event also sends the
            // filtered store count.
            val (categoriesTrackingValues, subcategoriesTrackingValues) = getTrackingContextDataValueFilterCategories()
            TrackingManager.STORE_LOCATOR.tapSuCtaMostraRisultatiFiltri(
                categoryTitlesListString = categoriesTrackingValues,
                categoryItemsListString = subcategoriesTrackingValues,
            )
            TrackingManager.STORE_LOCATOR.risultatiFiltriStoreLocator(
                savedInstanceState = null,
                fromList = getCurrentPageSuspend() is StoreLocatorPagerItem.List,
                categoryTitlesListString = categoriesTrackingValues,
                categoryItemsListString = subcategoriesTrackingValues,
                nPdv = getStoresListSizeSuspend(),
            )
        }
    }

    fun switchButtonClickedJob(): Job {
        return launchCoroutine {
            propagateEvent(Event.SwitchPager)
            // devo inviare il tap su "vedi mappa" NON impostato su lista quando switchButtonClickedJob viene chiamato
            getCurrentPageSuspend().let {
                when (it)
                {
                    is StoreLocatorPagerItem.List->{
                        TrackingManager.STORE_LOCATOR.tapSuCtaVediMappa()
                    }
                    is StoreLocatorPagerItem.Map ->
                    {
                        TrackingManager.STORE_LOCATOR.tapSuCtaVediLista()
                    }
                    null -> {}
                }
            }
        }
    }


    /**
     * Builds the filter tree once the tag list is known: schedule items, then three accordions
     * (signboards with the specialized departments, departments, services). Labels come from one
     * dictionary. It publishes _filterListFlow before the model view that
     * getFilterListModelViewSuspend waits for.
     */
    private fun prefetchFiltersJob(): Job {
        return launchCoroutine {
            val fragmentTag = getTagListSuspend().listFragmentTag
            val filterResponse = cacheRepository.getStoreLocatorFilterSuspend()
            val filterLabelsDictionary = remoteTextRepository.getLabelDictionarySuspend()
            // A null base path gives every filter an empty image path. Otherwise, a base of
            // URL_PARAMETER followed by "img/" and FILTER_ID_PARAMETER becomes BASE_IMAGE_URL +
            // "img/x" for a filter with id "x".
            val baseImagePathUrl = filterResponse.imagesBasePath
                ?.replace(URL_PARAMETER, BASE_IMAGE_URL)

            val scheduleFilterList = mutableListOf<StoreLocatorFilterItemModelView>()
            // A null id becomes "", so its label key ends right after "_schedules_".
            filterResponse.openingHours.forEach { openingHour ->
                scheduleFilterList.add(
                    StoreLocatorFilterItemModelView.Schedule(
                        openingHour.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SCHEDULE_KEY,
                            id = openingHour.id.orEmpty(),
                        )
                    )
                )
            }

            val categoryFilterList = mutableListOf<StoreLocatorFilterItemModelView>()

            // insegna
            val openingHoursList = mutableListOf<StoreLocatorFilterItemModelView>()
            filterResponse.signboards.forEach { signboard ->
                openingHoursList.add(
                    StoreLocatorFilterItemModelView.Signboard(
                        id = signboard.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SIGNBOARD_KEY,
                            id = signboard.id.orEmpty(),
                        ),
                        keys = signboard.keys,
                        imagePath = baseImagePathUrl?.replace(FILTER_ID_PARAMETER, signboard.id.orEmpty())
                            .orEmpty(),
                    )
                )
            }

            // categoria di servizi specializzati
            openingHoursList.add(
                StoreLocatorFilterItemModelView.SpecializedDepartmentsTitle(
                    filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_SPECIALIZED_DEPARTMENT_KEY,
                        id = TITLE_SECTION_HEADER,
                    )
                )
            )
            // prodotto/servizio
            filterResponse.specializedDepartments.forEach { specializedDepartment ->
                openingHoursList.add(
                    StoreLocatorFilterItemModelView.SpecializedDepartmentsItem(
                        id = specializedDepartment.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SPECIALIZED_DEPARTMENT_KEY,
                            id = specializedDepartment.id.orEmpty(),
                        ),
                        keys = specializedDepartment.keys,
                        imagePath = baseImagePathUrl?.replace(
                            FILTER_ID_PARAMETER,
                            specializedDepartment.id.orEmpty()
                        )
                            .orEmpty(),
                    )
                )
            }

            // Inser Insegna al primo posto nella lista di categorie dei filtri sezione
            categoryFilterList.add(
                StoreLocatorFilterItemModelView.Accordion(
                    label = filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_SIGNBOARD_KEY,
                        id = TITLE_SECTION_HEADER,
                    ),
                    list = openingHoursList.toList(),
                )
            )

            // reparti
            val departmentsList = mutableListOf<StoreLocatorFilterItemModelView>()
            filterResponse.departmentsList.forEach { department ->
                departmentsList.add(
                    StoreLocatorFilterItemModelView.Department(
                        id = department.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_DEPARTMENT_KEY,
                            id = department.id.orEmpty(),
                        ),
                        keys = department.keys,
                    )
                )
            }
            categoryFilterList.add(
                StoreLocatorFilterItemModelView.Accordion(
                    label = filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_DEPARTMENT_KEY,
                        id = TITLE_SECTION_HEADER,
                    ),
                    list = departmentsList.toList(),
                )
            )

            val servicesList = mutableListOf<StoreLocatorFilterItemModelView>()
            // servizi
            filterResponse.servicesList.forEach { service ->
                servicesList.add(
                    StoreLocatorFilterItemModelView.Service(
                        id = service.id.orEmpty(),
                        label = filterLabelsDictionary.getFilterLabel(
                            labelKey = LABEL_SERVICES_KEY,
                            id = service.id.orEmpty(),
                        ),
                        keys = service.keys,
                    )
                )
            }
            categoryFilterList.add(
                StoreLocatorFilterItemModelView.Accordion(
                    label = filterLabelsDictionary.getFilterLabel(
                        labelKey = LABEL_SERVICES_KEY,
                        id = TITLE_SECTION_HEADER,
                    ),
                    list = servicesList.toList()
                )
            )

            val filterList: List<StoreLocatorFilterItemModelView> = categoryFilterList.toList()
            // On tabs that map to a filter id, only the first filter with that id among the
            // accordions is handed to prefetchFilterSelection, together with its accordion.
            // Schedules are not searched.
            getFilterIdFromTagFragment(fragmentTag)?.let { filterId ->
                doOnFilterList(
                    filters = filterList,
                    targetFilterId = filterId,
                    { accordion, filter -> prefetchFilterSelection(accordion, filter) }
                )
            }

            // Emit separate lists
            _filterListFlow.emit(scheduleFilterList + filterList)
            val filterListModelView = StoreLocatorFilterListModelView(scheduleFilterList, filterList)
            _filterListModelViewFlow.emit(filterListModelView)
        }
    }

    /**
     * A public entry point that builds the common bundle on the dispatcher before generating the
     * items. A null position gives labels measured against Unavailable.
     */
    suspend fun generateStoreLocatorModelViewFromShopResponse(
        fragmentChildTag: String,
        shopResponseList: List<ShopResponse>,
        searchedAddressPosition: LatLng?
    ): List<StoreLocatorItemModelView> = withContext(dispatcher) {
        val dataBundle = getCommonDataBundleSuspend()
        generateStoreLocatorItemsModelView(
            fragmentChildTag, dataBundle, shopResponseList, searchedAddressPosition
        )
    }

    private fun generateStoreLocatorItemsModelView(
        fragmentChildTag: String,
        commonDataBundle: CommonDataBundle,
        shopResponseList: List<ShopResponse>,
        searchedAddressPosition: LatLng? = null
    ): List<StoreLocatorItemModelView> {
        // The distance and time labels are measured from the searched point when there is one, and
        // against Unavailable when there is none.
        val geoLocationResult =
            (searchedAddressPosition?.let { GeolocationResult.Available(it) }
                ?: GeolocationResult.Unavailable) as GeolocationResult
        // The school-books tab gets booking items that carry one dictionary label. Every other
        // tag, including the three listed together, produces Default items.
        val itemList = when (fragmentChildTag) {
            "StoreLocatorListSchoolBooksFragment" -> {
                val customLabel = commonDataBundle.dictionary.get("mobileapp_button_schoolbooks_booking_on_site")
                shopResponseList.map { shopResponse ->
                    StoreLocatorItemModelView.SchoolBooksBooking(
                        shopResponse,
                        shopResponse.getShopTypeSync(commonDataBundle.config),
                        shopResponse.getDistanceAndTimeLabelFromPosition(geoLocationResult),
                        customLabel
                    )
                }
            }

            "StoreLocatorListCoripetFragment",
            "StoreLocatorListBravetroPayFragment",
            "StoreLocatorSelectorLeafletFragment" -> {
                shopResponseList.map { shopResponse ->
                    StoreLocatorItemModelView.Default(
                        shopResponse,
                        shopResponse.getShopTypeSync(commonDataBundle.config),
                        shopResponse.getDistanceAndTimeLabelFromPosition(geoLocationResult)
                    )
                }
            }

            else ->
                shopResponseList.map { shopResponse ->
                    StoreLocatorItemModelView.Default(
                        shopResponse,
                        shopResponse.getShopTypeSync(commonDataBundle.config),
                        shopResponse.getDistanceAndTimeLabelFromPosition(geoLocationResult)
                    )
                }
        }
        // Preload each distinct specialized service icon once
        val urlList = mutableListOf<String>()
        // Collects each distinct minified icon URL. For example, two stores that share an icon
        // cause one preload, not two.
        itemList.forEach { modelView ->
            modelView.specializedServicesList.forEach { service ->
                if (!urlList.contains(service.minifiedImageUrl))
                    urlList.add(service.minifiedImageUrl)
            }
        }

        urlList.forEach { url ->
            ImageLoader.preloadImage(url)
        }
        return itemList
    }

    /**
     * When cached stores are allowed, the nearby stores from the proximity repository
     * are returned only the first time; afterwards the list is loaded by position.
     */
    private suspend fun getDefaultStoresListSuspend(
        point: LatLng,
        radius: Int,
        shouldLoadCachedStores: Boolean = true
    ): List<ShopResponse> {
        if (shouldLoadCachedStores) {
            proximityStoresMutex.withLock {
                // The network call runs while the lock is held, so a second search waits until the
                // first has decided whether the proximity stores were used. Returning from inside
                // withLock releases the lock.
                if (!hasProximityStoresShowed) {
                    hasProximityStoresShowed = true
                    return if (proximityRepository.hasNearStoreSuspend())
                        proximityRepository.getNearbyStoresSuspend()
                    else
                        storeRepository.getStoreListFromPosition(point, radius)
                } else {
                    return storeRepository.getStoreListFromPosition(point, radius)
                }
            }
        } else {
            return storeRepository.getStoreListFromPosition(point, radius)
        }
    }

    /**
     * Reads the remote config once and uses it for both the config and the search radius. A
     * missing radius value becomes 0.
     */
    private suspend fun getCommonDataBundleSuspend(): CommonDataBundle {
        val config = remoteConfig.get()
        return CommonDataBundle(
            dictionary = remoteTextRepository.getLabelDictionarySuspend(),
            config = config,
            defaultRadius = config.radius?.shopSearchRadiusValue ?: 0
        )
    }

    /**
     * Maps a list tab's tag to the filter id that tab uses. Other tags give null, so
     * prefetchFiltersJob makes no preselection for them.
     */
    private fun getFilterIdFromTagFragment(fragmentChildTag: String): String? = when (fragmentChildTag) {
        "StoreLocatorListSchoolBooksFragment" -> "prenotazioneLibri"
        "StoreLocatorListCoripetFragment" -> "coripet"
        "StoreLocatorListBravetroPayFragment" -> "bravetroPay"
        "StoreLocatorListOpticianFragment" -> "optician"
        "StoreLocatorListParapharmacyFragment" -> "pharmacy"
        else -> null
    }

    /**
     * Filters within one type are combined with OR and types are combined with AND, and a type
     * with no selected filter passes everything. For example, selecting "now", "sunday" and one
     * service keeps stores that are open now or on Sunday and that also offer that service.
     */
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

    /**
     * Unknown schedule ids match nothing. For "now", a null isOpen counts as closed.
     */
    private fun applyScheduleFilter(
        item: StoreLocatorItemModelView,
        scheduleFilter: StoreLocatorFilterItemModelView.Schedule,
    ): Boolean = when (scheduleFilter.id) {
        "now" -> item.store.isOpen == true

        "sunday" -> {
            // A store with no "domenica" entry does not match. An entry counts as open unless
            // morningClosing, afternoonOpening and afternoonClosing are all 0.
            item.store.ordinaryDays
                ?.firstOrNull { it.dayOfWeek == "domenica" }
                ?.let { ordinaryDay ->
                    ordinaryDay.run {
                        morningClosing == 0L && afternoonOpening == 0L && afternoonClosing == 0L
                    }.not()
                } ?: false
        }

        "after20" -> {
            // The comparison is strict, so closing at exactly 20:00 (72,000,000) does not match,
            // while 20:30 (73,800,000) does. No closing time for today gives false.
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
        // The match is an exact match of the item's name against the signboard's keys.
        return item.name in signboardFilter.keys
    }

    private fun applyServicesFilter(
        item: StoreLocatorItemModelView,
        servicesFilter: StoreLocatorFilterItemModelView.Service,
    ): Boolean {
        // Two service ids use dedicated store flags. Any other id matches when one of its keys
        // equals a serviceId in the store's service list, and a null list matches nothing.
        return when (servicesFilter.id) {
            "coripet" -> item.store.coripetEnabled == true
            "digitalTicketing" -> item.store.anyDigitalTicketingEnabled
            else -> servicesFilter.keys.any {
                item.store.serviceList?.map { it.serviceId }?.contains(it) ?: false
            }
        }
    }

    private fun applyDepartmentsFilter(
        item: StoreLocatorItemModelView,
        departmentsFilter: StoreLocatorFilterItemModelView.Department,
    ): Boolean {

        // Matches when any key equals a serviceId in the store's department list. A null
        // department list matches nothing.
        return departmentsFilter.keys.any {
            item.store.departmentList?.map { it.serviceId }?.contains(it) ?: false
        }
    }

    /**
     * An overload for model views that delegates to the ShopResponse version, which
     * performStoreSearchJob uses on raw responses before any model view exists.
     */
    private fun applySpecializedDepartmentFilter(
        view: StoreLocatorItemModelView,
        item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem,
    ) =
        applySpecializedDepartmentFilter(view.store, item)

    private fun applySpecializedDepartmentFilter(
        store: ShopResponse,
        item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem,
    ) = item.keys.any {
        store.serviceList?.map { it.serviceId }?.contains(it) ?: false
    }

    /**
     * Fills %s in the key with the id and looks up the result. For example, LABEL_DEPARTMENT_KEY
     * with "title" gives the departments section title.
     */
    private fun DictionaryWrapper.getFilterLabel(
        labelKey: String,
        id: String,
    ) = String.format(labelKey, id).let {
        get(it)
    }

    private suspend fun getTagListSuspend(): List<StoreLocatorPagerItem> {
        return tagListFlow.first()
    }

    /**
     * Reads the flag, the page, the filtered store count and the tag list. A search-bar origin
     * sends the manual event with the current search text, and any other origin sends the
     * prefilled event.
     */
    private suspend fun trackCurrentPage() {
        val fromSearchbar = isFromSearchbarSuspend()
        val listPage = getCurrentPageSuspend() is StoreLocatorPagerItem.List
        val storesListSize = getStoresListSizeSuspend()
        val tagList = tagListFlow.first()

        when {
            fromSearchbar -> {
                TrackingManager.STORE_LOCATOR.paginaDiSceltaPdvManuale(
                    savedInstanceState = null,
                    fragmentListTag = tagList.listFragmentTag,
                    fromList = listPage,
                    nPdv = storesListSize,
                    address = searchTextFlow.value,
                )
            }

            else -> {
                TrackingManager.STORE_LOCATOR.paginaDiSceltaPdvPrecompilato(
                    savedInstanceState = null,
                    fragmentListTag = tagList.listFragmentTag,
                    fromList = listPage,
                    nPdv = storesListSize,
                )
            }
        }
    }

    /**
     * With a null target, the callback runs for every accordion child and every top-level
     * non-accordion item. With a target, it runs only for the first item whose id matches and then
     * returns. An accordion is never passed as the filter itself, top-level items get a null
     * accordion, and the input list is always returned.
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

    /**
     * Bundle of dictionary, remote config and default radius
     */
    private data class CommonDataBundle(
        val dictionary: DictionaryWrapper,
        val config: RemoteConfigModel,
        val defaultRadius: Int,
    )

    /**
     * Data Model to encapsulate the filter lists
     */
    data class StoreLocatorFilterListModelView(
        val schedulesList: List<StoreLocatorFilterItemModelView>,
        val accordionsList: List<StoreLocatorFilterItemModelView>,
    )

    /**
     * Data Model to encapsulate the selected filters' label and its style
     */
    data class StoreLocatorFilterSelectedListStringBundle(
        @StyleRes
        val mainLabelStyle: Int = R.style.BodyBodyRegularUpperCaseBlack17ptLeft,
        val listLabel: String = "",
    )

    /**
     * Data Model to encapsulate the map camera position and zoom
     */
    data class StoreLocatorMapCameraBundle(
        val cameraPosition: LatLng,
        val cameraZoom: Float = 15f,
    )

    /**
     * Data Model to encapsulate the searchbar address and its optional position
     */
    data class StoreLocatorSearchbarModelView(
        val address: String,
        val position: LatLng? = null,
    )

    /**
     * Events that will be mapped to UI
     */
    sealed interface Event {
        /**
         * UI-toggling events:
         *
         *  - [OpenFilter]
         *  - [SwitchPager]
         */
        data object OpenFilter : Event
        /**
         * Emitted by init when no position is available and the first tab is the map, and by
         * switchButtonClickedJob.
         */
        data object SwitchPager : Event

        /**
         * [FinishActivity] Finishes the activity, carrying a [ShopResponse]
         */
        @Immutable
        data class FinishActivity(val shopResponse: ShopResponse) : Event
    }

    /**
     * A non-empty list gives the bold style and a label of the count followed by the labels joined
     * with ", ". For example, ["A", "B"] gives "(2) A, B". An empty list gives the default bundle.
     */
    val List<StoreLocatorFilterItemModelView>.selectedListStringBundle: StoreLocatorFilterSelectedListStringBundle
        get() = when (isNotEmpty()) {
            true -> StoreLocatorFilterSelectedListStringBundle(
                mainLabelStyle = R.style.BodyBodyBoldBlack17PtLeft,
                listLabel = "($size) ${joinToString(", ") { it.label }}"
            )

            else -> StoreLocatorFilterSelectedListStringBundle()
        }

    /**
     * Uses the first address line when there is one. Otherwise it joins the non-null street,
     * locality and country with "," and no space, so a null locality gives "Main St,Country".
     */
    private fun getFormat(address: Address) =
        address.getAddressLine(0) ?: listOf(address.thoroughfare, address.locality, address.countryName).filterNotNull().joinToString(",")

    private fun <T : Throwable> rethrow(exception: Throwable): Nothing = throw exception

}
