/*
 * Renders a discount percentage string as centered caption text inside a card column. The class
 * has the same three-argument composable shape as a lambda, so an instance that carries the string
 * can be handed over as card content. The ColumnScope receiver is accepted but not used, and the
 * string is shown exactly as given.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText

// Card content showing the discount percentage in MiddleColumnDoublePrices
private class DiscountPercentageCardContent(
    private val discountPercentage: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Uses the same skip rule as the spacer lambda: 0x10 with a skipping composer keeps the
        // text already emitted, and 0x11 redraws it.
        if ((changed and 0b0001_0001) == 0b0001_0000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls must stay paired around BravetroText, and each runs only
            // while tracing is active.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1060139606,
                    changed,
                    -1,
                    "it.bravetro.app.view.leaflets.screen.MiddleColumnDoublePrices.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LeafletProductDetailScreen.kt:338)",
                )
            }
            // Padding is 8dp on the left and right but only 1dp on the top and bottom. The changed
            // and default arguments are fixed constants and do not depend on the incoming changed
            // value.
            BravetroText(
                text = discountPercentage,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 1.dp),

                composer = composer,
                changed = 0,
                changed1 = 1572864,
                changed2 = 0,
                default = 4128252)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
