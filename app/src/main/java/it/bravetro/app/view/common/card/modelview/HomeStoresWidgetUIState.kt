/*
 * Holds the text and tooltip state for the home stores widget; every field has a default, so an
 * empty state can be built without arguments.
 */
package it.bravetro.app.view.common.card.modelview

import androidx.compose.runtime.Immutable
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState

@Immutable
data class HomeStoresWidgetUIState(
    val yourStoresLabel: String = "",
    val storeName: String = "",
    val storeAddress: String = "",
    val tooltipState: BravetroTooltipState = BravetroTooltipState()
)
