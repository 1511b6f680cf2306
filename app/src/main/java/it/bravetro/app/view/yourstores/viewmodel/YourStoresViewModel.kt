/*
 * Builds the "your stores" screen state from the user's favourite store, their saved stores, the
 * remote text dictionary and the remote config, and turns user actions into one-off events. Three
 * partial states (top bar, favourite store card, saved stores section) are each derived from
 * repository flows and then combined into one YourStoresUIState, which passes through
 * manageErrorBottomSheet and filterOnlySuccess before being exposed. A job started at construction
 * forwards store handler bottom sheet models as events. The action methods look up a store by its
 * anacan id, record tracking, and then emit a navigation event.
 */
package it.bravetro.app.view.yourstores.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storehandler.modelview.StoreHandlerDialogModelView
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import it.bravetro.app.view.stores.extensions.getStoreDetailStatusLabel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.StoresHandlerHelper
import it.bravetro.app.view.yourstores.state.YourStoresUIState
import it.bravetro.app.view.yourstores.trackings.YourStoresFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class YourStoresViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val storeRepository: StoresRepository,
    private val storesHandlerHelper: StoresHandlerHelper,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    val trackingHelper: YourStoresFragmentTrackingHelper,
) : AComposeViewModel<YourStoresUIState, YourStoresViewModel.Event>(),
    InAppRatingUnderpageViewModel {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before topBarFlow, the card flows and uiState exist. It must only touch constructor
     * properties; reading those flows here would find them still null.
     */
    init {
        // Because it is called from init, this screen-view tracking fires once per view model
        // instance, not on every recomposition.
        trackingHelper.trackStateVisualizzazioneITuoiNegozi()
        initBottomSheetJob()
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
    }

    val topBarFlow: StateFlow<BravetroTopBarState> = remoteTextRepository.dictionaryWrapperFlow.map {
        BravetroTopBarState(
            title = it["mobileapp_label_profile_item_your_stores"]
        )
    }.stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * combine emits nothing until the favourite store, the dictionary and the config have each
     * emitted once. After that, it rebuilds the card whenever any one of them changes.
     */
    private val favoriteStoreCardFlow = combine(
        userRepository.favoriteStoreFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { store, dictionary, config ->
        getFavoriteStoreCard(store, dictionary, config)
    }.stateInViewModelScopeWhileSubscribed(YourStoresUIState.FavoriteStoreCard())

    private val savedStoresSectionFlow =
        combine(userRepository.savedStoresFlow, remoteTextRepository.dictionaryWrapperFlow) { list, dictionary ->
            getSavedStoresSection(list, dictionary)
        }.stateInViewModelScopeWhileSubscribed(YourStoresUIState.SavedStoresSection())

    /**
     * The screen state is built only from the three derived state flows, never straight from the
     * repositories, so each section keeps its own starting value.
     */
    override val uiState =
        combine(topBarFlow, favoriteStoreCardFlow, savedStoresSectionFlow) { topBar, favoriteStoreCard, savedStore ->
            YourStoresUIState(
                topBarState = topBar,
                favoriteStoreCard = favoriteStoreCard,
                savedStoresSection = savedStore
            )
        }.manageErrorBottomSheet()
            .filterOnlySuccess()
            .stateInViewModelScopeWhileSubscribed(YourStoresUIState())

    /**
     * The returned Job runs as long as viewModelScope does. This is the only place in the class
     * that emits OpenStoreHandlerBottomSheet.
     */
    private fun initBottomSheetJob() = storesHandlerHelper.bottomSheetFlow
        .manageErrorBottomSheet()
        .filterOnlySuccess()
        .map { Event.OpenStoreHandlerBottomSheet(it) }
        .onEach { propagateEvent(it) }
        .launchIn(viewModelScope)

    /**
     * The store is looked up again by id rather than taken from the card, so the detail event
     * carries a full ShopResponse. Tracking is recorded before the event is emitted.
     */
    fun redirectToFavoriteStoreJob(anacanId: String) = launchCoroutineWithLoading {
        val store = storeRepository.getStoreFromAnacanIdSuspend(anacanId)!!
        trackingHelper.trackActionVaiAlPdvPreferito(store.anacanId, store.cooperativeCode)
        propagateEvent(Event.RedirectToStoreDetail(store))
    }

    /**
     * Identical to redirectToFavoriteStoreJob except for the tracking action it records.
     */
    fun redirectToSavedStoreJob(anacanId: String) = launchCoroutineWithLoading {
        val store = storeRepository.getStoreFromAnacanIdSuspend(anacanId)!!
        trackingHelper.trackActionVaiAlPdvSalvato(store.anacanId, store.cooperativeCode)
        propagateEvent(Event.RedirectToStoreDetail(store))
    }

    /**
     * A null pinnedAnacanId is passed straight to the repository, and whatever the lookup returns,
     * null included, is forwarded as the pinned store.
     */
    fun redirectToStoreLocatorJob(pinnedAnacanId: String? = null) = launchCoroutineWithLoading {
        val pinnedStore = storeRepository.getStoreFromAnacanIdSuspend(pinnedAnacanId)
        propagateEvent(
            Event.RedirectToStoreLocator(
                pinnedStore = pinnedStore
            )
        )
    }

    /**
     * Unlike the other actions, this one runs without the loading wrapper. Its result reaches the
     * UI only through bottomSheetFlow and initBottomSheetJob, not through an event emitted here.
     */
    fun showStoreHandlerBottomSheet(anacanId: String) = launchCoroutine {
        storesHandlerHelper.showBottomSheetSuspend(anacanId)
    }

    /**
     * The action code is passed through unchanged, and trackingHelper is handed over so the helper
     * can record its own tracking. The Redirect it returns is wrapped in an event unchanged.
     */
    fun handleStoreHandlerActionJob(action: Int, selectedAnacanId: String) = launchCoroutineWithLoading {
        val redirect = storesHandlerHelper.handleStoreHandlerActionSuspend(
            action = action,
            selectedAnacanId = selectedAnacanId,
            trackingHelper = trackingHelper
        )
        propagateEvent(Event.StoreHandlerRedirect(redirect))
    }

    private fun getFavoriteStoreCard(
        store: ShopResponse,
        dictionary: DictionaryWrapper,
        remoteConfig: RemoteConfigModel,
    ): YourStoresUIState.FavoriteStoreCard {
        val title = dictionary["mobileapp_label_your_stores_card_title_favourite_store"]
        // This when is used as an expression with no else branch, so adding a ShopType case stops
        // compilation until a marker drawable is mapped here.
        val icon = store.getShopTypeSync(remoteConfig).run {
            when (this) {
                is ShopType.Default -> R.drawable.map_marker_store
                is ShopType.Optician -> R.drawable.map_marker_optician
                is ShopType.GasStation -> R.drawable.map_marker_gas_station
                is ShopType.Pharmacy -> R.drawable.map_marker_parapharmacy
                is ShopType.PetStore -> R.drawable.map_marker_pet_store
                is ShopType.Empty -> R.drawable.map_marker_empty
            }
        }
        val statusLabel = store.getStoreDetailStatusLabel(dictionary)
        // Nullable store fields become empty strings so the card never holds nulls, while position
        // is passed through as is.
        val shopType = store.signboardDescription.orEmpty()
        val address = store.address.orEmpty()
        val anacanId = store.anacanId.orEmpty()
        val cooperativeCode = store.cooperativeCode.orEmpty()
        val position = store.position

        return YourStoresUIState.FavoriteStoreCard(
            title = title,
            markerResId = icon,
            openedNowLabel = statusLabel,
            signboardDescription = shopType,
            address = address,
            anacanId = anacanId,
            cooperativeCode = cooperativeCode,
            position = position,
        )
    }

    private fun getSavedStoresSection(
        savedStores: List<SavedStores>,
        dictionary: DictionaryWrapper,
    ): YourStoresUIState.SavedStoresSection {
        val titleText = dictionary["mobileapp_label_your_stores_card_title_other_stores_saved"]
        // Counter like "3/5", shown only when at least one store is saved
        val subtitle = savedStores.size.takeIf { it in 1..MAX_USER_SAVED_STORES }?.let {
            "$it/$MAX_USER_SAVED_STORES"
        }.orEmpty()

        // The counter is empty both for zero stores and for more than MAX_USER_SAVED_STORES. For
        // example, 3 gives "3/5", but 6 gives "".
        val title = YourStoresUIState.SavedStoresSection.Title(
            title = titleText,
            counter = subtitle,
        )

        // The search button is enabled only below the limit. With 4 saved stores it is enabled;
        // with 5 or more it is disabled.
        val buttonState = ButtonState(
            label = dictionary["mobileapp_label_your_stores_footer_button_search_store"],
            isEnabled = savedStores.size < MAX_USER_SAVED_STORES
        )

        // Three footers are possible. With no stores, the empty message and image are shown. With
        // 1 to 4, the add-another message is shown. With 5 or more, the max-reached message is
        // shown. Only the empty case sets an image.
        val footer = if (savedStores.isEmpty()) {
            YourStoresUIState.SavedStoresSection.Footer(
                imageResId = R.drawable.icona_pdv,
                searchDescription = dictionary["mobileapp_label_your_stores_footer_empty_msg"],
                searchButtonState = buttonState,
            )
        } else if (savedStores.size < MAX_USER_SAVED_STORES) {
            YourStoresUIState.SavedStoresSection.Footer(
                searchDescription = dictionary["mobileapp_label_your_stores_footer_add_another_stores_list_msg"],
                searchButtonState = buttonState,
            )
        } else {
            YourStoresUIState.SavedStoresSection.Footer(
                searchDescription = dictionary["mobileapp_label_your_stores_msg_number_max_saved_stores_with_heart"],
                searchButtonState = buttonState,
            )
        }

        // Cards are the saved list exactly as received, with no sorting and no trimming to the
        // limit.
        return YourStoresUIState.SavedStoresSection(
            title = title,
            cards = savedStores,
            footer = footer
        )
    }

    companion object {
        /**
         * This single limit drives the counter text, the button state and the footer choice.
         */
        private const val MAX_USER_SAVED_STORES = 5
    }

    /**
     * Every event this view model emits through propagateEvent is one of these four types.
     */
    sealed interface Event {
        data class OpenStoreHandlerBottomSheet(val modelView: StoreHandlerDialogModelView) : Event

        data class RedirectToStoreDetail(val shopResponse: ShopResponse) : Event

        data class RedirectToStoreLocator(
            val pinnedStore: ShopResponse?,
        ) : Event

        /**
         * Carries whatever Redirect handleStoreHandlerActionSuspend returned for the chosen
         * action.
         */
        data class StoreHandlerRedirect(val redirect: StoresHandlerHelper.Redirect) : Event
    }
}
