/*
 * Flow that maps each upstream Result to a nullable profile; each collect starts a new upstream
 * collection through RefreshedSvProfileMapCollector.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile

class RefreshedSvProfileMapFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Result<SVGamificationProfile>>,
) : kotlinx.coroutines.flow.Flow<SVGamificationProfile?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<SVGamificationProfile?>) {
        upstream.collect(RefreshedSvProfileMapCollector(collector))
    }
}
