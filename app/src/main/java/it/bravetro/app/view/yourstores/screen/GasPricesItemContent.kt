/*
 * Draws the price card for the item at a given grid index.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

class GasPricesItemContent(private val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws ClassCastException if items holds anything other than gas price items.
        PriceCard(price = items[index] as StoreDetailUIState.Page.GasPrices.Prices.Item)
    }
}
