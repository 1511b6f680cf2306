/*
 * Lazily turns a string flow into a Boolean flow that is true for each non-blank string.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankStringFlow(
    private val upstream: Flow<String>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream runs only while a collector is collecting, with one new collector per collect
        // call.
        upstream.collect(NonBlankStringCollector(collector))
    }
}
