/*
 * Maps each boolean to a continue button whose enabled flag equals that value; for example, false
 * gives a disabled button. The label is fetched from the remote text repository on every emission.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueButtonCollector(
    private val collector: FlowCollector<ButtonState>,
    private val model: AddPhysicalCardDataViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        collector.emit(
            ButtonState(
                label = model.remoteTextRepository.getLabelSuspend("mobileapp_button_continue"),
                isEnabled = value
            )
        )
    }
}
