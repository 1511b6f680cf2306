/*
 * Renders the email, phone number, checkbox and label items of the refresh campaign update form as
 * LazyItemScope items. Each item reads what it shows from RefreshCampaignUpdateFormState and
 * reports input only through the onAction callback, and none of them holds form state of its own.
 * Most items draw nothing when their part of the state is null, and a checkbox draws nothing when
 * its label is empty. The phone field's Done key and taps on either checkbox clear focus through
 * the FocusManager that the caller provides.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroCheckBoxButton
import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState
import it.bravetro.app.view.refreshCampaign.viewModel.CheckboxState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * The email field, shown only when the state holds one: picking an address sends
 * UpdateSelectedEmail; the bottom label shows under it when showBottomLabel is set.
 */
@Composable
fun LazyItemScope.UpdateFormEmailItem(
    state: RefreshCampaignUpdateFormState,
    onAction: (RefreshCampaignUpdateFormActions) -> Unit,
) {
    state.emailField?.let { emailField ->
        BravetroFieldWithSelectionDialog(
            state = emailField.state,
            value = emailField.selectedEmail,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
            onValueSelected = { onAction(RefreshCampaignUpdateFormActions.UpdateSelectedEmail(it)) },
        )
        // Both checks must pass. A label with showBottomLabel false draws nothing under the field,
        // and so does the flag set with a null bottomLabel.
        if (emailField.showBottomLabel) {
            emailField.bottomLabel?.let {
                BravetroText(
                    text = it,
                    style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                )
            }
        }
    }
}

/**
 * The phone number field, shown only when the state holds one. The text is phoneNumberText: each
 * change goes out as UpdatePhoneNumber, gaining focus as PhoneNumberIsFocused, and Done clears focus.
 */
@Composable
fun LazyItemScope.UpdateFormPhoneNumberItem(
    state: RefreshCampaignUpdateFormState,
    focusManager: FocusManager,
    phoneNumberText: String,
    onAction: (RefreshCampaignUpdateFormActions) -> Unit,
) {
    // onFocused sends PhoneNumberIsFocused only when focus is gained, and losing focus sends no
    // action. The field shows phoneNumberText as given, not a value held in phoneNumberField.
    state.phoneNumberField?.let { phoneNumberField ->
        BravetroTextField(
            inputText = phoneNumberText,
            state = phoneNumberField.state,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            onFocused = { focused ->
                if (focused) onAction(RefreshCampaignUpdateFormActions.PhoneNumberIsFocused)
            },
            onTextChanged = { onAction(RefreshCampaignUpdateFormActions.UpdatePhoneNumber(it)) },
        )
    }
}

/**
 * The two checkboxes under the agreements, then the second description, whose links open as
 * OpenRulesAndInformative. A tap on a checkbox also clears the focus.
 */
@Composable
fun LazyItemScope.UpdateFormCheckboxesItem(
    focusManager: FocusManager,
    state: RefreshCampaignUpdateFormState,
    onAction: (RefreshCampaignUpdateFormActions) -> Unit,
) {
    Spacer(Modifier.height(20.dp))
    UpdateFormCheckbox(state.firstCheckState) {
        // Focus is cleared before the new checked value goes out, and the second checkbox below
        // keeps the same order. The checked flag that is shown comes back from the state, not from
        // the tap.
        focusManager.clearFocus()
        onAction(RefreshCampaignUpdateFormActions.OnFirstCheckChange(it))
    }
    UpdateFormCheckbox(state.secondCheckState) {
        focusManager.clearFocus()
        onAction(RefreshCampaignUpdateFormActions.OnSecondCheckChange(it))
    }
    // A null descriptionRow2 leaves only the checkboxes. Adding a TextStyle that sets only
    // TextAlign.Center to the left-aligned base style overrides its alignment and keeps its other
    // values, and the labels further down use the same pattern.
    state.staticPart.descriptionRow2?.let { description ->
        BravetroText(
            text = description,
            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft +
                TextStyle(textAlign = TextAlign.Center),
            onLinkClickListener = remember(onAction) {
                // Because remember is keyed on onAction, one listener is kept across
                // recompositions and a new one is built only when a different callback is passed.
                LinkInterceptorHelper.OnLinkClickListener {
                    // Every link in the description, whatever its url, becomes an
                    // OpenRulesAndInformative action.
                    onAction(RefreshCampaignUpdateFormActions.OpenRulesAndInformative(it))
                    true
                }
            },
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
        )
    }
}

/**
 * Draws one checkbox row with its label and, below it, the error text. The row reads checked and
 * isError from checkState and reports taps only through onCheckedChange.
 */
@Composable
private fun UpdateFormCheckbox(checkState: CheckboxState, onCheckedChange: (Boolean) -> Unit) {
    // An empty label hides the whole check, both the row and the error text, even when isError is
    // set.
    if (checkState.label.isEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BravetroCheckBoxButton(
            checked = checkState.checked,
            isError = checkState.isError,
            onCheckedChange = onCheckedChange,
        )
        Spacer(Modifier.width(10.dp))
        BravetroText(
            text = checkState.label,
            style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
        )
    }
    // The error text needs both isError and a non-empty errorLabel. With isError alone, the flag
    // reaches only BravetroCheckBoxButton.
    if (checkState.isError && checkState.errorLabel.isNotEmpty()) {
        BravetroText(
            text = checkState.errorLabel,
            style = BravetroTextStyle.captionFootRegularRed13PtLeft,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
        )
    }
}

/**
 * The bottom label of the static part.
 */
@Composable
fun LazyItemScope.UpdateFormBottomLabelItem(state: RefreshCampaignUpdateFormState) {
    // A null bottomLabel draws nothing.
    state.staticPart.bottomLabel?.let {
        BravetroText(
            text = it,
            style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft +
                TextStyle(textAlign = TextAlign.Center),
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
        )
    }
}

/**
 * The reminder to complete the profile; a tap sends OpenProfile.
 */
@Composable
fun LazyItemScope.UpdateFormProfileReminderItem(
    state: RefreshCampaignUpdateFormState,
    onAction: (RefreshCampaignUpdateFormActions) -> Unit,
) {
    // fillMaxWidth and clickable come before padding, so the full width of the row, padding
    // included, takes the tap that sends OpenProfile.
    state.staticPart.secondaryBottomLabel?.let {
        BravetroText(
            text = it,
            style = BravetroTextStyle.linkLinkSemibold13PtRight +
                TextStyle(textAlign = TextAlign.Center),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(RefreshCampaignUpdateFormActions.OpenProfile) }
                .padding(horizontal = 30.dp, vertical = 10.dp),
        )
    }
}
