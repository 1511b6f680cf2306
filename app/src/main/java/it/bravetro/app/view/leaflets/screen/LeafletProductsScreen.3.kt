package it.bravetro.app.view.leaflets.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.grayScale
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices
import it.bravetro.app.view.leaflets.state.ProductMechanicalItem

/**
 * Product tile for a leaflet grid: mechanic icons, discount badge, optional CTA icon, image, name
 * and prices, with an expiry banner that greys out and disables the card.
 */
@Composable
fun CommonLeafletProductCard(
    mechanicalList: List<ProductMechanicalItem>?,
    percentageDiscount: String?,
    imageUrl: String?,
    name: String?,
    prices: LeafletProductDetailPrices.DoublePrices?,
    promoImageResId: Int?,
    fallbackImage: Int,
    forEveryoneLabel: String?,
    isExpiredLabel: String? = null,
    @DrawableRes ctaIconResId: Int? = null,
    onCtaClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.55f),
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The card is only interactive while no expiry label is shown
    val clickEnabled by remember {
        // Null and empty both count as no label, so an empty string keeps the card interactive.
        derivedStateOf { isExpiredLabel.isNullOrEmpty() }
    }

    // The default modifier keeps width:height at 0.55, so a 180dp-wide card is about 327dp tall.
    Card(
        modifier = modifier
            .clickable(
                enabled = clickEnabled,
                onClick = remember(onClick) {
                    { onClick?.invoke() }
                },
            ),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(1.dp, BravetroColor.grey_scale_lightmedium),
    ) {
        // The Box lets the expiry banner be drawn over the card content.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .grayScale(!clickEnabled)
            ) {
                Row(
                    modifier = Modifier
                        .height(20.dp)
                        .padding(
                            start = 8.dp,
                            end = if (ctaIconResId != null) 0.dp else 8.dp
                        ),
                    verticalAlignment = Alignment.Top
                ) {
                    mechanicalList?.forEach { item ->
                        BravetroAsyncImage(
                            source = item.imagePath,
                            contentDescription = item.name,
                            modifier = Modifier
                                .padding(end = 1.dp)
                                .aspectRatio(1.0f)
                                .fillMaxHeight(),
                        )
                    }
                    // Pushes the discount badge and CTA icon to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    percentageDiscount?.let { discount ->
                        Card(
                            modifier = Modifier.fillMaxHeight(),
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = BravetroColor.primary_red,
                            ),
                            elevation = CardDefaults.cardElevation(0.dp)
                        ) {
                            PercentageDiscountLabel(discount)
                        }
                    }

                    ctaIconResId?.let {
                        val ctaIconClick = remember(onCtaClick) {
                            {
                                // The icon button is never disabled itself, so the expiry check
                                // happens here; clickEnabled is read at tap time.
                                if (onCtaClick != null && clickEnabled) {
                                    onCtaClick.invoke()
                                }
                            }
                        }
                        BravetroIconButton(
                            it,
                            onClick = ctaIconClick
                        )
                    }
                }

                Spacer(Modifier.height(3.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                ) {
                    // Square image at 63% of the inner width, centred; the fallback drawable
                    // covers both loading and failure.
                    BravetroAsyncImage(
                        modifier = Modifier
                            .fillMaxWidth(0.63f)
                            .aspectRatio(1.0f)
                            .align(Alignment.CenterHorizontally),
                        source = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Inside,
                        placeholder = painterResource(fallbackImage),
                        error = painterResource(fallbackImage)
                    )

                    // minLines = 2 keeps the text block the same height for short and long names,
                    // so cards in a row line up.
                    name?.let {
                        BravetroText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 5.dp),
                            text = it,
                            maxLines = 2,
                            minLines = 2,
                            style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
                        )
                    }

                    prices?.let {
                        PricesListCard(
                            forEveryoneLabel.orEmpty(),
                            promoImageResId,
                            it
                        )
                    }
                }
            }

            // Shown whenever the label is non-null, 75dp from the top so it sits over the product
            // image.
            isExpiredLabel?.let { expired ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(top = 75.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    BravetroText(
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .background(Color.Red),
                        text = expired,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft
                    )
                }
            }
        }

        // The weighted spacer pushes bottomContent to the bottom of the card.
        Spacer(Modifier.fillMaxWidth().weight(1f))
        // Runs in the Card's ColumnScope, below all other content.
        bottomContent?.invoke(this)
    }
}
