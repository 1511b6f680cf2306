/*
 * Draws a row of rounded dots for a paged list, with the dot for the current page widened and less
 * faded in step with the scroll offset. The PagerState overload reads the current page and hands
 * the offset over as a lambda to the core overload. The core overload lays the dots out on a
 * Canvas, widening each one by a fraction in 0..1 from coercedAbsoluteOffsetIn010.
 * DoublePageDotsIndicator maps the pager position onto about half as many dots before calling the
 * core overload.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.utils.coercedAbsoluteOffsetIn010
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Indicatore a puntini: il dot della pagina corrente si allarga fino a expandedDotWidth,
 * seguendo l'offset dello scroll del pager.
 */
@Composable
fun BravetroDotsIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    dotSize: Dp = 7f.dp,
    expandedDotWidth: Dp = 25f.dp,
    color: (fraction: Float, iPage: Int) -> Color = { _, _ -> BravetroColor.grey_scale_primary },
    scale: (fraction: Float) -> Float = { 0.6f + 0.4f * it },
    dotSpacing: Dp = 7.93.dp

){
    // The offset goes in as a lambda, so it is only read inside the Canvas draw block rather than
    // during composition.
    BravetroDotsIndicator(
            pageCount = pageCount,
            currentPage = pagerState.currentPage,
            currentPageOffsetFraction = { pagerState.currentPageOffsetFraction },
            modifier = modifier,
            dotSize = dotSize,
            expandedDotWidth = expandedDotWidth,
            color = color,
            scale = scale,
            dotSpacing = dotSpacing
    )
}

/**
 * Indicatore a puntini: il dot della pagina corrente si allarga fino a expandedDotWidth,
 * seguendo l'offset restituito da currentPageOffsetFraction.
 */
@Composable
fun BravetroDotsIndicator(
    pageCount: Int,
    currentPage: Int,
    currentPageOffsetFraction: () -> Float,
    modifier: Modifier = Modifier,
    dotSize: Dp = 7f.dp,
    expandedDotWidth: Dp = 25f.dp,
    color: (fraction: Float, iPage: Int) -> Color = { _, _ -> BravetroColor.grey_scale_primary },
    scale: (fraction: Float) -> Float = { 0.6f + 0.4f * it },
    dotSpacing: Dp = 7.93.dp
) {
    // differenza tra il dot espanso e il dot non espanso
    val extraWidth = remember(expandedDotWidth, dotSize) {
        (expandedDotWidth - dotSize)
    }
    // The width leaves room for one expanded dot, since the fractions of neighbouring dots share
    // one dot's extra width. With the defaults and 3 pages: 3 * (7 + 7.93) - 7.93 + 18 = 54.86 dp.
    val indicatorWidth = remember(pageCount, dotSize, dotSpacing, extraWidth) {
        pageCount.times(dotSize + dotSpacing) - dotSpacing + extraWidth
    }
    // The fixed size comes first and the caller's modifier is chained after it.
    Box(
            modifier = Modifier.size(
                    width = indicatorWidth,
                    height = dotSize,
            ).then(modifier)
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            var xPos = 0f
            val circleSize = dotSize.toPx()
            val expandedCircleSize = expandedDotWidth.toPx()
            val spacingPx = dotSpacing.toPx()
            // Read here, in the draw phase, through the lambda.
            val offsetFraction = currentPageOffsetFraction()
    
            val totalExpandableWidth = 0f + expandedCircleSize - circleSize
            val lastPage = pageCount - 1
            // These flags are only set on the first page with a negative offset or the last page
            // with a positive offset, so the end dots can trade width across the wrap.
            val isSwipeRight = (currentPage == 0 && offsetFraction < 0f)
            val isSwipeLeft = (currentPage == lastPage && offsetFraction > 0f)

            for (iPage in 0 until pageCount) {
                // oltre i bordi il dot opposto vede la pagina come fuori range, così il passaggio è continuo
                val shownPage = if (iPage == lastPage && isSwipeRight) pageCount
                else if (iPage == 0 && isSwipeLeft) -1
                else currentPage
                // Case on page 0 with offset -0.3: dot 0 gets 0 - 0 - 0.3 = -0.3, so 0.7. The last
                // dot, shown as pageCount, gets 1 - 0.3 = 0.7, so 0.3.
                val dotOffsetFraction = coercedAbsoluteOffsetIn010(
                        shownPage,
                        iPage,
                        offsetFraction,
                )

                // With the defaults and a fraction of 0.75, the width is 7 + 18 * 0.75 = 20.5 dp
                // in pixels.
                val currentDotSize = circleSize + totalExpandableWidth * dotOffsetFraction
                // The scale result is used as alpha, so the default gives 0.6 + 0.4 * 0.75 = 0.9.
                val alpha = scale(dotOffsetFraction)
                val color = color(dotOffsetFraction,iPage)
                drawRoundRect(
                        color,
                        topLeft = Offset(xPos, 0f),
                        alpha = alpha,
                        size = Size(
                                width = currentDotSize,
                                height = circleSize,
                        ),
                        cornerRadius = CornerRadius(circleSize / 2)
                )
                // Advancing by the drawn width keeps the gaps equal while dots grow and shrink.
                xPos += currentDotSize + spacingPx
            }
        }
    }
}

private fun coercedAbsoluteOffsetIn010(shownPage: Int, iPage: Int, currentOffsetFraction: Float): Float {
    // Case with shown page 1 and offset 0.25: dot 1 gets 0.25, so 0.75; dot 2 gets -0.75, so 0.25;
    // dot 0 gets 1.25, clamped to 1, so 0.
    val pageOffset = (shownPage - iPage + currentOffsetFraction).coerceIn(-1f, 1f)
    return (1 - pageOffset.absoluteValue)
}

@Composable
fun DoublePageDotsIndicator(
        pageCount:Int,
        pagerState: PagerState,
        dotsColor: Color,
        modifier: Modifier
) {
    val pageCountFloat = pageCount.toFloat()
    // With 5 pages, 2.5 rounds to 3 dots.
    val twoPages = (pageCountFloat/2f).roundToInt()
    // Pager progress as a share of all pages. It is read during composition, so it recomposes on
    // scroll.
    val currentPosition = (pagerState.currentPage + pagerState.currentPageOffsetFraction) / pageCountFloat
    val doublePageCurrentPosition = currentPosition * twoPages
    val currentPage = doublePageCurrentPosition.roundToInt()
    // With 5 pages on page 2 at offset 0.2: 2.2 / 5 * 3 = 1.32, giving dot 1 and offset 0.32.
    val currentPageOffsetFraction = doublePageCurrentPosition - currentPage
    val indicatorWidth by remember(twoPages) {
        derivedStateOf {
            val expanded = 40.dp
            // Three dots give 40 + 2 * 19 = 78 dp.
            val notExpandedSpacings = ((twoPages - 1) * 19).dp
            expanded + notExpandedSpacings
        }
    }
    BravetroDotsIndicator(
        pageCount = twoPages,
        currentPage = currentPage,
        currentPageOffsetFraction = { currentPageOffsetFraction },
        modifier = modifier.width(indicatorWidth),
        color = { _, _ -> dotsColor }
    )
}

@Preview
@Composable
private fun PreviewBravetroDotsIndicator() {
    Box(modifier = Modifier.size(100.dp),contentAlignment = Alignment.Center) {
        // The red border shows the measured bounds of a 3-page indicator.
        Box(
                modifier = Modifier
                        .border(
                                width = 0.5f.dp,
                                color = Color.Red,
                        )
        ) {
            BravetroDotsIndicator(
                    pageCount = 3,
                    pagerState = rememberPagerState(pageCount = { 3 })
            )
        }
    }
}
