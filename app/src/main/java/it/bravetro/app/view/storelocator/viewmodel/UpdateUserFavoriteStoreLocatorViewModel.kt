/*
 * A Hilt view model for a store locator screen where the user picks a store to become their
 * favorite. It builds on AStoreLocatorComposeViewModel by supplying the top bar title and the
 * mapping from shop search results to list items, and it exposes the base class's
 * storeLocatorUiState. When the base class's storeConfirmedFlow emits a store, init saves it as
 * the favorite through userRepository and then propagates a FavoriteUpdated event carrying that
 * store's anacanId.
 */
package it.bravetro.app.view.storelocator.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.GeolocationRepository
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.PlacesRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.stores.extensions.getShopTypeSync

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Five repositories go straight to the base constructor, while remoteConfig and
 * remoteTextRepository are kept as overrides because the members below read them.
 */
@HiltViewModel
class UpdateUserFavoriteStoreLocatorViewModel @Inject constructor(
    userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    geolocationRepository: GeolocationRepository,
    storesRepository: StoresRepository,
    placesRepository: PlacesRepository,
    override val remoteTextRepository: RemoteTextRepository,
    proximityRepository: ProximityRepository,
) : AStoreLocatorComposeViewModel<StoreLocatorState, UpdateUserFavoriteStoreLocatorViewModel.Event>(
    userRepository, geolocationRepository, storesRepository, placesRepository,proximityRepository
) {

    sealed interface Event {
        /**
         * init never sets action, so every event this class sends carries FAVORITE_REPLACED.
         */
        data class FavoriteUpdated(
            val anacanId: String,
            val action: YourStoresUpdatedViewModel.Action = YourStoresUpdatedViewModel.Action.FAVORITE_REPLACED
        ) : Event
    }

    /**
     * Read once from the route arguments and passed to every favorite update this screen makes.
     */
    private val removeOldFavFromSaved = savedStateHandle.toRoute<BravetroGraph.UpdateUserFavoriteStoreLocator>().removeOldFavFromSaved

    /**
     * The pipeline reads removeOldFavFromSaved, which is declared above and so is already set when
     * this block runs; collection lasts as long as viewModelScope.
     */
    init {
        storeConfirmedFlow
            .mapLoading { userRepository.updateFavoriteShopSuspend(it,removeOldFavFromSaved);return@mapLoading it.anacanId!! }
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .onEach { propagateEvent(Event.FavoriteUpdated(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * The label is fetched only when the base class invokes this lambda, not at construction.
     */
    override val topBarState: suspend () -> BravetroTopBarState = {
        BravetroTopBarState(remoteTextRepository.getLabelSuspend("mobileapp_label_screen_store_title"))
    }

    /**
     * remoteConfig.get() runs once per call and its model is shared by every item; an empty shop
     * list maps to an empty list.
     */
    override val mapShopSearchResponse: suspend (List<ShopResponse>, GeolocationResult, Boolean) -> List<StoreLocatorItemModelView> =
        { list, geolocationResult, isOnline ->
            val model = remoteConfig.get()
            list.map {
                // isOnline is passed through as fromGeolocation, so the same result list can be
                // built with either flag.
                StoreLocatorItemModelView.Default(
                    store = it,
                    type = it.getShopTypeSync(model),
                    distanceLabel = it.getDistanceAndTimeLabelFromPosition(geolocationResult),
                    false,
                    fromGeolocation = isOnline
                )
            }
        }

    /**
     * Declared last because properties initialize in declaration order, so topBarState and
     * mapShopSearchResponse are already set here.
     */
    override val uiState: StateFlow<StoreLocatorState> = storeLocatorUiState

}
