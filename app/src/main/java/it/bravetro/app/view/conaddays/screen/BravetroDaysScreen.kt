/*
 * Renders a promotional-days screen in Compose from a BravetroDaysUIState, choosing between an
 * ongoing layout, an ended layout, or nothing when the content is Invalid. The Scaffold derives
 * its top bar color and optional bottom button from the same content type. The screen builds one
 * padded, vertically scrolling modifier and passes it to whichever branch is shown. The ongoing
 * branch stacks a radial gradient behind a column holding a paging carousel that scrolls from a
 * start index to an end index after a one-second delay, a translucent credits card with
 * drawable-shaped inner cards, and two mirrored bottom cards. The ended branch shows either a
 * coupon summary or a no-coupon message, followed by a credits total. User actions leave through
 * the three callbacks, and the previews build sample states by hand.
 */
package it.bravetro.app.view.conaddays.screen

import android.graphics.Shader
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.shape.DrawableShape
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.conaddays.state.BravetroDaysUIState
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Stateless entry point. discoverButtonClicked is passed to every in-content text button.
 * goToCouponsClicked and goToHomePage are reachable only from the bottom bar, which exists only
 * when the content is Ended.
 */
@Composable
fun BravetroDaysScreen(
    state: BravetroDaysUIState,
    discoverButtonClicked: () -> Unit,
    goToCouponsClicked: () -> Unit,
    goToHomePage: () -> Unit,
) {
    // The top bar is transparent only for Ended content with WithCoupons, which is also the only
    // case where EndedContent paints smallRadialGradient. The gradient Box fills the whole
    // Scaffold content area, so it can show through behind the bar. Every other case gets a white
    // bar.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = if (state.content is BravetroDaysUIState.Content.Ended && state.content.innerContent is BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons) Color.Transparent else Color.White,
                    titleContentColor = BravetroColor.grey_scale_primary
                )
            )
        },
        bottomBar = {
            if (state.content is BravetroDaysUIState.Content.Ended) {
                // BottomAppBar is emitted only for Ended content. For OnGoing and Invalid content
                // the bottom slot is empty, so the bottom inset in paddings comes from the
                // scaffold alone.
                BottomAppBar(
                    contentPadding = PaddingValues(15.dp)
                ) {
                    // The enclosing is-check guarantees this cast succeeds. Holding the value in a
                    // local lets the onClick lambda test innerContent on the same Ended instance
                    // the button state came from.
                    val ended = state.content as BravetroDaysUIState.Content.Ended
                    BravetroButton.Text(
                        state = ended.bottomButton,
                        onClick = {
                            if (ended.innerContent is BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons) {
                                // A WithCoupons result routes to the coupons list.
                                goToCouponsClicked()
                            } else {
                                // Both WithoutCoupons and Invalid inner content fall through to
                                // the home page.
                                goToHomePage()
                            }
                        }
                    )
                }
            }
        }

    ) { paddings ->

        val scrollState = rememberScrollState()

        // This modifier carries the Scaffold insets and the scroll. The content composables apply
        // it only to their foreground Column, so the text scrolls while the background gradient
        // Box stays put and full size. The scroll state is remembered here, above the when, so
        // whichever branch is active uses the same ScrollState instance.
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddings)
            .verticalScroll(scrollState)

        // Invalid content draws an empty body. The top bar is still shown, and the bottom bar is
        // not.
        when (val content = state.content) {
            is BravetroDaysUIState.Content.Invalid -> {}
            is BravetroDaysUIState.Content.OnGoing -> OnGoingContent(
                going = content,
                discoverButtonClicked = discoverButtonClicked,
                modifier = modifier,
            )

            is BravetroDaysUIState.Content.Ended -> EndedContent(
                content = content,
                modifier = modifier,
                discoverButtonClicked = discoverButtonClicked,
            )
        }
    }
}

/**
 * Layers a full-size gradient under a centered column. The column receives the scrolling modifier
 * from the screen.
 */
@Composable
private fun OnGoingContent(
    going: BravetroDaysUIState.Content.OnGoing,
    discoverButtonClicked: () -> Unit,
    modifier: Modifier,
) {
    Box {
        // Uses a fresh Modifier rather than the padded, scrolling one, so the gradient spans the
        // whole content area, including behind the top bar, and does not move when the column
        // scrolls.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(largeRadialGradient)
        )

        // Arrangement.Top inside a vertically scrolling column places the children in order from
        // the top. The column is not stretched to the screen height.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BravetroText(
                text = going.topDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft
            )

            //The text button
            BravetroButton.Text(
                state = going.discoveryButtonState,
                onClick = discoverButtonClicked)

            BravetroText(
                text = going.conversionLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter2
            )

            Spacer(Modifier.height(20.dp))

            // Carousel is nullable. When it is null, the spacers above and below still render,
            // leaving a 40dp gap between the conversion label and the credits card.
            going.carousel?.let {
                //The carousel
                Carousel(carousel = it)
            }

            Spacer(Modifier.height(20.dp))

            //The clear card
            TransparentCreditsCard(creditsCard = going.creditsCard)

            Spacer(Modifier.height(20.dp))

            // White text is used here because this label sits over the orange centre of
            // largeRadialGradient. That centre is shifted down by one sixth of the height.
            BravetroText(
                text = going.youHaveEarnedLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldWhite22Pt
            )

            Spacer(Modifier.height(20.dp))

            // couponsCard is shown value-first, and moneyCard label-first.
            BottomCards(
                card1 = going.couponsCard,
                card2 = going.moneyCard
            )

            Spacer(Modifier.height(42.dp))

            // A fraction of 0.65 limits the footer text to 65% of the column width. The column
            // centres it horizontally.
            BravetroText(
                text = going.bottomLabel,
                modifier = Modifier.fillMaxWidth(fraction = 0.65f),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyTextRegularBlack15PtLeft
            )
        }
    }
}

/**
 * Splits the row equally between two cards, with weight 0.5 each and a 9dp gap, after 20dp side
 * padding. Only the second card is reversed, so the two cards mirror each other vertically.
 */
@Composable
private fun BottomCards(
    card1: BravetroDaysUIState.Content.OnGoing.BottomCard,
    card2: BravetroDaysUIState.Content.OnGoing.BottomCard,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BottomCardContainer(
            bottomCard = card1,
            modifier = Modifier.weight(0.5f),
            reversed = false
        )

        BottomCardContainer(
            bottomCard = card2,
            modifier = Modifier.weight(0.5f),
            reversed = true
        )
    }
}

/**
 * White rounded card with a 30dp image over a value and label pair. The reversed flag only swaps
 * the vertical order of the two texts. Each text is clipped to one line with an ellipsis, so long
 * values cannot grow the card.
 */
@Composable
private fun BottomCardContainer(
    bottomCard: BravetroDaysUIState.Content.OnGoing.BottomCard,
    reversed: Boolean,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = Color.White,
        shadowElevation = 4.dp
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {

            // The image is forced into a 30dp square with ContentScale.FillWidth. Its width always
            // fills the square, and a non-square source is cropped or letterboxed vertically.
            BravetroAsyncImage(
                model = bottomCard.imageUrl,
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.FillWidth
            )

            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // With reversed false, the value in valueColor sits above the label. With reversed
                // true, the label comes first. The styles and colors are identical in both orders.
                if (!reversed) {
                    BravetroText(
                        text = bottomCard.value,
                        color = bottomCard.valueColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.bravetroDaysBottomCardValue
                    )

                    BravetroText(
                        text = bottomCard.label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.captionCaptionSemiboldBlack1
                    )
                } else {
                    BravetroText(
                        text = bottomCard.label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.captionCaptionSemiboldBlack1
                    )

                    BravetroText(
                        text = bottomCard.value,
                        color = bottomCard.valueColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.bravetroDaysBottomCardValue
                    )
                }
            }
        }
    }
}

/**
 * Overlays the triangle indicator on the pager inside one full-width Box. The pager is centered
 * and shifted 10dp down, so the 20dp-tall triangle at TopCenter points at the middle page from
 * above.
 */
@Composable
private fun Carousel(
    carousel: BravetroDaysUIState.Content.OnGoing.Carousel,
) {
    Box(Modifier.fillMaxWidth()) {
        AnimatedThresholdsHorizontalPager(
            carousel = carousel,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = 10.dp) //To center the cards properly...
        )

        // Triangle indicator on top
        TriangleIndicator(
            modifier = Modifier
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Draws a filled, downward-pointing triangle in a 30dp by 20dp canvas in primary orange. Its
 * corners are softened by a 5dp corner path effect.
 */
@Composable
private fun TriangleIndicator(
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier.size(width = 30.dp, height = 20.dp)) {
        // The triangle spans the full canvas size, starting at the origin, so its base is the top
        // edge and its apex is the bottom centre.
        val triangleSize = Size(size.width, size.height)
        val triangleRect = Rect(offset = Offset.Zero, size = triangleSize)
        // Visiting bottom-centre, then top-left, then top-right, then closing gives a triangle
        // whose point faces down toward the pager.
        val path = Path().apply {
            // Start at the bottom center point
            moveTo(triangleRect.bottomCenter.x, triangleRect.bottomCenter.y)

            // Draw line to the top left
            lineTo(triangleRect.topLeft.x, triangleRect.topLeft.y)

            // Draw line to the top right
            lineTo(triangleRect.topRight.x, triangleRect.topRight.y)

            // Close the path to complete the triangle
            close()
        }

        // drawOutline with a Generic outline draws the path with the supplied Paint. That Paint
        // fills by default, and its cornerPathEffect rounds each vertex with a 5dp radius
        // converted to pixels.
        drawContext.canvas.drawOutline(
            outline = Outline.Generic(path),
            paint = Paint().apply {
                color = BravetroColor.primary_orange
                pathEffect = PathEffect.cornerPathEffect(radius = 5.dp.toPx())
            }
        )
    }
}

/**
 * A horizontal pager that keeps one 65dp page centred under the indicator. After a delay it
 * scrolls itself from startIndex to endIndex. The settled page is highlighted with inverted
 * colors, elevation and larger text, while the pages around it fade and shrink with the scroll
 * position.
 */
@Composable
private fun AnimatedThresholdsHorizontalPager(
    carousel: BravetroDaysUIState.Content.OnGoing.Carousel,
    modifier: Modifier = Modifier
) {
    // initialPage is read only when the pager state is first created. A later carousel with a
    // different startIndex does not move the pager by itself. The page count lambda reads
    // items.size on each query.
    val pagerState = rememberPagerState(
        initialPage = carousel.startIndex,
        initialPageOffsetFraction = 0f
    ) {
        carousel.items.size
    }


    //Do the animation
    UnitEffect {
        // Holds the start page on screen for one second so the user sees the scroll begin from
        // startIndex.
        delay(1.seconds)

        // Skips the animation when endIndex is out of range, for example -1 from an indexOf lookup
        // that found nothing. The pager then stays on its start page.
        if (carousel.endIndex in carousel.items.indices) {
            pagerState.animateScrollToPage(carousel.endIndex)
        }
    }


    // Uses the configured screen width in dp. The padding below therefore centres a page relative
    // to the whole screen, not relative to the pager's own measured width.
    val config = LocalConfiguration.current

    val screenWidth = config.screenWidthDp.toFloat()

    val pageSpacing = 5.dp

    val pageWidth = 65.dp

    // Symmetric padding equal to half the screen minus half a page centres the current page. For
    // example, a 360dp screen gives 180 - 32.5 = 147.5dp on each side. On a screen narrower than
    // one page the padding is clamped to zero.
    val horizontalPadding = Dp((screenWidth / 2) - (pageWidth.value / 2)).coerceAtLeast(0.dp)

    // settledPage changes only once scrolling comes to rest. During the automatic scroll the
    // highlight stays on the start page, then moves to the end page when it settles. An index
    // outside items yields null, and then no page is highlighted.
    val selectedPageIndex = pagerState.settledPage
    val selectedIndex =
        if (selectedPageIndex >= 0 && selectedPageIndex < carousel.items.size) selectedPageIndex else null

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding,
            top = 0.dp,
            bottom = 30.dp
        ),
        pageSpacing = pageSpacing
    ) { pageIndex ->

        val colorContainer by animateColorAsState(
            if (selectedIndex != null && pageIndex == selectedIndex) {
                Color.White
            } else BravetroColor.primary_orange,
            label = ""
        )


        // The selected page has a white container with orange text, and every other page has an
        // orange container with white text. The four animated values switch together, so a
        // selection change cross-fades all of them.
        val colorContent by animateColorAsState(
            if (selectedIndex != null && pageIndex == selectedIndex) {
                BravetroColor.primary_orange
            } else Color.White,
            label = ""
        )

        // Only the selected page gets a 10dp shadow. The others animate down to a flat 0dp.
        val elevation by animateDpAsState(
            if (selectedIndex != null && pageIndex == selectedIndex) 10.dp else 0.dp,
            label = ""
        )

        // The text size animates as an Int in sp, between 33 for the selected page and 26 for the
        // rest.
        val contentSize by animateIntAsState(
            if (selectedIndex != null && pageIndex == selectedIndex) 33 else 26,
            label = ""
        )


        // The alpha and scale are set inside graphicsLayer, so pager position is read in the draw
        // phase. Each scroll frame then updates the layer without recomposing the page content.
        Surface(
            modifier = Modifier
                .width(pageWidth)
                .graphicsLayer {
                    // pageOffset is positive for pages left of the current page and negative for
                    // pages to its right. For example, with current page 5 and fraction 0, page 4
                    // gets +1 and page 6 gets -1.
                    val pageOffset =
                        (pagerState.currentPage - pageIndex) + pagerState.currentPageOffsetFraction
                    // coerceIn(0f, 1f) turns every negative offset into 0, so pages to the right
                    // keep alpha 1. A page one step to the left gets fraction 0 and therefore
                    // alpha 0.5.
                    alpha =
                        androidx.compose.ui.util.lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )

                    // Scale uses the absolute offset, so it shrinks pages on both sides alike. An
                    // offset of 0.4 gives fraction 0.6 and scale 0.85 + 0.15 × 0.6 = 0.94. An
                    // offset of 1 or more bottoms out at 0.85.
                    val scale = androidx.compose.ui.util.lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                    )
                    scaleX = scale
                    scaleY = scale
                },
            shape = RoundedCornerShape(30.dp),
            color = colorContainer,
            shadowElevation = elevation
        ) {
            // pageIndex always lies within the page count, which equals items.size, so this lookup
            // stays inside the list.
            BravetroText(
                text = carousel.items[pageIndex],
                modifier = Modifier.fillMaxWidth(),
                color = colorContent,
                fontSize = contentSize.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A white card at 70% alpha over the gradient, holding a centered title above two equal-width
 * inner cards.
 */
@Composable
private fun TransparentCreditsCard(
    creditsCard: BravetroDaysUIState.Content.OnGoing.CreditsCard,
) {
    val contentColor = Color.White

    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = contentColor.copy(alpha = 0.7f)
        )
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            BravetroText(
                text = creditsCard.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack17PtCenter
            )

            // Each inner card gets weight 0.5, so the row splits evenly regardless of text length.
            // The inner texts clip to one line rather than widen a column.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The earned card uses the big_path outline and orange text. The next-coupon card
                // beside it uses small_path and the grey tone.
                InnerCardWithCustomShape(
                    title = creditsCard.earnedTitle,
                    value = creditsCard.earnedValue,
                    textColor = BravetroColor.primary_orange,
                    drawableRes = R.drawable.big_path,
                    modifier = Modifier.weight(0.5f)
                )

                InnerCardWithCustomShape(
                    title = creditsCard.toTheNextCouponLabel,
                    value = creditsCard.toTheNextCouponValue,
                    textColor = BravetroColor.grey_scale_lightmedium,
                    drawableRes = R.drawable.small_path,
                    modifier = Modifier.weight(0.5f)
                )
            }
        }
    }
}

/**
 * A titled value box whose outline comes from a drawable resource through DrawableShape. The title
 * sits above the box and clips to one line.
 */
@Composable
private fun InnerCardWithCustomShape(
    drawableRes: Int,
    title: String,
    value: String,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Shape built once from the drawable's outline
    val shape = remember {
        // remember here has no keys, so the shape is created from the first context and
        // drawableRes this call site sees. A different drawableRes passed later at the same
        // position keeps the earlier shape.
        DrawableShape(context = context, resId = drawableRes)
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        BravetroText(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BravetroTextStyle.captionFootnoteBoldGray13PtCenter
        )

        // The Surface clips its white background and its content to the drawable-derived shape.
        // The 20dp vertical padding on the text sets the box height.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            color = Color.White
        ) {
            BravetroText(
                text = value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = BravetroTextStyle.titleTitleBoldOrange28Pt
            )
        }
    }
}

/**
 * The brush builds its shader from the size it is drawn at, so the centre follows the box: the
 * middle moved down by one sixth of the height. For example, a height of 1800px puts the centre at
 * y = 900 + 300 = 1200. The 900f radius is in pixels, not dp. The colour stays solid orange out to
 * 10% of the radius (90px), fades to white at 900px, and beyond that the default clamp mode keeps
 * it white.
 */
private val largeRadialGradient: Brush = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val colors = listOf(
            BravetroColor.primary_orange,
            Color.White
        )

        return RadialGradientShader(
            colors = colors,
            center = size.center + Offset(0f, size.height / 6),
            radius = 900f,
            colorStops = listOf(0.10f, 1f)
        )
    }
}

/**
 * The centre is moved up by height / 4.5. For example, a height of 1800px gives y = 900 - 400 =
 * 500. The colours step from 0.3-alpha orange down to near-transparent, then through increasingly
 * opaque white to solid white at the 900px radius. The twelve colours pair one to one with the
 * twelve stops, because RadialGradientShader requires equal list sizes.
 */
private val smallRadialGradient: Brush = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val colors = listOf(
            BravetroColor.primary_orange.copy(alpha = 0.3f),
            BravetroColor.primary_orange.copy(alpha = 0.25f),
            BravetroColor.primary_orange.copy(alpha = 0.2f),
            BravetroColor.primary_orange.copy(alpha = 0.15f),
            BravetroColor.primary_orange.copy(alpha = 0.1f),
            BravetroColor.primary_orange.copy(alpha = 0.05f),
            Color.White.copy(alpha = 0.05f),
            Color.White.copy(alpha = 0.1f),
            Color.White.copy(alpha = 0.2f),
            Color.White.copy(alpha = 0.3f),
            Color.White.copy(alpha = 0.4f),
            Color.White,
        )

        return RadialGradientShader(
            colors = colors,
            center = size.center - Offset(0f, (size.height / 4.5).toFloat()),
            radius = 900f,
            colorStops = listOf(
                0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 0.95f, 1f
            ),
        )
    }
}

/**
 * Draws the final summary: a headline, the inner content for the chosen variant, then a centered
 * white card with the total credits. The gradient is painted only when coupons were earned.
 */
@Composable
private fun EndedContent(
    content: BravetroDaysUIState.Content.Ended,
    modifier: Modifier,
    discoverButtonClicked: () -> Unit,
) {
    Box {
        // This condition matches the transparent top bar in the screen, so the gradient shows
        // behind the bar exactly when it is drawn.
        if (content.innerContent is BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(smallRadialGradient)
            )
        }

        // fillMaxSize is added on top of the incoming verticalScroll modifier. The transparent
        // background leaves the gradient Box underneath visible.
        Column(
            modifier
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BravetroText(
                text = content.topLabeL,
                style = BravetroTextStyle.titleTitleBoldBlack28PtLeft,
            )

            // Invalid inner content adds nothing, so the headline is followed directly by the
            // earned label and the credits card.
            when (val innerContent = content.innerContent) {
                is BravetroDaysUIState.Content.Ended.InnerContent.Invalid -> {}
                is BravetroDaysUIState.Content.Ended.InnerContent.WithoutCoupons ->
                    InnerContentWithoutCoupons(innerContent, discoverButtonClicked)

                is BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons ->
                    InnerContentWithCoupons(innerContent, discoverButtonClicked)
            }

            BravetroText(
                text = content.youHaveEarnedLabel,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyTextSemiboldBlack15PtCenter
            )

            Spacer(Modifier.height(10.dp))

            // The credits card takes 42% of the column width. Its label and value each clip to a
            // single line with an ellipsis.
            Surface(
                modifier = Modifier.fillMaxWidth(0.42f),
                shape = RoundedCornerShape(20.dp),
                color = Color.White,
                shadowElevation = 4.dp
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(22.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {

                    BravetroText(
                        text = content.yourCreditsLabel,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.captionCaptionSemiboldBlack1
                    )

                    BravetroText(
                        text = content.yourCreditsValue,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.titleTitleBoldOrange44Pt
                    )
                }
            }
        }
    }
}

/**
 * Emits its children straight into the caller's Column, which centres them horizontally. This
 * variant is used when the promotion ended without coupons: two labels, the discover button, and a
 * square image.
 */
@Composable
private fun InnerContentWithoutCoupons(
    coupons: BravetroDaysUIState.Content.Ended.InnerContent.WithoutCoupons,
    discoverButtonClicked: () -> Unit,
) {
    Spacer(Modifier.height(16.dp))

    BravetroText(
        text = coupons.secondLabel,
        modifier = Modifier.padding(horizontal = 40.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldBlack17PtCenter
    )

    Spacer(Modifier.height(10.dp))

    BravetroText(
        text = coupons.thirdLabel,
        modifier = Modifier.padding(horizontal = 40.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
    )

    //The text button
    BravetroButton.Text(
        state = coupons.discoveryButtonState,
        onClick = discoverButtonClicked
    )

    // The image is 53% of the column width, and aspectRatio(1f) makes its height equal that width.
    BravetroAsyncImage(
        model = coupons.imageUrl,
        modifier = Modifier
            .fillMaxWidth(fraction = 0.53f)
            .aspectRatio(ratio = 1f),
        contentScale = ContentScale.FillWidth
    )

    Spacer(Modifier.height(38.dp))
}

/**
 * Like the no-coupon variant, this emits directly into the caller's Column. It shows the coupon
 * count in a large rounded card, then the total, an info note and the discover button.
 */
@Composable
private fun InnerContentWithCoupons(
    innerContent: BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons,
    discoverButtonClicked: () -> Unit,
) {
    Spacer(Modifier.height(6.dp))

    BravetroText(
        text = innerContent.secondLabel,
        modifier = Modifier.padding(horizontal = 30.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
    )

    Spacer(Modifier.height(14.dp))


    // The card is 55% of the column width with 45dp corners. Both texts inside clip to one line,
    // so an 88pt value that is too wide gets an ellipsis rather than widening the card.
    Surface(
        modifier = Modifier.fillMaxWidth(fraction = 0.55f),
        shape = RoundedCornerShape(45.dp),
        color = Color.White,
        shadowElevation = 4.dp
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            BravetroText(
                text = innerContent.couponValue,
                modifier = Modifier.padding(horizontal = 10.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BravetroTextStyle.titleTitleBoldOrange88Pt
            )

            BravetroText(
                text = innerContent.couponLabel,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
            )
        }
    }

    Spacer(Modifier.height(20.dp))

    BravetroText(
        text = innerContent.totalOfLabel,
        modifier = Modifier.padding(horizontal = 20.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
    )


    Spacer(Modifier.height(7.dp))

    BravetroText(
        text = innerContent.totalOfValue,
        modifier = Modifier.padding(horizontal = 20.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.titleTitleBoldOrange44Pt
    )

    Spacer(Modifier.height(10.dp))

    BravetroText(
        text = innerContent.infoLabel,
        modifier = Modifier.padding(horizontal = 55.dp),
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.bodyTextRegularBlack15PtLeft
    )

    //The text button
    BravetroButton.Text(
        state = innerContent.discoveryButtonState,
        onClick = discoverButtonClicked
    )
}

/**
 * Preview of the ongoing state. It exercises the carousel with a generated list of steps and an
 * automatic scroll between two of them.
 */
@Preview
@Composable
private fun TransparentCreditsCardPreview() {

    // remember keeps the sample state for the lifetime of this preview composition, so
    // recomposition does not rebuild the list.
    val remembered = remember {
        val button = ButtonState("*SCOPRI DI PIU")

        //The intervals, with a margin of three steps around the 0..999 range
        val margin = 3 * 10L
        val intervals = buildList {
            // With a margin of 30, the lower bound is max(0, -30 / 10 × 10) = max(0, -30) = 0. The
            // upper bound is (30 + 999) / 10 × 10 = 1020, since integer division truncates 102.9
            // to 102. Stepping by 10 gives 103 entries: "0", "10", …, "1020".
            for (i in max(0L, (0L - margin) / 10L * 10L)..((margin + 999L) / 10L * 10L) step 10L) {
                add(i.toString())
            }
        }

        // startIndex resolves to 0 and endIndex to 99, the index of "990". The pager therefore
        // opens on "0" and animates to "990" after one second.
        BravetroDaysUIState.Content.OnGoing(
            topDescription = "*Partecipa anche tu ai BravetroDays. Ottieni fantastici buoni ogni 20\u20ac di spesa",
            discoveryButtonState = button,
            conversionLabel = "*1\u20ac speso = 1 credito",
            carousel = BravetroDaysUIState.Content.OnGoing.Carousel(
                items = intervals,
                startIndex = intervals.indexOf("0"),
                endIndex = intervals.indexOf("990")
            ),
            creditsCard = BravetroDaysUIState.Content.OnGoing.CreditsCard(
                title = "*CREDITI BRAVETRO DAYS",
                earnedTitle = "*ACCUMULATI",
                earnedValue = "*22",
                toTheNextCouponLabel = "*AL PROSSIMO BUONO",
                toTheNextCouponValue = "*18"
            ),
            youHaveEarnedLabel = "*Hai accumulato",
            couponsCard = BravetroDaysUIState.Content.OnGoing.BottomCard(
                label = "*Buono spesa",
                value = "*1"
            ),
            moneyCard = BravetroDaysUIState.Content.OnGoing.BottomCard(
                label = "*Buono spesa",
                value = "*1"
            ),
            bottomLabel = "*Buoni utilizzabili su una spesa minima di 15,00\u20ac"
        )
    }

    BravetroDaysScreen(
        state = BravetroDaysUIState(
            content = remembered
        ),
        discoverButtonClicked = {},
        goToCouponsClicked = {},
        goToHomePage = {}
    )
}

/**
 * Preview of the ended state with coupons. This combination shows the transparent top bar, the
 * small gradient, and a bottom button that routes to goToCouponsClicked.
 */
@Preview
@Composable
private fun TransparentCreditsCardEndedPreview() {
    val remembered = remember {
        val button = ButtonState("*SCOPRI DI PIU")

        BravetroDaysUIState.Content.Ended(
            topLabeL = "*Complimenti!",
            innerContent = BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons(
                secondLabel = "*Hai accumulato un totale di",
                couponValue = "*10",
                couponLabel = "*Buono spesa",
                totalOfLabel = "Per un totale di",
                totalOfValue = "100\u20ac",
                infoLabel = "*Buoni utilizzabili su una spesa minima di 15\u20ac. Potrebbero occorrere fino a 48h per visualizzare i tuoi buoni.",
                discoveryButtonState = button
            ),
            youHaveEarnedLabel = "*Durante l'intera iniziativa hai accumulato",
            yourCreditsLabel = "*I tuoi crediti",
            yourCreditsValue = "100",
            bottomButton = ButtonState("*VEDI I TUOI BUONI")
        )
    }
    Surface(
        color = Color.White
    ) {
        BravetroDaysScreen(
            state = BravetroDaysUIState(
                content = remembered
            ),
            discoverButtonClicked = {},
            goToCouponsClicked = {},
            goToHomePage = {}
        )
    }
}
