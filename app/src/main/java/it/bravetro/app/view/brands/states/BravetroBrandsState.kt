/*
 * Brands screen state where every property has an empty default, so BravetroBrandsState() builds a
 * blank screen.
 */
package it.bravetro.app.view.brands.states

import it.bravetro.app.compose.state.BravetroTopBarState

data class BravetroBrandsState(
    val titleToolbarModule: BravetroTopBarState = BravetroTopBarState(),
    val headerLabel: String = "",
    val brandsList: List<BrandState> = emptyList(),
)
