/*
 * Renders a home-screen card with a "your stores" label and the favorite store's name and address,
 * wrapped in a tooltip target. HomeStoresWidget builds the padded, white, elevated card and passes
 * the tooltip state and dismissal callback to TooltipTarget. HomeStoresWidgetCardContent lays out
 * the text and wires up the two click callbacks. All displayed data comes from
 * HomeStoresWidgetUIState, and neither composable keeps state of its own.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.skydoves.balloon.BalloonAlign

import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState
import it.bravetro.app.view.utils.tooltip.TooltipTarget

@Composable
fun HomeStoresWidget(
    state: HomeStoresWidgetUIState,
    onYourStoresClick: () -> Unit,
    onFavoriteStoreClick: () -> Unit,
    onTooltipDismissed: (String) -> Unit,
) {
    Box(modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp), contentAlignment = Alignment.TopStart) {
        // TooltipTarget wraps the whole card, so the card as a whole is the tooltip's target
        // rather than either clickable area. onTooltipDismissed hands the String given by
        // TooltipTarget back to the caller.
        TooltipTarget(
            tooltipState = state.tooltipState,
            onDismiss = onTooltipDismissed,
            alignment = BalloonAlign.BOTTOM,
            horizontalOverscroll = 100.dp,
        ) {
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = RoundedCornerShape(size = 10.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 7.dp),
            ) {
                HomeStoresWidgetCardContent(
                    onYourStoresClick = onYourStoresClick,
                    onFavoriteStoreClick = onFavoriteStoreClick,
                    state = state,
                )
            }
        }
    }
}

/**
 * Card body: the "your stores" header opens the stores list, the favorite store's name and address
 * open its detail.
 */
@Composable
private fun HomeStoresWidgetCardContent(
    onYourStoresClick: () -> Unit,
    onFavoriteStoreClick: () -> Unit,
    state: HomeStoresWidgetUIState,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(15.dp)) {
        // Only the label's own bounds respond to taps. The header does not stretch to the full
        // width, so the empty space beside it is not clickable.
        BravetroText(
            text = state.yourStoresLabel,
            modifier = Modifier.clickable(onClick = onYourStoresClick),
            color = Color.Black
        )
        // clickable comes after padding, so the 10.dp gap above the store block does not take
        // taps. Because of fillMaxWidth, the rest of the block is clickable across the card's full
        // inner width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .clickable(onClick = onFavoriteStoreClick)
        ) {
            BravetroText(text = state.storeName, color = Color.Black)
            // The address uses DarkGray to set it apart from the black store name above it.
            BravetroText(text = state.storeAddress, color = Color.DarkGray)
        }
    }
}
