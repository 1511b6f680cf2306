/*
 * Adapts a collector of nullable profiles to accept Results, forwarding each success as its
 * profile and each failure as null.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import kotlinx.coroutines.flow.FlowCollector

class RefreshedSvProfileMapCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<SVGamificationProfile?>,
) : FlowCollector<Result<SVGamificationProfile>> {
    override suspend fun emit(value: Result<SVGamificationProfile>) {
        collector.emit(value.getOrNull())
    }
}
