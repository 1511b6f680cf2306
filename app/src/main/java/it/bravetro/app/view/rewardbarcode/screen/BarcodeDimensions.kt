/*
 * Holds the spacing and size values for the barcode card layout, as one fixed set for portrait and
 * one for landscape. Card width and centering padding are worked out during composition from the
 * current screen width and are cached with remember until the width or the chosen set changes.
 */
package it.bravetro.app.view.rewardbarcode.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface BarcodeDimensions {
    val pageSeparation: Dp

    val aboveBarcode: Dp
    val betweenBarcode: Dp
    val underBarcode: Dp
    val barcodeHeight: Dp
    val cardWidthRatio: Float
    /**
     * Scales the screen width by the ratio: a 400dp portrait screen gives 400 × 0.89 = 356dp.
     */
    val cardWidth: Dp @Composable get() {
        val config = LocalConfiguration.current
        val width = config.screenWidthDp.dp

        return remember(width, this) {
            width * cardWidthRatio
        }
    }
    val centeringPadding: Dp @Composable get() {
        val config = LocalConfiguration.current
        val width = config.screenWidthDp.dp
        val cardWidth = cardWidth

        // Splits the leftover width evenly between both sides, floored at zero so the padding
        // never goes negative: (400 − 356) / 2 = 22dp.
        return remember(cardWidth, width, this) {
            (width - cardWidth).coerceAtLeast(0.dp) / 2f
        }
    }
    /**
     * For Portrait this is 100 + 40 + 15 + 70 / 2 = 190dp.
     */
    val redBoxHeight: Dp get() =
        100.dp +
                underBarcode +
                betweenBarcode +
                barcodeHeight / 2f

    data object Portrait : BarcodeDimensions {
        override val pageSeparation: Dp = 10.dp
        override val aboveBarcode: Dp = 45.dp
        override val betweenBarcode: Dp = 15.dp
        override val underBarcode = 40.dp
        override val barcodeHeight: Dp = 70.dp
        override val cardWidthRatio: Float = 1f - 0.11f
    }

    data object Landscape : BarcodeDimensions {
        override val pageSeparation = 20.dp
        override val aboveBarcode = 25.dp
        override val betweenBarcode = 30.dp
        override val underBarcode = 20.dp
        override val barcodeHeight = 100.dp
        override val cardWidthRatio = 0.65f
    }
}
