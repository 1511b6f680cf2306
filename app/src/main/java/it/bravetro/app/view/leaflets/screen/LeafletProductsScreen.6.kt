package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDotsIndicator
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.utils.tooltip.TooltipUtils

private val horizontalContentPadding: Dp = 15.dp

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

    // One page per entry of carousel.products, and each entry holds up to two products, so the
    // page count is half the product count, rounded up.
    val pagerState = rememberPagerState { carousel.products.size }
    val configuration = LocalConfiguration.current

    val screenWidthDp = configuration.screenWidthDp

    val pageSpacing = 8

    // Not keyed on screenWidthDp, so it keeps the width seen on first composition. On a 400dp
    // screen a page is 360dp, exactly two 176dp items plus the 8dp gap.
    val pageWidth = remember { (screenWidthDp * 0.9).dp }

    // The item width is 44% of the screen width, and the height is width / 0.55, so a 176dp item
    // is 320dp tall.
    val itemSizeModifier = remember {
        Modifier
            .requiredWidth((screenWidthDp * 0.44).dp)
            .aspectRatio(0.55f)
    }

    // True when the page holding the tooltip product is settled on screen
    val isCarouselProductVisible by remember(isScrollingToTooltipProduct, pagerState) {
        // Reading this dereferences tooltipState and its tooltipInfo. It is only read after the
        // shouldShowProductTooltip and isTooltipProduct checks. A null scrolling flag counts as
        // not visible.
        derivedStateOf {
            isScrollingToTooltipProduct == false && pagerState.isScrollInProgress.not() &&
                pagerState.currentPage == tooltipState!!.tooltipInfo!!.index / 2
        }
    }

    // The effect starts only when a tooltip state is given. It restarts whenever the flag changes,
    // because the flag is a plain parameter and the flow emits its current value at launch.
    tooltipState?.let {
        // Listen for changes of the scrolling-to-tooltip flag
        LaunchedEffect(isScrollingToTooltipProduct) {
            snapshotFlow {
                isScrollingToTooltipProduct
            }
                .collect { isScrolling ->
                    val tooltipInfo = it.tooltipInfo
                    // The scroll needs all four conditions, so a null indexCarousel or tooltipInfo
                    // leaves the pager where it is.
                    if (isScrolling == true && shouldShowProductTooltip && indexCarousel != null && tooltipInfo != null) {
                        pagerState.animateScrollToPage(tooltipInfo.index / 2)
                    }
                }
        }
    }

    Box(modifier = modifier) {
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
                        onAction(LeafletProductsAction.OnSeeAllClick(carousel))
                    }
                )
            }
            // Width is applied before the start padding, so the visible bar is 32 - 15 = 17dp wide
            // and lines up with the title.
            HorizontalDivider(
                modifier = Modifier
                    .width(32.dp)
                    .padding(start = horizontalContentPadding)
                    .clip(shape = MaterialTheme.shapes.medium),
                thickness = 4.dp,
                color = BravetroColor.grey_scale_primary
            )

            HorizontalPager(
                state = pagerState,
                pageSpacing = 8.dp,
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
                pageSize = PageSize.Fixed(pageWidth)
            ) {
                // Pages can have fewer products than two, so each slot is looked up with
                // getOrNull.
                carousel.products.getOrNull(it)?.let { pageProducts ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(pageSpacing.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        pageProducts.getOrNull(0)?.let { product ->
                            if (shouldShowProductTooltip && product.isTooltipProduct && isCarouselProductVisible) {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    state = tooltipState
                                )
                            } else {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    state = null
                                )
                            }
                        }

                        pageProducts.getOrNull(1)?.let { product ->
                            if (shouldShowProductTooltip && product.isTooltipProduct && isCarouselProductVisible) {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    state = tooltipState
                                )
                            } else {
                                ProductSwitch(
                                    product = product,
                                    onAction = onAction,
                                    modifier = itemSizeModifier,
                                    state = null
                                )
                            }
                        } ?: Spacer(modifier = itemSizeModifier)
                    }
                }
            }

            // dots indicator
            if (carousel.showDots) {
                // One dot per page, not per product.
                BravetroDotsIndicator(
                    numDots = carousel.products.size,
                    pagerState = pagerState,
                    modifier = Modifier.padding(
                        horizontal = horizontalContentPadding, vertical = 0.dp
                    )
                )
            }
        }
    }
}
