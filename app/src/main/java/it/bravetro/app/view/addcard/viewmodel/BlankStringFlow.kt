/*
 * Lazily turns a string flow into a Boolean flow that is true for each blank string.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlankStringFlow(
    private val upstream: Flow<String>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh upstream collection through a new collector, so nothing is
        // shared between collectors.
        upstream.collect(BlankStringCollector(collector))
    }
}
