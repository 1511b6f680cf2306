/*
 * Turns a ShopResponse flow into a Boolean flow: each collect call collects the upstream again
 * through a new HomeViewModelSpotlightShopCadCollector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.ShopResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSpotlightShopCadFlow(
    private val flow: Flow<ShopResponse>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HomeViewModelSpotlightShopCadCollector(collector))
    }
}
