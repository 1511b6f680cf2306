/*
 * Shows the points balance as a lazy-list item: a full-width dissected-card bottom box, inset 15
 * dp on each side, that holds the balance content.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.widget.DissectedCardBottomBox
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
internal fun LazyItemScope.MovementsPointsBottomItem(
    page: CardDetailUIState.Page.Movements.Tab.Points,
) {

    DissectedCardBottomBox(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp),
    ) {
        // The box's content lambda supplies the BoxScope receiver that the balance content needs.
        MovementsPointsBalanceContent(page = page)
    }

}
