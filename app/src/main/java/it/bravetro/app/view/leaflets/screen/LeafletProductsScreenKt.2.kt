package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import it.bravetro.app.commons.extensions.toStrikethrough
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.leaflets.state.GuestSectionState

/**
 * All arguments are optional. Labels go in the left half and prices in the right half.
 */
@Composable
fun PriceCard(
    discount: String? = null,
    iconRes: Int? = null,
    priceCurrent: Double? = null,
    priceOriginal: Double? = null,
    priceRange: String? = null
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The discount is shown only when a current price exists too. A discount with no
                // current price is dropped.
                if (discount != null && priceCurrent != null) {
                    BravetroText(
                        text = discount,
                        style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                    )
                }

                if (iconRes != null) {
                    BravetroIcon(
                        iconRes = iconRes,
                        modifier = Modifier.alpha(1f)
                    )
                } else {
                    // Without an icon this keeps the header row at least 18dp tall, so the price
                    // range below does not move up.
                    Spacer(modifier = Modifier.height(18.dp))
                }
            }

            if (priceRange != null) {
                BravetroText(
                    text = priceRange,
                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Hidden with alpha rather than left out, so this line keeps its height and the
            // current price below stays at the same position whether or not a range is shown. A
            // null priceOriginal gives an empty text.
            BravetroText(
                modifier = Modifier.alpha(
                    if (priceRange == null) 1f else 0f    // Se è presente il priceRange non mostra questo valore anche se non è null
                ),
                text = priceOriginal?.let { formatInCurrency(it) }?.toStrikethrough() ?: "",
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
            )

            // A null priceCurrent still leaves an invisible empty line, so cards with and without
            // a price keep the same height.
            BravetroText(
                text = priceCurrent?.let { formatInCurrency(it) } ?: "",
                style = BravetroTextStyle.captionFootBoldRed15PtLeft,
                modifier = Modifier.alpha(
                    if (priceCurrent != null) 1f else 0f
                )
            )
        }
    }
}

/**
 * Sezione blocco utenza guest
 * Aggiunge alla LazyGrid un tile a tutta larghezza
 * @param state parametri di stato da utilizzare per configurare il layout
 * @param onAction callback per l'invio di un messaggio alla business logic
 */
fun LazyGridScope.guestSection(
    state: GuestSectionState,
    onAction: (LeafletProductsAction) -> Unit
) {
    // maxLineSpan makes the guest tile fill the whole grid row whatever the column count.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Surface( // border around tile
            shape = MaterialTheme.shapes.medium,
            border = BorderStroke(
                width = 2.dp,
                color = BravetroColor.secondary_etichette_0d7
            )
        ) {
            it.bravetro.app.view.leaflets.screen.GuestSection(
                brochureName = state.brochureName,
                brochureProductCount = state.productCount,
                brochureBeginDate = state.beginDate,
                onLoginClick = { onAction(OpenGuestLogin) },
                removePadding = false
            )
        }
    }
}
