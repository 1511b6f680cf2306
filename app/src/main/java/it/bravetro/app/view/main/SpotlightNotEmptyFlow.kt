/*
 * A cold flow of non-empty spotlight lists: each collect call collects upstream again through a
 * new SpotlightNotEmptyCollector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotlightNotEmptyFlow(
    private val upstream: Flow<*>
) : Flow<List<SpotlightModelView>> {

    override suspend fun collect(collector: FlowCollector<List<SpotlightModelView>>) {
        upstream.collect(SpotlightNotEmptyCollector(collector))
    }
}
