/*
 * Builds a guest screen entirely from AworldGuestUIState. A Scaffold with the state's top bar and
 * a white background holds one scrolling, centred column: an image, the description, a filled
 * login button, the "or" label and a stroked registration button. The two click lambdas go
 * straight to their buttons. Apart from the remembered scroll position, the screen keeps no state
 * of its own.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.sustainability.state.AworldGuestUIState

/**
 * Shown to guests: the image and description of the section, then login or registration.
 */
@Composable
fun AworldGuestScreen(
    state: AworldGuestUIState,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    // innerPadding is applied before verticalScroll, so the content scrolls below the top bar
    // instead of under it. The 20 dp horizontal padding gives every child the same side margin.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState) },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The spacers set the vertical spacing: 30 dp at the top, 20 dp before the
            // description, 30 dp before login, 15 dp on each side of the "or" label, and 30 dp at
            // the end.
            Spacer(modifier = Modifier.height(30.dp))
            // The null contentDescription makes the image decorative. Its width is half of what
            // remains after the margins, e.g. 180 dp on a 400 dp wide screen (400 − 40 = 360,
            // halved).
            Image(
                painter = painterResource(state.imageResId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.5f),
            )
            Spacer(modifier = Modifier.height(20.dp))
            BravetroText(
                text = state.description,
                style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The two account actions are separated by the orLabel text between them.
            BravetroButton.Filled(state = state.loginButtonState, onClick = onLoginClick)
            Spacer(modifier = Modifier.height(15.dp))
            BravetroText(
                text = state.orLabel,
                style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(15.dp))
            BravetroButton.Stroke(state = state.registrationButton, onClick = onRegisterClick)
            // The trailing spacer keeps the registration button clear of the bottom edge once the
            // column is scrolled to its end.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
