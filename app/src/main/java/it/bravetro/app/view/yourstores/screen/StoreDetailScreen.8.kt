package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

// region Gas Prices

@Composable
fun PriceCard(price: StoreDetailUIState.Page.GasPrices.Prices.Item) = Card(
    shape = RoundedCornerShape(5.dp),
    colors = CardDefaults.cardColors(containerColor = BravetroColor.grey_scale_light_0d7),
) {
    // Full width is what lets the price row reach the right edge.
    Column(modifier = Modifier.fillMaxWidth().padding(all = 12.dp)) {
        BravetroText(
            text = price.fuelTypeLabel,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtLeft,
        )
        Spacer(modifier = Modifier.height(height = 4.dp))
        BravetroText(
            text = price.serviceTypeLabel,
            style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft,
        )
        Spacer(modifier = Modifier.height(height = 17.dp))
        // Bottom alignment sets the small unit label level with the foot of the large price
        // instead of centring it. Aligning to End pushes the pair to the card's right edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.align(alignment = Alignment.End),
        ) {
            // Kept to one line so a long price never wraps.
            BravetroText(
                text = price.fuelCostLabel,
                maxLines = 1,
                style = BravetroTextStyle.titleTitleBoldOrange22PtLeftLinespacing242,
            )
            // The 2 dp bottom padding lifts the unit label slightly so it sits nearer the price's
            // text line.
            BravetroText(
                text = price.literLabel,
                modifier = Modifier.padding(bottom = 2.dp),
                maxLines = 1,
                style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft,
            )
        }
    }
}

// endregion
