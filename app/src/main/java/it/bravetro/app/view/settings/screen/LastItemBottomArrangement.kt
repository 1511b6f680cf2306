package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * Items are stacked from the top; the last one is pushed to the bottom when the content is
 * shorter than the available height, so the footer sits at the bottom of the screen.
 */
internal object LastItemBottomArrangement : Arrangement.Vertical {
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var position = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = position
            position += size
        }
        if (sizes.isNotEmpty()) {
            outPositions[sizes.lastIndex] = maxOf(outPositions[sizes.lastIndex], totalSize - sizes.last())
        }
    }
}
