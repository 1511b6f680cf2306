/*
 * Draws a guest block: a bold title, a short rounded grey bar, a description and a filled button,
 * stacked from the top in a full-width column with 15dp side padding. The class is itself a
 * composable function value, so a caller builds it from a GuestSectionState and an action callback
 * and then invokes it inside composition. All text comes from the state, and the only output is
 * the button click, which sends LeafletProductsAction.GoToLogin to onAction.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.GuestSectionState

internal class GuestSectionContent(
    private val state: GuestSectionState,
    private val onAction: (LeafletProductsAction) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BravetroText(
                state.title,
                modifier = Modifier.padding(top = 20.dp),
                style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
            )
            // Padding comes before clip, so the rounded shape clips only the 4dp bar and not the
            // 8dp gap above it.
            HorizontalDivider(
                modifier = Modifier
                    .width(32.dp)
                    .padding(top = 8.dp)
                    .clip(MaterialTheme.shapes.medium),
                thickness = 4.dp,
                color = BravetroColor.grey_scale_primary,
            )
            BravetroText(
                state.description,
                modifier = Modifier.padding(top = 16.dp),
                style = BravetroTextStyle.bodyTextRegularGrey14PtLeft

            )
            // The 20dp bottom padding matches the title's 20dp top padding, so the section has
            // equal space above and below.
            BravetroButton.Filled(
                state.buttonText,
                modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
                onClick = {
                    onAction(LeafletProductsAction.GoToLogin)
                }
            )
        }
    }
}
