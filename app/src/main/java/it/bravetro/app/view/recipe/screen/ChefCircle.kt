/*
 * Draws one chef entry purely from ChefCircleUIState and keeps no state of its own. The caller
 * decides what a tap does with the state passed back to it.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.ChefCircleUIState

/**
 * A chef's round picture with the name under it; a tap reports the chef.
 */
@Composable
fun ChefCircle(
    state: ChefCircleUIState,
    onClick: (ChefCircleUIState) -> Unit,
) {
    // clickable comes before padding, so the 8dp padding lies inside the touch area and taps on
    // that margin also count.
    Column(
        modifier = Modifier
            .clickable { onClick(state) }
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is cropped to fill an 80dp square and then clipped to a circle. It has no
        // content description.
        BravetroAsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The text is centred within its own width, matching the column's horizontal centring for
        // names of any length.
        BravetroText(
            text = state.name,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
        )
    }
}
