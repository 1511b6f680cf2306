/*
 * Cold flow that emits each upstream value as a trimmed string, collecting the upstream through a
 * new ManageTextStateFlowCollector each time.
 */
package it.bravetro.app.view.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageTextStateFlow<T>(
    val upstream: Flow<T>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ManageTextStateFlowCollector(
                collector = collector
            )
        )
    }
}
