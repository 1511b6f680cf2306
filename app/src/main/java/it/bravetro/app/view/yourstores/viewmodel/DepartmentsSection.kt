/*
 * Builds the expandable departments block of the store services page from the view model's
 * department list for the given store, titled from the dictionary.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

internal class DepartmentsSection(
    private val viewModel: StoreDetailViewModel,
    private val currentStore: ShopResponse,
    private val dictionary: DictionaryWrapper
) {
    operator fun invoke(): StoreDetailUIState.Page.Services.Expandable? =

        viewModel.getDepartmentsList(

            currentStore = currentStore,
            dictionary = dictionary

        ).takeIf {

            // An empty list yields null rather than an expandable block with no items, so the
            // caller gets no departments section.
            it.isNotEmpty()

        }?.let {

            StoreDetailUIState.Page.Services.Expandable(

                title = dictionary.get("mobileapp_label_store_detail_info_departments"),

                items = it

            )

        }
}
