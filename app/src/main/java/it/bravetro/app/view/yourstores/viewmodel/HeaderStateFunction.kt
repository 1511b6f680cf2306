package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/** Suspend adapter bound to [StoreDetailViewModel.getHeaderState]. */
internal class HeaderStateFunction(
    private val receiver: StoreDetailViewModel,
) : suspend (ShopResponse, DictionaryWrapper, RemoteConfigModel, GeolocationResult) -> StoreDetailUIState.Header? {
    /**
     * Every argument reaches getHeaderState unchanged and in the same
     * order, so a null header comes only from getHeaderState.
     */
    override suspend fun invoke(
        currentStore: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        isUserNearStoreResult: GeolocationResult,
    ): StoreDetailUIState.Header? =
        receiver.getHeaderState(currentStore, dictionary, config, isUserNearStoreResult)
}
