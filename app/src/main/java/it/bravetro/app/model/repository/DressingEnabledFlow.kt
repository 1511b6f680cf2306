/*
 * Exposes remote config updates as a Boolean flow, collecting the source through
 * DressingEnabledCollector for each subscriber.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DressingEnabledFlow(
    private val flow: Flow<RemoteConfigModel>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(DressingEnabledCollector(collector))
    }
}
