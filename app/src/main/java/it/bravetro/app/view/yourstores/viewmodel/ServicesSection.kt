/*
 * Builds the expandable services block of the store services page. The view model's suspending
 * services lookup receives the store, dictionary, remote config and petrol station search
 * response, and a non-empty result is wrapped with a dictionary title.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

internal class ServicesSection(
    private val viewModel: StoreDetailViewModel,
    private val currentStore: ShopResponse,
    private val dictionary: DictionaryWrapper,
    private val config: RemoteConfigModel,
    private val petrolStationResponse: PetrolStationSearchResponse
) {
    suspend operator fun invoke(): StoreDetailUIState.Page.Services.Expandable? =

        viewModel.getServicesList(

            currentStore = currentStore,
            dictionary = dictionary,
            config = config,
            petrolStationResponse = petrolStationResponse

        ).takeIf {

            // An empty services list maps to null, so callers get no block rather than one with
            // zero items.
            it.isNotEmpty()

        }?.let {

            StoreDetailUIState.Page.Services.Expandable(

                title = dictionary.get("mobileapp_label_store_detail_info_services"),

                items = it

            )

        }
}
