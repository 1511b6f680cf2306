/*
 * Wraps StoreDetailViewModel.getInfoTabState as a five-argument suspend function value bound to
 * one view model instance, so the info tab can be built from the store, its optional nearest
 * store, the dictionary, the config and an optional petrol station search.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/** Suspend reference bound to [StoreDetailViewModel.getInfoTabState]. */
internal class InfoTabStateFunction(
    private val receiver: StoreDetailViewModel,
) : suspend (
    ShopResponse,
    StoreLocatorItemModelView?,
    DictionaryWrapper,
    RemoteConfigModel,
    PetrolStationSearchResponse?,
) -> StoreDetailUIState.Page.Info? {
    /**
     * Null store or petrol station responses are forwarded as they are; this adapter adds no
     * defaults, filtering or checks of its own.
     */
    override suspend fun invoke(
        nearestStoreAnacanFlow: ShopResponse,
        nearestStore: StoreLocatorItemModelView?,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        petrolStationSearchResponse: PetrolStationSearchResponse?,
    ): StoreDetailUIState.Page.Info? {
        // The store response arrives under the name nearestStoreAnacanFlow and is only renamed
        // here; the value passed on is the same object.
        val currentStore = nearestStoreAnacanFlow
        // Holds the nullable nearest store, which goes in as the second argument.
        val storeTypePdv = nearestStore

        // Each argument has a different type, so the compiler rejects any reordering of this call.
        return receiver.getInfoTabState(
            currentStore,
            storeTypePdv,
            dictionary,
            config,
            petrolStationSearchResponse,
        )
    }
}
