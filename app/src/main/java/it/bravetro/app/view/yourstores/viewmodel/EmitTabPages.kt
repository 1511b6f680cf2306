/*
 * Builds the store detail's three-tab page list and forwards it to a collector, emitting a fresh
 * list whenever any of the three tab flows emits.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

suspend fun StoreDetailViewModel.emitTabPages(
    collector: FlowCollector<Any>,
    shopType: Any?
) {
    // This suspends until all three sources complete. A GasStation yields [fuel prices, info,
    // services], and any other or null shopType yields [offers, info, services].
    collector.emitAll(
        combine(
            // Gas stations show fuel prices in place of the offers tab.
            if (shopType !is ShopType.GasStation) offersTabFlow
            else gasPricesFlow as Flow<StoreDetailUIState.Page>,
            infoTabFlow,
            servicesTabFlow,
            { first, info, services -> listOf<StoreDetailUIState.Page>(first, info, services) }
        )
    )
}
