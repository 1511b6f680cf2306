/*
 * Exposes an optional boolean flow as a non-null one, reading an absent value as false.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullBooleanFlow(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {


    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonNullBooleanFlowCollector(collector))
    }
}
