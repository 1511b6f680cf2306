/*
 * Cold Flow that wraps the boolean flow and passes each value through a new
 * ContinueButtonCollector. collect suspends until the upstream flow completes.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueButtonFlow(
    private val flow: Flow<Boolean>,
    private val model: AddPhysicalCardDataViewModel
) : Flow<ButtonState> {

    override suspend fun collect(collector: FlowCollector<ButtonState>) {
        flow.collect(ContinueButtonCollector(collector, model))
    }
}
