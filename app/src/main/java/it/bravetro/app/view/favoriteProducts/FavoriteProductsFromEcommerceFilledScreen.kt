/*
 * Renders the non-empty e-commerce favourites screen, plus a leaflet-style product card with its
 * price block. Data flows one way. The screen state goes down into the header, the count row and a
 * two-column lazy grid of product cards. Each user action on a header link or a remove button goes
 * back up as a FavoriteProductsActions value through one onAction callback. Nothing here holds
 * state, so each composable draws only from its parameters. DefaultProduct wraps the leaflet card,
 * greying out and disabling an expired product and laying its banner on top.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orValue
import it.bravetro.app.commons.extensions.toStrikethrough
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.grayScale
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownItem
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownMenu
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices
import it.bravetro.app.view.leaflets.state.ProductMechanicalItem
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Full-screen layout for the e-commerce favourites when the list is not empty. It shows the header
 * label, then the product count and a divider, then the two-column grid. Every user action is
 * passed up through onAction.
 */
@Composable
fun FavoriteProductsFromEcommerceFilledScreen(
    state: FavoriteProductsScreenState.FromEcommerce.Filled,
    onAction: (FavoriteProductsActions) -> Unit
) {
    // The column fills the screen on a white background. Its children are placed top to bottom in
    // call order, so the header always comes before the list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null header label is shown as empty text rather than leaving the header out, so the
        // list always starts at the same offset.
        Header(state.headerLabel.orEmpty(), onAction = onAction)
        // The three state values are passed by position, so their order must match ProductsList's
        // parameters: products, then the count text, then the shared bottom label. Only
        // bottomCardLabel may be null. ProductsList turns a null label into an empty string for
        // each card.
        ProductsList(state.productsList, state.numProducts, state.bottomCardLabel, onAction)
    }
}

/**
 * The padding comes before fillMaxWidth in the chain, so the text gets 15dp of inset on each side
 * inside a full-width slot. The modifier parameter lets a caller add to that chain, and the screen
 * calls it with the default.
 */
@Composable
private fun Header(
    label: String,
    modifier: Modifier = Modifier,
    onAction: (FavoriteProductsActions) -> Unit,
) {
    BravetroText(
        text = label,
        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
        textAlign = TextAlign.Start,
        onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener { url ->
            onAction(
                FavoriteProductsActions.SendTSOpenSpesaOnline(
                    UrlInfo(
                        url,
                        false,
                        true
                    )
                )
            )
            // Every link tapped in the header label sends SendTSOpenSpesaOnline with the tapped
            // url in a UrlInfo with fixed flags false and true. The listener returns true for
            // every url.
            true
        },
        modifier = modifier
            .padding(horizontal = 15.dp, vertical = 16.dp)
            .fillMaxWidth()
    )
}

/**
 * Draws the count text and a divider above a scrolling two-column grid. The count arrives already
 * formatted and is shown as it is, so any wording or plural comes from the caller.
 */
@Composable
private fun ProductsList(
    products: List<FavoriteProductState>,
    numProducts: String,
    bottomCardLabel: String?,
    onAction: (FavoriteProductsActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 15dp side padding matches the grid's side content padding, so the count text and
        // divider line up with the outer edges of the cards.
        Column(modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // maxLines = 1 keeps the count row one line tall, so the grid starts at the same
            // height whatever the text length.
            BravetroText(
                text = numProducts,
                style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                maxLines = 1
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = BravetroColor.grey_scale_lightmedium
            )
        }
        // The grid is the last child of the column, so it scrolls in the height left below the
        // header and count rows. Cell width is the available width minus 30dp of side padding and
        // 16dp of gap, halved. For a 360dp wide screen that is (360 - 30 - 16) / 2 = 157dp per
        // card. The 25dp bottom padding leaves room under the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // uniqueKey is the item key, so each product in the list must have a distinct key, and
            // a duplicate key fails when the grid lays out. Keys also let a card keep its place
            // and state when another product is removed. Every card gets the same bottom label,
            // with null shown as empty text.
            items(
                items = products,
                key = { it.uniqueKey }
            ) { item ->
                FavoriteProduct(
                    state = item,
                    bottomProductLabel = bottomCardLabel ?: "",
                    onProductClick = onAction
                )
            }
        }
    }
}

/**
 * One grid card: a remove button at the top end, a 95dp image, a fixed three-line name and a label
 * of up to two lines shared by all cards.
 */
@Composable
internal fun FavoriteProduct(
    state: FavoriteProductState,
    bottomProductLabel: String,
    onProductClick: (FavoriteProductsActions) -> Unit
) {
        // The card's content is laid out as a column. The remove-button box, image box, name and
        // label therefore stack from top to bottom, and the 10dp elevation draws a shadow around
        // each grid cell.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(7.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp,
            )
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                // The "like off" icon here removes the favourite: it sends this card's state,
                // unchanged, in RemoveFavoriteProductEcommerce.
                BravetroIconButton(
                    resId = R.drawable._1_icons_24_px_like_off,
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp, bottom = 5.dp)
                        .wrapContentSize(Alignment.TopEnd)
                        .size(24.dp),
                    onClick = {
                        onProductClick(
                            FavoriteProductsActions.RemoveFavoriteProductEcommerce(
                                state
                            )
                        )
                    })
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ){
                // The image has no content description, so accessibility services skip it. The
                // name text below identifies the product. The box centres the 95dp image across
                // the full card width.
                BravetroAsyncImage(
                    model = state.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight().size(95.dp))
            }
            // minLines and maxLines are both 3, so every name takes exactly three lines. Short
            // names are padded with blank lines and long ones are cut, which keeps every card in a
            // grid row the same height.
            BravetroText(
                text = state.productName.orEmpty(),
                style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                minLines = 3,
                maxLines = 3
            )
            // The label is the same on every card, so its height matches across cards even without
            // minLines. maxLines = 2 caps how tall a long label can make each card.
            BravetroText(
                text = bottomProductLabel,
                style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 14.dp)
                    .fillMaxWidth(),
                maxLines = 2
            )
        }
}

/**
 * Wraps the leaflet card and overlays the expired banner when isExpiredLabel has text.
 */
@Composable
private fun DefaultProduct(
    product: LeafletProduct.Default,
    onAction: (FavoriteProductsActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Expiry is decided only by whether isExpiredLabel has text. With text, the card is drawn in
    // grey scale and its click is disabled. When the label is null, the card keeps its colours and
    // stays clickable. The modifier parameter goes to the card and not to this outer box.
    Box(modifier = Modifier,
        contentAlignment = Alignment.Center) {
        // Passing modifier here replaces the card's default fillMaxWidth and aspectRatio chain, so
        // the card's size comes only from this chain plus the grey-scale and click modifiers.
        // Fields map one-to-one by name, and pricesList becomes prices.
        FavouriteProductsLeafletProductCard(
            mechanicalList = product.mechanicalList,
            percentageDiscount = product.percentageDiscount,
            imageUrl = product.imageUrl,
            name = product.name,
            prices = product.pricesList,
            promoImageResId = product.promoImageResId,
            fallbackImage = product.fallbackImage,
            onOfferTo = product.onOfferTo,
            modifier = modifier
                .grayScale(!product.isExpiredLabel.isNullOrEmpty())
                .clickable(
                    enabled = product.isExpiredLabel.isNullOrEmpty(),
                    onClick = { }
                ),
            bottomSpace = {

            }
        )
        // The red banner is drawn after the card, so it sits on top of it. The outer Box's Center
        // alignment places the banner in the middle of the card.
        product.isExpiredLabel.takeIf { it.isNullOrEmpty().not() }?.let {
            Box(
                Modifier
                    .background(Color.Red)
                    .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // White text with 4dp padding on the red full-width strip. The strip's height
                // follows the text, so a label that wraps makes the banner taller.
                BravetroText(
                    text = it,
                    modifier = Modifier.padding(4.dp),
                    color = Color.White,
                    style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Leaflet-style product card. It shows a discount badge and mechanical icons in a fixed-height
 * row, the offer end date, the image with its fallback, a two-line name and, only when prices are
 * present, the price block.
 */
@Composable
fun FavouriteProductsLeafletProductCard(
    mechanicalList: List<ProductMechanicalItem>?,
    percentageDiscount: String?,
    imageUrl: String?,
    name: String?,
    prices: LeafletProductDetailPrices.DoublePrices?,
    @DrawableRes promoImageResId: Int?,
    @DrawableRes fallbackImage: Int,
    onOfferTo: Long?,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.55f),
    bottomSpace: @Composable ColumnScope.() -> Unit
) {

    // With the default modifier the card fills its width, and aspectRatio 0.55 sets height = width
    // / 0.55. A 160dp wide card is therefore about 291dp tall. The 1dp grey border with zero
    // elevation draws an outlined card with no shadow.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
        border = BorderStroke(1.dp, BravetroColor.grey_scale_lightmedium)
    ) {
        // There is padding on the start, top and end, but none at the bottom. The bottom space
        // comes from the inner elements and the weighted spacer after this box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 12.dp, end = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The badge row is fixed at 20dp. Every child that fills its height is 20dp tall,
                // so each mechanical icon, being square, is about 20dp wide, with 5dp before each
                // one.
                Row(modifier = Modifier.height(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The red discount pill appears only when percentageDiscount is not null. Its
                    // text is shown exactly as passed, so any percent sign or minus must already
                    // be in the string.
                    percentageDiscount?.let {
                        Card(
                            modifier = Modifier.fillMaxHeight(),
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = BravetroColor.primary_red
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                        ) {
                            BravetroText(
                                text = it,
                                style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
                            )
                        }
                    }
                    // Each mechanical item adds a 5dp gap and then a square icon loaded from
                    // imagePath, with the item's name as its content description. A null list adds
                    // no icons, and the like button still sits at the far end.
                    mechanicalList?.forEach {
                        Spacer(modifier = Modifier.width(5.dp))
                        BravetroAsyncImage(
                            model = it.imagePath,
                            contentDescription = it.name,
                            modifier = Modifier
                                .padding(end = 1.dp)
                                .aspectRatio(1f)
                                .fillMaxHeight())
                    }
                    // The weighted spacer pushes the like button to the end of the row, however
                    // many badges come before it.
                    Spacer(modifier = Modifier.weight(1f))
                    BravetroIconButton(
                        resId = R.drawable._1_icons_24_px_like_off,
                        modifier = Modifier
                            .wrapContentSize(Alignment.TopEnd)
                            .size(24.dp),
                        onClick = {


                        })
                }

                // onOfferTo is read as epoch milliseconds and formatted in the device's default
                // time zone as a two-digit day and the full Italian month name. For example, 0 in
                // a UTC zone gives "01 gennaio". When onOfferTo is null the text is empty, but the
                // text element stays, so the layout below it does not move up.
                BravetroText(
                    text = if (onOfferTo != null) "*Fino al ${SimpleDateFormat("dd MMMM", Locale.ITALIAN).format(Date(onOfferTo))}" else "",
                    style = BravetroTextStyle.captionFootBoldRed14PtLeft,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp)
                )

                Spacer(modifier = Modifier.height(3.dp))
                // The image box is 63% of the content width and square. For 144dp of content that
                // is about 90.7dp on each side. ContentScale.Inside only shrinks a picture that is
                // larger than the box and never enlarges a smaller one. The fallback drawable is
                // shown while loading and also when loading fails.
                BravetroAsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.63f)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Inside,
                    placeholder = painterResource(id = fallbackImage),
                    error = painterResource(id = fallbackImage),
                )
                // Fixed at exactly two lines, so the price block starts at the same height on
                // every card whatever the name length.
                BravetroText(
                    text = name.orEmpty(),
                    style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    minLines = 2,
                    maxLines = 2
                )
                // A null prices value leaves out the whole price block. When prices are present,
                // the first argument fills mechanicalIcon with the fixed "*250gr" text, and
                // unitWeight goes in as measure.
                prices?.let {
                    FavouriteProductLeafletPriceCard(
                        "*250gr",
                        promoImageResId, it.actualPrice, it.originalPrice, it.unitWeight)
                }

            }
        }
        // This weighted spacer takes whatever height the card has left below the content. With a
        // fixed aspect-ratio height, that pins the content to the top and fills the rest with
        // white.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .weight(1f))
    }
}


/**
 * Price block with a text line and a measure on the left, and the struck original price above the
 * actual price on the right. Null values render as empty text, so the block keeps its shape.
 */
@Composable
fun FavouriteProductLeafletPriceCard(
    mechanicalIcon: String? = null,
    @DrawableRes promoImageResId : Int? = null,
    actualPrice: Double?,
    originalPrice: Double?,
    measure: String?,
) {

    // The block has three parts in order: a two-column row of texts, a row with the promo icon at
    // its end, and then fixed text lines.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Both columns have weight 1f, so each takes exactly half the row width however long
            // its texts are.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                BravetroText(
                    text = mechanicalIcon.orEmpty(),
                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                )
                BravetroText(
                    text = measure.orEmpty(),
                    style = BravetroTextStyle.captionFootRegularRed13PtLeft,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // A null original price gives empty text instead of leaving the line out, so the
                // actual price always stays on the second line of this column.
                BravetroText(
                    text = originalPrice
                        ?.formatInCurrency()
                        ?.toStrikethrough()
                        .orEmpty(),
                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
                )
                // A null actual price also renders as empty text, so the column always has two
                // lines.
                BravetroText(
                    text = actualPrice?.formatInCurrency().orEmpty(),
                    style = BravetroTextStyle.captionFootBoldRed15PtLeft,
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        // The row wraps its content's height, so its height comes from the promo icon, which
        // always keeps its size even when it is hidden.
        Row(modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(2.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = BravetroColor.secondary_disabled_cta
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {

            }
            // The weighted spacer takes all the free width, which pushes the promo icon to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The fallback drawable only exists so the icon always has something to measure. With
            // alpha 0 it stays invisible but keeps its space, so this row is the same height
            // whether or not a promo image is set.
            BravetroIcon(
                resId = promoImageResId.orValue(R.drawable.cartainsieme),
                modifier = Modifier
                    // The promo icon is only visible when a promo image is set
                    .alpha(promoImageResId?.let { 1f } ?: 0f)
                    .padding(horizontal = 0.dp, vertical = 2.dp))
        }
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .padding(2.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = BravetroColor.grey_scale_light
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {

        }
        // This is a fixed text line that does not depend on any parameter.
        BravetroText(
            text = "*Min 250gr.",
            style = BravetroTextStyle.bodyTextRegularGrey13PtLeft,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
        )
        BravetroText(
            text = "*VEDI DETTAGLI",
            style = BravetroTextStyle.captionFootnoteBoldOrangeUndelines14PtLeft,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .clickable(
                    onClick = {

                    }
                ),
        )
        // The 10dp spacer closes the block, leaving space above the card's weighted bottom spacer.
        Spacer(modifier = Modifier.height(10.dp))

    }
}


@Preview
@Composable
private fun FavoriteProductsScreenPreview() {
    val dropDownMenu = FavoriteProductDropDownMenu(
        topLabel = "I tuoi preferiti",
        selectedItem = FavoriteProductDropDownItem(
            anacanId = "favorite_1",
            isSelected = true,
            label = "Prodotto Preferito 1",
            icon = R.drawable.ic_heart_orange_selected,
        ),
        items = emptyList(),
        icon = R.drawable.ic_mini_arrow_down_grey
    )

    // Three sample products. The first and third have the same long name, to show it cut at three
    // lines, and the second has a short name, to show the blank lines added to reach minLines.
    val favoriteProducts = listOf(
        FavoriteProductState(
            productName = "Biscotti Assortiti 3 varianti di gusto: Manzo - Tacchino - Agnello 500 g Marchio Esempio",
            imageUrl = "https://shop.example/assets/products/sample-product/medium.jpeg",

        ),
        FavoriteProductState(
            productName = "Biscotti Assortiti 3 varianti di gusto",
            imageUrl = "https://shop.example/assets/products/sample-product/medium.jpeg",

        ),
        FavoriteProductState(
            productName = "Biscotti Assortiti 3 varianti di gusto: Manzo - Tacchino - Agnello 500 g Marchio Esempio",
            imageUrl = "https://shop.example/assets/products/sample-product/medium.jpeg")

    )

    // numProducts is built from the list size, so it reads "3 prodotti" here. The empty trailing
    // lambda is onAction, so taps in the preview do nothing.
    FavoriteProductsFromEcommerceFilledScreen(
        state = FavoriteProductsScreenState.FromEcommerce.Filled(
            tabLabel = "",
            headerLabel = "*Scopri di più sui prodotti a marchio Esempio",
            numProducts = "${favoriteProducts.size} prodotti",
            bottomCardLabel = "*Vai al sito per maggiori informazioni",
            productsList = favoriteProducts
        )
    ) {}
}
