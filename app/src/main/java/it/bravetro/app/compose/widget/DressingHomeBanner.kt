/*
 * Renders a 50dp rounded home banner card for the dressing in the given state and owns a dressing
 * proposal sheet. The card shows the dressing's component image as a full-size background, with a
 * row of the theme icon and the label drawn over it. Tapping anywhere on the card loads the
 * dressing into the shared sheet state and expands it. Closing the sheet collapses it and then
 * calls the caller's callback.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.DressingHomeBannerUIState
import it.bravetro.app.view.main.screen.DressingProposalSheet
import it.bravetro.app.view.main.screen.DressingProposalSheetState
import it.bravetro.app.view.main.screen.rememberDressingProposalSheetState

@Composable
fun DressingHomeBanner(
    state: DressingHomeBannerUIState,
    onDressingDialogClosed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered sheet state, shared by the card's tap handler, the close handler and the sheet
    // below, so all three act on the same sheet.
    val dressingSheetState = rememberDressingProposalSheetState()

    // The border, the shadow and the card shape all use a 10dp radius, so the outline and shadow
    // follow the rounded corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .border(1.dp, BravetroColor.neutral_white, RoundedCornerShape(10.dp))
            .shadow(5.dp, RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp)
    ) {

        // Keyed on state as well as the sheet state, so a new banner state rebuilds the lambda and
        // the sheet opens with the current dressing rather than an earlier one.
        val openDressingSheet: () -> Unit = remember(dressingSheetState, state) {
            { dressingSheetState.setDressingAndExpand(state.dressing) }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = openDressingSheet),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so the Row below lays over this background image.
            BravetroAsyncImage(
                model = state.dressing.componentImageUrl,
                contentDescription = null,
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth,
                modifier = Modifier.matchParentSize()
            )
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Transparent),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Leaves a 15dp left inset, then the 32dp icon and a 10dp gap before the label.
                Spacer(modifier = Modifier.size(15.dp))
                BravetroAsyncImage(
                    model = state.dressing.themeIconUrl,
                    contentDescription = null,
                    contentScale = androidx.compose.ui.layout.ContentScale.FillBounds,
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.size(10.dp))
                BravetroText(
                    text = state.label,
                    color = BravetroColor.neutral_white,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 17.sp
                )
            }
        }
    }
    // Collapses the sheet before notifying the caller, so the sheet is already closing when
    // onDressingDialogClosed runs.
    val closeDressingSheet = remember(dressingSheetState, onDressingDialogClosed) {
        {
            dressingSheetState.collapse()
            onDressingDialogClosed()
        }
    }
    // Emitted after the Card, outside it, and given the shared sheet state.
    DressingProposalSheet(dressingSheetState, closeDressingSheet)
}
