/*
 * Draws the points tab's top card half by placing the page's points content inside a
 * DissectedCardTopBox. The showLip flag chooses whether that box gets a top lip, and the page and
 * date-picker callback pass through unchanged.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.widget.DissectedCardTopBox
import it.bravetro.app.compose.widget.DissectedCardTopLipSpecs
import it.bravetro.app.view.card.state.CardDetailUIState

/**
 * Top half of the split card for the points tab; 15dp horizontal padding matches
 * MovementsPointsBottomItem so both halves line up.
 */
@Composable
internal fun LazyItemScope.MovementsPointsTopLipItem(
    showLip: Boolean,
    page: CardDetailUIState.Page.Movements.Tab.Points,
    onOperationsDatePickerClick: () -> Unit,
) {

    DissectedCardTopBox(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp),
        topLipSpecs = remember(showLip) {
            // Keyed on showLip, so a new spec is built only when the flag changes; true gives
            // WithTopLip(0.2f), false gives NoTopLip.
            if (showLip) DissectedCardTopLipSpecs.WithTopLip(0.2f) else DissectedCardTopLipSpecs.NoTopLip
        }
    ) {
        // Runs inside the box's content lambda and gets the date-picker callback unchanged.
        pageMovementsPointsContent(
            page = page,
            onOperationsDatePickerClick = onOperationsDatePickerClick,
        )
    }

}
