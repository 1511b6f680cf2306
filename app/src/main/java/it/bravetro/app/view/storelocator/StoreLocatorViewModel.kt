package it.bravetro.app.view.storelocator

import androidx.compose.ui.text.input.OffsetMapping
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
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

/**
 * This class builds one StoreLocatorState from many independent flows. Each piece of source state
 * lives in a private MutableStateFlow or MutableSharedFlow, is exposed as a read-only flow, and is
 * merged in uiState.
 */
@HiltViewModel
class StoreLocatorViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val geolocationRepository: GeolocationRepository,
    private val placesRepository: PlacesRepository,
    private val schoolBooksRepository: Lazy<SchoolBooksRepository>,
    private val coripetRepository: Lazy<CoripetRepository>,
    private val remoteConfig: RemoteConfig,
    private val cacheRepository: CacheRepository,
    private val remoteTextRepository: RemoteTextRepository,
    private val storeRepository: StoresRepository,
    private val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    private val mobilePaymentRepository: Lazy<MobilePaymentRepository>,
    private val proximityRepository: ProximityRepository
) : AComposeViewModel<StoreLocatorState, Event>(), InAppRatingUnderpageViewModel {

    companion object {
        // 20 hours in milliseconds
        private const val FILTER_AFTER_20 = 72000000L
        /**
         * The backslash stops Kotlin from treating the dollar sign as a template, so the constant
         * holds the literal placeholder token.
         */
        private const val FILTER_IMAGE_BASE_PATH_KEY_CONADIT_URL = "\$conadit_url"
        private const val FILTER_IMAGE_BASE_PATH_KEY_FILTER_IT = "\$filter_id"
        /**
         * These are format patterns with one %s slot. For example, formatting the department
         * pattern with LABEL_STORE_LOCATOR_FILTER_TITLE_SUFFIX gives
         * mobileapp_label_store_locator_filter_department_title.
         */
        private const val LABEL_STORE_LOCATOR_FILTER_DEPARTMENT_PREFIX = "mobileapp_label_store_locator_filter_department_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SCHEDULES_PREFIX = "mobileapp_label_store_locator_filter_schedules_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SERVICE_PREFIX = "mobileapp_label_store_locator_filter_service_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SIGNBOARD_PREFIX = "mobileapp_label_store_locator_filter_signboard_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_SPECIALIZED_SERVICE_PREFIX = "mobileapp_label_store_locator_filter_specialized_service_%s"
        private const val LABEL_STORE_LOCATOR_FILTER_TITLE_SUFFIX = "title"
        private const val POSITION_TOLERANCE = 30
    }

    /**
     * HIDDEN yields no snackbar. The other values look up the matching store in the current
     * geolocation result.
     */
    enum class SnackBar {
        HIDDEN,
        PARAPHARMACY,
        OPTICIAN
    }

    private var fromSearch = false
    private var hasProximityStoresShowed = false

    private val _tagListFlow: MutableStateFlow<List<StoreLocatorPagerItem>> =
        MutableStateFlow(emptyList())
    internal val tagListFlow: Flow<List<StoreLocatorPagerItem>> = _tagListFlow

    /**
     * Held as a read-only StateFlow created with defaults, so the top bar state passed to the UI
     * is always the default one.
     */
    private val topBarState: StateFlow<BravetroTopBarState> = MutableStateFlow(BravetroTopBarState())
    /**
     * Every edit from the search field writes here and then refreshes the filter list. The field
     * state is rebuilt for each new text, and its visual transformation shows that captured text
     * with identity offsets.
     */
    private val _searchTextFlow = MutableStateFlow("")
    private val searchTextFlow: StateFlow<String> = _searchTextFlow

    // ---------- UI Logic ---------- //

    private val textFieldState: Flow<BravetroTextFieldStateImpl> = _searchTextFlow.map { text ->
        BravetroTextFieldStateImpl(
            title = resource.getString(StringsConstant.search),
            value = text,
            onValueChange = { newString ->
                _searchTextFlow.update { newString }
                updateFilterList()
            },
            visualTransformation = { _ -> UiText.DynamicString(text) to OffsetMapping.Identity }
        )
    }

    private val _storesListFlow: MutableStateFlow<List<StoreLocatorItemModelView>> =
        MutableStateFlow(emptyList())
    private val _geolocationResultFlow: MutableStateFlow<GeolocationResult> =
        MutableStateFlow(GeolocationResult())
    private val _mapCameraBundleFlow: MutableStateFlow<StoreLocatorMapCameraBundle> =
        MutableStateFlow(
            StoreLocatorMapCameraBundle(
                zoom = ActualLocation.ZOOM
            )
        )
    /**
     * This flow has no replay and no initial value. combine gets nothing from it until the first
     * emit after collection starts.
     */
    private val _mapInfoWindowFlow: MutableSharedFlow<StoreLocatorItemModelView> =
        MutableSharedFlow()
    private val _mapPinnedShopFlow: MutableStateFlow<StoreLocatorItemModelView?> =
        MutableStateFlow(null)
    private val _mapSnackbarFlow: MutableStateFlow<SnackBar> =
        MutableStateFlow(SnackBar.HIDDEN)
    private val _storeSelectedFlow: MutableStateFlow<StoreLocatorItemModelView?> =
        MutableStateFlow(null)
    /**
     * This flow has no replay. A confirmation emitted while nothing collects is lost.
     */
    private val _storeConfirmedFlow: MutableSharedFlow<Unit> =
        MutableSharedFlow()
    /**
     * This index may point past the tags shown after PUDO filtering. uiState clamps it before use.
     */
    private val _currentPageFlow: MutableStateFlow<Int> =
        MutableStateFlow(0)
    private val _searchbarFlow: MutableStateFlow<StoreLocatorSearchbarModelView> =
        MutableStateFlow(StoreLocatorSearchbarModelView())

    private val _filterListFlow: MutableStateFlow<List<StoreLocatorFilterItemModelView>> =
        MutableStateFlow(emptyList())

    internal val _filterSelectedListFlow: MutableStateFlow<List<StoreLocatorFilterItemModelView>> =
        MutableStateFlow(
            emptyList()
        )

    private val _filterListModelViewFlow: MutableStateFlow<StoreLocatorFilterListModelView> =
        MutableStateFlow(StoreLocatorFilterListModelView())
    private val filterListModelViewFlow: Flow<StoreLocatorFilterListModelView> =
        _filterListModelViewFlow

    private val storesListFlow: Flow<List<StoreLocatorItemModelView>> = _storesListFlow
    private val geolocationResultFlow: Flow<GeolocationResult> = _geolocationResultFlow
    /**
     * The first value comes from a direct query, so the state has a value before the listener
     * reports. distinctUntilChanged works only among listener values, so its first value can
     * repeat the initial one. The one-second delay runs again each time the flow is collected
     * anew.
     */
    private val isPositionAvailableFlow: Flow<Boolean> = flow {
        emit(geolocationRepository.isPositionAvailable())
        delay(1000)
        emitAll(
            geolocationRepository.getPositionAvailabilityListener()
                .asFlow()
                .distinctUntilChanged()
        )
    }

    private val mapCameraBundleFlow: Flow<StoreLocatorMapCameraBundle> = _mapCameraBundleFlow
    private val mapInfoWindowFlow: Flow<StoreLocatorItemModelView> = _mapInfoWindowFlow
    private val mapPinnedShopFlow: Flow<StoreLocatorItemModelView?> = _mapPinnedShopFlow
    private val storeSelectedFlow: StateFlow<StoreLocatorItemModelView?> = _storeSelectedFlow
    /**
     * firstOrNull on a StateFlow returns its current value. This mapping is recomputed only when
     * the page index changes, so a later tag list change is not seen until the page moves. An
     * index outside the list gives null.
     */
    private val currentPageFlow: Flow<StoreLocatorPagerItem?> = _currentPageFlow.map { page ->
        _tagListFlow.firstOrNull()?.getOrNull(page)
    }

    private val searchbarFlow: Flow<StoreLocatorSearchbarModelView> = _searchbarFlow

    internal val filterSelectedListFlow: Flow<List<StoreLocatorFilterItemModelView>> =
        _filterSelectedListFlow

    /**
     * A snackbar value whose store id has no match in the current geolocation result gives null,
     * the same as HIDDEN. It is recomputed whenever the geolocation result changes.
     */
    private val mapSnackbarFlow: Flow<InAppMessageModelView?> = combine(
        _mapSnackbarFlow,
        geolocationResultFlow
    ) { snackBar, geolocation ->
        when (snackBar) {
            SnackBar.PARAPHARMACY -> geolocation
                .getStoreById(geolocation.paraPharmacyId.toString())?.let {
                    StoreLocatorSnackBarModelView(
                        store = it,
                        toOpenInfo = true,
                        withIcon = true
                    )
                }

            SnackBar.OPTICIAN -> geolocation
                .getStoreById(geolocation.opticsId.toString())?.let {
                    StoreLocatorSnackBarModelView(
                        store = it,
                        toOpenInfo = true,
                        withIcon = true
                    )
                }

            else -> null
        }
    }

    /**
     * This is rebuilt on every change of the remote text map. Each entry pairs a filter enum name
     * and its section with a local string resource.
     */
    private val filterSchedulesSelectedListStringFlow: Flow<StoreLocatorFilterSelectedListStringBundle> =
        remoteTextRepository.remoteTextResIdMapFlow
            .map {
                StoreLocatorFilterSelectedListStringBundle(
                    openNow = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.OPEN_NOW.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_open_now
                    ),
                    paraPharmacy = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.PARAPHARMACY.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_parapharmacy
                    ),
                    freshBread = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.FRESH_BREAD.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_fresh_bread
                    ),
                    cafe = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.CAFE.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_cafè
                    ),
                    optics = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.OPTICS.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_optics
                    ),
                    gifts = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.GIFTS.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_gift
                    ),
                    electronics = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.ELECTRONICS.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_electronics
                    ),
                    vape = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.VAPE.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_vape
                    ),
                    prePostOffice = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.POST_OFFICE.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_post_office
                    ),
                    pet = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.PET.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_pet
                    ),
                    becauseITakeCareOfYou = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.BECAUSE_I_TAKE_CARE_OF_YOU.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_because_i_take_care_of_you
                    ),
                    coripet = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.CORIPET.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_coripet
                    ),
                    bookshop = getFilterInformation(
                        StoreLocatorConstants.Filter.Department.BOOKSHOP.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.DEPARTMENT,
                        StringsConstant.mobileapp_label_store_locator_chip_text_school_books
                    ),

                    // SERVICES
                    atm = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.ATM.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_atm
                    ),
                    wifi = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.WIFI.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_free_wifi
                    ),
                    delivery = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.DELIVERY.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_delivery
                    ),
                    click_collect = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.CLICK_COLLECT.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_click_and_collect
                    ),
                    typFisio = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.TYPE_FISIO.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_typ_fisio
                    ),
                    chargePayPoint = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.CHARGE_PAY_POINT.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_charge_and_pay_point
                    ),
                    fidelityDiscounts = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.FIDELITY_DISCOUNTS.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_discounts
                    ),
                    bancomatPay = getFilterInformation(
                        StoreLocatorConstants.Filter.Service.BANCOMAT_PAY.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_bancomat_pay
                    ),

                    // SPECIALIZED SERVICES
                    openingService = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.OPENING_SERVICE.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_opening_service
                    ),
                    bread = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.BREAD.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_bread
                    ),
                    vegetables = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.VEGETABLES.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_fruit_and_vegetables
                    ),
                    deli = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.DELI.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_deli
                    ),
                    greenGrocery = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.GREEN_GROCERY.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_green_grocery
                    ),
                    selfService = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.SELF_SERVICE.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_self_service
                    ),
                    fishCounter = getFilterInformation(
                        StoreLocatorConstants.Filter.SpecializedService.FISH_COUNTER.name,
                        it,
                        StoreLocatorFilterElement.FilterSection.SPECIALIZED_SERVICES,
                        StringsConstant.mobileapp_label_store_locator_chip_text_fish_counter
                    ),

                    visual = getFilterVisual(it)
                )
            }



    private val mutexFilterIsFirstAccess = Mutex()
    private var filterIsFirstAccess = true
    private val filterShowResultButtonFlow: Flow<Pair<Boolean, String>> =
        filterSelectedListFlow.map { filterCounter ->
            val counter = filterCounter.filter {
                // While mutexFilterIsFirstAccess is unlocked, no item is counted, so the counter
                // stays 0 and the button text is clear_chip_selection. Each item also overwrites
                // filterIsFirstAccess with its own SELECTED check, so the last item in the list
                // decides it. An empty list leaves the previous value in place.
                if (!mutexFilterIsFirstAccess.isLocked) {
                    filterIsFirstAccess = it.filter.status == StoreLocatorConstants.Filter.Status.SELECTED
                    false
                } else {
                    true
                }
            }.count()
            val text = if (counter > Constants.STEP_ZERO) {
                resource.getString(StringsConstant.show_results)
            } else {
                resource.getString(StringsConstant.clear_chip_selection)
            }

            // The first value is true once the deciding item was not SELECTED. The same field is
            // also copied into the state, so both read the latest filter evaluation.
            !filterIsFirstAccess to text
        }

    /**
     * The order of the checks is the priority. An open filter list beats a focused search bar,
     * which beats a hybrid loading tab. The pager is shown only when none apply.
     */
    private val bottomContainerFlow: Flow<StoreLocatorState.BottomBar> =
        combine(
            currentPageFlow,
            searchbarFlow.distinctUntilChanged(),
            filterListModelViewFlow
        ) { pageItem, search, filters ->
            when {
                filters.items.isNotEmpty() -> StoreLocatorState.BottomBar.DISPLAY_FILTER
                search.isFocused -> StoreLocatorState.BottomBar.DISPLAY_NOTHING
                pageItem?.type?.isHybridLoading() == true -> StoreLocatorState.BottomBar.DISPLAY_HYBRID_LOADING

                else -> StoreLocatorState.BottomBar.DISPLAY_PAGER
            }
        }


    /**
     * WhileSubscribed with no timeout stops the upstream as soon as the last subscriber leaves.
     * The next subscriber restarts it, which re-runs getStoresListSuspend and the position delay.
     * Until then the default StoreLocatorState is shown.
     */
    override val uiState: StateFlow<StoreLocatorState> = aStateIn(
        SharingStarted.WhileSubscribed(),
        StoreLocatorState()
    ) {
        // Unlike currentPageFlow, this follows tag list changes as well, through flatMapLatest.
        // The overlay is considered only on a store tab with no store selected. Flipping the
        // condition cancels the running check.
        val inAppRatingUnderpageUiState = combine(
            _currentPageFlow.flatMapLatest { page ->
                tagListFlow
                    .map {
                        it.getOrNull(page)
                    }
            },
            storeSelectedFlow
        ) { pageItem, selectedStore ->
            pageItem?.type.isStore() && selectedStore == null
        }
            .flatMapLatest { condition ->
                if (condition) {
                    inAppRatingUnderpageHelper.runCheckInCached(
                        cacheRepository = this@StoreLocatorViewModel.cacheRepository,
                        viewModel = this@StoreLocatorViewModel,
                        specifiedPageName = InsiderCacheConstants.PageName.STORE_LOCATOR
                    ) { isEligible ->
                        StoreLocatorState.InAppRatingUnderpageUiState(
                            isOverlayVisible = isEligible,
                            inAppRatingUnderpageJob = { runInAppRatingUnderpageJob() }
                        )
                    }
                } else {
                    // Off a store tab, or with a store selected, the overlay is hidden and its job
                    // does nothing.
                    flowOf(
                        value = StoreLocatorState.InAppRatingUnderpageUiState(
                            isOverlayVisible = false,
                            inAppRatingUnderpageJob = {}
                        )
                    )
                }
            }

        // The order of these sources fixes the args indices read below: 0 stores, 1 geolocation, 2
        // position available, 3 tags, 4 camera, 5 info window, 6 pinned shop, 7 stores list, 8
        // selected store, 9 searchbar, 10 filter list, 11 selected filters, 12 snackbar, 13 filter
        // strings, 14 page, 15 text field, 16 bottom bar, 17 result button. Inserting or moving a
        // source shifts every cast below. combine emits nothing until each source, read or not,
        // has produced a first value.
        val mainUiState = combine(
            getStoresListSuspend().asFlow(),
            geolocationResultFlow,
            isPositionAvailableFlow,
            remoteConfig.storeLocatorTagListFlow
                .map { tags ->
                    tags
                        .toTagList()
                        .sortedWith { first, _ ->
                            when(first.type) {
                                StoreLocatorPagerItem.StoreLocatorPagerType.STORE -> -1
                                StoreLocatorPagerItem.StoreLocatorPagerType.PICKER -> -1
                                StoreLocatorPagerItem.StoreLocatorPagerType.PUDO -> 0
                                StoreLocatorPagerItem.StoreLocatorPagerType.HOME_DELIVERY -> 1
                                StoreLocatorPagerItem.StoreLocatorPagerType.OPTICIAN -> 1
                                StoreLocatorPagerItem.StoreLocatorPagerType.PARAPHARMACY -> 1
                                StoreLocatorPagerItem.StoreLocatorPagerType.COUPON_INSTORE -> 1
                                StoreLocatorPagerItem.StoreLocatorPagerType.WERELAB -> 1
                                StoreLocatorPagerItem.StoreLocatorPagerType.GPNP -> 1
                            }
                        }
                },
            mapCameraBundleFlow,
            mapInfoWindowFlow,
            mapPinnedShopFlow,
            storesListFlow,
            storeSelectedFlow,
            searchbarFlow.distinctUntilChanged(),
            filterListModelViewFlow,
            filterSelectedListFlow,
            mapSnackbarFlow,
            filterSchedulesSelectedListStringFlow,
            _currentPageFlow,
            textFieldState,
            bottomContainerFlow,
            filterShowResultButtonFlow
        ) { args: Array<Any?> ->
            val isNativeCheckoutForInAppPushEnabled =
                mobilePaymentRepository.get().isNativeCheckoutForInAppPushEnabled
            // This is read once per emission with first(), not observed. A change in the ordering
            // flag shows only when another source emits.
            val orderFlowEnabled = remoteConfig
                .getNativeCheckoutFlowTypeFlow(
                    inAppNative = isNativeCheckoutForInAppPushEnabled
                )
                .first()
                .isOrderingEnabled
            // PUDO tabs are dropped while ordering is disabled. The page index is then checked
            // against this filtered list, not the raw tag list.
            val listOfValidTagForPage = args[3]
                .let { it as List<StoreLocatorPagerItem> }
                .filter {
                    if (it.type == StoreLocatorPagerItem.StoreLocatorPagerType.PUDO)
                        orderFlowEnabled
                    else
                        true
                }
            // An index past the filtered list falls back to the first tab. For example, page 4
            // with 4 valid tabs becomes 0. A negative index is passed through unchanged.
            val validCurrentPage = (args[14] as Int)
                .let { if (it >= listOfValidTagForPage.size) 0 else it }

            // filterIsFirstAccess is read from the field at build time, not from a flow argument.
            StoreLocatorState(
                textField = args[15] as BravetroTextFieldStateImpl,
                topBar = topBarState,
                list = args[0] as List<StoreLocatorItemModelView>,
                geolocation = args[1] as GeolocationResult,
                hybridLocationAvailable = args[2] as Boolean,
                tagsList = args[3]
                    .let { it as List<StoreLocatorPagerItem> }
                    .filter {
                        // This is the same filter as listOfValidTagForPage, so tagsList and page
                        // always index the same list.
                        if (it.type == StoreLocatorPagerItem.StoreLocatorPagerType.PUDO)
                            orderFlowEnabled
                        else
                            true
                    },
                showBottomSheet = args[16] as StoreLocatorState.BottomBar,
                mapPinnedShopFlow = args[6] as StoreLocatorItemModelView?,
                page = validCurrentPage,
                searchbar = args[9] as StoreLocatorSearchbarModelView,
                filterList = args[10] as StoreLocatorFilterListModelView,
                filterSelectedList = args[11] as List<StoreLocatorFilterItemModelView>,
                mapSnackbarFlow = args[12] as InAppMessageModelView?,
                filterSchedulesSelectedListStringFlow = args[13] as StoreLocatorFilterSelectedListStringBundle,
                filterShowResultButton = args[17] as Pair<Boolean, String>,
                filterIsFirstAccess = filterIsFirstAccess,
                mapCameraBundle = args[4] as StoreLocatorMapCameraBundle,
                // Those properties will be overridden inside
                // fillUiStateWithInAppRatingOverlayUiState
                inAppRatingOverlay = StoreLocatorState.InAppRatingUnderpageUiState(
                    isOverlayVisible = false,
                    inAppRatingUnderpageJob = { /* no-op */ }
                ),
            )
        }

        // This replaces the placeholder overlay built in mainUiState with the value from
        // inAppRatingUnderpageUiState. A state is produced only after both sides have emitted.
        combine(
            mainUiState,
            inAppRatingUnderpageUiState
        ) { mainState, inAppRatingUiState ->
            mainState
                .fillUiStateWithInAppRatingOverlayUiState(
                    inAppRatingUiState
                )
        }
    }

    private val fromSearchMutex = Mutex()
    private val proximityStoresMutex = Mutex()

}
