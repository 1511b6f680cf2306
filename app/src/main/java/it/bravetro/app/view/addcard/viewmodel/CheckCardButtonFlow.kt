/*
 * Cold Flow adapter: each collect starts a new collection of the boolean flow, sending its values
 * through a fresh CheckCardButtonCollector, so no label is fetched until someone collects.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckCardButtonFlow(
    private val flow: Flow<Boolean>,
    private val model: AddPhysicalCardDataViewModel
) : Flow<ButtonState?> {

    override suspend fun collect(collector: FlowCollector<ButtonState?>) =
        flow.collect(CheckCardButtonCollector(collector, model))
}
