/*
 * Passes each source string on after TrimmingCollector strips its leading and trailing whitespace.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TrimmedTextFlow(
    private val source: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TrimmingCollector(collector))
    }
}
