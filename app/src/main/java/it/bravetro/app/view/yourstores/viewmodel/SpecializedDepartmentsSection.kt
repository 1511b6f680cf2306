/*
 * Builds the specialized departments block of the store services page. It takes the view model's
 * list for the given store, which also uses the remote config, and titles it from the dictionary.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

internal class SpecializedDepartmentsSection(
    private val viewModel: StoreDetailViewModel,
    private val currentStore: ShopResponse,
    private val config: RemoteConfigModel,
    private val dictionary: DictionaryWrapper
) {
    operator fun invoke(): StoreDetailUIState.Page.Services.SpecializedDepartments? =

        viewModel.getSpecializedDepartmentsList(

            currentStore = currentStore,
            config = config,
            dictionary = dictionary

        ).takeIf { it.isNotEmpty() }?.let {

            // This is reached only for a non-empty list, and an empty one makes invoke return
            // null. Unlike the services builder, this call does not suspend.
            StoreDetailUIState.Page.Services.SpecializedDepartments(

                title = dictionary
                    .get("mobileapp_label_store_services_tab_specialized_departments_title"),

                items = it
            )
        }
}
