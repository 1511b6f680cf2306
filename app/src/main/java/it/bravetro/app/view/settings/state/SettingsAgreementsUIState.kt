/*
 * Holds everything the settings agreements screen draws, with a default for each field so an empty
 * instance still renders.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.agreements.states.AgreementsUIState

/**
 * The defaults are an empty image URL and a button with an empty label.
 */
data class SettingsAgreementsUIState(
    val agreementsUIState: AgreementsUIState = AgreementsUIState(),
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val bottomButtonState: ButtonState = ButtonState(label = ""),
    val topImageUrl: String = ""
)
