/*
 * Holds a fixed caption and draws it as centered text inside a card's Column. Card is an extension
 * on ColumnScope, so it can only be called inside a Column content block.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText

// Centered caption shown inside a leaflet product card.
class LeafletProductCardText(private val text: String) {
    @Composable
    fun ColumnScope.Card() {
        // The explicit Center alignment overrides whatever alignment the named style carries, and
        // the 4dp by 1dp padding keeps the text off the card's edges.
        BravetroText(
            text,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft
        )
    }
}
