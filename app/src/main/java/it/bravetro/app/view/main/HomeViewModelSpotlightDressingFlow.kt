/*
 * Exposes a Dressing flow as a Boolean flow: each collect call collects the upstream again through
 * a new HomeViewModelSpotlightDressingCollector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.settings.state.Dressing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSpotlightDressingFlow(
    private val flow: Flow<Dressing>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HomeViewModelSpotlightDressingCollector(collector))
    }
}
