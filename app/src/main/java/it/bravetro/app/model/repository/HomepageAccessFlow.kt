/*
 * Adapts a remote config flow into a homepage-access boolean flow, emitting one boolean per config
 * that arrives from upstream.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomepageAccessFlow(
    private val upstream: Flow<RemoteConfigModel>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            HomepageAccessCollector(downstream = collector),
        )
    }
}
