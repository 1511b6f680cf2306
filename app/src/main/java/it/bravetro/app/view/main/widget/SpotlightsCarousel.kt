/*
 * Draws the home spotlight section from a SpotlightState: an optional title whose color follows
 * dressingMode, then either one full-width banner image or a lazy horizontal row of fixed-size
 * card images. Each image is clickable and hands its own SpotlightModelView back through
 * onSpotlightClick, so the caller decides what a tap does. Nothing is remembered here; the layout
 * is rebuilt from the state on each composition.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import it.bravetro.app.view.main.modelview.SpotlightState

/**
 * Home spotlight widget: the title, then one wide banner or a row of cards; a tap reports the card.
 */
@Composable
fun SpotlightsCarousel(
    spotlightWidgetState: SpotlightState,
    onSpotlightClick: (SpotlightModelView) -> Unit,
) {
    // The 8 dp vertical padding wraps the title and the content together, so with a null title the
    // banner or row starts right below that padding.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // title and dressingMode are read before the when, so every state variant carries them; a
        // null title draws nothing and leaves no extra gap.
        spotlightWidgetState.title?.let {
            // dressingMode true gives white text, false gives black; the images below are not
            // affected by it.
            BravetroText(
                text = it,
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp),
                color = if (spotlightWidgetState.dressingMode) Color.White else Color.Black
            )
        }
        // Each branch smart-casts the state, which is how the banner branch reaches bannerCard and
        // the carousel branch reaches spotlightCards.
        when (spotlightWidgetState) {
            is SpotlightState.Banner -> BravetroAsyncImage(
                model = spotlightWidgetState.bannerCard.bannerImage,
                contentDescription = spotlightWidgetState.bannerCard.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .padding(horizontal = 15.dp)
                    .clickable { onSpotlightClick(spotlightWidgetState.bannerCard) },
                contentScale = ContentScale.Crop
            )
            is SpotlightState.Carousel -> LazyRow(
                contentPadding = PaddingValues(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Keying by id keeps each card's composition tied to that card when the list is
                // reordered; LazyRow rejects duplicate keys, so two cards with the same id fail at
                // layout time.
                items(spotlightWidgetState.spotlightCards, key = { it.id }) { card ->
                    BravetroAsyncImage(
                        model = card.cardImage,
                        contentDescription = card.title,
                        modifier = Modifier
                            .width(160.dp)
                            .height(120.dp)
                            .clickable { onSpotlightClick(card) },
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
