/*
 * Adapts a flow of initiative lists into a flow of the first ProductDisposal in each list, or
 * null, by wrapping each collector in ProductDisposalFlowCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDisposalFlow(private val upstream: Flow<List<SustainabilityInitiative>?>) :
    Flow<SustainabilityInitiative.ProductDisposal?> {

    override suspend fun collect(collector: FlowCollector<SustainabilityInitiative.ProductDisposal?>) {
        upstream.collect(ProductDisposalFlowCollector(collector))
    }
}
