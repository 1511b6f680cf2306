/*
 * Builds the home stores widget state from a shop response, a header label and a tooltip.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState

internal suspend fun ShopResponse.homeStoresWidget(
    header: String,
    tooltip: RecommendationsTooltip?,
): HomeStoresWidgetUIState {
    // A null signboardDescription gives an empty name; null address parts are dropped before
    // joining with spaces, so a null postalCode leaves address and municipality.
    return HomeStoresWidgetUIState(
        yourStoresLabel = header,
        storeName = signboardDescription ?: "",
        storeAddress = listOfNotNull(
            address,
            postalCode,
            municipalityName,
        ).joinToString(separator = " "),
        tooltipState = tooltip.shouldDisplay("tuoNegozio"),
    )
}
