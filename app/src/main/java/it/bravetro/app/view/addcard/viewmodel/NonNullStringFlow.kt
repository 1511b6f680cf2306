/*
 * Turns a nullable-string flow into a Boolean flow, true per non-null value and false per null,
 * via NonNullStringCollector.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullStringFlow(
    private val upstream: Flow<String?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonNullStringCollector(collector))
    }
}
