/*
 * Holds every input of the store detail screen so that the whole screen content can later be drawn
 * as a composable with no arguments. Calling invoke passes the stored state, all twelve callbacks
 * and the two change flags to storeDetailScreenContent, in constructor order.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

/**
 * Top-level Compose content wrapper (parameter-wrapping).
 */
class StoreDetailScreenRecompose(
    private val state: StoreDetailUIState,
    private val onTopBarAction: (String) -> Unit,
    private val onMapClicked: () -> Unit,
    private val onIndicationButtonClicked: () -> Unit,
    private val onShowLeafletPdfClick: (String) -> Unit,
    private val onShowLeafletProductsClick: (String) -> Unit,
    private val onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
    private val onNearestStoreClicked: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit,
    private val onSpecializedDepartmentClick: (url: String, type: DepartmentType, title: String) -> Unit,
    private val onSectionClicked: (VoucherSectionType) -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int
) {
    @Composable
    operator fun invoke() {
        // The arguments go by position, so their order must match storeDetailScreenContent. The
        // two leaflet callbacks share one type, and so do the map and indication callbacks, so
        // swapping either pair would still compile but would wire the clicks wrongly.
        storeDetailScreenContent(state, onTopBarAction, onMapClicked, onIndicationButtonClicked, onShowLeafletPdfClick, onShowLeafletProductsClick, onContactClicked, onNearestStoreClicked, onRetry, onFeaturedServiceClicked, onSpecializedDepartmentClick, onSectionClicked, `$changed`, `$changed1`)
    }
}
