package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.FlowCollector

/**
 * Generic in T only to satisfy FlowCollector; every value is cast to a list.
 */
class ProductRecognitionFlowCollector<T>(private val downstream: FlowCollector<SustainabilityInitiative.ProductRecognition?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emits the first recognition initiative of the list, or null if there is none
        val products = (value as List<*>).filterIsInstance<SustainabilityInitiative.ProductRecognition>()
        val product = products.firstOrNull()
        downstream.emit(product)
    }
}
