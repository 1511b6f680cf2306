/*
 * Builds a full-screen prompt that asks the user yes or no, drawing all of its content from a
 * SocialAssociationStartUIState and passing the two button taps back to the caller.
 * SocialAssociationStartScreen puts a top bar, an optional image, a title, a short divider and a
 * description inside a Scaffold. The private bottom bar shows the two choices side by side. The
 * screen keeps no state of its own, so the caller decides what each tap does and supplies any new
 * state.
 */
package it.bravetro.app.view.login.screen

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.login.state.SocialAssociationStartUIState

/**
 * Stateless entry point: onNoButton and onYesButton are only forwarded to the bottom bar, and
 * every visible text or image comes from state.
 */
@Composable
fun SocialAssociationStartScreen(
    state: SocialAssociationStartUIState,
    onNoButton: () -> Unit,
    onYesButton: () -> Unit
) {
    // contentWindowInsets is zero, so innerPadding reflects only the top and bottom bar sizes. The
    // bottom bar applies the navigation bar inset itself, and imePadding lifts the whole scaffold
    // when the keyboard is open.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = {
            BravetroTopBar(state = state.topBarState)
        },

        bottomBar = {
            SocialAssociationCardBottomBar(
                state = state,
                onNoButton = onNoButton,
                onYesButton = onYesButton
            )
        },
        containerColor = BravetroColor.neutral_white,
        contentColor = BravetroColor.neutral_white,
        contentWindowInsets = WindowInsets(0)
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 20.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            // When topImageResId is null the image is skipped but the spacers stay, so the title
            // sits 30dp below the top bar. The image takes 42% of the column width, and FillWidth
            // scales its height to keep the aspect ratio.
            state.topImageResId?.let { resId ->
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.42f),
                    contentScale = ContentScale.FillWidth
                )
            }
            // Together with the next spacer this leaves 20dp between the image and the title.
            Spacer(modifier = Modifier.height(10.dp))
            Spacer(modifier = Modifier.height(10.dp))
            BravetroText(
                text = state.title,
                color = BravetroColor.grey_scale_primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
            // The padding adds 20dp above and below the 5dp line. fillMaxWidth comes after it, so
            // the width is 14% of the column's inner width. For example, a 360dp screen minus 40dp
            // of horizontal padding gives a 320dp column and a divider about 44.8dp wide.
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(vertical = 20.dp, horizontal = 0.dp)
                    .fillMaxWidth(fraction = 0.14f),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline
            )
            BravetroText(
                text = state.description,
                color = BravetroColor.grey_scale_primary,
                fontSize = 17.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        }
    }
    }

/**
 * Lays out the no and yes buttons for the scaffold's bottom slot, and reads only the two labels
 * from state.
 */
@Composable
private fun SocialAssociationCardBottomBar(
    state: SocialAssociationStartUIState,
    onNoButton: () -> Unit,
    onYesButton: () -> Unit,
){
    // The background comes before the paddings, so the white fill also covers the navigation bar
    // inset. The inset is added inside the fixed 10dp top and 30dp bottom spacing.
    Column(
        modifier = Modifier
            .background(BravetroColor.neutral_white)
            .padding(horizontal = 14.dp, vertical = 0.dp)
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 30.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Both buttons carry weight(1f), so after the 15dp gap they split the remaining row width
        // equally, whatever their label lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The no choice uses the stroked button style and the yes choice uses the filled
            // style.
            BravetroButton.Stroke(
                state.noButtonLabel,
                modifier = Modifier.weight(1f),
                onClick = onNoButton
            )
            Spacer(Modifier.width(15.dp))
            BravetroButton.Filled(
                state.yesButtonLabel,
                modifier = Modifier.weight(1f),
                onClick = onYesButton
            )
        }
    }
}
/**
 * Renders the screen in the IDE with sample labels and texts. The callbacks do nothing, so taps
 * have no effect in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun RegistrationRequestCardProposalScreenPreview() {
    SocialAssociationStartScreen(
        state = SocialAssociationStartUIState(
            topBarState = BravetroTopBarState(
                title = "Registrati",
            ),
            topImageResId = R.drawable.icona_loginsocial,
            noButtonLabel = "NON ORA",
            yesButtonLabel = "S\u00cc",
            title = "Vuoi richiedere la Carta Insieme?",
            description = "Entra nel mondo di vantaggi esclusivi per i possessori di Carta Insieme."
        ),
        onNoButton = {

        },
        onYesButton = {

        }
    )
}
