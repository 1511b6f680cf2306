/*
 * Shows a bottom sheet whose visibility follows whether an info state is present: a non-null state
 * expands the sheet and null collapses it. The content is a centered title, a short divider, then
 * one left-aligned block per list entry with a bold heading and grey body text. Dismissal is only
 * reported through onDismiss, and the sheet collapses once the state passed in becomes null.
 */
package it.bravetro.app.view.digitalpreferences.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.digitalpreferences.state.DigitalPreferencesUIState

@Composable
fun DigitalPreferencesInfoBottomSheet(
    state: DigitalPreferencesUIState.Bimodal.InfoBottomSheetState?,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberBravetroSheetState()
    // The effect is keyed on whether a state exists rather than on the state itself. Swapping one
    // non-null state for another therefore does not restart the effect or call expand again.
    LaunchedEffect(state != null) {
        if (state != null) {
            sheetState.expand()
        } else {
            sheetState.collapse()
        }
    }
    BravetroBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            BravetroText(
                text = state?.title ?: "",
                modifier = Modifier.fillMaxWidth(fraction = 0.67f),
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                textAlign = TextAlign.Center
            )
            BravetroShortLineDivider()
            // A null state or null list shows no entries. Each entry is destructured into a
            // heading and sub text, so its type must provide component1 and component2.
            state?.list?.forEach {
                val (title, subText) = it
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    BravetroText(
                        text = title,
                        style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
                    )
                    BravetroText(
                        text = subText,
                        style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
                    )
                }
            }
        }
    }
}
