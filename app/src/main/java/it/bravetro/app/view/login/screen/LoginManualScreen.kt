/*
 * Renders the manual login screen with Jetpack Compose. LoginManualScreen wraps Content in a
 * Scaffold with a top bar. Content lays out a scrollable column of optional parts: email and
 * password fields, a recovery link, a login button, an "or" divider, social buttons and a footer.
 * Data flows one way. The UI state, the field texts and the interaction sources come in as
 * parameters, and each gesture leaves as a LoginManualAction through onAction, so nothing on
 * screen changes until the caller updates what it passes back in. EmailTextField and
 * PasswordTextField are public wrappers over BravetroTextField that fix the keyboard setup, and
 * the password one also keeps its own show/hide flag.
 */
package it.bravetro.app.view.login.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.OrDivider
import it.bravetro.app.view.login.common.LogInSocialButtons
import it.bravetro.app.view.login.common.LoginFooter
import it.bravetro.app.view.login.common.LoginTopBar
import it.bravetro.app.view.login.state.LoginManualUIState
import it.bravetro.app.view.login.state.LoginSocialButton

/**
 * Stateless: the caller holds the text and interaction sources, and every user event reaches it
 * through onAction.
 */
@Composable
fun LoginManualScreen(
    state: LoginManualUIState,
    emailText: String,
    passwordText: String,
    emailInteractionSource: MutableInteractionSource,
    passwordInteractionSource: MutableInteractionSource,
    onAction: (LoginManualAction) -> Unit
) {
    // The top bar only reports a back press, as LoginManualAction.Back. The Scaffold's
    // paddingValues are applied after the background, so white fills the whole Box while Content
    // is inset below the bar.
    Scaffold(
        topBar = { LoginTopBar(
            leftAction = state.topBarState.leftAction,
            centerImage = state.topBarState.centerImage,
            onBack = { onAction(LoginManualAction.Back) }
        ) }
    ) { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(paddingValues)
        ) {
            // All inputs are forwarded unchanged, so Content and this wrapper share the same
            // onAction callback.
            Content(
                state = state,
                emailText = emailText,
                passwordText = passwordText,
                emailInteractionSource = emailInteractionSource,
                passwordInteractionSource = passwordInteractionSource,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun Content(
    state: LoginManualUIState,
    emailText: String,
    passwordText: String,
    emailInteractionSource: MutableInteractionSource,
    passwordInteractionSource: MutableInteractionSource,
    onAction: (LoginManualAction) -> Unit
) {
    // Read once and shared by three places: the tap on empty space, the password Done key and the
    // login button. All three hide the keyboard by the same clearFocus call.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp)
            // Dismiss focus when tapping on non-interactive areas
            .pointerInput(Unit) {
                // The Unit key means the gesture detector is never restarted on recomposition.
                // Only taps that no child consumes reach it, so a tap on empty space hides the
                // keyboard while taps on fields and buttons work as usual.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Gaps follow a fixed pattern: 30dp before the fields and around the button, divider and
        // social row, and 16dp between the fields and the recovery link.
        Spacer(modifier = Modifier.height(30.dp))
        // A null field state leaves the field out entirely, but the spacers below still render, so
        // the gaps stay fixed.
        state.emailTextFieldState?.let {
            // Inside onTextChanged, `it` is that lambda's own String and shadows the
            // BravetroTextFieldState from let. The field shows only the emailText passed in, so an
            // edit is visible only once the caller applies UpdateEmail.
            EmailTextField(
                emailText = emailText,
                textFieldState = it,
                interactionSource = emailInteractionSource,
                onTextChanged = { onAction(LoginManualAction.UpdateEmail(it)) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        state.passwordTextFieldState?.let {
            // onDone runs the same two steps in the same order as the login button: clear focus,
            // then send Login. The Done key and the button therefore behave the same.
            PasswordTextField(
                passwordText = passwordText,
                textFieldState = it,
                interactionSource = passwordInteractionSource,
                onTextChanged = { onAction(LoginManualAction.UpdatePassword(it)) },
                onDone = { focusManager.clearFocus(); onAction(LoginManualAction.Login) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A null link from the listener becomes an empty string, so Recovery always carries a
        // non-null String. The listener returns true for every link.
        state.credentialRecoveryLabel?.let {
            BravetroText(
                text = it,
                modifier = Modifier.align(Alignment.Start),
                style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                onLinkClickListener = { link ->
                    onAction(LoginManualAction.Recovery(link ?: ""))
                    true
                }
            )
        }

        Spacer(modifier = Modifier.height(30.dp))
        // Login manuale Button
        state.loginButton?.let {
            // Whether the button is enabled comes only from the UI state, and this screen does not
            // check the field texts itself. Focus is cleared before Login is sent, so the keyboard
            // is already closing when the caller reacts.
            BravetroButton.Filled(
                text = it.label,
                enabled = it.isEnabled,
                onClick = { focusManager.clearFocus(); onAction(LoginManualAction.Login) }
            )
        }
        Spacer(modifier = Modifier.height(30.dp))
        // O login con Divider
        state.orLabel?.let { OrDivider(label = it) }
        // Each social tap is turned by its type into a dedicated action, so the caller never
        // receives the LoginSocialButton object itself.
        Spacer(modifier = Modifier.height(30.dp))
        // Login Social Buttons
        LogInSocialButtons(
            socialButtons = state.socialButtons,
            onClick = { socialButton ->
                when(socialButton) {
                    is LoginSocialButton.Facebook -> onAction(LoginManualAction.LogInFacebook)
                    is LoginSocialButton.Google -> onAction(LoginManualAction.LogInGoogle)
                }
            }
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The weighted spacer takes whatever height is left when the column's height is bounded,
        // pushing the footer to the bottom. The 30dp spacer above it keeps a minimum gap either
        // way.
        Spacer(modifier = Modifier.weight(1f))
        // Signin Footer
        LoginFooter(
            footer = state.footer,
            onFirstClick = { onAction(LoginManualAction.ContactUs) },
            onSecondClick = { onAction(LoginManualAction.SignIn) },
            modifier = Modifier.expandItemLayoutOf(15.dp)
        )
    }
}

/**
 * The text is fully controlled by emailText, and every edit goes to onTextChanged. The default
 * interaction source is remembered at the call site and lives as long as the field stays composed.
 * No KeyboardActions are passed, so what the Next key does depends on BravetroTextField.
 */
@Composable
fun EmailTextField(
    emailText: String,
    textFieldState: BravetroTextFieldState,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit
) = BravetroTextField(
    modifier = modifier,
    inputText = emailText,
    state = textFieldState,
    keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next
    ),
    interactionSource = interactionSource,
    onTextChanged = onTextChanged
)

/**
 * The default options pair a password keyboard with the Done action. Because the KeyboardActions
 * below handle only onDone, a caller who passes options with a different imeAction never gets
 * onDone called.
 */
@Composable
fun PasswordTextField(
    passwordText: String,
    textFieldState: BravetroTextFieldState,
    modifier: Modifier = Modifier,
    options: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit = {}
) {
    // Visibility is local UI state, not part of LoginManualUIState. It starts hidden and goes back
    // to hidden whenever this field leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }
    // Passed both as onRightIconClicked and as the trailing icon's onClick, so either path flips
    // the same remembered flag.
    val toggleVisibility = {
        passwordVisible = !passwordVisible
    }
    // Fires on the Done key, which the default options request. If onDone is not given, the key
    // press does nothing.
    val keyboardActions = KeyboardActions(
        onDone = { onDone() }
    )

    // The mask only changes what is drawn. onTextChanged still receives the plain text.
    val visualTransformation = if (passwordVisible)
        // Traced: on first composition passwordVisible is false, so the text is drawn masked. One
        // toggle makes it true, which selects None and shows plain text. A second toggle masks it
        // again with a new PasswordVisualTransformation.
        VisualTransformation.None
    else
        PasswordVisualTransformation()

    BravetroTextField(
        inputText = passwordText,
        state = textFieldState,
        modifier = modifier,
        visualTransformation = visualTransformation,
        keyboardOptions = options,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        onRightIconClicked = toggleVisibility,
        onTextChanged = onTextChanged,
        trailingIcon = {
            if(passwordVisible) {
                // The icon follows passwordVisible, and both branches run the same toggle.
                BravetroIconButton(
                    resId = R.drawable.icona_occhio_spento,
                    onClick = toggleVisibility
                )
            } else {
                // This branch shows while the text is masked, and tapping it reveals the text.
                BravetroIconButton(
                    resId = R.drawable.occhio_spento,
                    onClick = toggleVisibility
                )
            }
        }
    )
}
