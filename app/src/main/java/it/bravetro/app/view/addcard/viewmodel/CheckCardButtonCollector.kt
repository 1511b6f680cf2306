/*
 * Turns each boolean into the optional check-card button. True yields null, so no button is shown,
 * and false yields a button whose label is fetched again from the remote text repository on every
 * emission.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import kotlinx.coroutines.flow.FlowCollector

internal class CheckCardButtonCollector(
    private val collector: FlowCollector<ButtonState?>,
    private val model: AddPhysicalCardDataViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val state = if (value) {
            null
        } else {
            ButtonState(
                label = model.remoteTextRepository.getLabelSuspend("mobileapp_button_check_card_number")
            )
        }

        collector.emit(state)
    }
}
