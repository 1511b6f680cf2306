/*
 * Forwards each ShopResponse as the negation of its isCad, so isCad true emits false downstream.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.ShopResponse
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSpotlightShopCadCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<ShopResponse> {

    override suspend fun emit(value: ShopResponse) {
        collector.emit(!value.isCad)
    }
}
