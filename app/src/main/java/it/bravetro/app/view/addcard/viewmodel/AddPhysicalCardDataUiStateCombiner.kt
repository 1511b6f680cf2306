/*
 * Builds the complete add-physical-card screen state from one ribbon state, the four field states,
 * the continue button and the optional check-card button. The ribbon and button parameters have
 * the same types that RibbonStateFlow, ContinueButtonFlow and CheckCardButtonFlow emit. An Ok
 * ribbon removes the secondary button.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState

internal suspend fun combineAddPhysicalCardDataUiState(
    staticPart: AddPhysicalCardDataUIState.StaticPart,
    ribbonState: AddPhysicalCardDataUIState.BottomStatusRibbonState,
    fieldStates: List<BravetroTextFieldState>,
    continueButtonState: ButtonState,
    checkCardButtonState: ButtonState?
): AddPhysicalCardDataUIState {


    // fieldStates is read by position, so it needs at least four entries in this fixed order, or
    // indexing throws IndexOutOfBoundsException.
    val cardNumberFieldState = fieldStates[0]
    val eanFieldState = fieldStates[1]
    val expirationDateFieldState = fieldStates[2]
    // The fourth entry must be a BravetroDateFieldWithPickerDialogState, or this cast throws
    // ClassCastException.
    val birthdateFieldState = fieldStates[3] as BravetroDateFieldWithPickerDialogState

    // Once the card has been validated the check button is no longer shown
    val checkCardNumberButtonState =
        if (ribbonState is AddPhysicalCardDataUIState.BottomStatusRibbonState.Ok) {
            null
        } else {
            // For a Hidden or Error ribbon the incoming button passes through unchanged. This
            // includes null if the collector has already dropped it.
            checkCardButtonState
        }

    return AddPhysicalCardDataUIState(
        staticPart = staticPart,
        bottomStatusRibbonState = ribbonState,
        cardNumberFieldState = cardNumberFieldState,
        firstNameFieldState = eanFieldState,
        lastNameFieldState = expirationDateFieldState,
        birthDateFieldState = birthdateFieldState,
        primaryButtonState = continueButtonState,
        secondaryButtonState = checkCardNumberButtonState
    )
}
