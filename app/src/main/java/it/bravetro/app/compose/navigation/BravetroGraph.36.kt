package it.bravetro.app.compose.navigation

import it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel
import kotlinx.serialization.Serializable

@Serializable
interface BravetroGraph : BravetroNavigable {

    /**
     * Serializing this requires Action to be serializable as well.
     */
    @Serializable
    data class YourStoresUpdated(
        val anacanId: String,
        val action: YourStoresUpdatedViewModel.Action,
    ) : BravetroDestination
}
