/*
 * Bundles the agreements state, a title and a bottom ButtonState for a home agreements view, each
 * defaulting to an empty or freshly built value.
 */
package it.bravetro.app.view.main.state

import androidx.compose.runtime.Stable
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.agreements.states.AgreementsUIState

@Stable
data class HomeAgreementsUIState(
    val agreementsUIState: AgreementsUIState = AgreementsUIState(),
    val title: String = "",
    val bottomButtonState: ButtonState = ButtonState(""),
)
