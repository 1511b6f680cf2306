package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Emits nothing until every entry has produced at least one value.
 */
private class CombinedEntryFlow(private val entries: Array<Flow<String>>): Flow<Array<String>>
{
    // Emits the latest value of every entry, in entry order
    override suspend fun collect(collector: FlowCollector<Array<String>>) =
        combine(*entries) { it }.collect(collector)
}
