/*
 * Draws one leaflet category as a tappable card in a lazy list. An instance holds the category
 * list and the action callback, and is called with an index to draw that item. The item's
 * isSelected flag picks the border, icon tint and label style. A tap sends a CategoryClicked
 * action carrying the item.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.LeafletFilter

private class CategoryItemContent(
    private val items: List<LeafletFilter.Category>,
    private val onAction: (LeafletProductsAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be in 0 until items.size, or this lookup throws.
        val item = items[index]
        // The card is 95 dp wide and its container is white in both states. Only the border colour
        // changes: orange when selected, light grey otherwise.
        Card(
            modifier =
            Modifier
                .clickable { onAction(LeafletProductsAction.CategoryClicked(item)) }
                .width(95.dp),
            shape = RoundedCornerShape(12.dp),
            colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            border =
            BorderStroke(
                1.dp,
                if (item.isSelected) BravetroColor.primary_orange else BravetroColor.grey_scale_lightmedium,
            ),
        ) {
            Spacer(Modifier.fillMaxWidth().height(9.dp))
            // A height of 34 dp with aspect ratio 1 gives a 34 by 34 dp square. Inside scaling
            // shrinks a larger icon to fit but never enlarges a smaller one. The tint is orange
            // when selected, else primary grey at 45 percent alpha.
            BravetroAsyncImage(
                model = item.iconUrl,
                contentDescription = item.label,
                modifier =
                Modifier
                    .height(34.dp)
                    .aspectRatio(1f)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Inside,
                colorFilter =
                ColorFilter.tint(
                    if (item.isSelected) BravetroColor.primary_orange else BravetroColor.grey_scale_primary.copy(alpha = .45f),
                ),
            )
            // Setting both minLines and maxLines to 3 keeps every label three lines tall, so cards
            // line up however short their text. Text beyond three lines ends in an ellipsis.
            BravetroText(
                text = item.label,
                modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 8.dp, end = 5.dp, bottom = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                minLines = 3,
                style =
                if (item.isSelected) {
                    BravetroTextStyle.captionFootnoteBoldOrange13PtLeft
                } else {
                    BravetroTextStyle.captionFootnoteSemiboldUpperCaseGrey13PtLeft
                },
            )
        }
    }
}
