/*
 * Shows an info bottom sheet that opens or closes to follow the state's visibility flag and holds
 * a scrollable column with a title, a divider, a description, a row of brand logos and a filled
 * button. The state supplies every text, the image URLs and the button state. The same onDismiss
 * callback goes both to the sheet and to the button.
 */
package it.bravetro.app.view.conaddays.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.conaddays.state.BravetroDaysUIState

@Composable
fun BravetroDaysInfoBottomSheet(
    state: BravetroDaysUIState.InfoSheet,
    onDismiss: () -> Unit
) {

    val sheetState = rememberBravetroSheetState()

    val isVisible = state.isVisible
    // Keyed on the flag, so the effect runs on first composition and then only when visibility
    // flips, cancelling the previous run if it is still going.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            sheetState.expand()
        } else {
            sheetState.collapse()
        }
    }

    BravetroBottomSheet(
        sheetState,
        onDismiss,
        false
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 30.dp, vertical = 20.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {

            // Under spacedBy(20.dp) each of these 1dp spacers puts 41dp (20 + 1 + 20) between its
            // neighbours instead of 20dp.
            Spacer(Modifier.height(1.dp))

            BravetroText(
                state.title,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
            )

            BravetroShortLineDivider()

            BravetroText(
                state.description,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
            )

            Spacer(Modifier.height(1.dp))

            BravetroText(
                state.brandsTitle,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
            )

            Brands(state.brandsImageList)

            Spacer(Modifier.height(1.dp))

            // The button only calls onDismiss; the sheet collapses through the effect above once
            // isVisible turns false.
            BravetroButton.Filled(
                state = state.bottomButtonState,
                onClick = onDismiss
            )
        }
    }

}

@Composable
private fun Brands(
    list: List<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight splits the width left after the 10dp gaps equally, so 4 logos in a 300dp row get
        // (300 - 3 * 10) / 4 = 67.5dp each; an empty list leaves the row empty.
        list.forEach { url ->
            BravetroAsyncImage(
                model = url,
                modifier = Modifier
                    .size(70.dp)
                    .weight(1f)
            )
        }
    }
}
