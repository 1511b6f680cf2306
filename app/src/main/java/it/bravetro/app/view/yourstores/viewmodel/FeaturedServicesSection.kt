package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * Builder for the featured services section.
 *
 * The method is suspendable because the featured services are loaded
 * through a suspending call on the view model.
 */
internal class FeaturedServicesSection(
    private val viewModel: StoreDetailViewModel,
    private val currentStore: ShopResponse,
    private val dictionary: DictionaryWrapper,
    private val config: RemoteConfigModel
) {
    suspend operator fun invoke(): StoreDetailUIState.Page.Services.FeaturedServices? =

        viewModel.getFeaturedServices(

            currentStore = currentStore,
            dictionary = dictionary,
            config = config

        ).takeIf {

            // An empty list gives null instead of a section that has only a title, so the caller
            // can leave featured services off the page.
            it.isNotEmpty()

        }?.let {

            // The title is looked up only when there are items to show.
            StoreDetailUIState.Page.Services.FeaturedServices(

                title = dictionary.get("mobileapp_label_store_services_tab_services_in_evidence_title"),

                items = it

            )

        }
}
