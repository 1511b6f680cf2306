/*
 * Compose form that holds no form data of its own. The caller hoists every field value and
 * interaction source, and the screen turns input into AddCardPlusStep2Action values for onAction.
 * StepperAndImageScreen gives the frame and the primary button, and the fields sit in a padded
 * column under a title. Each field is wrapped in a FormRow with its own bring-into-view requester
 * from the static part of the UI state. How each field looks comes from uiState.fieldStates, so
 * what it shows depends on whoever rebuilds that state after the actions.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep2Action
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen

/**
 * Shipping data form of the card request: address, civic number, postal code, province, city and
 * mobile phone. Every change and the continue click go out through onAction.
 */
@Composable
fun AddCardPlusStep2Screen(
    uiState: AddCardPlusStep2UIState,
    address: String,
    civicNumber: String,
    postalCode: String,
    residenceProvince: Province?,
    residenceCity: Municipality?,
    phoneNumber: String,
    addressInteractionSource: MutableInteractionSource,
    civicNumberInteractionSource: MutableInteractionSource,
    postalCodeInteractionSource: MutableInteractionSource,
    phoneNumberInteractionSource: MutableInteractionSource,
    onAction: (AddCardPlusStep2Action) -> Unit,
) {
    // Continue is sent as true from an enabled primary button and as false when the disabled
    // button is tapped, so the handler learns of both. Keying remember on onAction keeps the same
    // two lambdas until onAction changes. imePadding keeps the content above the keyboard.
    StepperAndImageScreen(
        state = uiState,
        onPrimaryClick = remember(onAction) { { onAction(AddCardPlusStep2Action.ContinueClicked(true)) } },
        onDisabledPrimaryClick = remember(onAction) { { onAction(AddCardPlusStep2Action.ContinueClicked(false)) } },
        modifier = Modifier.imePadding(),
    ) {
        // The 15dp horizontal padding applies to the title and every field row alike.
        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            Title(uiState.staticPart.titleText)

            // Each row is paired with its own requester, so moving or adding a row means keeping
            // its requester with its field.
            FormRow(uiState.staticPart.addressBringIntoViewRequester) {
                // ImeAction.Next on the first three text fields and Done on the phone field only
                // set the keyboard's action key; each change is sent whole as AddressChanged and
                // the like.
                BravetroTextField(
                    inputText = address,
                    state = uiState.fieldStates.addressFieldState,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    interactionSource = addressInteractionSource,
                    onTextChanged = { onAction(AddCardPlusStep2Action.AddressChanged(it)) }
                )
            }

            FormRow(uiState.staticPart.civicNumberBringIntoViewRequester) {
                BravetroTextField(
                    inputText = civicNumber,
                    state = uiState.fieldStates.civicNumberFieldState,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    interactionSource = civicNumberInteractionSource,
                    onTextChanged = { onAction(AddCardPlusStep2Action.CivicNumberChanged(it)) }
                )
            }

            // KeyboardType.Number only picks the keyboard layout shown for the postal code.
            FormRow(uiState.staticPart.postalCodeBringIntoViewRequester) {
                BravetroTextField(
                    inputText = postalCode,
                    state = uiState.fieldStates.postalCodeFieldState,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    interactionSource = postalCodeInteractionSource,
                    onTextChanged = { onAction(AddCardPlusStep2Action.PostalCodeChanged(it)) }
                )
            }

            // The selection fields take no interaction source, and an item whose name is null is
            // shown as an empty string.
            FormRow(uiState.staticPart.residenceProvinceBringIntoViewRequester) {
                BravetroFieldWithSelectionDialog(
                    state = uiState.fieldStates.residenceProvinceFieldState,
                    value = residenceProvince,
                    itemText = { it.name.orEmpty() },
                    onValueSelected = { onAction(AddCardPlusStep2Action.ResidenceProvinceChanged(it)) }
                )
            }

            // The city is not tied to the province here; any link between the two is left to the
            // handler of the actions.
            FormRow(uiState.staticPart.residenceCityBringIntoViewRequester) {
                BravetroFieldWithSelectionDialog(
                    state = uiState.fieldStates.residenceCityFieldState,
                    value = residenceCity,
                    itemText = { it.name.orEmpty() },
                    onValueSelected = { onAction(AddCardPlusStep2Action.ResidenceCityChanged(it)) }
                )
            }

            FormRow(uiState.staticPart.phoneNumberBringIntoViewRequester) {
                // The phone keyboard layout applies here, and Done marks it as the last field of
                // the form.
                BravetroTextField(
                    inputText = phoneNumber,
                    state = uiState.fieldStates.phoneNumberFieldState,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                    interactionSource = phoneNumberInteractionSource,
                    onTextChanged = { onAction(AddCardPlusStep2Action.PhoneNumberChanged(it)) }
                )
            }
        }
    }
}
