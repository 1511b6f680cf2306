/*
 * Chooses which store detail page to draw from the page's concrete type and gives each page only
 * the callbacks it uses. The callbacks are fixed when the object is built, while the page arrives
 * with each call. This lets one instance draw Offers, Info, Services or GasPrices.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

internal class StoreDetailScreenPageContent(
    private val onShowLeafletPdfClick: (String) -> Unit,
    private val onShowLeafletProductsClick: (String) -> Unit,
    private val onNearestStoreClicked: () -> Unit,
    private val onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
    private val onSpecializedDepartmentClick: (String, DepartmentType, String) -> Unit,
    private val onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {

    @Composable
    operator fun invoke(page: StoreDetailUIState.Page) {
        // Each Page type maps to its own page composable. GasPrices gets no callbacks, and a page
        // of any other type would draw nothing here, because the when has no else branch.
        when (page) {
            is StoreDetailUIState.Page.Offers ->
                OffersPage(
                    offers = page,
                    onCardClick = onShowLeafletPdfClick,
                    onCardDetailClick = onShowLeafletProductsClick
                )

            is StoreDetailUIState.Page.Info ->
                InfoPage(
                    info = page,
                    onNearestStoreClicked = onNearestStoreClicked,
                    onContactClicked = onContactClicked
                )

            is StoreDetailUIState.Page.Services ->
                ServicesPage(
                    services = page,
                    onDepartmentSelected = onSpecializedDepartmentClick,
                    onFeaturedServiceClick = onFeaturedServiceClicked
                )

            is StoreDetailUIState.Page.GasPrices ->
                GasPricesPage(page = page)
        }
    }
}
