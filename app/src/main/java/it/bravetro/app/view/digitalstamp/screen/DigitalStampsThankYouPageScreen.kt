/*
 * Renders a thank-you screen from a DigitalStampsThankYouPageUIState: a Scaffold whose white
 * bottom bar holds one filled button that calls buttonClicked, above a centered column with an
 * optional image, a title and a subtitle. The screen keeps no state of its own, so every value
 * shown comes from the state passed in.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.digitalstamp.state.DigitalStampsThankYouPageUIState

@Composable
fun DigitalStampsThankYouPageScreen(
    state: DigitalStampsThankYouPageUIState,
    buttonClicked: () -> Unit
) {
    // Scaffold passes innerPadding to the body so the column is not drawn under the bottom bar.
    Scaffold(
        bottomBar = {
            BottomAppBar(
                containerColor = Color.White,
                contentPadding = PaddingValues(horizontal = 15.dp)
            ) {
                BravetroButton.Filled(
                    state.primaryButtonLabel,
                    onClick = buttonClicked
                )
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When imageUrl is null the image is left out, and the 25 dp gaps then only separate
            // the title and subtitle.
            state.imageUrl?.let {
                // The image takes half the column width, and ContentScale.Inside shrinks it to fit
                // but never enlarges it.
                BravetroAsyncImage(
                    model = it,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(vertical = 40.dp),
                    contentScale = ContentScale.Inside
                )
            }
            // Merging with a 33 sp TextStyle overrides only the font size and keeps the caption
            // style's other attributes.
            BravetroText(
                state.title,
                style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft.plus(TextStyle(fontSize = 33.sp)),
                textAlign = TextAlign.Center
            )
            BravetroText(
                state.subTitle,
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
                textAlign = TextAlign.Center
            )

            // The weighted spacer absorbs the leftover height, which keeps the image and texts at
            // the top.
            Spacer(Modifier.weight(1f))
        }
    }
}
