/*
 * Cold flow that maps each upstream list to a LeafletCarouselSplitter; every collect subscribes to
 * the upstream flow anew and routes its items through CarouselSplitCollector.
 */
package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarouselSplitFlow<T : List<Any?>>(
    private val flow: Flow<T>,
    private val model: LeafletProductsViewModel
) : Flow<LeafletProductsViewModel.LeafletCarouselSplitter> {
    override suspend fun collect(collector: FlowCollector<LeafletProductsViewModel.LeafletCarouselSplitter>) {
        flow.collect(CarouselSplitCollector(collector, model))
    }
}
