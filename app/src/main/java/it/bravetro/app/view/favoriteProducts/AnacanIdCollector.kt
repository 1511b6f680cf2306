package it.bravetro.app.view.favoriteProducts

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

internal class AnacanIdCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: FavoriteProductsViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Without a value, the favorite shop's id is stored as the selected one and used instead.
        (value ?: viewModel._storeSelectedFlyerFlow.updateAndGet {
            // The lambda may rerun if the state changes concurrently, calling the repository
            // again; a null id emits nothing.
            viewModel.userRepository.getFavoriteShopSuspend().anacanId
        })?.let { collector.emit(it) }
    }
}
