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

class LoginGuestStoreLocatorViewModel @Inject constructor(
    userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    geolocationRepository: GeolocationRepository,
    storesRepository: StoresRepository,
    placesRepository: PlacesRepository,
    override val remoteTextRepository: RemoteTextRepository,
    proximityRepository: ProximityRepository,
) : AStoreLocatorComposeViewModel<StoreLocatorState, Unit>(
    userRepository = userRepository,
    geolocationRepository = geolocationRepository,
    storesRepository = storesRepository,
    placesRepository = placesRepository,
    proximityRepository = proximityRepository
) {
    /**
     * The title is looked up on every call rather than cached.
     */
    override val topBarState: suspend () -> BravetroTopBarState = {
        BravetroTopBarState(
            title = remoteTextRepository.getLabelSuspend("mobileapp_label_screen_store_title"),
        )
    }

    /**
     * The remote config is read once per batch rather than once per shop. No shop starts selected;
     * a tap selects one.
     */
    override val mapShopSearchResponse: suspend (
        List<ShopResponse>,
        GeolocationResult,
        Boolean,
    ) -> List<StoreLocatorItemModelView> = { shopResponse, geolocationResult, _ ->
        val remoteConfigModel = remoteConfig.get()
        shopResponse.map {
            // These items always come from a location listing rather than a text search, so
            // fromGeolocation is always true.
            StoreLocatorItemModelView.Default(
                store = it,
                type = it.getShopTypeSync(remoteConfigModel),
                distanceLabel = it.getDistanceAndTimeLabelFromPosition(geolocationResult),
                fromGeolocation = true,
            )
        }
    }

    // Keeps the previous header content but always shows the store icon.
    override val manageHeaderState: suspend (StoreLocatorState.Header?) -> StoreLocatorState.Header = {
        StoreLocatorState.Header(
            topImage = R.drawable.icona_pdv,
            label = it?.label,
            geolocationSettingsButton = it?.geolocationSettingsButton,
            privacyLink = it?.privacyLink,
        )
    }

    // Saves the confirmed store on the guest user and emits once that succeeds.
    val redirectToMain: Flow<Unit> = storeConfirmedFlow.mapLoading {
        userRepository.updateUserAsGuestSuspend(it)
    }.filterOnlySuccess()

    /**
     * Declared last because Kotlin initializes properties in order, so the overridden lambdas
     * above are already set when storeLocatorUiState is read. Moving this line up would leave
     * any of them it reads still null during that call.
     */
    override val uiState: StateFlow<StoreLocatorState> = storeLocatorUiState
}
