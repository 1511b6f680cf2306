/*
 * Gives couponing-enabled as a Boolean flow by collecting the remote config flow through
 * CouponingEnabledCollector, with one Boolean for each config emitted.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CouponingEnabledFlow(private val upstream: Flow<RemoteConfigModel>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            CouponingEnabledCollector(collector)
        )
    }
}
