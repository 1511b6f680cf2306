/*
 * Reduces each remote config to whether dressing is enabled, for a Boolean collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel

import kotlinx.coroutines.flow.FlowCollector

class DressingEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null flag becomes false.
        collector.emit((value as RemoteConfigModel).dressingEnabled == true)
    }
}
