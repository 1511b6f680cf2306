/*
 * Renders one step of a card request form as a single column: a bank account field with an
 * optional verify button, identity document details, a home phone and three personal data choices,
 * each under its own section title. The screen holds no field values; the caller passes every
 * value and interaction source in, and each edit or click goes back as an AddCardPlusStep3Action
 * through onAction. Title and FormRow give every section and field the same spacing. FormRow also
 * attaches the BringIntoViewRequesters kept in the state's staticPart, so code holding those
 * requesters can scroll a given field into view.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.compose.widget.BravetroDatePicker.Timestamp
import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep3Action
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel.SpinnerEntry
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

/**
 * Values shown here change only when the caller passes new ones after handling an action. Each
 * callback is wrapped in remember(onAction), so the lambda stays the same instance across
 * recompositions until onAction itself changes. Pressing the primary button sends
 * ContinueClicked(true), and pressing it while disabled sends ContinueClicked(false), so the
 * handler can tell the two presses apart.
 */
@Composable
fun AddCardPlusStep3Screen(
    state: AddCardPlusStep3UIState,
    iban: String,
    documentType: SpinnerEntry?,
    documentNumber: String,
    documentReleaseDate: Timestamp?,
    documentIssuingAuthority: String,
    homePhone: String,
    studyTitle: SpinnerEntry?,
    currentJob: SpinnerEntry?,
    maritalStatus: SpinnerEntry?,

    ibanInteractionSource: MutableInteractionSource,
    documentNumberInteractionSource: MutableInteractionSource,
    documentIssuingAuthorityInteractionSource: MutableInteractionSource,
    homePhoneInteractionSource: MutableInteractionSource,

    onAction: (AddCardPlusStep3Action) -> Unit,
) {
    // imePadding shrinks the content by the keyboard's height, so focused fields are not covered
    // by it.
    val modifier =
        Modifier.imePadding()

    // The cast throws ClassCastException unless the concrete state also implements
    // StepperAndTopImageScreenUIState, so every AddCardPlusStep3UIState must keep that supertype.
    StepperAndImageScreen(
        state = state as StepperAndTopImageScreenUIState,
        onPrimaryClick = remember(onAction) { { onAction(AddCardPlusStep3Action.ContinueClicked(true)) } },
        onDisabledPrimaryClick = remember(onAction) { { onAction(AddCardPlusStep3Action.ContinueClicked(false)) } },
        modifier = modifier,
    ) {
        // The 15dp side inset applies to every title, field and button in the form.
        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            // The form has four sections in a fixed order: bank account, identity document, home
            // phone, then study title, job and marital status.
            Title(state.staticPart.headerTitle1Text)

            // Scrolling only works if bringIntoView is called on this same staticPart requester
            // instance.
            FormRow(state.staticPart.ibanBringIntoViewRequester) {
                // The Ascii keyboard type fits the bank account code, and ImeAction.Next moves
                // focus on from the keyboard.
                BravetroTextField(
                    inputText = iban,
                    state = state.fieldStates.ibanFieldState,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Next
                    ),
                    interactionSource = ibanInteractionSource,
                    onTextChanged = remember(onAction) { { newValue -> onAction(AddCardPlusStep3Action.IbanChanged(newValue)) } }
                )
            }

            // A null button state hides the verify button completely rather than showing it
            // disabled.
            state.verifyIBANButtonState?.let {
                // The button sits outside any FormRow, so it gets no 20dp gap below it and no
                // requester.
                BravetroButton.Stroke(
                    state = it,
                    onClick = remember(onAction) { { onAction(AddCardPlusStep3Action.VerifyIbanClicked) } },
                )
            }

            // Section two collects the identity document's type, number, release date and issuing
            // authority.
            Title(state.staticPart.headerTitle2Text)

            FormRow(state.staticPart.documentTypeBringIntoViewRequester) {
                // itemText turns a null entry into an empty string. Its remember has no key
                // because the lambda captures nothing.
                BravetroFieldWithSelectionDialog(
                    state = state.fieldStates.documentTypeFieldState,
                    value = documentType,
                    itemText = remember { { entry -> entry?.value ?: "" } },
                    onValueSelected = remember(onAction) { { newEntry -> onAction(AddCardPlusStep3Action.DocumentTypeChanged(newEntry)) } }
                )
            }

            // Without a keyboardType, the default keyboard is used for the document number.
            FormRow(state.staticPart.documentNumberBringIntoViewRequester) {
                BravetroTextField(
                    inputText = documentNumber,
                    state = state.fieldStates.documentNumberFieldState,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    interactionSource = documentNumberInteractionSource,
                    onTextChanged = remember(onAction) { { newValue -> onAction(AddCardPlusStep3Action.DocumentNumberChanged(newValue)) } }
                )
            }

            // A date field, not a text field, so no interaction source is passed to it.
            FormRow(state.staticPart.documentReleaseDateBringIntoViewRequester) {
                // A picked date reaches the caller only through DocumentReleaseDateChanged. The
                // shown value changes only once the caller passes the new timestamp back.
                BravetroDatePicker.BravetroDateFieldWithPickerDialog(
                    state = state.fieldStates.documentReleaseDateFieldState,
                    timestamp = documentReleaseDate,
                    onDateSelected = remember(onAction) { { newDate -> onAction(AddCardPlusStep3Action.DocumentReleaseDateChanged(newDate)) } }
                )
            }

            // Same text field setup as the document number, with its own action and interaction
            // source.
            FormRow(state.staticPart.documentIssuingAuthorityBringIntoViewRequester) {
                BravetroTextField(
                    inputText = documentIssuingAuthority,
                    state = state.fieldStates.documentIssuingAuthorityFieldState,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    interactionSource = documentIssuingAuthorityInteractionSource,
                    onTextChanged = remember(onAction) { { newValue -> onAction(AddCardPlusStep3Action.DocumentIssuingAuthorityChanged(newValue)) } }
                )
            }


            // Section three holds only the home phone field.
            Title(state.staticPart.headerTitle3Text)

            FormRow(state.staticPart.homePhoneBringIntoViewRequester) {
                // KeyboardType.Phone shows a numeric phone keypad for this field.
                BravetroTextField(
                    inputText = homePhone,
                    state = state.fieldStates.homePhoneFieldState,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next
                    ),
                    interactionSource = homePhoneInteractionSource,
                    onTextChanged = remember(onAction) { { newValue -> onAction(AddCardPlusStep3Action.HomePhoneChanged(newValue)) } }
                )
            }

            // Section four holds the three selection dialogs for personal data.
            Title(state.staticPart.headerTitle4Text)

            // Every selection field here follows the same pattern: the caller's current
            // SpinnerEntry, an empty label for null, and a matching Changed action.
            FormRow(state.staticPart.studyTitleBringIntoViewRequester) {
                BravetroFieldWithSelectionDialog(
                    state = state.fieldStates.studyTitleFieldState,
                    value = studyTitle,
                    itemText = remember { { entry -> entry?.value ?: "" } },
                    onValueSelected = remember(onAction) { { newEntry -> onAction(AddCardPlusStep3Action.StudyTitleChanged(newEntry)) } }
                )
            }

            FormRow(state.staticPart.currentJobBringIntoViewRequester) {
                BravetroFieldWithSelectionDialog(
                    state = state.fieldStates.currentJobFieldState,
                    value = currentJob,
                    itemText = remember { { entry -> entry?.value ?: "" } },
                    onValueSelected = remember(onAction) { { newEntry -> onAction(AddCardPlusStep3Action.CurrentJobChanged(newEntry)) } }
                )
            }

            // Marital status is the last row, so the 20dp gap from its FormRow ends the column.
            FormRow(state.staticPart.maritalStatusBringIntoViewRequester) {
                BravetroFieldWithSelectionDialog(
                    state = state.fieldStates.maritalStatusFieldState,
                    value = maritalStatus,
                    itemText = remember { { entry -> entry?.value ?: "" } },
                    onValueSelected = remember(onAction) { { newEntry -> onAction(AddCardPlusStep3Action.MaritalStatusChanged(newEntry)) } }
                )
            }
        }
    }
}


/**
 * Shared section heading used between groups of FormRows.
 */
@Composable
internal fun Title(text: String) {
    // Each section title gets 28dp above and 20dp below. The style's name says Center, but
    // TextAlign.Start is passed and sets the alignment here.
    Spacer(Modifier.height(28.dp))
    // Any text passed in is shown as given, so an empty string still takes up the 48dp of spacing
    // around it.
    BravetroText(text = text, textAlign = TextAlign.Start, style = BravetroTextStyle.titleTitleBoldBlack22PtCenter)
    // This gap and FormRow's own 20dp gap do not add up, because a title only ever comes before a
    // FormRow. After the verify button, though, the 28dp gap above the next title follows
    // directly.
    Spacer(Modifier.height(20.dp))
}

/**
 * Wraps one form field at full width, adds 20dp below it, and optionally registers it with a
 * BringIntoViewRequester.
 */
@Composable
internal fun FormRow(
    requester: BringIntoViewRequester?,
    content: @Composable () -> Unit
) {
    // With a null requester, the bare Modifier adds nothing, so the row simply cannot be scrolled
    // to on request.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(requester?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier)
    ) {
        // The spacer sits inside the requester's Column, so a bring-into-view request also reveals
        // the 20dp gap below the field.
        content()
        // Every field in the screen gets the same 20dp gap below it from this spacer.
        Spacer(Modifier.height(20.dp))
    }
}
