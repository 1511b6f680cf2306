/*
 * Turns each emitted list into a LeafletCarouselSplitter via mechanicalCarouselsSplit and forwards
 * it downstream, one result per list.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CarouselSplitCollector<T : List<Any?>>(
    private val collector: FlowCollector<LeafletProductsViewModel.LeafletCarouselSplitter>,
    private val model: LeafletProductsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = coroutineScope {
            // The cast is unchecked and elements are not verified here, so upstream lists must
            // hold only LeafletProduct.
            @Suppress("UNCHECKED_CAST") mechanicalCarouselsSplit(model, value as List<LeafletProduct>)
        }
        collector.emit(result)
    }
}
