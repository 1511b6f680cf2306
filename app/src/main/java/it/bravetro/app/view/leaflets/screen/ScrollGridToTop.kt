/*
 * Waits one second, then jumps the grid to its first item without animation.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.delay

suspend fun scrollGridToTop(lazyGridState: LazyGridState) {
    delay(1000L)
    lazyGridState.scrollToItem(0)
}
