/*
 * Draws the screen shown after a social association. A top-aligned column holds an image, a title,
 * a short divider bar and a description. A bottom bar holds a label and a stroke button. Every
 * text is read from the UI state, and a null text renders as an empty string. The only action, the
 * button tap, is passed straight to onResend.
 */
package it.bravetro.app.view.login.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.login.state.SocialAssociationSuccessUIState

/**
 * Tells that the association email was sent; the bottom button sends it again.
 */
@Composable
fun SocialAssociationSuccessScreen(
    uiState: SocialAssociationSuccessUIState,
    onResend: () -> Unit,
) {
    // statusBarsPadding is applied here and navigationBarsPadding is applied in the bottom bar.
    // contentWindowInsets is set to zero so the Scaffold does not add the same insets a second
    // time.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(BravetroColor.neutral_white)
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 30.dp)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The bottom label sits above the button, separated from it by the 10dp spacer
                // below.
                BravetroText(
                    text = uiState.bottomLabel.orEmpty(),
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 15.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The stroke button fills the column width inside its 14dp side padding and calls
                // onResend on every tap.
                BravetroButton.Stroke(
                    uiState.buttonLabel.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onResend
                )
            }
        },
        containerColor = BravetroColor.neutral_white,
        contentWindowInsets = WindowInsets(0)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // The image takes 42% of the column width, and FillWidth scales its height to keep its
            // aspect ratio. A null contentDescription leaves it out of accessibility
            // announcements.
            Image(
                painter = painterResource(uiState.topImageResId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.42f),
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The 24sp line height is only a little above the 22sp font size, so a wrapped title
            // keeps its lines close together.
            BravetroText(
                text = uiState.title.orEmpty(),
                color = BravetroColor.grey_scale_primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
            // The 20dp vertical padding separates the 5dp line from the title and from the
            // description. fillMaxWidth(0.14f) keeps it a short bar, centred by the column.
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(vertical = 20.dp)
                    .fillMaxWidth(fraction = 0.14f),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline
            )
            // The description is the last item in the column. Nothing here makes the column
            // scroll, so long text simply grows downward.
            BravetroText(
                text = uiState.description.orEmpty(),
                color = BravetroColor.grey_scale_primary,
                fontSize = 17.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        }
    }
}
