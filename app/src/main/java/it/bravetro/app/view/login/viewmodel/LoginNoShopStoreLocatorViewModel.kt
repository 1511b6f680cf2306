/*
 * Adapts the shared store locator view model to a login screen by supplying the overridden hooks
 * of AStoreLocatorComposeViewModel, to which it passes the user, geolocation, stores, places and
 * proximity repositories. It titles the top bar from a remote label, maps shop responses into list
 * items with a type and a distance label, and rebuilds the header with a fixed icon. When a store
 * is confirmed, it is saved and its id is emitted on redirectToAgreements. The screen state is the
 * base class's store locator state, exposed unchanged.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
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
import it.bravetro.app.view.storelocator.viewmodel.AStoreLocatorComposeViewModel
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.stores.extensions.getShopTypeSync

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class LoginNoShopStoreLocatorViewModel @Inject constructor(
    userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    geolocationRepository: GeolocationRepository,
    storesRepository: StoresRepository,
    placesRepository: PlacesRepository,
    override val remoteTextRepository: RemoteTextRepository,
    proximityRepository: ProximityRepository
) : AStoreLocatorComposeViewModel<StoreLocatorState, Unit>(
    userRepository,
    geolocationRepository,
    storesRepository,
    placesRepository,
    proximityRepository
) {

    /**
     * The label is fetched on every call of this suspend lambda, not cached in a stored value.
     */
    override val topBarState: suspend () -> BravetroTopBarState = {
        BravetroTopBarState(
            title = remoteTextRepository.getLabelSuspend("mobileapp_label_screen_store_title")
        )
    }

    /**
     * The remote config is read once per list, not once per shop. Every item gets the same
     * fromGeolocation flag, taken from the caller.
     */
    override val mapShopSearchResponse: suspend (List<ShopResponse>, GeolocationResult, Boolean) -> List<StoreLocatorItemModelView> = { shopList, userLocation, fromGeolocation ->
        val remoteConfigModel = remoteConfig.get()
        shopList.map {
            // The fourth argument is always false, passed by position between the named
            // distanceLabel and fromGeolocation.
            StoreLocatorItemModelView.Default(
                store = it,
                type = it.getShopTypeSync(remoteConfigModel),
                distanceLabel = it.getDistanceAndTimeLabelFromPosition(userLocation),
                false,
                fromGeolocation = fromGeolocation
            )
        }
    }

    /**
     * The icon is always R.drawable.icona_pdv; the label, geolocation settings button and privacy
     * link carry over from the incoming header, and all three become null when the header is null.
     */
    override val manageHeaderState: suspend (StoreLocatorState.Header?) -> StoreLocatorState.Header = { header ->
        StoreLocatorState.Header(
            R.drawable.icona_pdv,
            header?.label,
            header?.geolocationSettingsButton,
            header?.privacyLink
        )
    }

    // Saves the confirmed store and emits its id for the agreements screen
    val redirectToAgreements: Flow<String> = (
        storeConfirmedFlow.mapLoading {
            // The save finishes before the id is read, so a store with a null anacanId is still
            // saved and then makes the !! throw.
            storesRepository.saveStoreSuspend(it)
            it.anacanId!!
        }
    ).manageErrorBottomSheet().filterOnlySuccess()

    /**
     * The screen observes the same state flow the base class builds.
     */
    override val uiState: StateFlow<StoreLocatorState> = storeLocatorUiState

}
