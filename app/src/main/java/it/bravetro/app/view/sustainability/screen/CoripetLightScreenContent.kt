/*
 * Renders the light-user add-card panel inside an existing Column: a full-width grey header with
 * the section title, then a row with an add icon, the section description, a divider and a text
 * button. All text and the button's state come from the Light state. Both the icon and the button
 * report taps through the same onAddCardClicked callback, so either one runs the same handler.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.sustainability.state.CoripetUIState

internal class CoripetLightScreenContent(
    private val state: CoripetUIState.Light,
    private val onAddCardClicked: () -> Unit,
) {

    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's content
     * lambda, and the caller supplies the surrounding column and its modifiers.
     */
    @Composable
    fun ColumnScope.Content() {
        // Header
        BravetroText(
            text = state.addCardSection.title,
            modifier = Modifier
                .fillMaxWidth()
                .background(BravetroColor.grey_scale_greylight)
                .padding(
                    horizontal = 20.dp,
                    vertical = 10.dp
                ),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft
        )

        // Body
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 15 dp gaps on both sides of the 48 dp icon keep it off the row's start edge
            // and apart from the description.
            Spacer(modifier = Modifier.width(15.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_dotted_add_orange),
                contentDescription = stringResource(R.string.alt_text_add_card),
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = onAddCardClicked),
                contentScale = ContentScale.FillWidth,
            )

            Spacer(modifier = Modifier.width(15.dp))

            // weight(1f) gives the description only the width left after the icon, spacers,
            // divider and button are measured, so the divider and button stay at the row's end.
            BravetroText(
                text = state.addCardSection.description,
                modifier = Modifier.weight(1f),
                style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft
            )

            // The 5 dp horizontal padding sits around a 1 dp line limited to 35 dp in height,
            // giving a short separator rather than a full-height one.
            VerticalDivider(
                thickness = 1.dp,
                color = BravetroColor.grey_scale_greyline,
                modifier = Modifier
                    .height(35.dp)
                    .padding(horizontal = 5.dp),
            )

            BravetroButton.Text(
                state = state.addCardSection.buttonState,
                onClick = onAddCardClicked,
            )

            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}
