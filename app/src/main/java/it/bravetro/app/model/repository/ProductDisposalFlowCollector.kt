package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.FlowCollector

/**
 * Generic in T only to satisfy FlowCollector; every value is cast to a list.
 */
class ProductDisposalFlowCollector<T>(private val downstream: FlowCollector<SustainabilityInitiative.ProductDisposal?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emits the first disposal initiative of the list, or null if there is none
        val products = (value as List<*>?).orEmpty().filterIsInstance<SustainabilityInitiative.ProductDisposal>()
        val product = products.firstOrNull()
        downstream.emit(product)
    }
}
