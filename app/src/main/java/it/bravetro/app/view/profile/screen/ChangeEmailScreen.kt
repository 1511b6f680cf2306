/*
 * Renders a change-email form, an email field and a password field stacked under a top bar, driven
 * entirely by what the caller passes in. The caller supplies the current texts, receives each edit
 * through the update lambdas and owns the interaction sources. Saving starts only from the top
 * bar's save action.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.login.screen.EmailTextField
import it.bravetro.app.view.login.screen.PasswordTextField
import it.bravetro.app.view.profile.ProfileChangeEmailState

@Composable
fun ChangeEmailScreen(
    state: ProfileChangeEmailState,
    emailText: String,
    passwordText: String,
    emailTextUpdated: (String) -> Unit,
    passwordTextUpdated: (String) -> Unit,
    emailInteractionSource: MutableInteractionSource,
    passwordInteractionSource: MutableInteractionSource,
    onSaveButtonClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = { actionId ->
                    when (actionId) {
                        "top_bar_action_id_save" -> {
                            // Clearing focus before the callback ends the active text edit, so the
                            // save handler runs after input has stopped.
                            focusManager.clearFocus()
                            onSaveButtonClick()
                        }

                        else -> Unit
                    }
                }
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Edits go straight to emailTextUpdated, so the field shows new text only once the
            // caller passes back an updated emailText.
            EmailTextField(
                emailText = emailText,
                textFieldState = state.emailFieldState,
                interactionSource = emailInteractionSource,
                onTextChanged = emailTextUpdated,
            )

            Spacer(Modifier.height(16.dp))

            // The field's appearance comes from state.passwordFieldState, kept separate from the
            // email field's state.
            PasswordTextField(
                passwordText = passwordText,
                textFieldState = state.passwordFieldState,
                interactionSource = passwordInteractionSource,
                onTextChanged = passwordTextUpdated,
            )

            // The trailing spacer leaves a 16dp gap below the password field.
            Spacer(Modifier.height(16.dp))
        }
    }
}
