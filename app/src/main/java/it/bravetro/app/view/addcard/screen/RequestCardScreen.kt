/*
 * Shows a full-screen yes/no prompt built only from a RequestCardUIState. A Scaffold places a top
 * bar from state.topBarState, a centred body with an optional image, a title, a short divider and
 * a description, and a bottom bar with two buttons. The screen holds no state of its own: it reads
 * the state it is given and passes each button tap to the matching callback. The private bottom
 * bar gets the same state and callbacks, and a preview builds a sample state to show the layout.
 */
package it.bravetro.app.view.addcard.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.addcard.state.RequestCardUIState

@Composable
fun RequestCardScreen(
    state: RequestCardUIState,
    onNoButton: () -> Unit,
    onYesButton: () -> Unit
) {

    // Zero contentWindowInsets keeps system bar heights out of paddingValues, so the body is inset
    // only by the top and bottom bars. The bottom bar adds the navigation bar inset itself, and
    // imePadding shrinks the whole screen while the keyboard is open.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = {
            BravetroTopBar(state.topBarState)
        },
        bottomBar = {
            RegistrationRequestCardBottomBar(state = state, onNoButton = onNoButton, onYesButton = onYesButton)
        },
        containerColor = BravetroColor.neutral_white,
        contentColor = BravetroColor.neutral_white,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->

        // Body
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            // Together with the two spacers below, this leaves 20dp between the image and the
            // title. When topImageUrl is null, all 30dp stay above the title.
            Spacer(modifier = Modifier.height(10.dp))

            // A null URL skips the image completely, so no 141dp area is reserved.
            state.topImageUrl?.let { BravetroAsyncImage(model = it, contentDescription = null, modifier = Modifier.size(141.dp)) }

            Spacer(modifier = Modifier.height(10.dp))

            Spacer(modifier = Modifier.height(10.dp))

            BravetroText(
                text = state.title,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center, color = BravetroColor.grey_scale_primary
            )

            // Create a horizontal divider with padding
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(vertical = 20.dp).fillMaxWidth(0.14f),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline
            )

            // No maxLines is set, so a long description grows downward.
            BravetroText(
                text = state.description,
                fontSize = 17.sp, fontFamily = FontFamily.SansSerif, textAlign = TextAlign.Center, color = BravetroColor.grey_scale_primary
            )
        }
    }
}


/**
 * Renders the two choice buttons under the body.
 */
@Composable
private fun RegistrationRequestCardBottomBar(state: RequestCardUIState, onNoButton : () -> Unit, onYesButton : () -> Unit) {
    // Bottom
    Column(
        modifier = Modifier
            .background(BravetroColor.neutral_white)
            .padding(horizontal = 14.dp)
            .padding(top = 10.dp, bottom = 30.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Both buttons have weight(1f), so they split the width left after the 15dp spacer. On a
        // 360dp-wide bar: 360 - 28 = 332, then 332 - 15 = 317, so each button is about 158.5dp.
        // The weights use all the width, so SpaceEvenly has nothing left to spread.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        )
        {
            // The outlined button takes the decline action and sits on the left.
            BravetroButton.Stroke(
                text = state.noButtonLabel,
                modifier = Modifier
                    .weight(1f),
                onClick = onNoButton
            )

            Spacer(modifier = Modifier.width(15.dp))

            // The filled button takes the accept action and sits on the right.
            BravetroButton.Filled(
                text = state.yesButtonLabel,
                modifier = Modifier
                    .weight(1f),
                onClick = onYesButton
            )

        }
    }
}

/**
 * The white preview background matches the Scaffold containerColor, so the preview looks like the
 * real screen.
 */
@Preview(
    showBackground = true,
    backgroundColor = android.graphics.Color.WHITE.toLong()
)
@Composable
private fun RegistrationRequestCardProposalScreenPreview() {

    val state = RequestCardUIState(
        topBarState = BravetroTopBarState(
            title = "Registrati"
        ),
        topImageUrl = "https://picsum.photos/200",
        noButtonLabel = "NON ORA",
        yesButtonLabel = "SÌ",
        title = "Vuoi richiedere la Carta Insieme?",
        description = "Entra nel mondo di vantaggi esclusivi per i possessori di Carta Insieme."
    )

    // Both callbacks are empty, so tapping the buttons in the preview does nothing.
    RequestCardScreen(
        state = state,
        onNoButton = {

        },
        onYesButton = {

        }
    )

}
