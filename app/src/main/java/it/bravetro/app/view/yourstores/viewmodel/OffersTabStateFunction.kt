/*
 * Exposes StoreDetailViewModel.getOffersTabState as a two-argument suspend function value bound to
 * one view model instance.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.model.remote.data.LeafletListDetailResponse

/** Suspend adapter bound to [StoreDetailViewModel.getOffersTabState]. */
internal class OffersTabStateFunction(
    private val receiver: StoreDetailViewModel,
) : suspend (Result<List<LeafletListDetailResponse>>, DictionaryWrapper) -> StoreDetailUIState.Page.Offers? {
    /**
     * The leaflet Result goes through unchanged whether it holds a success or a failure, so
     * handling of a failed load is left to getOffersTabState.
     */
    override suspend fun invoke(
        offers: Result<List<LeafletListDetailResponse>>,
        dictionary: DictionaryWrapper,
    ): StoreDetailUIState.Page.Offers? = receiver.getOffersTabState(offers, dictionary)
}
