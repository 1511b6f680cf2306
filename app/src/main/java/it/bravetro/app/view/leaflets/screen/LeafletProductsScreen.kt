/*
 * Renders the leaflet products screen in Compose from a single LeafletProductsState and reports
 * every user gesture as a LeafletProductsAction through onAction. The screen builds a scaffold
 * with a collapsing top bar and an optional filter FAB. Its body shows either an empty placeholder
 * or a two-column grid of category filters, a guest section, mechanics carousels and product
 * cards. Product cards come from CommonLeafletProductCard, which the aggregator and default
 * variants wrap, and carousels page through pairs of products. A product tooltip links the pieces:
 * an effect scrolls the grid toward the tooltip product while setting a shared flag, the matching
 * carousel pages to it when the flag turns true, and the tooltip is attached only after all
 * scrolling has settled.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.BalloonAlign
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.AppBarLayoutDefaults
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.utils.tooltip.BravetroTooltipWrapper
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.utils.tooltip.TooltipUtils
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.grayScale
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.LeafletProductDetailPrices
import it.bravetro.app.view.leaflets.state.ProductMechanicalItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.lazy.grid.GridItemSpan
import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDotsIndicator
import androidx.compose.runtime.State
import it.bravetro.app.view.leaflets.state.LeafletEmptyPlaceholder
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import it.bravetro.app.view.leaflets.viewmodel.LeafletProductsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow

/**
 * Horizontal inset shared by the grid's content padding, the carousel header row, the dots
 * indicator and expandItemLayoutOf for full-span carousels, so carousel titles line up with the
 * card columns; changing it here moves all of them together.
 */
private val horizontalContentPadding = 15.dp

/**
 * Reads everything from state and never changes it; all changes go out through onAction. The only
 * local state is the grid scroll position and a tri-state flag: null before any tooltip scroll,
 * true while the grid scrolls toward the tooltip product, and false once it has arrived.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeafletProductsScreen(
    state: LeafletProductsState,
    onAction: (LeafletProductsAction) -> Unit
) {
    // The same behavior object is given to the Scaffold's nestedScroll modifier and to
    // AppBarLayout, so scroll deltas from the grid inside the content reach the top bar; dropping
    // either side unlinks the bar from the grid.
    val scrollBehavior = AppBarLayoutDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = scrollBehavior,
                title = { leafletTopBarContent(state.topBarState, onAction) },
                actions = { leafletTopBarActions(state, onAction) }
            )
        },
        floatingActionButton = {
            state.fabState?.let { fabState ->
                val decorate =
                    if (fabState.isFiltering) {
                        // An active filter is marked by a 4 dp orange ring, drawn with the same
                        // CircleShape as the FAB so it follows the button's outline; without
                        // filtering the FAB gets no extra modifier.
                        Modifier.border(
                            width = 4.dp,
                            color = BravetroColor.primary_orange,
                            shape = CircleShape
                        )
                    } else Modifier
                // The FAB exists only while fabState is non-null, and a click always emits
                // OpenFilter whatever the filtering state; the container color comes straight from
                // the state.
                ExtendedFloatingActionButton(
                    onClick = { onAction(LeafletProductsAction.OpenFilter) },
                    modifier = decorate,
                    shape = CircleShape,
                    containerColor = fabState.background
                ) { filterFabContent(fabState) }
            }
        },
        content = { paddingValues ->
            val coroutineScope = rememberCoroutineScope()
            val gridState = rememberLazyGridState()
            val onActionOverride = remember {
                { action: LeafletProductsAction ->
                    onAction(action)
                    // onActionOverride forwards every action first, then for ClearSearchBar also
                    // scrolls the grid back to the top, so clearing a search shows the refreshed
                    // list from its start; only the search bar receives this wrapper, every other
                    // child gets plain onAction.
                    if (action is LeafletProductsAction.ClearSearchBar) {
                        // The scroll is launched rather than awaited because action callbacks are
                        // not suspend functions; the scope from rememberCoroutineScope is tied to
                        // this composition, so the scroll is cancelled if the content leaves it.
                        coroutineScope.launch {
                            scrollGridToTop(gridState)
                        }
                    }
                }
            }
            val isGuestTooltipOpen = remember { mutableStateOf<Boolean?>(null) }
            val isSearchBarTooltipShowing by remember(state.tooltipState) {
                // Recomputed only when tooltipState changes; true only for an unseen tooltip whose
                // type is "ricercaVolantino", and false whenever tooltipState is null.
                derivedStateOf {
                    state.tooltipState?.let { it.type == "ricercaVolantino" && !it.seen } ?: false
                }
            }
            val isProductsTooltipEnabled by remember(state.tooltipState, state.tooltipState?.tooltipInfo) {
                derivedStateOf {
                    // The products tooltip also needs tooltipInfo, because its position (index,
                    // carousel index, previousItems) comes from it; the type must be
                    // "prodottoVolantino" and unseen.
                    state.tooltipState?.let { it.tooltipInfo != null && it.type == "prodottoVolantino" && !it.seen } ?: false
                }
            }
            LaunchedEffect(isProductsTooltipEnabled) {
                // Keyed on the products tooltip flag, so the effect restarts each time the flag
                // flips: when it turns true the grid scrolls toward the product, and when it turns
                // false a scroll still running is cancelled and its finally block resets the
                // scrolling flag.
                leafletProductsTooltipEffect(
                    state,
                    gridState,
                    isProductsTooltipEnabled,
                    isGuestTooltipOpen
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(color = Color(state.mechanicsBackground)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read here so the tap detector on the grid below can clear focus from the search
                // bar.
                val focusManager = LocalFocusManager.current

                // The validity header appears only when both headerState and its fromToLabel are
                // non-null.
                state.headerState?.fromToLabel?.let {
                    LeafletPromotionValidityHeader(it)
                }

                state.searchBarState?.let {
                    // While the search tooltip is pending, the same LeafletSearchBar is wrapped in
                    // BravetroTooltipWrapper anchored below it; dismissing it reports
                    // TooltipDismissed with the tooltip's type back through onAction.
                    if (isSearchBarTooltipShowing) {
                        // The non-null assertion holds because isSearchBarTooltipShowing is true
                        // only when tooltipState is non-null.
                        val tooltipState = state.tooltipState!!
                        BravetroTooltipWrapper(
                            tooltipState = tooltipState,
                            align = BalloonAlign.BOTTOM,
                            onTooltipDismiss = {
                                onAction(LeafletProductsAction.TooltipDismissed(tooltipState.type))
                            },
                            content = { LeafletSearchBar(it, state.mechanicsBackground, onActionOverride) }
                        )
                    } else LeafletSearchBar(it, state.mechanicsBackground, onActionOverride)
                }

                // The placeholder takes the place of the grid: Box returns Unit, so the elvis
                // falls through to LazyVerticalGrid only when emptyPlaceholder is null. weight(1f)
                // makes the placeholder fill the height left under the header and search bar.
                state.emptyPlaceholder?.let {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color(state.mechanicsBackground))
                            .weight(1f),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        EmptyPlaceholder(it)
                    }
                } ?: LazyVerticalGrid(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // Tapping the grid clears the search bar focus
                            detectTapGestures(onTap = { focusManager.clearFocus() })
                        }
                        .background(color = Color(state.mechanicsBackground))
                        .fillMaxSize(),
                    state = gridState,
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(
                        start = horizontalContentPadding,
                        top = 15.dp,
                        end = horizontalContentPadding,
                        bottom = 25.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(13.dp)
                ) {
                    // Sections are added in a fixed order: filters, guest section, carousels, then
                    // cards. leafletProductsTooltipEffect scrolls to an absolute item position
                    // built from previousItems, so reordering or inserting sections shifts where
                    // that scroll lands.
                    state.categoryFilters?.let {
                        categoriesList(categories = it, onAction)
                    }
                    state.guestSectionState?.let {
                        guestSection(state = it, onAction)
                    }
                    state.carousels?.let {
                        // Carousels get the raw value of the scroll-to-tooltip flag so each one
                        // can start paging while the grid is still scrolling and attach the
                        // tooltip only after the flag turns false.
                        carousels(
                            list = it,
                            isScrollingToTooltipProduct = isGuestTooltipOpen.value,
                            tooltipState = state.tooltipState,
                            shouldShowProductTooltip = isProductsTooltipEnabled,
                            onAction = onAction,
                        )
                    }
                    state.productCards?.let {
                        // Cards get the grid state so the tooltip card can fall back to its plain
                        // form while the grid is scrolling.
                        leafletCards(
                            products = it,
                            lazyGridState = gridState,
                            tooltipState = state.tooltipState,
                            shouldShowProductTooltip = isProductsTooltipEnabled,
                            onAction = onAction
                        )
                    }
                }
            }
        }
    )
}

/**
 * Each product fills one grid cell, two per row, keyed by uuid; lazy grids require unique keys, so
 * uuids must be distinct within the list.
 */
private fun LazyGridScope.leafletCards(
    products: List<LeafletProduct>,
    lazyGridState: LazyGridState,
    tooltipState: TooltipUtils.TooltipState?,
    shouldShowProductTooltip: Boolean = false,
    onAction: (LeafletProductsAction) -> Unit
) {
    itemsIndexed(products, key = { _, item -> item.uuid.orEmpty() }) { index, item ->
        // Only the card at the tooltip's index gets the tooltip, and only while the grid isn't scrolling
        if (shouldShowProductTooltip && tooltipState!!.tooltipInfo!!.mechanicalCarouselIndex == null && index == tooltipState.tooltipInfo!!.index && !lazyGridState.isScrollInProgress) {
            // Example: with no carousel index and tooltipInfo.index 3, the fourth product, which
            // sits in the second row and right column, is the one given the tooltip state.
            ProductSwitch(
                item,
                tooltipState,
                onAction
            )
        } else {
            // Passing null renders the plain card; each recomposition picks the branch again, so
            // the tooltip disappears while the grid scrolls and comes back once it stops.
            ProductSwitch(
                item,
                null,
                onAction
            )
        }
    }
}

/**
 * Card for a product that groups variants. It passes neither ctaIconResId nor isExpiredLabel, so
 * the top row has no CTA and the card is always enabled. The CTA moves to the bottom row instead,
 * and both the card click and that CTA emit the same OpenAggregator action.
 */
@Composable
fun AggregatorProduct(
    product: LeafletProduct.Aggregator,
    onAction: (LeafletProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    CommonLeafletProductCard(
        modifier = modifier,
        mechanicalList = product.mechanicalList,
        percentageDiscount = product.percentageDiscount,
        imageUrl = product.imageUrl,
        name = product.name,
        prices = product.pricesList,
        promoImageResId = product.promoImageResId,
        fallbackImage = product.fallbackImage,
        forEveryoneLabel = product.forEveryoneLabel,
        onClick = remember(product, onAction) {
            {
                // remember keyed on product and onAction keeps this lambda's identity stable
                // across recompositions, so the card's own remember(onClick) does not rebuild its
                // click handler.
                onAction(
                    LeafletProductsAction.OpenAggregator(
                        uuid = product.uuid,
                        eanCode = product.eanCode
                    )
                )
            }
        },
        bottomContent = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The variants badge appears only with a label; only its end corners are rounded
                // because the bottom content has no padding, so the badge sits flush with the
                // card's start edge.
                product.nVariantsLabel?.let {
                    Card(
                        shape = RoundedCornerShape(
                            topEnd = 8.dp,
                            bottomEnd = 8.dp
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = BravetroColor.grey_scale_lightmedium
                        )
                    ) {
                        AggregatorProductNVariantsLabel(modifier = Modifier, it)
                    }
                }
                // SpaceBetween puts this icon at the row's end; with neither a label nor an icon
                // the bottom row stays empty.
                product.ctaIconResId?.let {
                    BravetroIconButton(
                        resId = it,
                        onClick = remember(product, onAction) {
                            {
                                onAction(
                                    LeafletProductsAction.OpenAggregator(
                                        uuid = product.uuid,
                                        eanCode = product.eanCode
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Card for a single product. The card click opens the product, and the top-row CTA emits
 * AddToFavorites. isExpiredLabel is passed through, so an expired product is greyed and both
 * clicks are disabled. The bottom content is empty.
 */
@Composable
fun DefaultProduct(
    product: LeafletProduct.Default,
    onAction: (LeafletProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    CommonLeafletProductCard(
        modifier = modifier,
        mechanicalList = product.mechanicalList,
        percentageDiscount = product.percentageDiscount,
        imageUrl = product.imageUrl,
        name = product.name,
        prices = product.pricesList,
        promoImageResId = product.promoImageResId,
        fallbackImage = product.fallbackImage,
        forEveryoneLabel = product.forEveryoneLabel,
        isExpiredLabel = product.isExpiredLabel,
        ctaIconResId = product.ctaIconResId,
        onCtaClick = remember(product, onAction) {
            {
                // AddToFavorites carries only the uuid, unlike OpenProduct below, which also sends
                // the eanCode.
                onAction(
                    LeafletProductsAction.AddToFavorites(
                        uuid = product.uuid,
                    )
                )
            }
        },
        onClick = remember(product, onAction) {
            {
                onAction(
                    LeafletProductsAction.OpenProduct(
                        uuid = product.uuid,
                        eanCode = product.eanCode
                    )
                )
            }
        },
        bottomContent = {}
    )
}

/**
 * Layout from top to bottom: a 20 dp row with mechanic icons, discount badge and optional CTA; a
 * square image at 63 % width; a name fixed at two lines; the price block; then bottomContent
 * pushed to the card's bottom. The default modifier gives height = width / 0.55, e.g. 165 dp wide
 * gives 300 dp tall. AggregatorProduct and DefaultProduct pass their own modifier, whose default
 * is plain Modifier, so this default applies only to direct callers.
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
    val clickEnabled by remember(isExpiredLabel) {
        // isNullOrEmpty means an empty label also leaves the card enabled; derivedStateOf
        // recomputes only when the label changes.
        derivedStateOf { isExpiredLabel.isNullOrEmpty() }
    }

    // clickable is switched off while disabled; the wrapper invokes onClick only when it is
    // non-null, so a null onClick still gives a clickable card whose tap does nothing.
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
        // The Box stacks the content column and the expiry banner, so the banner is drawn over the
        // image area.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // grayScale covers only this column; the expiry banner lies outside it and keeps its
            // red color.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .grayScale(!clickEnabled)
            ) {
                // The fixed 20 dp height sizes the mechanic icons too, since each uses
                // fillMaxHeight and a 1:1 aspect ratio, giving 20 dp squares; the end padding
                // drops to 0 when a CTA is present so the icon button reaches the card edge.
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
                            model = item.imagePath,
                            contentDescription = item.name,
                            modifier = Modifier
                                .padding(end = 1.dp)
                                .aspectRatio(1.0f)
                                .fillMaxHeight(),
                        )
                    }
                    // The weighted spacer pushes the discount badge and the CTA to the row's end
                    // whatever the number of mechanic icons.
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
                        // A disabled clickable on the card does not block taps on a child button,
                        // so this handler checks clickEnabled itself; it is keyed on both values
                        // so it always sees the current ones.
                        val ctaIconClick = remember(onCtaClick, clickEnabled) {
                            {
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

                // A small gap between the badge row and the product image.
                Spacer(Modifier.height(3.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                ) {
                    // ContentScale.Inside never enlarges the image beyond its size; the fallback
                    // drawable is used both while loading and on error.
                    BravetroAsyncImage(
                        modifier = Modifier
                            .fillMaxWidth(0.63f)
                            .aspectRatio(1.0f)
                            .align(Alignment.CenterHorizontally),
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Inside,
                        placeholder = painterResource(fallbackImage),
                        error = painterResource(fallbackImage)
                    )

                    // minLines equal to maxLines reserves two lines even for short names, so the
                    // price blocks of cards in the same row start at the same height.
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

                    // The argument mapping is crossed: forEveryoneLabel becomes cardDiscountName,
                    // which labels the lower, regular-price row, while promoImageResId becomes the
                    // logo of the upper, card-discount row.
                    prices?.let {
                        PricesListCard(
                            forEveryoneLabel.orEmpty(),
                            promoImageResId,
                            it
                        )
                    }
                }
            }

            // A non-null label draws a red banner with white centered text 75 dp from the card's
            // top, over the image, after the column so it stays on top.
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

        // The weighted spacer uses the Card's ColumnScope to push bottomContent to the card's
        // bottom edge; this relies on the card having a bounded height, as the aspect-ratio
        // modifiers give it.
        Spacer(Modifier.fillMaxWidth().weight(1f))
        // Invoked with the Card's ColumnScope as receiver, so callers can use column modifiers
        // such as weight or align.
        bottomContent?.invoke(this)
    }
}

/**
 * Two price rows separated by a divider: the upper one shows the card-discount prices with the
 * optional logo, and the lower one shows the regular prices labelled with cardDiscountName. Both
 * rows are always composed.
 */
@Composable
fun PricesListCard(
    cardDiscountName: String? = null,
    cardDiscountLogo: Int? = null,
    prices: LeafletProductDetailPrices.DoublePrices,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Upper row: only the cardDiscount fields of DoublePrices, with the logo as icon.
        PriceCard(
            iconRes = cardDiscountLogo,
            priceCurrent = prices.cardDiscountActualPrice,
            priceOriginal = prices.cardDiscountOriginalPrice,
            priceRange = prices.cardDiscountUnitWeight
        )

        // Separator
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_lightmedium
        )

        // Lower row: the plain actual, original and unit-weight fields, with the discount name as
        // label.
        PriceCard(
            discount = cardDiscountName,
            priceCurrent = prices.actualPrice,
            priceOriginal = prices.originalPrice,
            priceRange = prices.unitWeight
        )
    }
}

// Each mechanics carousel takes a full grid line, keyed by its id and title.
private fun LazyGridScope.carousels(
    list: List<LeafletMechanicsCarousel>,
    isScrollingToTooltipProduct: Boolean?,
    tooltipState: TooltipUtils.TooltipState?,
    shouldShowProductTooltip: Boolean = false,
    onAction: (LeafletProductsAction) -> Unit
) {
    // maxLineSpan makes each carousel span both grid columns. The key joins id and title, e.g. "1"
    // and "prova" give "1prova". The call below uses the fully qualified name because the imported
    // state class of the same name would otherwise shadow the composable.
    itemsIndexed(
        items = list,
        key = { _: Int, item: LeafletMechanicsCarousel -> item.id + item.title },
        span = { _, _ -> GridItemSpan(maxLineSpan) }
    ) { index: Int, carousel: LeafletMechanicsCarousel ->
        it.bravetro.app.view.leaflets.screen.LeafletMechanicsCarousel(
            carousel = carousel,
            indexCarousel = index,
            isScrollingToTooltipProduct = isScrollingToTooltipProduct,
            tooltipState = tooltipState,
            shouldShowProductTooltip = shouldShowProductTooltip,
            modifier = Modifier.fillMaxWidth().expandItemLayoutOf(horizontalContentPadding),
            onAction = onAction
        )
    }
}

/**
 * carousel.products is a list of pages, each a list of products; a page shows its first two
 * products side by side, any further products on that page are not drawn, and a one-product page
 * keeps the second slot as an empty spacer.
 */
@Composable
fun LeafletMechanicsCarousel(
    carousel: LeafletMechanicsCarousel,
    indexCarousel: Int? = null,
    isScrollingToTooltipProduct: Boolean? = null,
    tooltipState: TooltipUtils.TooltipState? = null,
    shouldShowProductTooltip: Boolean = false,
    useVariant: Boolean = false,
    modifier: Modifier = Modifier,
    onAction: (LeafletProductsAction) -> Unit
) {

    // The page count lambda reads the size of the current carousel's page list, so the count
    // follows the latest list.
    val pagerState = rememberPagerState { carousel.products.size }
    val configuration = LocalConfiguration.current

    val screenWidthDp = configuration.screenWidthDp

    // Spacing between the two products inside a page; the pager's gap between pages is also 8 dp,
    // written separately below.
    val pageSpacing = 8

    // Page width is 90 % of the screen width, e.g. 360 dp on a 400 dp screen. At that width the
    // page holds two 176 dp items plus the 8 dp gap exactly. On other widths the two sizes no
    // longer match, and requiredWidth keeps each item at 44 % whatever the page's constraints.
    val pageWidth = remember { (screenWidthDp * 0.9).dp }

    // Shared by both slots and the filler spacer, so every slot has the same size: 44 % of the
    // screen width, with height = width / 0.55, e.g. 176 dp wide gives 320 dp tall.
    val itemSizeModifier = remember {
        Modifier
            .requiredWidth((screenWidthDp * 0.44).dp)
            .aspectRatio(0.55f)
    }

    // True when the page holding the tooltip product is settled on screen
    val isCarouselProductVisible by remember(isScrollingToTooltipProduct, pagerState) {
        // Because each page holds two products, the tooltip product sits on page index / 2, e.g.
        // index 5 is on page 2. The value becomes true only after the grid scroll has finished
        // (flag false, not null) and the pager has stopped on that page.
        derivedStateOf {
            isScrollingToTooltipProduct == false && pagerState.isScrollInProgress.not() &&
                pagerState.currentPage == tooltipState!!.tooltipInfo!!.index / 2
        }
    }

    tooltipState?.let {
        // Listen for changes of the scrolling-to-tooltip flag
        LaunchedEffect(isScrollingToTooltipProduct) {
            snapshotFlow {
                isScrollingToTooltipProduct
            }
                .collect { isScrolling ->
                    val tooltipInfo = it.tooltipInfo
                    if (isScrolling == true && shouldShowProductTooltip && indexCarousel != null && tooltipInfo != null &&
                        tooltipInfo.mechanicalCarouselIndex == indexCarousel
                    ) {
                        // Example: tooltip index 3 in carousel 1 makes the carousel at position 1
                        // animate to page 1.
                        pagerState.animateScrollToPage(tooltipInfo.index / 2)
                    }
                }
        }
    }

    Box(modifier = modifier) {
        // Personalized carousels get TopWavyShape as their background shape; all others use a
        // plain rectangle.
        val shape = if (carousel.isPersonalized) {
            TopWavyShape(
                24.dp,
                4.dp
            )
        } else {
            RectangleShape
        }
        Column(
            modifier = Modifier
                .background(
                    color = Color(carousel.backgroundColor), shape = shape
                )
                .padding(top = 5.dp, bottom = 20.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalContentPadding, vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title takes the remaining width so the see-all link stays at the row's end;
                // useVariant switches to the larger title style.
                BravetroText(
                    text = carousel.title,
                    modifier = Modifier.weight(1f),
                    style = if (useVariant) {
                        BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242
                    } else {
                        BravetroTextStyle.bodyBodyBoldBlack17PtLeft
                    }
                )
                BravetroButton.Text(
                    text = carousel.seeAllLabel,
                    style = BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined,
                    onClick = {
                        onMechanicsSeeAll(onAction, carousel)
                    }
                )
            }
            // width(32.dp) comes before padding(start), so the padding is taken out of the 32 dp:
            // the visible bar is 17 dp long, 15 dp from the edge.
            HorizontalDivider(
                modifier = Modifier
                    .width(32.dp)
                    .padding(start = horizontalContentPadding)
                    .clip(shape = MaterialTheme.shapes.medium),
                thickness = 4.dp,
                color = BravetroColor.grey_scale_primary
            )

            // Fixed page size with 15 dp side padding: whenever the pager is wider than 15 dp plus
            // the page width and gap, the start of the next page is visible at the right.
            HorizontalPager(
                state = pagerState,
                pageSpacing = 8.dp,
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
                pageSize = PageSize.Fixed(pageWidth)
            ) {
                // getOrNull leaves a page blank rather than failing if the pager asks for an index
                // the list no longer has.
                carousel.products.getOrNull(it)?.let { pageProducts ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(pageSpacing.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The tooltip goes only to the product flagged isTooltipProduct, and only
                        // while its page is settled on screen; otherwise the plain card is drawn.
                        pageProducts.getOrNull(0)?.let { product ->
                            if (shouldShowProductTooltip && product.isTooltipProduct && isCarouselProductVisible) {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    tooltipState = tooltipState
                                )
                            } else {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    tooltipState = null
                                )
                            }
                        }

                        // Same choice for the second slot; ProductSwitch returns Unit, so the
                        // elvis spacer appears only when the page has a single product.
                        pageProducts.getOrNull(1)?.let { product ->
                            if (shouldShowProductTooltip && product.isTooltipProduct && isCarouselProductVisible) {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    tooltipState = tooltipState
                                )
                            } else {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    tooltipState = null
                                )
                            }
                        } ?: Spacer(modifier = itemSizeModifier)
                    }
                }
            }

            // dots indicator
            if (carousel.showDots) {
                // One dot per page, the same count the pager uses, and it tracks the same pager
                // state.
                BravetroDotsIndicator(
                    pageCount = carousel.products.size,
                    pagerState = pagerState,
                    modifier = Modifier.padding(
                        horizontal = horizontalContentPadding, vertical = 0.dp
                    )
                )
            }
        }
    }
}

/**
 * Sample carousel with one page holding a single product and no tooltip state, so the empty second
 * slot and the plain-card branches are drawn.
 */
@Composable
fun CarouselPreview() {
    val model = LeafletMechanicsCarousel(
        "1",
        "prova",
        "Vedi tutti",
        true,
        268435455,
        false,
        listOf(
            listOf(
                LeafletProduct.Default(
                    "122345",
                    "122345",
                    "122345",
                    0,
                    "Prova 1 2 4",
                    "https://cdn.example/content/dam/leaflet-images/8000300352771.jpg",
                    listOf(ProductMechanicalItem("", "TAGLIO PREZZO")),
                    "-35%",
                    LeafletProductDetailPrices.DoublePrices(1.0, 2.0),
                    null,
                    false,
                    null,
                    null
                )
            )
        )
    )
    // Fully qualified for the same reason as in carousels: the state class shares this name.
    it.bravetro.app.view.leaflets.screen.LeafletMechanicsCarousel(
        model,
        0,
        false,
        null,
        onAction = {}
    )
}

/**
 * Sample price block with the same values in both rows and neither logo nor label.
 */
@Composable
fun PricesListPreview() {
    PricesListCard(
        prices = LeafletProductDetailPrices.DoublePrices(
            1.9, 2.9, "2.90$/kg",
            1.9,2.9,"2.90$/kg"
        )
    )
}

/**
 * Sample default product with one mechanic item; actions are ignored.
 */
@Composable
fun DefaultCardPreviewPreview() {
    val list = listOf(ProductMechanicalItem("","TAGLIO PREZZO"))
    val model = LeafletProduct.Default(
        "122345",
        "122345",
        "122345",
        0,
        "Prova 1 2 4",
        "https://cdn.example/content/dam/leaflet-images/8000300352771.jpg",
        list,
        "-35%",
        LeafletProductDetailPrices.DoublePrices(1.0, 2.0),
        null,
        false,
        null,
        null
    )
    DefaultProduct(
        product = model,
        onAction = {}
    )
}

/**
 * Centered title and description at 74 % of the available width, shown in place of the grid.
 */
@Composable
private fun EmptyPlaceholder(placeholder: LeafletEmptyPlaceholder) {
    Column(
        modifier = Modifier.fillMaxWidth(fraction = 0.74f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BravetroText(
            text = placeholder.title,
            style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 10.dp),
            textAlign = TextAlign.Center
        )
        val description = placeholder.description
        BravetroText(
            text = description,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
            textAlign = TextAlign.Center
        )
    }
}

private fun commonLeafletProductCardFlag(enabledState: State<Boolean>): Boolean = enabledState.value

private fun leafletMechanicsCarouselFlag(initialExpandedState: State<Boolean>): Boolean = initialExpandedState.value

/**
 * Sends the carousel id together with isPersonalized so the handler can tell personalized
 * carousels apart from ordinary ones.
 */
private fun onMechanicsSeeAll(
    actionResolver: (LeafletProductsAction) -> Unit,
    carousel: LeafletMechanicsCarousel
) {
    actionResolver(
        LeafletProductsAction.MechanicsSeeAll(
            mechanicsId = carousel.id,
            isPersonalizedProducts = carousel.isPersonalized
        )
    )
}

/**
 * Icon and label placed side by side in the FAB's content row.
 */
@Composable
private fun RowScope.filterFabContent(fabState: LeafletFilterFabState) {
    Image(
        painterResource(fabState.imageResId),
        null,
    )
    BravetroText(
        fabState.label,
        Modifier.padding(start = 3.dp, end = 0.dp),
        style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
    )
}

@Composable
private fun PercentageDiscountLabel(discount: String) {
    BravetroText(
        text = discount,
        style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
    )
}

@Composable
private fun AggregatorProductNVariantsLabel(modifier: Modifier, label: String) {
    BravetroText(
        text = label,
        modifier = modifier,
        style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
    )
}

/**
 * A single-line title that ends with an ellipsis when too long; its color and style come from the
 * top bar state.
 */
@Composable
private fun leafletTopBarContent(
    topBarState: LeafletTopBarState,
    onAction: (LeafletProductsAction) -> Unit
) {
    BravetroText(
        text = topBarState.title,
        color = topBarState.titleColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = topBarState.titleTextStyle,
    )
}

/**
 * The show-pdf action opens the picker with the top bar's pdfUrl and cooperative; the tutorial
 * action opens the tutorial.
 */
@Composable
private fun RowScope.leafletTopBarActions(
    state: LeafletProductsState,
    onAction: (LeafletProductsAction) -> Unit
) {
    val topBarState = state.topBarState
    // One icon button per entry in rightActions, in list order; an id matching neither constant
    // gives a button whose click does nothing.
    topBarState.rightActions.forEach { action ->
        BravetroIconButton(
            resId = action.iconResId,
            onClick = {
                when (action.id) {
                    // A null pdfUrl is passed on as an empty string, together with the cooperative
                    // from the same state.
                    LeafletProductsViewModel.TOP_BAR_ACTION_SHOW_PDF -> onAction(
                        LeafletProductsAction.OpenPdfPicker(topBarState.pdfUrl.orEmpty(), topBarState.cooperative)
                    )
                    LeafletProductsViewModel.TOP_BAR_ACTION_TUTORIAL -> onAction(LeafletProductsAction.OpenTutorial)
                }
            }
        )
    }
}

/**
 * Scrolls the grid to the item holding the tooltip product: previousItems counts the items above
 * it, plus the carousel index, or the product index when the product is not in a carousel.
 * isScrollingToTooltipProduct is true while the grid scrolls and false once it has arrived.
 */
private suspend fun leafletProductsTooltipEffect(
    state: LeafletProductsState,
    gridState: LazyGridState,
    isTooltipEnabled: Boolean,
    isScrollingToTooltipProduct: MutableState<Boolean?>
) {
    // Reads tooltipInfo from the state captured when the effect started; a later change in
    // tooltipInfo alone does not restart it.
    val tooltipInfo = state.tooltipState?.tooltipInfo
    // If disabled or without tooltipInfo, the effect exits and leaves the flag unchanged, so it
    // stays null until a first scroll.
    if (!isTooltipEnabled || tooltipInfo == null) return
    // Set before the scroll starts so the matching carousel can begin paging at the same time as
    // the grid.
    isScrollingToTooltipProduct.value = true
    try {
        // Example: previousItems 2 and carousel index 1 scroll to item 3; a card at index 4 with
        // no carousel index gives item 6.
        gridState.animateScrollToItem(tooltipInfo.previousItems + (tooltipInfo.mechanicalCarouselIndex ?: tooltipInfo.index))
    } finally {
        // finally runs on completion and on cancellation, for example when the effect's key flips
        // or the content leaves composition, so the flag never stays true; carousels wait for it
        // to turn false before attaching the tooltip.
        isScrollingToTooltipProduct.value = false
    }
}
