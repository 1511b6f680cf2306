/*
 * Turns each text dictionary into a complete guest screen state by looking up fixed keys for the
 * top bar, description, login button, separator label and registration button, then forwards it to
 * the downstream collector.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.sustainability.state.AworldGuestUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class AworldGuestViewModelUiStateCollector<T : DictionaryWrapper>(
    private val collector: FlowCollector<AworldGuestUIState>
) : FlowCollector<T> {
    /**
     * Every dictionary builds a fresh state from scratch, so all five texts always come from the
     * same dictionary and none carry over from an earlier one.
     */
    override suspend fun emit(value: T) {
        collector.emit(AworldGuestUIState(
            topBarState = BravetroTopBarState(value.get("mobileapp_label_sustainability_section_label")),
            description = value.get("mobileapp_label_aworld_guest_user_description"),
            loginButtonState = ButtonState(value.get("mobileapp_button_login")),
            orLabel = value.get("mobileapp_label_or"),
            registrationButton = ButtonState(value.get("mobileapp_button_sing_in"))
        ))
    }
}
