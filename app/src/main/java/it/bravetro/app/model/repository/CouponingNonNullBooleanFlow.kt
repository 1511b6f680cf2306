/*
 * Turns a nullable Boolean flow into a non-null one; each collect runs the upstream afresh and
 * emits nulls as false.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CouponingNonNullBooleanFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CouponingNonNullBooleanCollector(collector))
    }
}
