/*
 * Draws a stateless change-password form: the caller owns the three typed texts and their
 * interaction sources and gets each edit back through the matching callback, while
 * ChangePasswordUIState supplies the field states, labels, top bar and bottom bar.
 * ChangePasswordScreen lays out the current, new and confirm password fields inside a Scaffold and
 * passes the save and recovery actions to the private BottomBar. Focus is cleared and the soft
 * keyboard hidden when the background is tapped and when Done is pressed on the confirm field.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.PasswordSuggestionLabelWithIcon
import it.bravetro.app.view.login.screen.PasswordTextField
import it.bravetro.app.view.profile.state.ChangePasswordUIState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * Each field shows the text passed in and reports edits only through its callback, so the screen
 * changes only after the caller passes the new string back in. The interaction sources are created
 * by the caller, which can therefore observe focus and presses on each field from outside.
 */
@Composable
fun ChangePasswordScreen(
    state: ChangePasswordUIState,
    currentPasswordInteractionSource: MutableInteractionSource,
    passwordInteractionSource: MutableInteractionSource,
    passwordConfirmInteractionSource: MutableInteractionSource,
    currentPasswordText: String,
    passwordText: String,
    passwordConfirmText: String,
    currentPasswordTextUpdated: (String) -> Unit,
    passwordTextUpdated: (String) -> Unit,
    passwordConfirmTextUpdated: (String) -> Unit,
    saveClicked: () -> Unit,
    recoveryPasswordClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on both locals, so the same lambda instance is reused across recompositions until
    // either one changes. The safe call skips hiding when no software keyboard controller is
    // available.
    val onClearFocus: () -> Unit = remember(focusManager, keyboardController){
        {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    Scaffold(
        // Tapping outside the fields drops focus and hides the keyboard, without a ripple
        modifier = Modifier.clickable(interactionSource = null, indication = null, onClick = onClearFocus),
        topBar = {
            BravetroTopBar(state = state.topBarState)
        },
        bottomBar = {
            BottomBar(
                bar = state.bottomBarState,
                onRecoveryPasswordClick = recoveryPasswordClicked,
                onSaveClick = saveClicked
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The current and new password fields use Next as their IME action, and only the
            // confirm field below uses Done.
            PasswordTextField(
                textFieldState = state.currentPasswordFieldState,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                interactionSource = currentPasswordInteractionSource,
                onTextChanged = currentPasswordTextUpdated,
                passwordText = currentPasswordText)

            PasswordTextField(
                textFieldState = state.newPasswordFieldState,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                interactionSource = passwordInteractionSource,
                onTextChanged = passwordTextUpdated,
                passwordText = passwordText)

            PasswordSuggestionLabelWithIcon(
                state = state.passwordSuggestionState
            )

            // onDone builds its own remembered lambda with the same steps as the background tap,
            // so pressing Done on the last field clears focus and closes the keyboard.
            PasswordTextField(
                textFieldState = state.newPasswordConfirmFieldState,
                options = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                interactionSource = passwordConfirmInteractionSource,
                onTextChanged = passwordConfirmTextUpdated,
                passwordText = passwordConfirmText,
                onDone = remember(focusManager, keyboardController){
                    {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                }
            )

            BravetroText(
                state.allFieldsAreRequiredLabel,
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
            )

        }
    }
}

/**
 * Stacks the recovery link above the save button, both centred, with padding that keeps them clear
 * of the system navigation bar.
 */
@Composable
private fun BottomBar(
    bar: ChangePasswordUIState.BottomBar,
    onRecoveryPasswordClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Column(
        modifier = Modifier
                .navigationBarsPadding()
                .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BravetroText(
            text = bar.recoveryPasswordLabel,
            style = BravetroTextStyle.bodyTextBoldBlack15PtLeft,
            textAlign = TextAlign.Center,
            onLinkClickListener = remember(onRecoveryPasswordClick) { LinkInterceptorHelper.OnLinkClickListener {
                onRecoveryPasswordClick()
                true
            }}
        )
        // The button's look comes entirely from saveButtonState, and the click is passed on
        // unchanged, so any check of the three texts before saving is left to the caller.
        BravetroButton.Filled(bar.saveButtonState, onClick = onSaveClick)
    }
}
