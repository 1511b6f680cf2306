package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

/** Suspend reference bound to [StoreDetailViewModel.getNearestStoreSuspend]. */
internal class NearestStoreFunction(
    private val receiver: StoreDetailViewModel,
) : suspend (ShopResponse, RemoteConfigModel, PetrolStationSearchResponse?) -> StoreLocatorItemModelView? {
    /**
     * Forwards the shop, config and petrol station response unchanged and in that order; a null
     * petrol response is passed through rather than short-circuited.
     */
    override suspend fun invoke(
        currentStore: ShopResponse,
        config: RemoteConfigModel,
        petrolStationSearchResponse: PetrolStationSearchResponse?,
    ): StoreLocatorItemModelView? = receiver.getNearestStoreSuspend(
        currentStore,
        config,
        petrolStationSearchResponse,
    )
}
