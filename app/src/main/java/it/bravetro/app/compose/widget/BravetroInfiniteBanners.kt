/*
 * Shows a list of banners as a swipeable carousel that appears to loop, followed by a row of page
 * dots. The pager has 2000 virtual pages, and each page maps to a banner by taking its page number
 * modulo the banner count. While the user swipes, each page's graphics layer reads the pager's
 * current page and offset fraction and scales the card between 0.8 and 1. The last and first
 * banners are treated as neighbours where the list wraps. Each page is drawn by BannerCard, which
 * stacks the image, decorations and texts in a Box and can attach a tooltip.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.utils.coercedAbsoluteOffsetIn010
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.view.utils.tooltip.AutoscrollPagerForTooltipEffect
import it.bravetro.app.view.utils.tooltip.TooltipTarget
import it.bravetro.app.view.utils.tooltip.autoscrollForTooltip

/**
 * Draws nothing when there are no banners. Its pager, spacers and dots are emitted directly into
 * the caller's layout, so the caller's parent decides how they stack.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BravetroInfiniteBanners(
    state: BannerWidgetState,
    onTooltipDismissed: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    onBannerClicked: (BannerItem, Int) -> Unit
) {
    // This early return must come first, because every later `% bannersCount` and `%
    // state.banners.size` would throw ArithmeticException on a zero count.
    if (state.banners.isEmpty()) {
        return
    }

    // This is true for zero or one banner, but zero never gets here. It limits the pager to one
    // page, so a single banner cannot be swiped.
    val singleElementMode by remember {
        derivedStateOf { state.banners.size <= 1 }
    }

    // This is the number of virtual pages used to fake endless scrolling. For example, with 3
    // banners, page 1999 shows banner 1999 % 3 = 1.
    val pageCount = 2000

    // The page count is passed as a remembered lambda, so the pager re-reads it and sees
    // singleElementMode change. The initial page is left at its default.
    val pagerState = rememberPagerState(pageCount = remember { { if (singleElementMode) 1 else pageCount } })

    AutoscrollPagerForTooltipEffect(state.tooltipState, pagerState)

    HorizontalPager(
        state = pagerState,
        modifier = modifier.autoscrollForTooltip(state.tooltipState),
        contentPadding = PaddingValues(start = 7.dp),
        pageSize = object : PageSize {
            // Each page takes 88.7% of the space left after spacing, so the next card peeks in.
            // For example, 1000 px with 0 spacing gives 887 px.
            override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                return ((availableSpace - (pageSpacing)) * 0.887).toInt()
            }
        },
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(15),
            decayAnimationSpec = remember {
                // This is remembered so the decay spec is not rebuilt on every recomposition.
                CoercedVelocityFloatDecayAnimationSpec().generateDecayAnimationSpec<Float>()
            },
            snapAnimationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.63f, 0.3f, 0.41f, 1.02f)),
            snapPositionalThreshold = 0.3f
        )
    ) {
        // Here `it` is the virtual page number, and index is the banner shown on that page.
        // adaptedActiveIndex is the banner shown on the pager's current page.
        val bannersCount = state.banners.size
        val index = it % bannersCount
        val item = state.banners[index]
        val adaptedActiveIndex = pagerState.currentPage % bannersCount
        val tooltipState = state.tooltipState

        BannerCard(
            imageUrl = item.imageUrl,
            title = item.title,
            description = item.description,
            cardCategoryText = item.category,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(0.97f)
                .aspectRatio(1.6369292f)
                .graphicsLayer {
                    // Scale the current page to 1 and the other pages down towards 0.8

                    val pageOffset = pagerState.currentPageOffsetFraction
                    // These flags are true when the current banner is the first one and the drag
                    // moves back toward the previous page, or when it is the last one and the drag
                    // moves forward toward the next page, which wraps to banner 0.
                    val closeToFirstPage = adaptedActiveIndex == 0 && pageOffset < 0
                    val closeToLastPage = adaptedActiveIndex == bannersCount - 1 && pageOffset > 0

                    // Around the wrap-around point the last and the first banner are treated as neighbours
                    val coercedNewVirtualIndexForResize = if (singleElementMode) {
                        adaptedActiveIndex
                    } else when {
                        // For example, with 4 banners the current banner is 0 and the drag moves
                        // back. Banner 3 then gets virtual active index 4 instead of 0, so it is
                        // one step away rather than three and grows as it comes in.
                        index == bannersCount - 1 && closeToFirstPage -> bannersCount
                        // This is the mirror case. When the current banner is the last one and the
                        // drag moves forward, banner 0 gets virtual active index -1, so it counts
                        // as the very next page.
                        index == 0 && closeToLastPage -> -1
                        else -> adaptedActiveIndex
                    }

                    val coercedAbsoluteOffset =
                        coercedAbsoluteOffsetIn010(coercedNewVirtualIndexForResize, index, pageOffset)

                    // Scale between 1f and 0.8f
                    val newScale = (coercedAbsoluteOffset * (1f - 0.8f)) + 0.8f

                    // Scale pivot is the vertical center of the item's start edge
                    transformOrigin = transformOrigin.copy(pivotFractionX = 0f, pivotFractionY = 0.5f)
                    // Both axes get the same factor, so the card keeps its 1.6369292 aspect ratio
                    // while shrinking.
                    scaleX = newScale
                    scaleY = newScale
                },
            showTooltip = tooltipState.show && tooltipState.position == index && tooltipState.position == pagerState.currentPage && !pagerState.isScrollInProgress,
            tooltipId = tooltipState.id,
            tooltipTitle = tooltipState.title,
            tooltipMessage = tooltipState.message,
            onTooltipDismissed = onTooltipDismissed
        ) {
            // BannerCard's onClick takes no parameter, so `it` here is the pager page's virtual
            // page number, not the banner index. For example, with 3 banners, a tap on page 7
            // passes banner 1 together with 7.
            onBannerClicked(item, it)
        }
    }

    Spacer(modifier = Modifier.height(15.dp))

    // The dots count real banners and map the current page back with the same modulo. The offset
    // fraction is passed as a lambda so it is read only when the indicator uses it. Every dot gets
    // the same white colour.
    BravetroDotsIndicator(
        modifier = Modifier
            .padding(start = 17.dp),
        pageCount = state.banners.size,
        currentPage = pagerState.currentPage % state.banners.size,
        currentPageOffsetFraction = { pagerState.currentPageOffsetFraction },
        color = { _, _ -> BravetroColor.neutral_white }
    )

    Spacer(modifier = Modifier.height(10.dp))

}


/**
 * Draws one banner card wrapped in a tooltip target. The card's modifier is combined with the
 * clickable, so the pager's padding, size and scale transform apply to the whole card.
 */
@Composable
private fun BannerCard(
    imageUrl: String,
    title: String,
    description: String,
    cardCategoryText: String,
    showTooltip: Boolean,
    tooltipId: String,
    tooltipTitle: String,
    tooltipMessage: String,
    onTooltipDismissed: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Ignore the system font scale inside the card
    CompositionLocalProvider(LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)) {
        // This is read inside the provider, so it is the overridden density: the same pixel
        // density with fontScale 1.
        val localDensity = LocalDensity.current
        Card(
            modifier = modifier.clickable(
                onClick = onClick
            ),
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 7.dp
            )
        ) {

            // Converts the card's 10.dp corner radius to pixels for the tooltip overlay's cut-out.
            // For example, density 2.75 gives 27.5.
            val roundedPadding = localDensity.density * 10f

            TooltipTarget(
                show = showTooltip,
                id = tooltipId,
                title = tooltipTitle,
                message = tooltipMessage,
                tooltipAlignPosition = BalloonAlign.BOTTOM,
                shape = BalloonOverlayRoundRect(roundedPadding, roundedPadding),
                onTooltipDismiss = onTooltipDismissed
            ) {
                // Box draws its children in order, so each later child paints over the earlier
                // ones.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The remote image fills the card's height and sits at the end side, scaled to
                    // the card's height.
                    BravetroAsyncImage(
                        imageUrl, null, Modifier
                            .wrapContentWidth()
                            .fillMaxHeight()
                            .align(Alignment.BottomEnd),
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.FillHeight
                    )

                    // The oval drawable covers the start 61.7% of the width over the image, giving
                    // the texts a background.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth(0.617f)
                            .fillMaxHeight()
                            .align(Alignment.CenterStart),
                        painter = painterResource(id = R.drawable.ovale_bg),
                        contentScale = ContentScale.FillHeight,
                        alignment = Alignment.CenterEnd,
                        contentDescription = null
                    )

                    // The category chip is drawn only when the category text is non-empty.
                    if (cardCategoryText.isNotEmpty()) {
                        Card(
                            modifier = Modifier
                                .padding(
                                    top = 19.dp,
                                    end = 10.dp
                                )
                                .align(Alignment.TopEnd)
                                .wrapContentSize(),
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 8.dp
                            )
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 2.5.dp)
                                    .padding(start = 16.dp, end = 12.dp)
                                    .wrapContentSize()
                            ) {
                                BravetroText(
                                    text = cardCategoryText,
                                    modifier = Modifier.wrapContentSize(),
                                    color = BravetroColor.grey_scale_primary,
                                    fontSize = 13.sp,
                                    letterSpacing = (-0.1).sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 12.sp,
                                    maxLines = 1
                                )
                            }
                        }
                    }

                    // A fixed 30.dp arrow icon sits at the bottom-start corner, over the oval.
                    Image(
                        modifier = Modifier
                            .padding(
                                start = 17.dp,
                                bottom = 20.dp
                            )
                            .align(Alignment.BottomStart)
                            .size(30.dp),
                        contentScale = ContentScale.Fit,
                        painter = painterResource(id = R.drawable.ic_go_to_orange),
                        contentDescription = null
                    )

                    // The text column spans 62.58% of the width, close to the oval's 61.7%, and
                    // starts 36.dp from the top.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(0.6258f)
                            .padding(start = 17.dp, top = 36.dp, end = 22.dp)
                            .wrapContentHeight()
                            .align(Alignment.TopStart),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title is limited to two lines, and no overflow style is set for it.
                        BravetroText(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = BravetroColor.grey_scale_primary,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.1).sp,
                            lineHeight = 24.sp,
                            maxLines = 2
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // The description is also limited to two lines, but its cut-off text ends
                        // in an ellipsis.
                        BravetroText(
                            text = description,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = BravetroColor.grey_scale_primary,
                            fontSize = 13.sp,
                            letterSpacing = (-0.1).sp,
                            lineHeight = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }
}
