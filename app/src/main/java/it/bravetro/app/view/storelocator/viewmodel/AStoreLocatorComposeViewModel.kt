/*
 * Builds the screen state for a store locator that finds shops around a position, either the
 * user's geolocation or an address the user picked from search. Geolocation results and address
 * searches are merged into AddressQuery values, and each query loads and maps shops into
 * _storeListFlow. Header, cards, confirm button and selection are all derived from that list. The
 * combined StoreLocatorState is exposed to subclasses, which can override the open lambdas to
 * change how shops are fetched, mapped or titled. Selecting a store rewrites the isSelected flags,
 * and confirming emits the selected store on storeConfirmedFlow.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.constants.LabelConstants
import android.location.Address
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.PlacesRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalCoroutinesApi::class)
abstract class AStoreLocatorComposeViewModel<T, E>(
    internal val userRepository: UserRepository,
    internal val geolocationRepository: GeolocationRepository,
    private val storesRepository: StoresRepository,
    private val placesRepository: PlacesRepository,
    private val proximityRepository: ProximityRepository
) : AComposeViewModel<T, E>() {

    /**
     * The search radius falls back to 0 when remote config has no radius. Cached and proximity
     * stores are always allowed here, so the first search on this instance may return proximity
     * stores instead of a radius search.
     */
    protected open val shopSearchResponse: suspend (LatLng) -> List<ShopResponse> = { location ->
        val radius = remoteConfig.get().radius?.shopSearchRadiusValue ?: 0
        getDefaultStoresListSuspend(location, radius, shouldLoadCachedStores = true)
    }
    /**
     * The third argument becomes fromGeolocation on each item. It is true only for queries that
     * came from the user's geolocation, not from an address search.
     */
    protected open val mapShopSearchResponse: suspend (
        List<ShopResponse>,
        GeolocationResult,
        Boolean
    ) -> List<StoreLocatorItemModelView> =
        { shopResponseList, geolocationResult, geolocationUsedAsDefaultAddress ->
            val remoteConfigModel = remoteConfig.get()
            shopResponseList.map { shopResponse ->
                StoreLocatorItemModelView.Default(
                    store = shopResponse,
                    type = shopResponse.getShopTypeSync(remoteConfigModel),
                    distanceLabel = shopResponse.getDistanceAndTimeLabelFromPosition(
                        geolocationResult
                    ),
                    fromGeolocation = geolocationUsedAsDefaultAddress
                )
            }
        }

    internal open val topBarState: suspend () -> BravetroTopBarState = {
        BravetroTopBarState(
            title = remoteTextRepository.getLabelSuspend("mobileapp_label_drawer_stores")
        )
    }
    /**
     * The default replaces a null header with an empty Header(). headerFlow relies on this when it
     * passes null for a non-empty list with geolocation available.
     */
    internal open val manageHeaderState: suspend (header: StoreLocatorState.Header?) -> StoreLocatorState.Header =
        { header ->
            header ?: StoreLocatorState.Header()
        }

    // search address field
    private val _searchText = MutableStateFlow("")
    private val searchText = _searchText.asStateFlow()

    internal val _topBarFlow = MutableStateFlow<BravetroTopBarState?>(null)
    /**
     * A null value in _topBarFlow falls back to the label-based top bar from topBarState. Because
     * that lambda returns non-null, mapNotNull never drops an emission here.
     */
    private val topBarFlow =
        _topBarFlow.asStateFlow().mapNotNull { it ?: topBarState() }
            .stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    // search address field
    internal val _searchTextFieldState = MutableStateFlow<BravetroTextFieldState?>(null)
    private val searchTextFieldState =
        _searchTextFieldState.asStateFlow().mapNotNull { searchTextField ->
            searchTextField?.also {
                // Each non-null text field state also pushes its text into _searchText. The
                // displayed search text therefore follows both the field and the address of the
                // latest finished store search.
                _searchText.emit(it.text)
            }
        }.stateInViewModelScopeWhileSubscribed(BravetroTextFieldState(""))

    // geolocation
    internal val _userGeolocationFlow = MutableStateFlow<GeolocationResult?>(null)
    protected val userGeolocationFlow =
        _userGeolocationFlow.asStateFlow()
            .mapNotNull { it }
            .stateInViewModelScopeWhileSubscribed(GeolocationResult.Invalid)

    /**
     * This is true only when the latest geolocation is Available. It drives the header variants
     * below.
     */
    private val isUserGeolocationAvailableFlow =
        userGeolocationFlow.map { it is GeolocationResult.Available }
            .stateInViewModelScopeWhileSubscribed(false)

    /**
     * Setting an AddressSearchResult equal to the current one does not emit again, because
     * StateFlow ignores equal values. Repeating the same search therefore does not reload stores.
     */
    private val _fromAddressSearch: MutableStateFlow<AddressSearchResult?> =
        MutableStateFlow(null)

    /**
     * This is null until the first search finishes. It lets storeListFlow skip the empty start
     * state and lets storeSelectJob leave the list untouched before any results exist.
     */
    private val _storeListFlow: MutableStateFlow<List<StoreLocatorItemModelView>?>
            = MutableStateFlow(null)

    /**
     * There are two sources of queries. A geolocation yields the reverse-geocoded address with
     * suggestedByGeolocation set to true, or an empty address when the position is not available.
     * An address search yields the picked point and label.
     */
    private val storeSearchJob = merge(
        // change geolocation job
        userGeolocationFlow.mapLoading {
            when (it) {
                is GeolocationResult.Available -> {
                    val address = placesRepository.getGeocodingAddressSuspend(it.position)
                    AddressQuery(
                        geolocationResult = it,
                        address = address.getFormat(),
                        suggestedByGeolocation = true
                    )
                }
                else -> {
                    AddressQuery(
                        geolocationResult = it,
                        address = "",
                        suggestedByGeolocation = false
                    )
                }
            }
        }.filterOnlySuccess(),
        // change address search job
        _fromAddressSearch.filterNotNull()
            .map { searchResult ->
                AddressQuery(
                    geolocationResult = GeolocationResult.Available(searchResult.point),
                    address = searchResult.label,
                    suggestedByGeolocation = false
                )
            }
    )
        .mapLoading { addressQuery ->
            var items = emptyList<StoreLocatorItemModelView>()
            // Only an Available result triggers a shop request. Any other result clears the list
            // to empty.
            when (val geolocationResult = addressQuery.geolocationResult) {
                is GeolocationResult.Available -> {
                    val shopResponseList = shopSearchResponse(geolocationResult.position)
                    items = mapShopSearchResponse(
                        shopResponseList, geolocationResult,
                        addressQuery.suggestedByGeolocation
                    )
                }
                else -> {
                    items = emptyList()
                }
            }
            // The list is emitted before the search text, so the cards update before the field
            // shows the address that produced them.
            _storeListFlow.emit(items)
            _searchText.emit(addressQuery.address)
        }
        .manageErrorBottomSheet()
        .filterOnlySuccess()
        .stateInViewModelScopeWhileSubscribed(Unit)
        .launchIn(viewModelScope)

    val storeListFlow =
        _storeListFlow.asStateFlow().filterNotNull()

    internal val _headerFlow = MutableStateFlow<StoreLocatorState.Header?>(null)
    /**
     * The header variants work as follows. With results and no geolocation, the label and settings
     * button are dropped. With results and geolocation, null is passed, so the default
     * manageHeaderState returns Header(). With no results and no geolocation, the header stays
     * unchanged. With no results and geolocation, the empty-result label is shown without a top
     * image or settings button.
     */
    private val headerFlow = combine(
        _headerFlow.asStateFlow().mapNotNull { manageHeaderState(it) },
        isUserGeolocationAvailableFlow,
        storeListFlow
    ) { header, isConnected, list ->
        val manageHeader = when {
            list.isNotEmpty() && !isConnected -> header.copy(label = null, geolocationSettingsButton = null)
            list.isNotEmpty() && isConnected -> null
            !isConnected -> header
            else -> header.copy(
                label = remoteTextRepository.getLabelSuspend(
                    "mobileapp_label_store_locator_empty_list_result"
                ),
                topImage = null,
                geolocationSettingsButton = null
            )
        }
        manageHeaderState(manageHeader)
    }
        .stateInViewModelScopeWhileSubscribed(StoreLocatorState.Header())

    private val cardsContainerFlow =
        storeListFlow.map {
            StoreLocatorState.CardsContainer(
                topLabel = remoteTextRepository.getLabelSuspend(LabelConstants.MOBILEAPP_LABEL_NEARBY),
                cards = it
            )
        }.stateInViewModelScopeWhileSubscribed(StoreLocatorState.CardsContainer())

    /**
     * The default MutableSharedFlow has no replay. A confirm emitted while nothing collects
     * storeConfirmedFlow is not kept.
     */
    internal val _storeConfirmedFlow = MutableSharedFlow<Unit>()

    /**
     * This yields the first item whose isSelected is true, or null when none is selected or the
     * list is empty.
     */
    protected val storeSelectedFlow =
        storeListFlow.map { shopResponseList ->
            shopResponseList.find {
                when (it) {
                    is StoreLocatorItemModelView.Default -> it.isSelected
                    is StoreLocatorItemModelView.SchoolBooksBooking -> it.isSelected
                }
            }
        }.stateInViewModelScopeWhileSubscribed(null)

    /**
     * flatMapLatest restarts the confirm listener on each selection change. Every later confirm
     * event therefore carries the store selected at that moment, and nothing is emitted until a
     * store has been selected.
     */
    protected val storeConfirmedFlow =
        storeSelectedFlow.filterNotNull()
            .flatMapLatest { shopResponse ->
                _storeConfirmedFlow.map { shopResponse.store }
            }.shareInViewModelScopeWhileSubscribed()

    /**
     * The button is enabled when a store is selected or when the list is empty. For example, three
     * results with none selected gives disabled, while zero results gives enabled.
     */
    val confirmButtonState =
        storeSelectedFlow.map { storeSelected ->
            ButtonState(
                label = remoteTextRepository.getLabelSuspend(LabelConstants.MOBILEAPP_BUTTON_CONFIRM),
                isEnabled = storeSelected != null
            )
        }.combine(storeListFlow) { buttonState, stores ->
            ButtonState(buttonState.label, buttonState.isEnabled || stores.isEmpty())
        }.stateInViewModelScopeWhileSubscribed(ButtonState(""))

    /**
     * The flows are read back by array index. The order of the five flows in combine must match
     * the indices and casts below.
     */
    protected val storeLocatorUiState =
        combine(
            topBarFlow,
            searchText,
            searchTextFieldState,
            headerFlow,
            cardsContainerFlow
        ) { arg ->
            StoreLocatorState(
                topBarState = arg[0] as BravetroTopBarState,
                searchText = arg[1] as String,
                searchTextFieldState = arg[2] as BravetroTextFieldState,
                header = arg[3] as StoreLocatorState.Header,
                cardsContainer = arg[4] as StoreLocatorState.CardsContainer
            )
        }.stateInViewModelScopeWhileSubscribed(StoreLocatorState())

    protected open fun doTrackPaginaDiSceltaPdvManuale(): Boolean =
        true

    /**
     * The result of requestPosition, available or not, replaces the current geolocation. That
     * triggers a new store search through storeSearchJob.
     */
    fun refreshUserGeolocationJob() = launchCoroutineWithLoading {
        _userGeolocationFlow.emit(geolocationRepository.requestPosition())
    }

    /**
     * Selection is matched by id. Every item is copied, so at most the items whose id equals the
     * selected id keep isSelected set to true.
     */
    fun storeSelectJob(
        selectedStore: StoreLocatorItemModelView?
    ) = launchCoroutine {
        _storeListFlow.update {
            it?.map { shopResponseItem ->
                when (shopResponseItem) {
                    is StoreLocatorItemModelView.Default ->
                        shopResponseItem.copy(
                            isSelected = selectedStore?.id == shopResponseItem.id
                        )

                    is StoreLocatorItemModelView.SchoolBooksBooking ->
                        shopResponseItem.copy(
                            isSelected = selectedStore?.id == shopResponseItem.id
                        )
                }
            }
        }
    }

    open fun storeConfirmJob() = launchCoroutine {
        _storeConfirmedFlow.emit(Unit)
    }

    /**
     * The search itself runs through storeSearchJob. The tracked nPdv comes from first(), which
     * suspends until some list exists and reads the list held at that moment.
     */
    fun performSearch(addressSearchResult: AddressSearchResult) = launchCoroutine {
        _fromAddressSearch.value = addressSearchResult
        if (doTrackPaginaDiSceltaPdvManuale()) {
            TrackingManager.STORE_LOCATOR.paginaDiSceltaPdvManuale(
                savedInstanceState = null,
                fragmentListTag = "",
                fromList = true,
                nPdv = storeListFlow.first().size,
                address = addressSearchResult.label
            )
        }
    }

    /**
     * One pending search carries the position, the text to show in the search field and whether
     * the position came from geolocation.
     */
    data class AddressQuery(
        val geolocationResult: GeolocationResult,
        val address: String,
        val suggestedByGeolocation: Boolean
    )

    // Nearby stores from proximity are offered only once, on the first cached search
    private suspend fun getDefaultStoresListSuspend(
        point: LatLng,
        radius: Int,
        shouldLoadCachedStores: Boolean
    ): List<ShopResponse> {
        /**
         * When cached stores are not allowed, the code always does a plain radius search and
         * leaves the proximity flag unchanged.
         */
        if (!shouldLoadCachedStores) {
            return storesRepository.getStoreListFromPosition(point, radius)
        }
        /**
         * The lock makes the check and set of hasProximityStoresShowed one step. Two searches
         * running at the same time therefore cannot both take the proximity branch.
         */
        return proximityStoresMutex.withLock {
            if (hasProximityStoresShowed) {
                storesRepository.getStoreListFromPosition(point, radius)
            } else {
                hasProximityStoresShowed = true
                // If no store is near, the first search still uses up the one-time proximity
                // chance and falls back to the radius search.
                if (proximityRepository.hasNearStoreSuspend()) {
                    proximityRepository.getNearbyStoresSuspend()
                } else {
                    storesRepository.getStoreListFromPosition(point, radius)
                }
            }
        }
    }

    /**
     * The first address line is preferred. Otherwise the non-null street, locality and country are
     * joined with commas, so "Main Street", null and "Italy" give "Main Street,Italy".
     */
    private fun Address.getFormat(): String =
        getAddressLine(0) ?: listOfNotNull(thoroughfare, locality, countryName).joinToString(",")

    /**
     * This is set once by the first cached search and never reset for the lifetime of this view
     * model.
     */
    private var hasProximityStoresShowed: Boolean = false
    private val proximityStoresMutex = Mutex()
}
