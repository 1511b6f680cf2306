/*
 * Emits to a collector the flyer products list, rebuilt from four config and dictionary flows.
 * Once each flow has emitted at least once, any new emission passes the latest four values to
 * FlyerProductsFlowBlock along with the LSF info set. The resulting list is then emitted.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Combines the config flows into the flyer products list for the given LSF info set
 */
internal class FlyerProductsCombineFlow(
    private val viewModel: FavoriteProductsViewModel
) {
    /**
     * The cast of value runs inside the combine transform, so a bad value only fails at the first
     * combined emission. Only the HashSet type is checked at runtime, not its element type.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) = collector.emitAll(
        combine(
            flow = viewModel.leafletRepository.leafletConfigFlow,
            flow2 = viewModel.leafletRepository.configCategoryTranscodingFlow,
            flow3 = viewModel.remoteConfig.flow,
            flow4 = viewModel.remoteTextRepository.dictionaryWrapperFlow
        ) { flyerConfig, categoryConfig, config, dictionary ->
            FlyerProductsFlowBlock(
                viewModel = viewModel,
                lsfInfoList = value as HashSet<LeafletFavoriteProductLSFInfo>
            ).invoke(flyerConfig, categoryConfig, config, dictionary)
        }
    )
}
