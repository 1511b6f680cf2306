/*
 * Shows one or more reward barcodes as swipeable white cards over a red band, with a looping
 * animation, title and description above them in portrait only. RewardBarcodeScreen chooses the
 * landscape or portrait BarcodeDimensions and builds a pager state and a stepper state from the
 * current page. It passes both to the top bar and to BarcodesPager. rememberBarcodeImages renders
 * each EAN code to a bitmap inside a LaunchedEffect, so the image list is empty on the first
 * composition and the pager only appears once that work has set the list. The numbered stepper
 * sits in the body in portrait and in the top bar in landscape.
 */
package it.bravetro.app.view.rewardbarcode.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.compose.widget.BravetroCenterAlignedTopBar
import it.bravetro.app.compose.widget.BravetroNumberedStepper
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.common.barcode.BarCodeUtils
import it.bravetro.app.view.rewardbarcode.state.RewardBarcodeSheetState
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun RewardBarcodeScreen(state: RewardBarcodeSheetState, isLandscape: Boolean, onRotateScreenRequest: () -> Unit) {
    val barcodeCount = state.barcodes.size
    val pagerState = rememberPagerState { barcodeCount }
    // Rebuilt whenever the page or count changes, and shifted to one-based numbering: with 3
    // barcodes on page index 1 the stepper gets StepperState(2, 3).
    val stepperState = remember(pagerState.currentPage, barcodeCount) {
        StepperState(pagerState.currentPage + 1, barcodeCount)
    }
    // Keyed on orientation, so every size below switches together when the screen rotates.
    val dimensions = remember(isLandscape) {
        when (isLandscape) {
            true -> BarcodeDimensions.Landscape
            else -> BarcodeDimensions.Portrait
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            DigitalStampBarcodeTopBar(isLandscape, barcodeCount, stepperState, onRotateScreenRequest)
        },
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // Bitmaps are sized from the chosen dimensions, so a rotation changes their pixel sizes
        // and renders them again.
        val barcodeImages = rememberBarcodeImages(state.barcodes, dimensions.cardWidth, dimensions)
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Bottom,
        ) {
            if (!isLandscape) {
                // The composition is loaded from the given URL, and the animation is only composed
                // in portrait.
                val composition by rememberLottieComposition(LottieCompositionSpec.Url(state.animationUrl ?: ""))
                // An iteration count of Int.MAX_VALUE keeps the animation looping for as long as
                // the screen is shown.
                val lottieAnimationState = animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
                // Horizontal text inset is narrower when a description follows, 25dp, and wider,
                // 45dp, when the title stands alone.
                val extraPadding = remember(state.description == null) {
                    when (state.description != null) {
                        true -> 25.dp
                        else -> 45.dp
                    }
                }
                LottieAnimation(
                    composition = composition,
                    progress = { lottieAnimationState.value },
                    modifier = Modifier
                        .fillMaxWidth(.45f)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally),
                )
                // With no description the title takes more room, 30dp above and 54dp below. With a
                // description both gaps shrink to 15dp.
                state.title?.let { title ->
                    BravetroText(
                        text = title,
                        modifier = Modifier
                            .padding(horizontal = extraPadding)
                            .padding(
                                top = when (state.description == null) {
                                    true -> 30.dp
                                    else -> 15.dp
                                },
                                bottom = when (state.description == null) {
                                    true -> 54.dp
                                    else -> 15.dp
                                },
                            ),
                        style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
                        textAlign = TextAlign.Center,
                    )
                }
                state.description?.let { description ->
                    BravetroText(
                        text = description,
                        modifier = Modifier
                            .padding(horizontal = extraPadding)
                            .padding(bottom = 5.dp),
                        style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // Children are stacked: the red strip is drawn first at the bottom, and the card
            // column is drawn over it from the top.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .background(BravetroColor.primary_red)
                        .fillMaxWidth()
                        .height(dimensions.redBoxHeight)
                        .align(Alignment.BottomCenter),
                )
                Column(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Nothing is drawn under the header until the bitmaps arrive, and nothing at
                    // all when the barcode list is empty, because the mapped list is then empty
                    // too.
                    when (barcodeImages.isNotEmpty()) {
                        true -> {
                            // barcodeImages is mapped one to one from state.barcodes, so once
                            // loaded its size is the barcode count.
                            if (!isLandscape && barcodeImages.size > 1) {
                                BravetroNumberedStepper(stepperState, Modifier.padding(10.dp))
                            }
                            // Landscape mode stepper is rendered in the top bar
                            if (isLandscape) {
                                // Keeps the cards from touching the top bar, since the landscape
                                // stepper lives there.
                                Spacer(Modifier.size(10.dp))
                            }
                            BarcodesPager(state, barcodeImages, pagerState, dimensions)
                        }
                        else -> {
                            // No barcodes to display
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun BarcodesPager(
    state: RewardBarcodeSheetState,
    barcodeImages: List<ImageBitmap?>,
    pagerState: PagerState,
    dimensions: BarcodeDimensions,
) {
    // Each page has a fixed card width, and centeringPadding is applied on both sides of the row
    // of pages, with pageSeparation between cards.
    HorizontalPager(
        state = pagerState,
        pageSize = PageSize.Fixed(dimensions.cardWidth),
        contentPadding = PaddingValues(horizontal = dimensions.centeringPadding),
        pageSpacing = dimensions.pageSeparation,
    ) { page ->
        Card(
            modifier = Modifier.widthIn(max = dimensions.cardWidth),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
        ) {
            Spacer(Modifier.size(dimensions.aboveBarcode))
            // A barcode that failed to render has a null bitmap. Its card then skips the image but
            // still shows the code text and spacers.
            barcodeImages[page]?.let { barcodeImage ->
                Image(
                    bitmap = barcodeImage,
                    contentDescription = state.barcodes[page].eanCode,
                    modifier = Modifier
                        .height(dimensions.barcodeHeight)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Spacer(Modifier.size(dimensions.betweenBarcode))
            BravetroText(
                text = state.barcodes[page].eanCode,
                modifier = Modifier.fillMaxWidth(),
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                color = Color.Black,
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.size(dimensions.underBarcode))
        }
    }
    // Follows the pager's current page. getOrNull yields no text instead of throwing when the
    // index is outside the list.
    BravetroText(
        text = state.barcodes.getOrNull(pagerState.currentPage)?.descriptionUnderBarcode ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 30.dp),
        style = BravetroTextStyle.titleTitleBoldWhite22Pt,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun DigitalStampBarcodeTopBar(
    isLandscape: Boolean,
    barcodeCount: Int,
    stepperState: StepperState,
    onRotateScreenRequest: () -> Unit,
) {
    // Remembered without keys, so it is built once per composition of this bar. It holds an empty
    // title, a close icon and a single rotate action.
    val bravetroTopBarState = remember {
        BravetroTopBarState(
            "",
            BravetroTopBarIconAction(
                id = "back_button_toolbar_module",
                iconResId = R.drawable.ic_close_orange,
            ),
            listOf(
                BravetroTopBarIconAction(
                    id = "rotate",
                    iconResId = R.drawable.ic_rotate_screen,
                ),
            ),
        )
    }
    // Only the "rotate" id is handled. Any other id, including the close button's, is ignored by
    // this listener. It is rebuilt if a new callback is passed.
    val actionListener = remember(onRotateScreenRequest) {
        CustomToolbar.ToolbarAction { actionId ->
            when (actionId) {
                "rotate" -> onRotateScreenRequest()
                else -> Unit
            }
        }
    }
    // The centered variant, which carries the stepper, is used only in landscape with more than
    // one barcode. Otherwise the plain bar is used, with no stepper.
    when (isLandscape && barcodeCount > 1) {
        true -> BravetroCenterAlignedTopBar(
            state = bravetroTopBarState,
            centerContent = {
                BravetroNumberedStepper(stepperState)
            },
            action = actionListener,
        )
        else -> BravetroTopBar(
            state = bravetroTopBarState,
            action = actionListener,
        )
    }
}

@Composable
private fun rememberBarcodeImages(
    barcodes: List<RewardBarcodeSheetState.BarcodeEntry>,
    cardWidth: Dp,
    dimensions: BarcodeDimensions,
): List<ImageBitmap?> {
    val density = LocalDensity.current
    // Held in state so the list written by the effect below triggers recomposition of the caller.
    val barcodeImages = remember { mutableStateOf(listOf<ImageBitmap?>()) }
    val barcodeWidthPx = remember(density, cardWidth) {
        // The bitmap is 81% of the card width: a 300dp card at density 2 gives 243dp, which is
        // 486px.
        with(density) {
            (cardWidth.value * .81).dp.roundToPx()
        }
    }
    val barcodeHeight = dimensions.barcodeHeight
    val barcodeHeightPx = remember(density, barcodeHeight) {
        with(density) {
            // Height comes straight from the dimensions, rounded to whole pixels for the bitmap
            // size.
            barcodeHeight.roundToPx()
        }
    }
    // Barcodes that fail to render become null entries
    LaunchedEffect(barcodes, barcodeWidthPx, barcodeHeightPx) {
        // The whole list is replaced in one assignment. It keeps barcode order, so page index n
        // always maps to barcodes[n].
        barcodeImages.value = barcodes?.map { barcode ->
            runCatching {
                // The suspend call lets rendering run without blocking composition. The effect
                // restarts, cancelling the previous run, when the list or either pixel size
                // changes.
                BarCodeUtils.createBarCodeImageSuspend(
                    barcode.eanCode,
                    barcodeWidthPx,
                    barcodeHeightPx,
                ).asImageBitmap()
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        } ?: listOf(null, null)
    }
    // Reading value during composition subscribes the caller, so the screen recomposes when the
    // bitmaps are set.
    return barcodeImages.value
}
