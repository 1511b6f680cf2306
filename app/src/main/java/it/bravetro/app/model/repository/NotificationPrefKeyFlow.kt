package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collect starts a new upstream collection; values reach the collector through
 * NotificationPrefKeyFlowCollector.
 */
internal class NotificationPrefKeyFlow<T : String?>(private val upstream: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NotificationPrefKeyFlowCollector(collector))
    }
}
