/*
 * Keeps one shared lazy-list item lambda that draws a 345 dp wide sample card with a fixed icon
 * and placeholder text, followed by a 10 dp spacer.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.R

object ComposableSingletonsCardIconWithLabelsKt {
    /**
     * The Int item index is ignored, so every item looks the same, and the spacer leaves the gap
     * below each card.
     */
    internal val lambda1 : @Composable LazyItemScope.(Int)->Unit = {
            CardIconWithLabels(
                modifier = Modifier.width(345.dp),
                iconResId = R.drawable.ic_school_books_booking,
                title = "Servizio 1",
                description = "Lorem ipsum dolor sit amet Lorem ipsum dolor sit amet"
            )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
