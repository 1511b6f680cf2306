/*
 * Renders the credentials step for adding a physical card inside a stepper screen. It shows an
 * email input, which is either a selection dialog or a free text field, then an optional password
 * field with a suggestion label, then an optional confirm-password field. Every text value,
 * interaction source and bring-into-view requester is passed in by the caller, and every edit goes
 * back out through the matching callback. Each continue path clears focus before calling the
 * caller's handler, so the keyboard closes before the next action runs.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroPasswordTextField
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.PasswordSuggestionLabelWithIcon
import it.bravetro.app.compose.widget.SelfBringingIntoViewFieldContainer
import it.bravetro.app.view.addcard.state.AddPhysicalCardCredentialsUIState
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen

@Composable
fun AddPhysicalCardCredentialsScreen(
    state: AddPhysicalCardCredentialsUIState,
    snackbarHostState: SnackbarHostState,
    emailContent: String,
    emailInteractionSource: MutableInteractionSource,
    emailBringIntoViewRequester: BringIntoViewRequester,
    onEmailTextChanged: (String) -> Unit,
    password: String,
    passwordInteractionSource: MutableInteractionSource,
    passwordBringIntoViewRequester: BringIntoViewRequester,
    onPasswordTextChanged: (String) -> Unit,
    confirmPassword: String,
    confirmPasswordInteractionSource: MutableInteractionSource,
    confirmPasswordBringIntoViewRequester: BringIntoViewRequester,
    onConfirmPasswordTextChanged: (String) -> Unit,
    onContinue: () -> Unit,
    onDisabledContinue: () -> Unit,
    onSnackBarDismiss: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Keyed on focusManager and onContinue so the wrapper lambda is rebuilt only when one of them
    // changes. It serves both the primary click and the Done key when the button is enabled.
    val unfocusAndContinue = remember(focusManager, onContinue) {
        {
            focusManager.clearFocus()
            onContinue()
        }
    }
    // Same wrapper for the disabled path. The stepper's disabled primary click and the Done key
    // with a disabled button both reach onDisabledContinue through it.
    val unfocusAndDisabledContinue = remember(focusManager, onDisabledContinue) {
        {
            focusManager.clearFocus()
            onDisabledContinue()
        }
    }
    // imePadding pads the whole stepper screen by the keyboard's inset, so the fields and the
    // button are not drawn under the open keyboard.
    StepperAndImageScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        onPrimaryClick = unfocusAndContinue,
        onDisabledPrimaryClick = unfocusAndDisabledContinue,
        modifier = Modifier.imePadding(),
        onSnackBarDismiss = onSnackBarDismiss
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                // Tapping outside the fields dismisses the keyboard
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Copying the property into a local val lets the when branches smart-cast it and read
            // dropdownState or textFieldState without an explicit cast.
            val emailInputState = state.emailInputState
            // Both email variants attach the same emailBringIntoViewRequester, so the caller can
            // scroll to the field whichever variant is shown. The dropdown variant takes no
            // interaction source or keyboard options, and its selection arrives through the same
            // onEmailTextChanged callback as typed text.
            SelfBringingIntoViewFieldContainer { fieldModifier ->
                when (emailInputState) {
                    is AddPhysicalCardCredentialsUIState.EmailInputState.DropdownEmail -> BravetroFieldWithSelectionDialog(
                        state = emailInputState.dropdownState,
                        value = emailContent,
                        modifier = fieldModifier.bringIntoViewRequester(emailBringIntoViewRequester),
                        onValueSelected = onEmailTextChanged
                    )

                    is AddPhysicalCardCredentialsUIState.EmailInputState.TextFieldEmail -> BravetroTextField(
                        inputText = emailContent,
                        state = emailInputState.textFieldState,
                        modifier = fieldModifier.bringIntoViewRequester(emailBringIntoViewRequester),
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        interactionSource = emailInteractionSource,
                        onTextChanged = onEmailTextChanged
                    )
                }
            }
            // A null passwordState omits both the password field and its suggestion label.
            // ImeAction.Next moves focus on to the confirm field when that field is present.
            state.passwordState?.let { passwordFieldState ->
                SelfBringingIntoViewFieldContainer { fieldModifier ->
                    BravetroPasswordTextField(
                        state = passwordFieldState,
                        text = password,
                        interactionSource = passwordInteractionSource,
                        modifier = fieldModifier.bringIntoViewRequester(passwordBringIntoViewRequester),
                        imeAction = ImeAction.Next,
                        onTextChange = onPasswordTextChanged
                    )
                    PasswordSuggestionLabelWithIcon(state = state.passwordSuggestionState)
                }
            }
            // A null confirmPasswordState omits this field. When it is shown, it is the last
            // input, so it uses ImeAction.Done. onDone mirrors the primary button: with
            // primaryButtonState.isEnabled true it runs unfocusAndContinue, otherwise
            // unfocusAndDisabledContinue. Either way the keyboard closes before the handler runs.
            state.confirmPasswordState?.let { confirmPasswordFieldState ->
                SelfBringingIntoViewFieldContainer { fieldModifier ->
                    BravetroPasswordTextField(
                        state = confirmPasswordFieldState,
                        text = confirmPassword,
                        interactionSource = confirmPasswordInteractionSource,
                        modifier = fieldModifier.bringIntoViewRequester(confirmPasswordBringIntoViewRequester),
                        imeAction = ImeAction.Done,
                        actions = KeyboardActions(onDone = {
                            if (state.primaryButtonState.isEnabled) unfocusAndContinue()
                            else unfocusAndDisabledContinue()
                        }),
                        onTextChange = onConfirmPasswordTextChanged
                    )
                }
            }
            // Adds 15dp of space below the last field shown.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
