/*
 * Draws a login entry screen as one white full-screen column: logo, a row of log-in and sign-in
 * buttons, an optional divider, social buttons, then a footer held at the bottom.
 * LoginBridgeUIState supplies every label, image and button list. The composable keeps no state of
 * its own. Each tap is sent to onAction as a LoginBridgeAction, so the caller decides what happens
 * next and passes back a new state to redraw.
 */
package it.bravetro.app.view.login.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.OrDivider
import it.bravetro.app.view.login.common.LogInSocialButtons
import it.bravetro.app.view.login.common.LoginFooter
import it.bravetro.app.view.login.state.LoginBridgeUIState
import it.bravetro.app.view.login.state.LoginSocialButton

/**
 * Stateless: the same state always draws the same layout, and a screen change needs a new
 * LoginBridgeUIState from the caller.
 */
@Composable
fun LoginBridgeScreen(
    state: LoginBridgeUIState,
    onAction: (LoginBridgeAction) -> Unit,
)
{
    // Background comes before safeDrawingPadding, so the white also fills behind the system bars.
    // The 15dp horizontal padding is then added inside the safe insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .safeDrawingPadding()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(44.dp))

        // state.topImage is passed to painterResource, so it must be a drawable resource id. The
        // image takes 75% of the padded column width, and FillWidth scales its height to keep the
        // aspect ratio.
        Image(
            painter = painterResource(state.topImage),
            contentDescription = stringResource(R.string.alt_text_bravetro_logo),
            modifier = Modifier.fillMaxWidth(0.75f),
            contentScale = ContentScale.FillWidth,
        )

        Spacer(Modifier.height(44.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons weigh 1F, so together they split the row equally. A null label drops
            // its button, but the 15dp spacer stays.
            state.logInButton?.label?.let { label ->
                BravetroButton.Filled(
                    text = label,
                    onClick = { onAction(LoginBridgeAction.LogIn) },
                    modifier = Modifier.weight(1F),
                )
            }

            Spacer(Modifier.width(15.dp))

            state.signInButton?.label?.let { label ->
                BravetroButton.Stroke(
                    text = label,
                    onClick = { onAction(LoginBridgeAction.SignIn) },
                    modifier = Modifier.weight(1F),
                )
            }
        }

        Spacer(Modifier.height(36.dp))

        // With no label the divider is skipped, but the 36dp and 29dp spacers remain.
        state.orLabel?.let { orLabel ->
            OrDivider(
                label = orLabel,
            )
        }

        Spacer(Modifier.height(29.dp))

        // Each social button type is matched with `is` and sent as its own action. A new
        // LoginSocialButton subtype needs a branch here to send anything.
        LogInSocialButtons(
            socialButtons = state.socialButtons,
            onClick = { button ->
                when (button) {
                    is LoginSocialButton.Facebook -> onAction(LoginBridgeAction.LogInFacebook)
                    is LoginSocialButton.Google -> onAction(LoginBridgeAction.LogInGoogle)
                }
            },
        )

        // Takes all leftover height so the footer sits at the bottom.
        Spacer(Modifier.weight(1F))

        // The footer callbacks are matched by position: onFirstClick sends ContactUs and
        // onSecondClick sends LogInGuest.
        LoginFooter(
            footer = state.footer,
            onFirstClick = { onAction(LoginBridgeAction.ContactUs) },
            onSecondClick = { onAction(LoginBridgeAction.LogInGuest) },
            modifier = Modifier.expandItemLayoutOf(15.dp),
        )
    }
}
