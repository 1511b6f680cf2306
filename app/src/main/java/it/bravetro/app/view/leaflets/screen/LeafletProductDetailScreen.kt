/*
 * Shows a leaflet product's details inside a bottom sheet, drawn with Jetpack Compose from a
 * read-only LeafletProductDetailState. LeafletProductDetailScreen wraps ProductDetailDialogContent
 * in the sheet, and the only event sent back through onAction is Dismiss. The content is one
 * scrolling column: the image with an optional personalised label, then the name, the description
 * or a spacer, the validity header, and a three-column row. The first two columns of that row
 * depend on whether prices is SinglePrice or DoublePrices, and the third column always shows the
 * promotion images. Each helper composable gets plain values pulled from the state, not the whole
 * state.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.toStrikethrough
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices
import it.bravetro.app.view.leaflets.state.LeafletProductDetailState

/**
 * Entry point for the sheet. The caller owns sheetState, and closing the sheet is reported only as
 * LeafletProductDetailAction.Dismiss, so onAction receives no other action from this screen.
 */
@Composable
fun LeafletProductDetailScreen(
    sheetState: BravetroSheetState,
    state: LeafletProductDetailState,
    onAction: (LeafletProductDetailAction) -> Unit,
) {
    // The vertical 30dp padding goes on the sheet, while horizontal padding is zero so the grey
    // validity header and the price row can span the full sheet width.
    BravetroBottomSheet(
        sheetState = sheetState,
        modifier = Modifier.padding(vertical = 30.dp, horizontal = 0.dp),
        onDismiss = { onAction(LeafletProductDetailAction.Dismiss) },
    ) {
        // Only the state goes into the content, so the content stays a pure rendering of state and
        // the previews can call it without a sheet.
        ProductDetailDialogContent(state)
    }
}

/**
 * Builds the body top to bottom. Every optional state field is checked for null, and a missing
 * field simply drops its element instead of leaving a gap, except for the description, which is
 * replaced by a spacer.
 */
@Composable
fun ProductDetailDialogContent(state: LeafletProductDetailState) {
    // The scroll state is remembered across recompositions, so a long description keeps its scroll
    // position when the state updates.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Immagine prodotto e label "scelto per te"
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image appears only when a URL exists. fallbackImage is used both while loading
            // and on error. size comes before padding, so the 150dp box holds a 110dp image area
            // (150 minus 20 on each side).
            state.productImageUrl?.let { imageUrl ->
                BravetroAsyncImage(
                    model = imageUrl,
                    contentDescription = state.productName ?: "",
                    modifier = Modifier
                        .size(width = 150.dp, height = 150.dp)
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                        .align(Alignment.Center),
                    error = painterResource(id = state.fallbackImage),
                    placeholder = painterResource(id = state.fallbackImage),
                )
            }

            // The label needs both conditions: isPersonalized must be true and chosenForYouLabel
            // must be non-null and non-empty. If either fails, the box keeps only the image.
            state.isPersonalized.takeIf { it }?.let {
                // Inside this let, it is the label string, not the Boolean from the outer let. The
                // text below relies on that.
                state.chosenForYouLabel?.takeIf { label -> label.isNotEmpty() }?.let {
                    // The label is pinned to the bottom-left of the image box and rounded only on
                    // its right corners, so it sits flush against the left edge.
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.BottomStart)
                            .clip(
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 8.dp,
                                    bottomEnd = 8.dp,
                                    bottomStart = 0.dp,
                                ),
                            )
                            .background(BravetroColor.secondary_etichette),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The empty padding() call adds nothing; only the second padding sets the
                        // 6/3/17/2dp insets around the label.
                        BravetroText(
                            text = it,
                            modifier = Modifier
                                .padding()
                                .padding(
                                    start = 6.dp,
                                    top = 3.dp,
                                    end = 17.dp,
                                    bottom = 2.dp,
                                ),
                            style = BravetroTextStyle.captionFootnoteBoldGrey13PtLeft,
                        )
                    }
                }
            }
        }

        // When the name is null it is omitted entirely, with no spacer in its place.
        state.productName?.let {
            BravetroText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.5.dp, top = 5.dp, end = 15.5.dp, bottom = 0.dp),
                style = BravetroTextStyle.titleTitleBoldGrey28Pt,
                textAlign = TextAlign.Center,
            )
        }

        // `let` returns the Unit from BravetroText, which is non-null, so the 30dp spacer replaces
        // the description only when it is null. An empty description still takes the text slot.
        state.productDescription?.let {
            // The 15.5dp side padding matches the name above, so both centred texts wrap at the
            // same width.
            BravetroText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.5.dp, top = 15.5.dp, end = 15.5.dp, bottom = 10.dp),
                style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
                textAlign = TextAlign.Center,
            )
        } ?: Spacer(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth(),
        )

        // The validity header is drawn only when a label exists. It is a full-width grey band that
        // separates the texts from the price row.
        state.promotionValidityLabel?.let {
            LeafletPromotionValidityHeader(
                headerLabel = it,
            )
        }

        // IntrinsicSize.Min gives the row a finite height equal to its tallest column, and that is
        // what lets the fillMaxHeight dividers inside the columns stretch to the row's height
        // instead of failing to measure.
        Row(
            modifier = Modifier
                .height(intrinsicSize = IntrinsicSize.Min)
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The price type picks the first and middle columns. ThirdColumn is added after the
            // when, so it appears in both cases.
            when (val prices = state.prices) {
                is LeafletProductDetailPrices.SinglePrice -> {
                    // The first column is skipped only when there is no type icon and no promotion
                    // types. For example, a null icon with a list holding one entry still shows
                    // it, because that entry becomes a chip.
                    if (!(state.promoTypeImageResId == null && state.promotionTypes.isNullOrEmpty())) {
                        // With weight 1 on all three columns, each gets a third of the row. When
                        // this column is skipped, the middle and third columns split the width in
                        // half.
                        FirstColumnSinglePrice(
                            modifier = Modifier
                                .weight(weight = 1f)
                                .fillMaxHeight(),
                            promoLabel = state.promoLabel,
                            promoTypeImageResId = state.promoTypeImageResId,
                            promotionTypes = state.promotionTypes,
                        )
                    }

                    // An otherwiseLabel of null becomes empty, so the original-price line then
                    // shows only the formatted price.
                    MiddleColumnSinglePrice(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(horizontal = 0.dp, vertical = 2.dp)
                            .weight(weight = 1f),
                        discountPercentage = state.discountPercentage,
                        prices = prices,
                        otherwiseLabel = state.otherwiseLabel ?: "",
                    )
                }

                is LeafletProductDetailPrices.DoublePrices -> {
                    // For double prices the icon is drawn in the middle column, so the first
                    // column depends only on a non-empty promotion-type list.
                    if (!state.promotionTypes.isNullOrEmpty()) {
                        FirstColumnDoublePrices(
                            modifier = Modifier.weight(weight = 1f),
                            promotionTypes = state.promotionTypes,
                        )
                    }
                    // Receives the labels and icon that the single-price branch splits between two
                    // columns, because its own header draws the icon.
                    MiddleColumnDoublePrices(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .padding(horizontal = 0.dp, vertical = 2.dp),
                        discountPercentage = state.discountPercentage,
                        promoTypeImageResId = state.promoTypeImageResId,
                        promoLabel = state.promoLabel,
                        promoDiscountLabel = state.promoDiscountLabel,
                        prices = prices,
                    )
                }
            }
            // Always drawn. When both URLs are missing it shows only its left divider.
            ThirdColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(weight = 1f),
                mechanicalPromotionUrl = state.mechanicalPromotionUrl,
                mechanicalPromotion2Url = state.mechanicalPromotion2Url,
            )
        }
    }
}

/**
 * Draws the promotion images column. Its left divider also separates it from the middle column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ThirdColumn(
    modifier: Modifier = Modifier,
    mechanicalPromotionUrl: String?,
    mechanicalPromotion2Url: String?,
) {
    // TopCenter keeps the images at the top of the column, while the divider is aligned on its own
    // to the left edge.
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        // Separatore verticale sul lato sinistro
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.TopStart)
                .width(1.dp),
            color = BravetroColor.grey_scale_lightmedium,
        )

        // FlowRow places the two images side by side and wraps the second onto a new line when
        // they do not fit. For example, two 85dp images in a 150dp column take two lines.
        FlowRow(horizontalArrangement = Arrangement.Center) {
            // takeUnless with isNullOrEmpty skips both null and empty URLs, so no empty image slot
            // is reserved.
            mechanicalPromotionUrl.takeUnless { it.isNullOrEmpty() }?.let {
                BravetroAsyncImage(
                    model = it,
                    modifier = Modifier.sizeIn(maxWidth = 85.dp, maxHeight = 40.dp),
                    contentDescription = "",
                )
            }
            // Same rule as the first image. Either image can appear without the other.
            mechanicalPromotion2Url.takeUnless { it.isNullOrEmpty() }?.let {
                BravetroAsyncImage(
                    model = it,
                    modifier = Modifier.sizeIn(maxWidth = 85.dp, maxHeight = 40.dp),
                    contentDescription = "",
                )
            }
        }
    }
}

/**
 * Draws the single-price promotion column: the type icon and its label first, then one chip per
 * promotion type, with a divider on the right edge.
 */
@Composable
fun FirstColumnSinglePrice(
    modifier: Modifier = Modifier,
    promoLabel: String?,
    promoTypeImageResId: Int?,
    promotionTypes: List<String>?,
) {
    // The Box lets the divider overlap the column's right edge without taking width from the
    // content.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is 43x28dp inside 10dp padding.
            promoTypeImageResId?.let {
                BravetroIcon(
                    resId = it,
                    modifier = Modifier
                        .padding(10.dp)
                        .size(width = 43.dp, height = 28.dp),
                )
                // promoLabel sits inside the icon's let, so a label without an icon is never
                // shown.
                promoLabel?.let { BravetroText(text = it) }
            }
            // Each chip gets its own 5dp padded box, which spaces the chips apart in the column.
            promotionTypes?.forEach {
                Box(
                    modifier = Modifier.padding(5.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    PromoChip(label = it)
                }
            }
        }

        // Separatore verticale sul lato destro
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.TopEnd)
                .width(1.dp),
            color = BravetroColor.grey_scale_lightmedium,
        )
    }
}

/**
 * Double-price variant of the first column. It has no icon or label and only stacks chips, since
 * the caller already guarantees the list is not empty.
 */
@Composable
fun FirstColumnDoublePrices(
    modifier: Modifier = Modifier,
    promotionTypes: List<String>,
) {
    // fillMaxHeight on the column and on the divider relies on the parent row's intrinsic height
    // to stay bounded.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Unlike the single-price column, the chips here have no padding box, so they stack
            // with no gap between them.
            promotionTypes.forEach {
                PromoChip(label = it)
            }
        }

        // Separatore verticale sul lato destro
        VerticalDivider(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight()
                .width(1.dp),
            color = BravetroColor.grey_scale_lightmedium,
        )
    }
}

/**
 * MIDDLE COLUMN SINGLE PRICE
 */
@Composable
fun MiddleColumnSinglePrice(
    modifier: Modifier = Modifier,
    discountPercentage: String?,
    prices: LeafletProductDetailPrices.SinglePrice,
    otherwiseLabel: String,
) {
    // Content is centred. The order is: current price, then one secondary line, then the optional
    // discount badge.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The current price is formatted as currency in red. If it is null, the secondary line
        // moves to the top.
        prices.actualPrice?.let {
            BravetroText(
                text = it.formatInCurrency(),
                modifier = Modifier.fillMaxWidth(),
                style = BravetroTextStyle.titleTitleBoldRed24PtLeft,
                textAlign = TextAlign.Center,
            )
        }

        // Shows unitWeight when present. The elvis works because let returns the non-null Unit
        // from BravetroText, so the original price is drawn only when unitWeight is null.
        prices.unitWeight?.let {
            BravetroText(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
            ?: prices.originalPrice?.let {
                // The original price is prefixed directly with otherwiseLabel and is not struck
                // through here, unlike in Price.
                BravetroText(
                    text = otherwiseLabel + it.formatInCurrency(),
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }

        // The red badge is drawn only for a non-empty discount string.
        discountPercentage?.takeIf { it.isNotEmpty() }?.let {
            Card(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                colors = CardDefaults.cardColors(containerColor = BravetroColor.primary_red),
                shape = RoundedCornerShape(8.dp),
            ) {
                BravetroText(
                    text = it,
                    modifier = Modifier.padding(vertical = 1.dp, horizontal = 8.dp),
                    style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter,
                )
            }
        }
    }
}

/**
 * MIDDLE COLUMN DOUBLE PRICES
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MiddleColumnDoublePrices(
    modifier: Modifier = Modifier,
    discountPercentage: String?,
    promoTypeImageResId: Int?,
    promoLabel: String?,
    promoDiscountLabel: String?,
    prices: LeafletProductDetailPrices.DoublePrices,
) {
    // Left-aligned, unlike the single-price column. It has an optional header row followed by the
    // price list.
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // The header appears if there is a non-empty discount or a non-zero icon id. When neither
        // holds, the whole header is skipped, including promoDiscountLabel even if that label is
        // set.
        if (discountPercentage.isNullOrEmpty().not() || (promoTypeImageResId != null && promoTypeImageResId != 0)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The text and badge take the left half of the header, which leaves room for the
                // icon aligned to the top end.
                FlowRow(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth(0.5f),
                ) {
                    // fillMaxWidth makes the label fill the FlowRow line, so the discount badge
                    // always wraps below it.
                    promoDiscountLabel?.let {
                        BravetroText(
                            text = it,
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .fillMaxWidth(),
                        )
                    }
                    // After this check discountPercentage is smart-cast to String, which is why it
                    // can go straight to the text below.
                    if (!discountPercentage.isNullOrEmpty()) {
                        Card(
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                            colors = CardDefaults.cardColors(containerColor = BravetroColor.primary_red),
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            // This badge uses the default text style, not the white caption style
                            // used by the single-price badge.
                            BravetroText(text = discountPercentage)
                        }
                    }
                }
                // The icon is drawn at the top end of the header box, overlapping nothing because
                // the text side is limited to half the width.
                promoTypeImageResId?.let {
                    BravetroIcon(
                        resId = it,
                        modifier = Modifier.align(Alignment.TopEnd),
                    )
                }
            }
        }
        // Always drawn, whether or not the header appeared.
        PriceList(promoLabel, prices)
    }
}

/**
 * MIDDLE COLUMN DOUBLE PRICES RESUME
 */
@Composable
fun PriceList(
    promoLabel: String? = null,
    prices: LeafletProductDetailPrices.DoublePrices,
) {
    // Lists the card-discount price first, then a divider, then the regular price. Each price is
    // skipped when its actual value is null.
    Column(
        modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Card-discount prices are passed without a label, so Price draws no label line above
        // them.
        prices.cardDiscountActualPrice?.let {
            Price(
                price = it,
                originalPrice = prices.cardDiscountOriginalPrice,
                unitWeight = prices.cardDiscountUnitWeight,
            )
        }
        // The divider is drawn unconditionally, so it appears even when one or both prices are
        // missing.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_lightmedium,
        )
        // A null promoLabel becomes empty rather than null, so Price still adds a label line for
        // the regular price.
        prices.actualPrice?.let {
            Price(
                label = promoLabel ?: "",
                price = it,
                originalPrice = prices.originalPrice,
                unitWeight = prices.unitWeight,
            )
        }
    }
}

/**
 * Renders one price block: an optional label, the price in red, then either the unit weight or the
 * struck-through original price.
 */
@Composable
fun Price(label: String? = null, price: Double, originalPrice: Double?, unitWeight: String?) {
    // The same Unit-returning elvis as in MiddleColumnSinglePrice applies below, so unitWeight
    // takes precedence and the original price shows only when unitWeight is null.
    Column(horizontalAlignment = Alignment.Start) {
        label?.let { BravetroText(text = it) }
        BravetroText(
            text = price.formatInCurrency(),
            modifier = Modifier.fillMaxWidth(),
            style = BravetroTextStyle.titleTitleBoldRed24PtLeft,
        )
        unitWeight?.let {
            BravetroText(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 4.dp)
                    .fillMaxWidth(),
            )
        }
            ?: originalPrice?.let {
                // The original price is formatted as currency and then passed through
                // toStrikethrough.
                BravetroText(
                    text = it.formatInCurrency().toStrikethrough(),
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                )
            }
    }
}

/**
 * Draws a single promotion-type tag. The box wraps the text width and clips it to an 8dp rounded
 * rectangle on a grey background.
 */
@Composable
fun PromoChip(label: String) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp,
                ),
            )
            .background(BravetroColor.grey_scale_primary),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text is drawn in white on the grey background, with asymmetric 6dp/4dp side padding
        // and no vertical padding.
        BravetroText(
            text = label,
            modifier = Modifier.padding(
                start = 6.dp,
                top = 0.dp,
                end = 4.dp,
                bottom = 0.dp,
            ),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
        )
    }
}

@Composable
@Preview
fun LeafletProductDetailScreenPreview() {
    // Calls the content directly, without the sheet, using a DoublePrices value so that this
    // preview exercises the double-price branch and PriceList.
    ProductDetailDialogContent(
        LeafletProductDetailState(
            "",
            "",
            "",
            "Banane Bravetro Percorso Qualità 1kg",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore.",
            emptyList(),
            "-20%",
            R.drawable.cartainsieme,
            LeafletProductDetailPrices.DoublePrices(
                2.90,
                1.40,
                "2,90\$/Kg",
                2.90,
                1.40,
                "2,90\$/Kg",
            ),
            "https://cdn-icons-png.flaticon.com/512/4436/4436481.png",
            "https://cdn-icons-png.flaticon.com/512/4436/4436481.png",
            "<b>Promozione attiva</b><br>dal 28/03/2021 al 10/04/2021",
            "solo titolari",
            "Anzichè",
            "oppure",
            R.drawable.icona_prodotto_generico_resized,
            true,
        ),
    )
}

@Composable
fun LeafletPromotionValidityHeader(headerLabel: String) {
    // Draws a full-width grey band with centred text. The 46dp side padding keeps long validity
    // texts away from the edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(BravetroColor.grey_scale_lightmedium),
        contentAlignment = Alignment.TopStart,
    ) {
        BravetroText(
            text = headerLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 46.dp, vertical = 10.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
        )
    }
}

@Composable
@Preview
fun LeafletProductDetailScreenSinglePricePreview() {
    // Same setup as the double-price preview, but with a SinglePrice value and a one-entry list,
    // so the single-price columns are rendered.
    ProductDetailDialogContent(
        LeafletProductDetailState(
            "",
            "",
            "https://cdn-icons-png.flaticon.com/512/4436/4436481.png",
            "Banane Bravetro Percorso Qualità 1kg",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore.",
            listOf("MAX 5 PEZZI"),
            "-20%",
            R.drawable.cartainsieme,
            LeafletProductDetailPrices.SinglePrice(
                2.90,
                1.40,
                "2,90\$/Kg",
            ),
            "https://cdn-icons-png.flaticon.com/512/4436/4436481.png",
            "https://cdn-icons-png.flaticon.com/512/4436/4436481.png",
            "<b>Promozione attiva</b><br>dal 28/03/2021 al 10/04/2021",
            "solo titolari",
            "Anzichè",
            "oppure",
            R.drawable.icona_prodotto_generico_resized,
            true,
        ),
    )
}
