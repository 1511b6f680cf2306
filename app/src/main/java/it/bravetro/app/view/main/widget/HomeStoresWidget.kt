package it.bravetro.app.view.main.widget

import androidx.compose.foundation.layout.Box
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

import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState
import it.bravetro.app.view.utils.tooltip.TooltipTarget

/**
 * Shows the stores card on the home screen. Both click callbacks go to the card content, and
 * tooltip dismissal reports a String back to the caller.
 */
@Composable
fun HomeStoresWidget(
    state: HomeStoresWidgetUIState,
    onYourStoresClick: () -> Unit,
    onFavoriteStoreClick: () -> Unit,
    onTooltipDismissed: (String) -> Unit,
) {
    Box(modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp), contentAlignment = Alignment.TopStart) {
        // Wraps the whole card, so the balloon anchors to the card's bounds and opens below it.
        TooltipTarget(
            tooltipState = state.tooltipState,
            onTooltipDismissed = onTooltipDismissed,
            balloonAlignment = BalloonAlign.BOTTOM,
            tooltipWidth = 100.dp,
        ) {
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = RoundedCornerShape(size = 10.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 7.dp),
            ) {
                // Receives the same state as the tooltip.
                HomeStoresWidgetCardContent(
                    onYourStoresClick = onYourStoresClick,
                    onFavoriteStoreClick = onFavoriteStoreClick,
                    state = state,
                )
            }
        }
    }
}
