package it.bravetro.app.view.recipe.screen

import android.content.res.Configuration
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private suspend fun scrollRecipeDetailBy(
    density: Density,
    lazyListState: LazyListState,
    config: Configuration,
) {
    // Screen height minus 64dp, less what the first visible item has already scrolled
    val pixelValue = with(density) {
        // At density 2, an 800dp screen with offset 200 gives 1600 - 128 - 200 + 1 = 1273px.
        // Clamping to zero means this never scrolls upward.
        config.screenHeightDp.dp.toPx() - 64.dp.toPx() - lazyListState.firstVisibleItemScrollOffset + 1
    }.coerceAtLeast(0f)
    lazyListState.animateScrollBy(pixelValue)
}
