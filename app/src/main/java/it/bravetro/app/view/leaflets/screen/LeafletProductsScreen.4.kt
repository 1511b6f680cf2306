package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices

/**
 * Shows both prices from one DoublePrices: the card-discount prices on top, the regular prices
 * below.
 */
@Composable
fun PricesListCard(
    cardDiscountName: String? = null,
    cardDiscountLogo: Int? = null,
    prices: LeafletProductDetailPrices.DoublePrices,
    modifier: Modifier = Modifier
) {
    // The background is chained after the caller's modifier, so any padding the caller sets stays
    // outside the white area.
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this row gets the logo. The name goes to the row below instead.
        PriceCard(
            cardDiscountLogo = cardDiscountLogo,
            actualPrice = prices.cardDiscountActualPrice,
            originalPrice = prices.cardDiscountOriginalPrice,
            unitWeight = prices.cardDiscountUnitWeight
        )

        // Separator
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_lightmedium
        )

        // Gets the name but no logo, and shows the regular price fields.
        PriceCard(
            cardDiscountName = cardDiscountName,
            actualPrice = prices.actualPrice,
            originalPrice = prices.originalPrice,
            unitWeight = prices.unitWeight
        )
    }
}
