/*
 * Lays out the balance area of the points tab inside a box. A full-width dashed divider comes
 * first, then the balance section if the page has one, then a fixed gap at the bottom. Children
 * stack from the top and are centred horizontally, and the column's height wraps them.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.widget.BravetroHorizontalDashedDivider
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
internal fun BoxScope.MovementsPointsBalanceContent(
    page: CardDetailUIState.Page.Movements.Tab.Points,
) {

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        BravetroHorizontalDashedDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp))

        // Read into a local so the null check below can smart-cast it for PointsSection.
        val balanceSection = page.balanceSection
        if (balanceSection != null) {
            Spacer(modifier = Modifier.size(30.dp))
            PointsSection(
                section = balanceSection,
            )
        }

        // This gap is added in both cases. With a balance, the section sits between two 30 dp
        // gaps; without one, only the divider and this gap are shown.
        Spacer(modifier = Modifier.size(30.dp))
    }

}
