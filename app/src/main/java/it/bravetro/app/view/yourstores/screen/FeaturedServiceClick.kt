/*
 * Builds a no-argument click lambda that forwards one featured service item to the supplied
 * callback when invoked.
 */
package it.bravetro.app.view.yourstores.screen

import it.bravetro.app.view.yourstores.state.StoreDetailUIState

private fun featuredServiceClick(
    onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit, featuredService: StoreDetailUIState.Page.Services.FeaturedServices.Item,
) = {
    onFeaturedServiceClicked(featuredService)
}
