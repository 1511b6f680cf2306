package it.bravetro.app.compose.params

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

/**
 * Pager page size that fits two pages, and the spacing between them, in the viewport.
 */
object TwoPagesPerViewport : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
        (availableSpace - pageSpacing) / 2
}
