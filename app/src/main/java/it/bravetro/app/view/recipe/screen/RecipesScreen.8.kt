package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.view.recipe.state.RecipesUIState

// Collage drawn for a cookbook item: four images laid out in two rows inside a column,
// each with its own rounded corner.
@Composable
private fun ImagesCollage(
    collage: RecipesUIState.CookbooksTab.Content.Filled.Item.ImagesCollage,
    painter: FallbackPainter,
    modifier: Modifier
) {
    // With 54.dp tiles and 1.dp spacing in both directions, the collage measures 54 + 1 + 54 =
    // 109.dp wide and tall.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each tile rounds only its outer corner, so the four 5.dp corners together make the
            // collage read as one rounded square. The inner corners stay square to meet across the
            // 1.dp gaps.
            BravetroAsyncImage(
                url = collage.imageUrl1,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(topStart = 5.dp)),
                placeholder = painter,
                error = painter
            )
            // The same painter serves as placeholder and error, so a loading or failed URL shows
            // the same fallback. Crop fills each square tile without distortion.
            BravetroAsyncImage(
                url = collage.imageUrl2,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(topEnd = 5.dp)),
                placeholder = painter,
                error = painter
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top
        ) {
            BravetroAsyncImage(
                url = collage.imageUrl3,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(bottomStart = 5.dp)),
                placeholder = painter,
                error = painter
            )
            BravetroAsyncImage(
                url = collage.imageUrl4,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(bottomEnd = 5.dp)),
                placeholder = painter,
                error = painter
            )
        }
    }
}
