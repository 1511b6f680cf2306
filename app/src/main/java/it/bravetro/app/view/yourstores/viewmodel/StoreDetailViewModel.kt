/*
 * Drives the store detail screen by turning a store id from the navigation arguments into one
 * screen state made of a top bar, a header, a set of pager tabs and an optional bottom button. The
 * id is resolved into a ShopResponse once in storeFlow, and every section flow is built by
 * combining that store with the dictionary, remote config, saved stores, user position, leaflets
 * or petrol station data. The gas station shop type changes both the data that is loaded and the
 * tabs that are shown. User actions resolve the current store, send tracking calls, and hand
 * one-shot navigation requests to the screen as Event values through propagateEvent. The two init
 * blocks have to stay where they are, because Kotlin runs property initializers and init blocks in
 * the order they are written.
 */
package it.bravetro.app.view.yourstores.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toResult
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.commons.extensions.capitalizeWords
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.LeafletListDetailResponse
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.formattedSchedule
import it.bravetro.app.model.remote.data.fullAddress
import it.bravetro.app.model.remote.data.sortedOrdinaryDay
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.utils.EventsFlow
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalticketingdesks.helper.DigitalTicketingViewModelHelper
import it.bravetro.app.view.digitalticketingdesks.helper.IDigitalTicketingViewModelHelper
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState
import it.bravetro.app.view.main.trackings.LeafletTrackingHelper
import it.bravetro.app.view.storehandler.modelview.StoreHandlerDialogModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.stores.extensions.getFormattedAddress
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import it.bravetro.app.view.stores.extensions.getStoreDetailStatusLabel
import it.bravetro.app.view.utils.isSameDay
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.StoresHandlerHelper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.trackings.StoreDetailFragmentTrackingHelper
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime

/**
 * Screen model for one store's detail page, exposed to the UI through uiState plus a stream of
 * Event values. The repositories and helpers it receives are only read from flows or called from
 * the action methods. The overridden properties satisfy the ecommerce, in-app rating and digital
 * ticketing helper interfaces.
 */
class StoreDetailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val savedStateHandle: SavedStateHandle,
    private val storesRepository: StoresRepository,
    private val geolocationRepository: GeolocationRepository,
    override val remoteConfig: RemoteConfig,
    private val ecommerceRepository: EcommerceRepository,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    internal val sustainabilityRepository: SustainabilityRepository,
    internal val storesHandlerHelper: StoresHandlerHelper,
    private val digitalTicketingHelper: DigitalTicketingViewModelHelper,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
    internal val trackingHelper: StoreDetailFragmentTrackingHelper,
    private val leafletRepository: LeafletRepository,
) : AComposeViewModel<StoreDetailUIState, StoreDetailViewModel.Event>(),
    IHeyBravetroViewModel, InAppRatingTriggerPageViewModel, IDigitalTicketingViewModelHelper {

    /**
     * One-shot navigation requests that the action methods send with propagateEvent. Each one
     * carries only the ids and URLs the destination needs, taken from the current store or from a
     * leaflet.
     */
    sealed interface Event {
        /**
         * Built only by openSpecializedDepartmentJob, and only for the PARAPHARMACY and OPTICIAN
         * department types.
         */
        data class OpenDepartmentStore(
            val anacanId: String,
            val departmentType: DepartmentType
        ) : Event

        /**
         * Wraps whatever StoresHandlerHelper returns after the user picks an action in the store
         * handler bottom sheet.
         */
        data class StoreHandlerRedirect(val redirect: StoresHandlerHelper.Redirect) : Event

        /**
         * Sent for each successful emission of storesHandlerHelper.bottomSheetFlow, which
         * initBottomSheetJob collects.
         */
        data class OpenStoreHandlerBottomSheet(
            val modelView: StoreHandlerDialogModelView
        ) : Event

        /**
         * Carries the store position, which openIndicationsJob reads from the current
         * ShopResponse.
         */
        data class OpenIndications(val position: LatLng) : Event

        /**
         * Carries the id of the nearest store that nearestStoreFlow currently holds.
         */
        data class OpenNearestStore(val anacanId: String) : Event

        /**
         * Every field is a non-null String. A missing pdfUrl or mainMechanic on the leaflet
         * becomes an empty string instead of stopping the navigation.
         */
        data class OpenLeafletProducts(
            val anacanId: String,
            val cooperativeCode: String,
            val leafletId: String,
            val pdfUrl: String,
            val mainMechanics: String,
        ) : Event

        /**
         * Unlike OpenLeafletProducts, this passes the store's Cooperative object, which can be
         * null, instead of the cooperative code.
         */
        data class OpenLeafletPdf(
            val anacanId: String,
            val cooperative: Cooperative?,
            val leafletId: String,
            val pdfUrl: String,
        ) : Event

        /**
         * Used both by school-book featured services and by specialized departments of type
         * OTHERS.
         */
        data class OpenWebview(val urlInfo: UrlInfo) : Event
        data object OpenDigitalTicketing : Event
        /**
         * Carries the whole ShopResponse so the store locator can show this store without looking
         * it up again.
         */
        data class OpenStoreLocator(val shopResponse: ShopResponse) : Event
    }

    // ARGs
    private val args = savedStateHandle.toRoute<BravetroGraph.StoreDetailGraph.Home>()
    /**
     * Read once at construction. Changing the argument later does not rebuild nearestStoreFlow,
     * because the choice between an empty flow and a computed one happens in its initializer.
     */
    private val hideNearestStore = args.hideNearestStore

    // Helpers
    private val leafletTrackingHelper = LeafletTrackingHelper()

    // Flows
    private val _anacanIdFlow = MutableStateFlow(args.anacanId ?: args.anacan_id)
    /**
     * The route may carry the id under anacanId or under anacan_id, and the first non-null one
     * wins. filterNotNull stops a null id here. If both are null, nothing is emitted, every
     * derived StateFlow keeps its initial value, and actions that wait on getStoreSuspend never go
     * on.
     */
    internal val anacanIdFlow = _anacanIdFlow.asStateFlow().filterNotNull()

    /**
     * This block runs before any flow below is initialized, so it may only touch constructor
     * parameters. It asks the rating helper to defer the in-app rating prompt until the user goes
     * back to either of the two listed destinations.
     */
    init {
        inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(
            BravetroGraph.HomeGraph.Home::class,
            BravetroGraph.YourStores::class
        )
    }

    // The special id FAVORITE_STORE resolves to the user's favourite shop
    private val storeFlow = anacanIdFlow.mapLoading {
        // Lets the same screen open from favoriteStoreUri without knowing the id in advance. The
        // favourite shop is read from the user repository instead of the stores repository.
        if (it == FAVORITE_STORE) {
            userRepository.getFavoriteShopSuspend()
        } else {
            // The lookup result is force-unwrapped. A missing store therefore becomes an error for
            // manageErrorBottomSheet, and filterOnlySuccess keeps it out of storeFlow.
            storesRepository.getStoreFromAnacanIdSuspend(it)!!
        }
    }
        .manageErrorBottomSheet()
        .filterOnlySuccess()

    /**
     * Starts as GeolocationResult.Invalid, so the header can be built before the position request
     * finishes. The header is built again when the real result arrives.
     */
    private val userPositionFlow = stateInViewModelScopeWhileSubscribed(
        flowOf { geolocationRepository.requestPosition() },
        initialValue = GeolocationResult.Invalid
    )

    /**
     * combine emits only after all five sources have produced a value. Until the store is
     * resolved, the top bar shows the empty BravetroTopBarState. After that, saving, favouriting
     * or a config change rebuilds the heart icon right away.
     */
    private val topBarFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            storeFlow,
            userRepository.savedStoresFlow,
            userRepository.favoriteStoreFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow
        ) { current, saved, favorite, dictionary, config ->
            getTopBarState(
                currentShop = current,
                savedStores = saved,
                userFavoriteShop = favorite,
                dictionary = dictionary,
                config = config
            )
        },
        initialValue = BravetroTopBarState()
    )

    /**
     * Depends on userPositionFlow, so the header is built twice when geolocation succeeds: first
     * with Invalid, then with the real position, which changes only the indication button label.
     */
    private val headerFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            storeFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow,
            userPositionFlow
        ) { current, dictionary, config, userPosition ->
            getHeaderState(
                currentStore = current,
                dictionary = dictionary,
                config = config,
                userPositionResult = userPosition
            )
        },
        initialValue = StoreDetailUIState.Header()
    )

    /**
     * Petrol station data is requested only for the GasStation shop type. Other types map to null,
     * which filterNotNull drops, so the value stays at the initial null. Failed requests are
     * dropped by filterOnlySuccess. The lazy start keeps the result after the first subscriber
     * leaves, so the tabs that read it share one request.
     */
    private val petrolStationFlow = stateInViewModelScopeLazily(
        dataSequence = combine(
            storeFlow,
            remoteConfig.flow
        ) { current, config ->
            val shopType = current.getShopTypeSync(config)
            // getShopTypeSync is evaluated against the config in the same combine emission, so a
            // config change can switch a store into or out of the gas station branch.
            if (shopType is ShopType.GasStation) {
                storesRepository.getNearestStoreFromPetrolStationSuspend(
                    anacanId = current.anacanId.orEmpty()
                )
            } else {
                null
            }
        }
            .filterNotNull()
            .filterOnlySuccess(),
        initialValue = null
    )

    /**
     * A missing leaflets list becomes an empty list. toResult keeps failures as Result values, so
     * the offers tab can tell an error apart from an empty list. The initial value is a success
     * with no leaflets.
     */
    private val leafletResultFlow = stateInViewModelScopeLazily(
        dataSequence = storeFlow.mapLoading {
            leafletRepository.getLeafletListSuspend(anacanId = it.anacanId!!).leaflets ?: emptyList()
        }.toResult(),
        initialValue = Result.success(emptyList())
    )

    /**
     * Shown only for non-gas-station stores (see pagerFlow). The leaflet Result is passed on
     * unchanged, so LeafletCardsListUIState decides how failure or emptiness looks.
     */
    val offersTabFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            leafletResultFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { leaflet, dictionary ->
            getOffersTabState(
                leafletsResult = leaflet,
                dictionary = dictionary
            )
        },
        initialValue = StoreDetailUIState.Page.Offers()
    )

    /**
     * petrolStationFlow starts as null, so this tab first shows an empty price list and fills in
     * once the station response arrives.
     */
    val gasPricesFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            petrolStationFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { petrolStation, dictionary ->
            getGasPricesTabState(
                petrolStationResponse = petrolStation,
                dictionary = dictionary
            )
        },
        initialValue = StoreDetailUIState.Page.GasPrices()
    )

    /**
     * When the nearest-store computation throws, catch turns the failure into null, so the info
     * tab still renders without the nearest store block. The lazy start keeps the last computed
     * store, which redirectToNearestStoreJob reads.
     */
    private val nearestStoreFlow: StateFlow<StoreLocatorItemModelView?> = if (hideNearestStore) {
        // If hideNearestStore is true, set the flow to null to hide the nearest store
        MutableStateFlow(null)
    } else {
        // Otherwise, calculate the nearest store
        stateInViewModelScopeLazily(
            combine(
                storeFlow,
                remoteConfig.flow,
                petrolStationFlow
            ) { current, config, petrolStation ->
                getNearestStoreSuspend(
                    currentStore = current,
                    config = config,
                    petrolStationResponse = petrolStation
                )
            }.catch { emit(null) },
            initialValue = null
        )
    }

    /**
     * Waits for all five sources. petrolStationFlow and nearestStoreFlow start at null, so the tab
     * first appears without a nearest store and is rebuilt when they emit.
     */
    val infoTabFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            storeFlow,
            nearestStoreFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow,
            petrolStationFlow
        ) { current, nearestStore, dictionary, config, petrolStation ->
            getInfoTabState(
                currentStore = current,
                nearestStoreModelView = nearestStore,
                dictionary = dictionary,
                config = config,
                petrolStationResponse = petrolStation
            )
        },
        initialValue = StoreDetailUIState.Page.Info()
    )

    /**
     * For gas stations this is rebuilt when the petrol station response arrives, because the
     * station's own services are put first in the list.
     */
    val servicesTabFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            storeFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow,
            petrolStationFlow
        ) { current, dictionary, config, petrolStation ->
            getServicesTabState(
                currentStore = current,
                dictionary = dictionary,
                config = config,
                petrolStationResponse = petrolStation
            )
        },
        initialValue = StoreDetailUIState.Page.Services()
    )

    // The set of tabs depends on the shop type
    private val pagerFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            storeFlow,
            remoteConfig.flow
        ) { current, config ->
            current.getShopTypeSync(config)
        }
            .distinctUntilChanged()
            .flatMapLatest { shopType ->
                if (shopType is ShopType.GasStation) {
                    // Gas station order is info, services, then fuel prices, with no offers tab.
                    combine(infoTabFlow, servicesTabFlow, gasPricesFlow) { info, services, gasPrices ->
                        listOf<StoreDetailUIState.Page>(info, services, gasPrices)
                    }
                } else {
                    // Every other shop type starts with offers, then info and services.
                    // flatMapLatest cancels the previous tab combination when the shop type
                    // changes. distinctUntilChanged above makes sure that happens only on a real
                    // type change and not on every store or config emission.
                    combine(offersTabFlow, infoTabFlow, servicesTabFlow) { offers, info, services ->
                        listOf<StoreDetailUIState.Page>(offers, info, services)
                    }
                }
            },
        initialValue = emptyList()
    )

    /**
     * The button exists only while online shopping is enabled. A null value is passed to
     * StoreDetailUIState as bottomButton.
     */
    private val bottomBarFlow = stateInViewModelScopeWhileSubscribed(
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            ecommerceRepository.isOnlineShoppingEnabledFlow
        ) { dictionary, isOnlineShoppingEnabled ->
            if (isOnlineShoppingEnabled) {
                // Only the label is set here. Taps are handled by the ecommerce redirect methods
                // below.
                ButtonState(dictionary.get("mobileapp_label_store_detail_online_shopping"))
            } else {
                null
            }
        },
        initialValue = null
    )

    /**
     * The single state the screen observes. It emits only after all four sections have a value,
     * and each section already has its own initial value, so the screen gets a full
     * StoreDetailUIState from the start.
     */
    override val uiState: StateFlow<StoreDetailUIState> = stateInViewModelScopeWhileSubscribed(
        dataSequence = combine(
            topBarFlow,
            headerFlow,
            pagerFlow,
            bottomBarFlow
        ) { topBarResult, header, pager, bottomAction ->
            StoreDetailUIState(
                topBarState = topBarResult,
                header = header,
                pagerItems = pager,
                bottomButton = bottomAction
            )
        },
        initialValue = StoreDetailUIState()
    )

    /**
     * Must stay after the flow properties. trackPageJob reads storeFlow, and if this block were
     * moved above its initializer, storeFlow would still be null when the coroutine started.
     */
    init {
        initBottomSheetJob()
        trackPageJob()
    }

    // Digital Ticketing
    override val digitalTicketingEventsFlow: EventsFlow<DigitalTicketingViewModelHelper.Event> =
        digitalTicketingHelper.eventsFlow

    /**
     * Runs with the loading indicator. The helper reports its outcome through
     * digitalTicketingEventsFlow, not through Event.
     */
    override fun redirectToDigitalTicketingJob(): Job = launchCoroutineWithLoading {
        digitalTicketingHelper.redirectToDigitalTicketingSuspend()
    }

    /**
     * Resolves the current store first, then chooses between two ecommerce paths. The urlInfo
     * parameter is used only for tracking, not for the redirect target.
     */
    fun redirectToHeyBravetroJob(
        urlInfo: UrlInfo
    ) = launchCoroutine {
        val anacanResponse = getStoreSuspend()
        // When hasNewEcommerce is false, the store's eCommerceLink is opened directly. Otherwise
        // the helper also gets the store id so it can onboard the user before redirecting. Both
        // paths force-unwrap the link.
        if (anacanResponse.hasNewEcommerce.not()) {
            heyBravetroRedirectHelper.redirectToEcommerceSuspend(
                UrlInfo(anacanResponse.eCommerceLink!!),
            )
        } else {
            heyBravetroRedirectHelper.redirectAndOnboardToEcommerceSuspend(
                anacanId = anacanResponse.anacanId!!,
                url = anacanResponse.eCommerceLink!!
            )
        }
        // Sent only after the redirect call returns, so a redirect that throws skips the tracking.
        trackingHelper.trackAction_LinkSpesaOnline(
            anacanResponse.anacanId.orEmpty(),
            anacanResponse.cooperativeCode.orEmpty(),
            urlInfo.url.fromBravetroApp()
        )
    }

    /**
     * Uses an empty UrlInfo, so the tracked URL comes from the default UrlInfo value.
     */
    fun redirectToEcommerceJob() = redirectToHeyBravetroJob(UrlInfo())

    /**
     * Fires the store-detail-to-store-locator rating case right away, unlike the deferred triggers
     * set up in the first init block.
     */
    fun onBackToStoreLocatorActivity() {
        inAppRatingTriggerPageHelper.triggerImmediatelyManually(
            InAppRatingGlobalState.InAppRatingManualCase.StoreDetailToStoreLocator
        )
    }

    // Actions from Top Bar
    fun onTopBarClicked(actionId: String) = launchCoroutine {
        // All three heart icon ids from getTopBarState open the same store handler bottom sheet.
        // Any other id is ignored, but the store is still resolved first.
        val shopResponse = getStoreSuspend()
        when (actionId) {
            TOOLBAR_STORE_ICON_FAVOURITE,
            TOOLBAR_STORE_ICON_SAVED,
            TOOLBAR_STORE_ICON_UNCHECKED -> storesHandlerHelper.showBottomSheetSuspend(shopResponse.anacanId.orEmpty())
        }
    }

    // Actions from Store Handler
    fun handleStoreHandlerActionJob(action: Int, selectedAnacanId: String) =
        launchCoroutineWithLoading {
            // Runs with the loading indicator. The helper gets this screen's trackingHelper so the
            // action is tracked under this page, and its redirect is forwarded unchanged as an
            // event.
            val redirect = storesHandlerHelper.handleStoreHandlerActionSuspend(
                action = action,
                selectedAnacanId = selectedAnacanId,
                trackingHelper = trackingHelper
            )
            propagateEvent(Event.StoreHandlerRedirect(redirect))
        }

    // Actions from PDV
    fun openStoreLocatorJob() = launchCoroutine {
        val shopResponse = getStoreSuspend()
        // Takes the current config snapshot with remoteConfig.get() instead of the flow, so the
        // tracked shop type matches the config at tap time.
        val shopType = shopResponse.getShopTypeSync(remoteConfig.get())

        TrackingManager.STORE_LOCATOR.tapSuPinPdvSchedaNegozio(
            anacanId = shopResponse.anacanId.orEmpty(),
            cooperativeId = shopResponse.cooperativeCode.orEmpty(),
            shopType = shopType
        )

        propagateEvent(Event.OpenStoreLocator(shopResponse = shopResponse))
    }

    /**
     * Tracks the tap with the store and cooperative ids, then sends the stored position for the
     * directions screen.
     */
    fun openIndicationsJob() = launchCoroutine {
        val shopResponse = getStoreSuspend()
        TrackingManager.STORE_LOCATOR.tapSuCtaIndicazioniDaSchedaNegozio(
            anacanId = shopResponse.anacanId.orEmpty(),
            cooperativeId = shopResponse.cooperativeCode.orEmpty()
        )
        propagateEvent(Event.OpenIndications(shopResponse.position))
    }

    fun redirectToNearestStoreJob() = launchCoroutine {
        // Reads the current value of the lazily started StateFlow. The value is null when
        // hideNearestStore is set, when no candidate was found, or when the computation failed,
        // and in those cases the force-unwrap throws.
        val nearestStore = nearestStoreFlow.first()!!
        trackingHelper.trackActionTapSuBoxPdv(
            idShop = nearestStore.id,
            idCooperative = nearestStore.idCooperative
        )
        propagateEvent(Event.OpenNearestStore(nearestStore.id))
    }

    // Actions from Tabs
    fun onTabChangedJob(pagerItem: ComposePagerItem) = launchCoroutine {
        // The store is resolved before the page type is checked, so every tab change waits for
        // storeFlow.
        val anacan = getStoreSuspend()
        val anacanId = anacan.anacanId.orEmpty()
        val cooperativeCode = anacan.cooperativeCode.orEmpty()
        // Each page class maps to exactly one tracking action. The services page is tracked with
        // the buy-online action name.
        when (pagerItem) {
            is StoreDetailUIState.Page.Offers -> {
                trackingHelper.trackAction_ItemOffersSN(idShop = anacanId, idCooperative = cooperativeCode)
            }

            is StoreDetailUIState.Page.Info -> {
                trackingHelper.trackAction_ItemInfoSN(idShop = anacanId, idCooperative = cooperativeCode)
            }

            is StoreDetailUIState.Page.Services -> {
                trackingHelper.trackAction_ItemBuyOnlineSN(idShop = anacanId, idCooperative = cooperativeCode)
            }

            is StoreDetailUIState.Page.GasPrices -> {
                trackingHelper.trackAction_ItemPrezziCarburanteSN(idShop = anacanId, idCooperative = cooperativeCode)
            }
        }
    }

    /**
     * Tracks the tap and then sends the matching event. The when is exhaustive over the two
     * featured service types built in getFeaturedServices.
     */
    fun onFeaturedServiceClickedJob(
        featuredService: StoreDetailUIState.Page.Services.FeaturedServices.Item
    ) = launchCoroutine {
        val anacan = getStoreSuspend()
        val anacanId = anacan.anacanId.orEmpty()
        val cooperativeCode = anacan.cooperativeCode.orEmpty()

        val event = when (featuredService) {
            is StoreDetailUIState.Page.Services.FeaturedServices.Item.DigitalTicketing -> {
                trackingHelper.trackAction_ItemShopComponentDigitalTicketing(
                    idShop = anacanId,
                    idCooperative = cooperativeCode
                )
                // Digital ticketing sends two tracking actions, the shop component tap and the
                // desk selection access, before OpenDigitalTicketing.
                trackingHelper.trackAction_Accesso_Scelta_banco()
                Event.OpenDigitalTicketing
            }

            is StoreDetailUIState.Page.Services.FeaturedServices.Item.SchoolBooks -> {
                trackingHelper.trackAction_ItemShopComponentBooksBooking(
                    idShop = anacanId,
                    idCooperative = cooperativeCode,
                    url = featuredService.urlInfo.url.fromBravetroApp()
                )
                // Opens the school book portal URL that getFeaturedServices put into urlInfo.
                Event.OpenWebview(featuredService.urlInfo)
            }
        }

        propagateEvent(event)
    }

    /**
     * Looks up the leaflet in the already loaded list and sends the products event. Tracking
     * happens only when the leaflet is found.
     */
    fun openLeafletProductsJob(
        leafletId: String
    ) = launchCoroutine {
        val anacan = getStoreSuspend()
        val anacanId = anacan.anacanId.orEmpty()
        val cooperativeCode = anacan.cooperativeCode.orEmpty()

        // An unknown id, or a leaflet list that is still empty or failed, ends the coroutine
        // silently, with no event and no tracking.
        val leaflet = getLeafletSuspend(leafletId = leafletId) ?: return@launchCoroutine

        val event = Event.OpenLeafletProducts(
            anacanId = anacanId,
            cooperativeCode = cooperativeCode,
            leafletId = leafletId,
            pdfUrl = leaflet.pdfUrl.orEmpty(),
            mainMechanics = leaflet.mainMechanic.orEmpty()
        )

        leafletTrackingHelper.trackAction_TapSuItemSingoloVolantino(
            idShop = anacanId,
            idCooperative = cooperativeCode,
            idLeaflet = leafletId
        )

        propagateEvent(event)
    }

    /**
     * Same leaflet lookup as openLeafletProductsJob, but without tracking. It passes the store's
     * Cooperative instead of its code.
     */
    fun openLeafletPdfJob(
        leafletId: String
    ) = launchCoroutine {
        val anacan = getStoreSuspend()
        val anacanId = anacan.anacanId.orEmpty()
        val cooperative = anacan.cooperative

        // A leaflet id that is not found returns without an event.
        val leaflet = getLeafletSuspend(leafletId = leafletId) ?: return@launchCoroutine

        propagateEvent(
            Event.OpenLeafletPdf(
                anacanId = anacanId,
                cooperative = cooperative,
                leafletId = leafletId,
                pdfUrl = leaflet.pdfUrl.orEmpty()
            )
        )
    }

    /**
     * The tap is always tracked with the card title as the step. The url is used only for the
     * OTHERS department type.
     */
    fun openSpecializedDepartmentJob(
        title: String,
        departmentType: DepartmentType,
        url: String
    ) = launchCoroutine {

        val shopResponse = getStoreSuspend()
        val anacanId = shopResponse.anacanId.orEmpty()
        val cooperativeCode = shopResponse.cooperativeCode.orEmpty()

        trackingHelper.trackActionTapSuCardNegozioSpecializzato(
            stepFlow = title,
            idShop = anacanId,
            idCooperative = cooperativeCode
        )

        // PARAPHARMACY and OPTICIAN open an in-app department screen for this store. OTHERS opens
        // the portal URL in a webview.
        val event = when (departmentType) {
            DepartmentType.PARAPHARMACY,
            DepartmentType.OPTICIAN -> Event.OpenDepartmentStore(
                anacanId = anacanId,
                departmentType = departmentType
            )

            DepartmentType.OTHERS -> Event.OpenWebview(
                urlInfo = UrlInfo(url, true)
            )
        }

        propagateEvent(event)
    }

    // Helpers
    private suspend fun getStoreSuspend() = storeFlow.first()

    /**
     * leafletResultFlow is a StateFlow, so first() returns its current value right away. Before
     * the leaflets load, that value is the initial empty success, and the lookup returns null. A
     * failed Result also gives null through getOrNull.
     */
    private suspend fun getLeafletSuspend(leafletId: String): LeafletListDetailResponse? {
        return leafletResultFlow.first().getOrNull()
            ?.firstOrNull { it.leafletId == leafletId }
    }

    /**
     * Collects for the whole life of viewModelScope. Errors are routed to the error bottom sheet
     * and only successful model views become OpenStoreHandlerBottomSheet events.
     */
    private fun initBottomSheetJob() = storesHandlerHelper.bottomSheetFlow
        .manageErrorBottomSheet()
        .filterOnlySuccess()
        .map { Event.OpenStoreHandlerBottomSheet(it) }
        .onEach {
            propagateEvent(it)
        }
        .launchIn(viewModelScope)

    /**
     * Sends one page view per view model, once the store is resolved. Gas stations use the
     * distributor card page and every other type uses the shop card page, both with fromShopSearch
     * set to false.
     */
    private fun trackPageJob() = launchCoroutine {
        val shopResponse = getStoreSuspend()
        val anacan = shopResponse.anacanId.orEmpty()
        val cooperative = shopResponse.cooperativeCode.orEmpty()
        val remoteConfigModel = remoteConfig.get()
        val shopType = shopResponse.getShopTypeSync(remoteConfigModel)
        if (shopType !is ShopType.GasStation) {
            trackingHelper.trackPage_ShopCardSN(
                fromShopSearch = false,
                idShop = anacan,
                idCooperative = cooperative
            )
        } else {
            trackingHelper.trackPage_DistributoreCardSN(
                fromShopSearch = false,
                idShop = anacan,
                idCooperative = cooperative
            )
        }
    }

    /**
     * Builds the title and the single heart action. The action id chosen here is what
     * onTopBarClicked receives back.
     */
    fun getTopBarState(
        currentShop: ShopResponse,
        savedStores: List<SavedStores>,
        userFavoriteShop: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel
    ): BravetroTopBarState {
        val currentStoreAnacanId = currentShop.anacanId.orEmpty()
        val isCurrentShopSaved = savedStores.any { it.anacanId == currentStoreAnacanId }
        // The favourite id is made non-null with orEmpty, but the current id is not. A current
        // store without an id therefore never counts as the favourite.
        val isFavoriteShop = currentShop.anacanId == userFavoriteShop.anacanId.orEmpty()
        val currentShopType = currentShop.getShopTypeSync(config)
        // Favourite takes precedence over saved. Example: a store that is both favourite and in
        // savedStores shows the orange selected heart with TOOLBAR_STORE_ICON_FAVOURITE.
        val rightButtons = listOf(
            if (isFavoriteShop) {
                BravetroTopBarIconAction(
                    id = TOOLBAR_STORE_ICON_FAVOURITE,
                    iconResId = R.drawable.ic_heart_orange_selected,
                    contentDescriptionResId = R.string.alt_text_change_favourite_shop
                )
            } else if (isCurrentShopSaved) {
                BravetroTopBarIconAction(
                    id = TOOLBAR_STORE_ICON_SAVED,
                    iconResId = R.drawable.ic_heart_grey_selected,
                    contentDescriptionResId = R.string.alt_text_change_saved_shop
                )
            } else {
                BravetroTopBarIconAction(
                    id = TOOLBAR_STORE_ICON_UNCHECKED,
                    iconResId = R.drawable.ic_heart_grey_unselected,
                    contentDescriptionResId = R.string.alt_text_not_fav_not_saved_shop
                )
            }
        )

        return BravetroTopBarState(
            title = if (currentShopType is ShopType.GasStation) {
                dictionary.get("mobileapp_label_screen_title_gas_station_detail")
            } else {
                dictionary.get("mobileapp_label_screen_title_store_detail")
            },
            rightActions = rightButtons
        )
    }

    /**
     * Maps the shop type to a map marker drawable, with the generic store marker as fallback. The
     * indication button label comes from the store distance to the user, with the path label used
     * when no geolocation is available.
     */
    fun getHeaderState(
        currentStore: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        userPositionResult: GeolocationResult
    ): StoreDetailUIState.Header {
        val shopType = currentStore.getShopTypeSync(config)
        return StoreDetailUIState.Header(
            openedNowLabel = currentStore.getStoreDetailStatusLabel(dictionary),
            position = currentStore.position,
            markerResId = when (shopType) {
                is ShopType.GasStation -> R.drawable.map_marker_gas_station
                is ShopType.PetStore -> R.drawable.map_marker_pet_store
                is ShopType.Pharmacy -> R.drawable.map_marker_parapharmacy
                is ShopType.Optician -> R.drawable.map_marker_optician
                else -> R.drawable.map_marker_store
            },
            indicationButton = ButtonState(
                label = currentStore.getDistanceAndTimeLabelFromPosition(
                    geolocationResult = userPositionResult,
                    noGeoLabel = dictionary.get("mobileapp_label_path")
                )
            ),
            signboard = currentStore.signboardDescription.orEmpty(),
            address = currentStore.fullAddress()
        )
    }

    /**
     * Both the tab label and the leaflet cards come from the dictionary. Error and empty handling
     * is left to LeafletCardsListUIState.getFromLeafletResult.
     */
    fun getOffersTabState(
        leafletsResult: Result<List<LeafletListDetailResponse>>,
        dictionary: DictionaryWrapper
    ): StoreDetailUIState.Page.Offers {
        return StoreDetailUIState.Page.Offers(
            label = dictionary.get(key = "mobileapp_label_store_detail_offers"),
            leafletCards = LeafletCardsListUIState.getFromLeafletResult(leafletsResult, dictionary)
        )
    }

    /**
     * Returns the closest other store to show in the info tab. Candidates come from the petrol
     * station response for gas stations, or from a position search around the current store
     * otherwise. They are sorted by ascending distance before the first match is taken.
     */
    internal suspend fun getNearestStoreSuspend(
        currentStore: ShopResponse,
        config: RemoteConfigModel,
        petrolStationResponse: PetrolStationSearchResponse?
    ): StoreLocatorItemModelView? {
        val currentStoreType = currentStore.getShopTypeSync(config)
        // storeSpecialSignboards is force-unwrapped even for gas stations and pet stores, where
        // the signboard lists are not consulted.
        val storeSpecialSignboards = config.storeSpecialSignboards!!

        val storeType: String
        // storeType is a val assigned exactly once inside each branch. Kotlin's
        // definite-assignment rules make it readable in the filter below.
        val list = when (currentStoreType) {
            is ShopType.GasStation -> {
                storeType = TYPE_GAS_STATION
                petrolStationResponse?.station?.shopList
            }

            is ShopType.PetStore -> {
                storeType = TYPE_PET_STORE
                // Pet stores search with radius 5, while all other non-gas-station types search
                // with radius 50. Example: a pet store looks only at candidates within radius 5 of
                // its own position, passing its address along.
                storesRepository.getStoreListFromPosition(
                    point = currentStore.position,
                    radius = 5,
                    address = currentStore.address
                )
            }

            else -> {
                storeType = TYPE_STORE
                storesRepository.getStoreListFromPosition(
                    point = currentStore.position,
                    radius = 50,
                    address = currentStore.address
                )
            }
        }.orEmpty()
            .sortedBy { it.distance }

        // A candidate is treated as the current store when its formatted address plus signboard
        // equals this string. Identity is decided by address and signboard text, not by id.
        val currentStoreAddress =
            "${currentStore.getFormattedAddress(false)} ${currentStore.signboardDescription}"
        // For a plain shop only a gas station or pet store signboard qualifies as the nearest store
        val nearestStore = list.firstOrNull {
            val cardStoreAddress = "${it.getFormattedAddress(false)} ${it.signboardDescription}"
            if (cardStoreAddress != currentStoreAddress) {
                when (storeType) {
                    TYPE_GAS_STATION, TYPE_PET_STORE -> true
                    else -> {
                        storeSpecialSignboards
                            .gasStation?.keys.orEmpty()
                            .map { it.lowercase(Locale.getDefault()) }
                            .contains(
                                it.signboardDescription?.lowercase(Locale.getDefault())
                            ) ||
                                storeSpecialSignboards
                                    .petStore?.keys.orEmpty()
                                    .map { it.lowercase(Locale.getDefault()) }
                                    .contains(
                                        it.signboardDescription?.lowercase(Locale.getDefault())
                                    )
                    }
                }
            } else {
                false
            }
        }

        // The distance label is measured from the current store's position, not the user's, by
        // wrapping it as an available geolocation result.
        return nearestStore?.let {
            StoreLocatorItemModelView.Default(
                store = it,
                type = it.getShopTypeSync(config),
                distanceLabel = it.getDistanceAndTimeLabelFromPosition(
                    geolocationResult = GeolocationResult.Available(
                        position = currentStore.position
                    )
                )
            )
        }
    }

    /**
     * Builds schedules, contacts and the optional nearest store block. When nearestStoreModelView
     * is null, nearestStore is null.
     */
    internal suspend fun getInfoTabState(
        currentStore: ShopResponse,
        nearestStoreModelView: StoreLocatorItemModelView?,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        petrolStationResponse: PetrolStationSearchResponse?
    ): StoreDetailUIState.Page.Info = coroutineScope {
        StoreDetailUIState.Page.Info(
            label = dictionary.get("mobileapp_label_store_detail_info"),
            schedules = StoreDetailUIState.Page.Info.Schedules(
                title = dictionary.get("mobileapp_label_store_detail_info_schedules_title"),
                items = getSchedulesList(
                    store = currentStore,
                    dictionary = dictionary,
                    config = config
                )
            ),
            contacts = StoreDetailUIState.Page.Info.Contacts(
                title = dictionary.get("mobileapp_label_store_detail_info_contacts_title"),
                items = getContactsList(
                    store = currentStore,
                    dictionary = dictionary
                )
            ),
            nearestStore = nearestStoreModelView?.let {
                StoreDetailUIState.Page.Info.NearestStore(dictionary.get("mobileapp_label_store_detail_info_nearby_title"), it)
            }
        )
    }

    /**
     * The services list and the featured services are computed concurrently with async.
     * Specialized departments and departments are built synchronously in between, before both are
     * awaited.
     */
    internal suspend fun getServicesTabState(
        currentStore: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        petrolStationResponse: PetrolStationSearchResponse?
    ): StoreDetailUIState.Page.Services = coroutineScope {
        val servicesDeferred = async {
            getServicesList(
                currentStore = currentStore,
                dictionary = dictionary,
                config = config,
                petrolStationResponse = petrolStationResponse
            )
        }
        val featuredServicesDeferred = async {
            getFeaturedServices(
                currentStore = currentStore,
                dictionary = dictionary,
                config = config
            )
        }

        StoreDetailUIState.Page.Services(
            label = dictionary.get("mobileapp_label_store_detail_services"),
            featuredServices = StoreDetailUIState.Page.Services.FeaturedServices(
                items = featuredServicesDeferred.await()
            ),
            specializedDepartments = StoreDetailUIState.Page.Services.SpecializedDepartments(
                title = dictionary.get("mobileapp_label_store_detail_specialized_departments_title"),
                items = getSpecializedDepartmentsList(
                    currentStore = currentStore,
                    config = config,
                    dictionary = dictionary
                )
            ),
            departments = StoreDetailUIState.Page.Services.Expandable(
                title = dictionary.get("mobileapp_label_store_detail_departments_title"),
                items = getDepartmentsList(
                    currentStore = currentStore,
                    dictionary = dictionary
                )
            ),
            services = StoreDetailUIState.Page.Services.Expandable(
                title = dictionary.get("mobileapp_label_store_detail_services_title"),
                items = servicesDeferred.await()
            )
        )
    }

    /**
     * A null response or missing fuelPrices gives an empty list. Prices are sorted by their raw
     * label key, before the dictionary lookup, so the order follows keys and not the displayed
     * text.
     */
    fun getGasPricesTabState(
        petrolStationResponse: PetrolStationSearchResponse?,
        dictionary: DictionaryWrapper
    ): StoreDetailUIState.Page.GasPrices {

        val priceUnit =
            dictionary.get(key = "mobileapp_label_store_detail_info_fuel_prices_liter_label")

        return StoreDetailUIState.Page.GasPrices(
            label = dictionary.get(key = "mobileapp_label_store_detail_info_fuel_prices"),
            prices = StoreDetailUIState.Page.GasPrices.Prices(
                title = dictionary.get(key = "mobileapp_label_store_detail_info_fuel_prices_title"),
                items = petrolStationResponse
                    ?.station?.fuelPrices.orEmpty()
                    .sortedBy { it.label }
                    .map { item ->
                        StoreDetailUIState.Page.GasPrices.Prices.Item(
                            fuelTypeLabel = dictionary.get(key = item.label.orEmpty()),
                            serviceTypeLabel = if (item.served == true) {
                                // Only served == true gets the served label. False and null both
                                // get the h24 label.
                                dictionary.get(key = "mobileapp_label_store_detail_info_fuel_prices_served_label")
                            } else {
                                dictionary.get(key = "mobileapp_label_store_detail_info_fuel_prices_served_h24_label")
                            },
                            fuelCostLabel = item.price.toString(),
                            literLabel = priceUnit
                        )
                    }
            )
        )
    }

    // The dictionary returns the key itself when no text is defined for it
    private fun getSpecializedDepartmentTitle(
        label: String?,
        dictionary: DictionaryWrapper
    ): String {
        // Appends the suffix to the raw label to form the dictionary key. Example: label "dep_"
        // looks up "dep_title", and if the dictionary answers with the key itself, the title
        // becomes an empty string.
        return (label + "title").let {
            dictionary.get(key = it).takeIf { title -> title != it }.orEmpty()
        }
    }

    private fun getSpecializedDepartmentDescription(
        label: String?,
        dictionary: DictionaryWrapper
    ): String {
        // Same lookup rule as the title, with the description suffix, so a missing text gives an
        // empty description.
        return (label + "description").let {
            dictionary.get(key = it).takeIf { title -> title != it }.orEmpty()
        }
    }

    /**
     * Only service items with a non-empty portalUrl become specialized department cards. The
     * department type comes from getDepartmentType, based on the item label.
     */
    internal fun getSpecializedDepartmentsList(
        currentStore: ShopResponse,
        config: RemoteConfigModel,
        dictionary: DictionaryWrapper
    ): List<StoreDetailUIState.Page.Services.SpecializedDepartments.Item> {
        return currentStore.serviceList.orEmpty()
            .filter { item ->
                item.isSpecializedDepartment()
            }
            .map { item ->
                StoreDetailUIState.Page.Services.SpecializedDepartments.Item(
                    title = getSpecializedDepartmentTitle(
                        label = item.label,
                        dictionary = dictionary
                    ),
                    description = getSpecializedDepartmentDescription(
                        label = item.label,
                        dictionary = dictionary
                    ),
                    baseImageUrl = item.imagePath.orEmpty(),
                    portalUrl = item.portalUrl.orEmpty(),
                    departmentType = getDepartmentType(
                        dictionary,
                        config,
                        item.label.orEmpty()
                    )
                )
            }
    }

    /**
     * Departments go through the same item builder as services, so any department with a portalUrl
     * is left out of this list.
     */
    internal fun getDepartmentsList(
        currentStore: ShopResponse,
        dictionary: DictionaryWrapper
    ): List<StoreDetailUIState.Page.Services.Expandable.Item> {
        return getStoreDetailStoreInfoItemList(
            itemList = currentStore.departmentList.orEmpty(),
            dictionary = dictionary
        )
    }

    /**
     * Builds the expandable services list. For gas stations, the station's own services come
     * first, then the store's services, then Coripet and digital ticketing when they are enabled.
     */
    internal suspend fun getServicesList(
        currentStore: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        petrolStationResponse: PetrolStationSearchResponse?
    ): List<StoreDetailUIState.Page.Services.Expandable.Item> {
        return coroutineScope {
            // Started first so the repository call runs while the list is assembled, and awaited
            // only when its answer is needed.
            val isCoripetEnabledDeferred = async {
                sustainabilityRepository.isCoripetEnabledSuspend()
            }

            val isDigitalTicketingEnabled = isDigitalTicketingEnabled(config, currentStore)
            val shopType = currentStore.getShopTypeSync(config)
            val rawServiceList = currentStore.serviceList.orEmpty()
            val resultServiceList = mutableListOf<ShopResponse.DepartmentServiceItem>()

            if (shopType is ShopType.GasStation) {
                val station = petrolStationResponse?.station
                val stationServiceList = petrolStationResponse
                    ?.serviceList
                    .orEmpty()

                // The pump count replaces the literal $number token in station service labels, in
                // place on the response items. Example: a pump count of 8 turns "$number pumps"
                // into "8 pumps". With zero or a missing count, the token is left as is.
                val pumpsNumber = station?.pumpsNumber.orZero()
                if (pumpsNumber > 0) {
                    stationServiceList.forEach { item ->
                        item.label = item.label?.replace("\$number", pumpsNumber.toString())
                    }
                }
                resultServiceList.addAll(stationServiceList)
                resultServiceList.addAll(rawServiceList)
            } else {
                resultServiceList.addAll(rawServiceList)
            }

            // The service is shown only when it is enabled both globally by the repository and for
            // this store.
            val isCoripetEnabled = isCoripetEnabledDeferred.await()

            // coripetEnabled is nullable, so only an explicit true counts.
            if (isCoripetEnabled && currentStore.coripetEnabled == true) {
                resultServiceList.add(
                    ShopResponse.DepartmentServiceItem(
                        imagePath = "https://cdn.example/assets/proxyapp/images/servizi/icona_coripet.png",
                        label = dictionary.get("mobileapp_label_store_service_coripet")
                    )
                )
            }

            // Uses the same config and store check as the featured digital ticketing card, so both
            // appear or neither does.
            if (isDigitalTicketingEnabled) {
                resultServiceList.add(
                    ShopResponse.DepartmentServiceItem(
                        imagePath = "https://cdn.example/assets/proxyapp/images/servizi/icona_code_virtuali.png",
                        label = dictionary.get("mobileapp_label_store_service_digital_ticketing")
                    )
                )
            }

            // Items with a portalUrl, including any from the petrol station, are removed here and
            // shown only as specialized departments.
            getStoreDetailStoreInfoItemList(
                itemList = resultServiceList,
                dictionary = dictionary
            )
        }
    }

    /**
     * Returns at most two cards in a fixed order: school books first, then digital ticketing. A
     * store with neither feature gets an empty list.
     */
    internal suspend fun getFeaturedServices(
        currentStore: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel
    ): List<StoreDetailUIState.Page.Services.FeaturedServices.Item> {
        val isDigitalTicketingEnabled = isDigitalTicketingEnabled(
            config = config,
            currentShop = currentStore
        )

        // apply returns the filled mutable list itself, which is returned as the read-only List
        // type.
        return mutableListOf<StoreDetailUIState.Page.Services.FeaturedServices.Item>().apply {
            // School Books
            if (currentStore.hasSchoolBooksBookingService) {
                add(
                    StoreDetailUIState.Page.Services.FeaturedServices.Item.SchoolBooks(
                        iconResId = R.drawable.ic_school_books_booking,
                        title = dictionary.get("mobileapp_label_store_detail_books_booking_title"),
                        description = dictionary.get("mobileapp_label_store_detail_books_booking_description"),
                        urlInfo = UrlInfo(
                            currentStore.schoolBooksPortalUrl.orEmpty(),
                            true
                        )
                    )
                )
            }

            // Digital Ticketing
            if (isDigitalTicketingEnabled) {
                add(
                    StoreDetailUIState.Page.Services.FeaturedServices.Item.DigitalTicketing(
                        iconResId = R.drawable.ic_card_digital_ticketing,
                        title = dictionary.get(key = "mobileapp_label_dt_home_page_card_only_dtd"),
                        description = dictionary.get(key = "mobileapp_label_store_detail_digital_ticketing_description")
                    )
                )
            }

        }
    }

    /**
     * Builds the schedule rows in a fixed order: one row per ordinary day starting today, then an
     * accordion of extraordinary days when there are any, then a warning when the config asks for
     * it.
     */
    internal fun getSchedulesList(
        store: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel
    ): List<StoreDetailUIState.Page.Info.Schedules.Item> {

        val schedules = mutableListOf<StoreDetailUIState.Page.Info.Schedules.Item>()

        // Each extraordinary day is paired with its parsed DateTime so it can be matched against
        // the computed calendar date of each ordinary row.
        val exceptionalSchedules = store.extraOrdinaryDays.orEmpty()
            .map { day ->
                DateTime(day.day) to day
            }

        // Ordinary days start from today; an extraordinary day on the same date overrides the schedule
        store.sortedOrdinaryDay()?.mapIndexed { index, day ->
            val date = DateTime.now().plusDays(index)
            // Only index 0 is labelled as today. Later rows use the day-of-week name with the
            // first letter upper-cased. Example: with sorted ordinary days, index 2 is matched
            // against the date two days from now.
            if (index != 0) {
                val dayName = day.dayOfWeek.orEmpty().replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }

                val scheduleForTheDay = exceptionalSchedules.firstOrNull {
                    it.first.isSameDay(date)
                }?.second ?: day

                val scheduleFormatted = scheduleForTheDay.formattedSchedule()

                schedules.add(
                    StoreDetailUIState.Page.Info.Schedules.Item.Schedule(
                        day = dayName,
                        hour = scheduleFormatted
                    )
                )
            } else {
                // The first row uses the dictionary's daily schedule title instead of a weekday
                // name, but follows the same override rule for an extraordinary day on today's
                // date.
                val today = dictionary.get(
                    "mobileapp_label_store_detail_info_daily_schedule_title"
                )
                val scheduleForToday = exceptionalSchedules.firstOrNull {
                    it.first.isSameDay(date)
                }?.second ?: day
                val scheduleFormatted = scheduleForToday.formattedSchedule()
                schedules.add(
                    StoreDetailUIState.Page.Info.Schedules.Item.Schedule(
                        day = today,
                        hour = scheduleFormatted
                    )
                )
            }
        }

        // The accordion lists every extraordinary day, including ones already used as overrides
        // above. Each date is formatted as day, short month and year with words capitalized.
        store.extraOrdinaryDays?.takeIf { it.isNotEmpty() }?.let { extraOrdinaryDays ->
            val accordionItems = extraOrdinaryDays.map {
                StoreDetailUIState.Page.Info.Schedules.Item.Schedule(
                    day = DateTime(it.day).toString("dd MMM yyyy").capitalizeWords(),
                    hour = it.formattedSchedule()
                )
            }
            val accordionTitle = dictionary.get("mobileapp_label_store_detail_extraordinary_days_title")
            schedules.add(
                StoreDetailUIState.Page.Info.Schedules.Item.Accordion(
                    label = accordionTitle,
                    list = accordionItems
                )
            )
        }

        // Added only when alertPdvSchedule is explicitly true. Null or false adds nothing.
        config.alertPdvSchedule?.takeIf { it }?.let {
            val alert = dictionary.get("mobileapp_label_store_detail_extraordinary_days_warning")
            schedules += StoreDetailUIState.Page.Info.Schedules.Item.Alert(alert)
        }

        return schedules
    }

    /**
     * Each contact is added only when its field is not null, in the order phone, fax, email, then
     * Facebook page. Fax reuses the Phone item type with its own label.
     */
    internal fun getContactsList(
        store: ShopResponse,
        dictionary: DictionaryWrapper,
    ) : List<StoreDetailUIState.Page.Info.Contacts.Item> {
        return buildList {
            store.phone?.let {
                add(
                    StoreDetailUIState.Page.Info.Contacts.Item.Phone(
                        label = dictionary.get("mobileapp_label_store_detail_info_tab_contact_phone"),
                        value = it
                    )
                )
            }

            store.fax?.let {
                add(
                    StoreDetailUIState.Page.Info.Contacts.Item.Phone(
                        label = dictionary.get("mobileapp_label_store_detail_info_tab_contact_fax"),
                        value = it
                    )
                )
            }

            store.email?.let {
                add(
                    StoreDetailUIState.Page.Info.Contacts.Item.Email(
                        label = dictionary.get("mobileapp_label_store_detail_info_tab_contact_email"),
                        value = it
                    )
                )
            }

            store.facebookProfileUrl?.let {
                add(
                    StoreDetailUIState.Page.Info.Contacts.Item.WebPage(
                        label = dictionary.get("mobileapp_label_store_detail_info_tab_contact_facebook"),
                        value = it
                    )
                )
            }
        }
    }

    /**
     * Turns raw items into Generic rows of label and image URL, skipping specialized departments.
     * A toggle row is added at the end only when the rows exceed MAX_SERVICES_TO_SHOW.
     */
    private fun getStoreDetailStoreInfoItemList(
        itemList: List<ShopResponse.DepartmentServiceItem>,
        dictionary: DictionaryWrapper
    ): List<StoreDetailUIState.Page.Services.Expandable.Item> {
        val servicesList = mutableListOf<StoreDetailUIState.Page.Services.Expandable.Item>()
        val relativeList = itemList.filter { !it.isSpecializedDepartment() }.map { item ->
            StoreDetailUIState.Page.Services.Expandable.Item.Generic(
                text = item.label.orEmpty(),
                url = item.imagePath.orEmpty()
            )
        }

        servicesList.addAll(relativeList)

        return servicesList.apply {
            // The count excludes the toggle itself. Example: 7 rows give 8 entries including the
            // toggle, while exactly 5 rows give no toggle.
            if (relativeList.size > MAX_SERVICES_TO_SHOW) {
                add(
                    StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess(
                        imgOpened = R.drawable.ic_mini_arrow_up_orange,
                        imgClosed = R.drawable.ic_mini_arrow_down_orange,
                        labelOpened = dictionary.get("mobileapp_label_store_detail_see_less"),
                        labelClosed = dictionary.get("mobileapp_label_store_detail_see_all")
                    )
                )
            }
        }
    }

    /**
     * Any non-empty portalUrl makes an item a specialized department. This one rule splits items
     * between the cards and the expandable lists.
     */
    private fun ShopResponse.DepartmentServiceItem.isSpecializedDepartment(): Boolean {
        return portalUrl.isNullOrEmpty().not()
    }

    /**
     * The config flag must be explicitly true, and the store flag must also be set.
     */
    private fun isDigitalTicketingEnabled(
        config: RemoteConfigModel,
        currentShop: ShopResponse
    ): Boolean {
        return config.digitalTicketingDesksEnabled == true && currentShop.digitalTicketingDesksEnabled
    }

    companion object {
        private const val ARG_ANACAN_ID = "anacan_id"
        private const val FAVORITE_STORE = "favorite_store"

        /**
         * Builds a new Uri on each access, with the anacan_id query parameter set to
         * FAVORITE_STORE, which storeFlow resolves to the user's favourite shop.
         */
        val favoriteStoreUri: Uri
            get() {
                return "internal://route/store_detail".toUri().buildUpon()
                    .appendQueryParameter(
                        ARG_ANACAN_ID, FAVORITE_STORE
                    ).build()
            }

        /**
         * Used only as local tags inside getNearestStoreSuspend to choose the candidate filter.
         */
        private const val TYPE_STORE = "shop"
        private const val TYPE_PET_STORE = "pet_store"
        private const val TYPE_GAS_STATION = "gas_station"

        /**
         * Threshold for adding the see more or less toggle to an expandable list.
         */
        const val MAX_SERVICES_TO_SHOW = 5

        /**
         * Shared between getTopBarState, which puts one of these ids on the heart action, and
         * onTopBarClicked, which matches it.
         */
        const val TOOLBAR_STORE_ICON_FAVOURITE = "toolbar_store_icon_favourite"
        const val TOOLBAR_STORE_ICON_SAVED = "toolbar_store_icon_saved"
        const val TOOLBAR_STORE_ICON_UNCHECKED = "toolbar_store_icon_unchecked"
    }
}
