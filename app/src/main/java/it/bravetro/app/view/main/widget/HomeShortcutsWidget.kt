/*
 * Lays out home shortcut items as one horizontal row of equal-width white cards, each showing its
 * label above a full-width image. HomeShortcutsWidget walks the list and wraps each card in a
 * TooltipTarget driven by that item's tooltipState, with the balloon aligned below the card.
 * ShortcutItem draws the card and hands the tapped item back through onClick.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.skydoves.balloon.BalloonAlign

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.utils.tooltip.TooltipTarget

/**
 * The list and tooltip state come from the caller; this function keeps no state and only forwards
 * clicks and the dismissal callback.
 */
@Composable
fun HomeShortcutsWidget(
    state: List<HomeShortcutItem>,
    onClick: (HomeShortcutItem) -> Unit,
    onTooltipDismissed: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Cards share one non-scrolling row, so each gets narrower as the list grows; an empty
        // list leaves only the padded, empty row.
        state.forEach {
            TooltipTarget(
                it.tooltipState,
                onTooltipDismissed,
                alignment = BalloonAlign.BOTTOM,
                horizontalOverscroll = 100.dp,
            ) {
                ShortcutItem(item = it, onClick = onClick)
            }
        }
    }
}

@Composable
private fun RowScope.ShortcutItem(
    item: HomeShortcutItem,
    modifier: Modifier = Modifier,
    onClick: (HomeShortcutItem) -> Unit,
) {
    Card(
        onClick = { onClick.invoke(item) },
        modifier = modifier.weight(1f),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        // The label is both the visible text and the image's content description, so screen
        // readers announce the image with the same words.
        with(item.label) {
            BravetroText(
                this,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 22.dp, bottom = 17.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.captionFootnoteSemiboldUpperCaseGrey13PtLeft,
            )
            // FillWidth scales the image to the card's width and keeps its aspect ratio, so the
            // image sets the card's height.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(item.image),
                contentDescription = this,
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
