/*
 * Turns a flow of initiative lists into a flow of optional ProductRecognition values: each
 * collection collects upstream again and hands every list to a ProductRecognitionFlowCollector
 * wrapping the caller's collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductRecognitionFlow(private val upstream: Flow<List<SustainabilityInitiative>?>) :
    Flow<SustainabilityInitiative.ProductRecognition?> {

    override suspend fun collect(collector: FlowCollector<SustainabilityInitiative.ProductRecognition?>) {
        upstream.collect(ProductRecognitionFlowCollector(collector))
    }
}
