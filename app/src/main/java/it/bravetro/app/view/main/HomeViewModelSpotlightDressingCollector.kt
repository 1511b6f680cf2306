/*
 * Forwards each Dressing it receives to the wrapped collector as its
 * homePageComponentsDressingMode flag, so each upstream value gives one Boolean.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.settings.state.Dressing
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSpotlightDressingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Dressing> {

    override suspend fun emit(value: Dressing) {
        collector.emit(value.homePageComponentsDressingMode)
    }
}
