/*
 * Draws the gas prices page's price title as a grid item. It takes the grid item scope so that it
 * fits the lazy grid's item content signature.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * Title item of the gas prices grid.
 */
internal class StoreDetailScreenGasPricesTitle(
    private val page: StoreDetailUIState.Page.GasPrices
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Title(text = page.prices.title)
    }
}
