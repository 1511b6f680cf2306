/*
 * Turns each remote config into its couponingEnabled value for the downstream collector, and a
 * missing value becomes false.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.FlowCollector

class CouponingEnabledCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<RemoteConfigModel> {
    override suspend fun emit(value: RemoteConfigModel) {
        collector.emit(value.couponingEnabled ?: false)
    }
}
