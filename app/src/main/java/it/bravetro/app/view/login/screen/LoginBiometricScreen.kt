/*
 * Draws the biometric login screen from a LoginBiometricUIState and turns each user interaction
 * into a LoginBiometricAction sent through one onAction callback. The public composable builds the
 * scaffold and top bar, then hands off to a private Content column. Each optional section in that
 * column appears only when its state field, or that field's label, is non-null, so the caller
 * shapes the layout through the state.
 */
package it.bravetro.app.view.login.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.OrDivider
import it.bravetro.app.view.login.common.LoginFooter
import it.bravetro.app.view.login.common.LoginTopBar
import it.bravetro.app.view.login.state.LoginBiometricUIState

@Composable
fun LoginBiometricScreen(
    state: LoginBiometricUIState,
    onAction: (LoginBiometricAction) -> Unit
) {

    // The scaffold's padding values are applied to the Box so the content starts below the top bar
    // instead of behind it.
    Scaffold(
        topBar = {
            LoginTopBar(
                leftAction = state.topBarState.leftAction,
                centerImage = state.topBarState.centerImage,
                onBack = { onAction(LoginBiometricAction.Back) }
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            Content(
                state = state,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun Content(
    state: LoginBiometricUIState,
    onAction: (LoginBiometricAction) -> Unit
) {
    Column(
        Modifier.fillMaxSize().padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(30.dp))

        // This field is skipped when emailTextField is null, and the shown text comes from
        // state.email rather than from the field state.
        state.emailTextField?.let {
            // The e-mail is shown as-is; edits are ignored
            BravetroTextField(
                inputText = state.email,
                state = it,
                onTextChanged = {}
            )
        }

        // The button is drawn only when both quickLoginButton and its label are non-null, and
        // tapping it sends LoginBiometric.
        state.quickLoginButton?.label?.let {
            BravetroButton.Filled(
                text = it,
                modifier = Modifier.padding(top = 30.dp),
                onClick = { onAction(LoginBiometricAction.LoginBiometric) }
            )
        }

        state.orLabel?.let {
            OrDivider(
                modifier = Modifier.padding(top = 30.dp, bottom = 10.dp),
                label = it
            )
        }

        // This follows the same null rule as the quick-login button, as a text-style button that
        // sends EnterCredentials.
        state.enterCredentialsButton?.label?.let {
            BravetroButton.Text(
                text = it,
                onClick = { onAction(LoginBiometricAction.EnterCredentials) }
            )
        }

        // The weighted spacer takes all leftover height, which pushes the footer to the bottom of
        // the column.
        Spacer(Modifier.weight(1f))

        // The footer's first link maps to ContactUs and its second to SignIn, and
        // expandItemLayoutOf gets the same 15 dp as the column's horizontal padding.
        LoginFooter(
            footer = state.footer,
            onFirstClick = { onAction(LoginBiometricAction.ContactUs) },
            onSecondClick = { onAction(LoginBiometricAction.SignIn) },
            modifier = Modifier.expandItemLayoutOf(horizontal = 15.dp)
        )
    }
}
