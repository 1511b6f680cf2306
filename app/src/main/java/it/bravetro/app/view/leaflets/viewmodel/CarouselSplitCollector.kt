package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CarouselSplitCollector<T : List<Any?>>(
    private val collector: FlowCollector<LeafletProductsViewModel.LeafletCarouselSplitter>,
    private val model: LeafletProductsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // coroutineScope returns only after every coroutine started inside it finishes, so only a
        // finished result is emitted.
        val result = coroutineScope {
            this.mechanicalCarouselsFlowLambda(value = value, model = model)
        }
        collector.emit(result)
    }
}
