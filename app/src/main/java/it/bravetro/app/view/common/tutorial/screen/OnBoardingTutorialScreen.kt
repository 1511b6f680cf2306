/*
 * Renders the onboarding flow with Jetpack Compose: a logo above either a two-card choice or a
 * paged walkthrough, inside a scaffold whose bottom bar holds a skip button. The screen owns one
 * flag, isLastPage. The choice branch resets it, and the walkthrough updates it through its
 * onPageChanged callback. The bar hides the skip button while the flag is true. The walkthrough
 * adds an empty trailing pager page and calls onSkipClicked once the user drags off the last real
 * step, so both pressing skip and dragging past the end reach the same callback.
 */
package it.bravetro.app.view.common.tutorial.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDotsIndicator
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.tutorial.state.OnBoardingTutorialUIState

/**
 * Picks the body from the type of state.tutorialState and forwards the choice and skip callbacks
 * unchanged. The scaffold, logo and bottom bar stay the same for both branches.
 */
@Composable
fun OnBoardingTutorialScreen(
    state: OnBoardingTutorialUIState.Filled,
    onTutorialChoice: (starting: Boolean) -> Unit,
    onSkipClicked: () -> Unit,
) {
    // Shared between the bottom bar and the body, and true hides the skip button. It starts false,
    // so the button shows until the walkthrough reports that it has reached its last real step.
    var isLastPage by remember { mutableStateOf(false) }

    Scaffold(
        bottomBar = {
            BottomAppBar(
                containerColor = Color.White
            ) {
                // The bar stays empty while the flag is true. On the last step, dragging forward
                // triggers the same onSkipClicked instead.
                if (!isLastPage) {
                    // A white container plus a 2dp orange border, drawn with the same 80dp rounded
                    // shape, makes this filled button look outlined.
                    BravetroButton.Filled(
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth()
                            .border(2.dp, BravetroColor.dusty_orange, RoundedCornerShape(80.dp)),
                        text = state.skipLabel,
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
                        onClick = onSkipClicked
                    )
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the logo as decorative.
            Image(
                painter = painterResource(R.drawable.heyconad_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(224.dp)
                    .padding(top = 30.dp),
                contentScale = ContentScale.FillWidth
            )
            // Re-evaluated on every recomposition, so a change from Choice to Tutorial swaps only
            // this body.
            when (state.tutorialState) {
                is OnBoardingTutorialUIState.Filled.TutorialState.Choice -> {
                    // The flag is remembered at screen level and outlives the walkthrough branch.
                    // Resetting it here keeps the skip button visible while choosing, even if a
                    // walkthrough had set it to true.
                    isLastPage = false
                    ChoiceTutorial(
                        state.tutorialState,
                        onChoice = onTutorialChoice
                    )
                }
                is OnBoardingTutorialUIState.Filled.TutorialState.Tutorial ->
                    Tutorial(
                        state.tutorialState,
                        onPageChanged = {
                            isLastPage = it
                        },
                        onSkipClicked = onSkipClicked
                    )
            }
        }
    }
}

/**
 * Centers the heading, the description and two cards vertically, and scrolls when they don't fit
 * the height. The features card reports false and the news card reports true through onChoice.
 */
@Composable
private fun ChoiceTutorial(
    choice: OnBoardingTutorialUIState.Filled.TutorialState.Choice,
    onChoice: (starting: Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 20.dp
            )
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BravetroText(
            text = choice.topTitle,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
        )
        Spacer(modifier = Modifier.height(25.dp))
        BravetroText(
            modifier = Modifier.padding(horizontal = 15.dp),
            text = choice.topDescription,
            color = BravetroColor.grey_scale_primary,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft
        )
        Spacer(modifier = Modifier.height(30.dp))
        SquareChoice(
            imageUrl = choice.featuresImageUrl,
            title = choice.featuresTitle,
            startColor = BravetroColor.dusty_orange,
            endColor = BravetroColor.primary_orange,
            onClick = { onChoice(false) }
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The green news card passes true, and this boolean reaches onTutorialChoice unchanged.
        SquareChoice(
            imageUrl = choice.newsImageUrl,
            title = choice.newsTitle,
            startColor = BravetroColor.default_green,
            endColor = BravetroColor.default_green_dark,
            onClick = { onChoice(true) }
        )
    }
}



/**
 * A clickable rounded card. The outer box takes 65% of the available size, then aspectRatio 1.1
 * keeps the width at 1.1 times the height, so 220dp wide gives 200dp tall. clip comes before
 * background and clickable, so both the grey fill and the click ripple follow the 16dp corners.
 */
@Composable
private fun SquareChoice(
    imageUrl: String,
    title: String,
    startColor: Color,
    endColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(fraction = 0.65f)
            .aspectRatio(1.1f)
            .clip(
                RoundedCornerShape(
                    16.dp
                )
            )
            .background(color = BravetroColor.grey_scale_light)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        // A 15dp strip pinned to the bottom edge, blending from startColor at the left to endColor
        // at the right. The parent's clip rounds its lower corners.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(15.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            startColor,
                            endColor
                        )
                    )
                )
        )

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image fills half of the space the centered column offers, with the padded title
            // below it.
            BravetroAsyncImage(
                modifier = Modifier.fillMaxSize(fraction = 0.5f),
                model = imageUrl
            )
            BravetroText(
                modifier = Modifier.padding(
                    horizontal = 25.dp,
                    vertical = 15.dp
                ),
                text = title,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
            )
        }
    }

}

/**
 * Drives the walkthrough pager and reports two things upward: whether the current page is at or
 * past the last step, through onPageChanged, and a skip when the user drags past the last step.
 * The pager starts at firstNewsIndex when startFromNews is set, and at 0 otherwise.
 */
@Composable
private fun Tutorial(
    tutorial: OnBoardingTutorialUIState.Filled.TutorialState.Tutorial,
    onPageChanged: (isLastPage: Boolean) -> Unit,
    onSkipClicked: () -> Unit
) {
    // One extra empty page after the steps: dragging onto it skips the tutorial.
    val state = rememberPagerState(
        initialPage = if (tutorial.startFromNews) tutorial.firstNewsIndex else 0,
        pageCount = { tutorial.pages.size + 1 }
    )
    // True only while a finger drags the pager. A scroll with no drag interaction, such as the
    // fling after release, leaves it false.
    val isDragged by state.interactionSource.collectIsDraggedAsState()

    // Remembered once with no keys. It reads the pager state and isDragged, so it recomputes as
    // they change. With 4 steps, pageCount is 5 and the last step is index 3. The value turns true
    // when page 3 is current, the user is dragging, and the pager has moved more than 10% of a
    // page toward the empty page 4.
    val isLastPage = remember {
        derivedStateOf {
            state.currentPage == (tutorial.pages.size - 1) && state.currentPageOffsetFraction > 0.1f && isDragged
        }
    }

    // Re-runs when the page, the page count or the callback changes. With 4 steps, pageCount is 5
    // and the test is currentPage >= 3, so both the last step and the empty page report true.
    LaunchedEffect(onPageChanged, state.currentPage, state.pageCount) {
        onPageChanged(state.currentPage >= state.pageCount - 2)
    }

    // Keyed on the boolean, so onSkipClicked fires on each change from false to true, not on every
    // recomposition while the value stays true.
    LaunchedEffect(key1 = isLastPage.value) {
        if (isLastPage.value) {
            onSkipClicked()
        }
    }

    // The indicator is declared after the pager, so it draws on top of it, centered in the box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        OnBoardingTutorialPager(pages = tutorial.pages, state = state)
        // Counts only the real steps, so the empty trailing page gets no dot. When firstNewsIndex
        // is -1, every dot is orange. Otherwise, dots for pages whose type is not FEATURES are
        // green, so the types FEATURES, FEATURES, NEWS give orange, orange, green.
        BravetroDotsIndicator(
            pageCount = tutorial.pages.size,
            pagerState = state,
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            color = { _, index ->
                if (tutorial.firstNewsIndex != -1 && tutorial.pages[index].type != OnBoardingTutorialUIState.Page.Type.FEATURES)
                    BravetroColor.default_green
                else BravetroColor.primary_orange
            }
        )
    }
}


/**
 * Renders one pager page per index. Each real step splits its height into two equal weighted
 * halves with a 10dp gap between them. The upper half bottom-aligns the animation so it sits just
 * above the chip, title and description in the lower half.
 */
@Composable
private fun OnBoardingTutorialPager(
    pages: List<OnBoardingTutorialUIState.Page.Step>,
    state: PagerState,
    modifier: Modifier = Modifier
) {
    HorizontalPager(
        modifier = modifier.fillMaxSize(),
        state = state,
    ) {
        // Skips the trailing empty page, whose index equals pages.size. Inside this check,
        // getOrNull always finds a step.
        if (it < pages.size) {
            val step = pages.getOrNull(it)
            Column {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 20.dp, bottom = 30.dp)
                        .padding(horizontal = 20.dp)
                        .weight(0.5f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Steps with no animationUrl leave the upper half empty. The composition loads
                    // from the URL and is null until loading completes. Iterations of
                    // Int.MAX_VALUE keep it repeating.
                    step?.animationUrl?.let { animationUrl ->
                        val composition by rememberLottieComposition(LottieCompositionSpec.Url(animationUrl))
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier
                                .fillMaxSize(fraction = 0.7f)
                                .aspectRatio(1f),
                            iterations = Int.MAX_VALUE
                        )
                    }
                }
                Spacer(
                    modifier = Modifier.size(10.dp)
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 30.dp, bottom = 20.dp)
                        .padding(horizontal = 20.dp)
                        .weight(0.5f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (step != null) {
                        // The chip gradient follows the step type, orange for FEATURES and green
                        // for NEWS, matching the dots and the choice cards.
                        when (step.type) {
                            OnBoardingTutorialUIState.Page.Type.FEATURES ->  LongChip(
                                imageUrl = step.chip.imageUrl,
                                label = step.chip.label,
                                startColor = BravetroColor.dusty_orange,
                                endColor = BravetroColor.primary_orange,
                            )
                            OnBoardingTutorialUIState.Page.Type.NEWS -> LongChip(
                                imageUrl = step.chip.imageUrl,
                                label = step.chip.label,
                                startColor = BravetroColor.default_green,
                                endColor = BravetroColor.default_green_dark,
                            )
                        }

                        Spacer(
                            modifier = Modifier.size(30.dp)
                        )
                        BravetroText(
                            modifier = Modifier.padding(
                                horizontal = 15.dp
                            ),
                            text = step.title,
                            textAlign = TextAlign.Center,
                            style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
                        )
                        Spacer(
                            modifier = Modifier.size(20.dp)
                        )
                        // Only the description scrolls, so a long text stays inside the lower half
                        // while the chip and title keep their place.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                        ) {
                            BravetroText(
                                modifier = Modifier.padding(
                                    horizontal = 15.dp
                                ),
                                text = step.description,
                                color = BravetroColor.grey_scale_primary,
                                style = BravetroTextStyle.bodyBodyRegular17Pt,
                                lineHeight = 20.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A pill-shaped label with a 22dp icon and white text over a top-to-bottom gradient. background
 * comes before padding, so the gradient and its 16dp corners also cover the 8dp padding around the
 * content.
 */
@Composable
private fun LongChip(
    imageUrl: String,
    label: String,
    startColor: Color,
    endColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        startColor,
                        endColor
                    )
                ),
                shape = RoundedCornerShape(16.dp)
        ).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BravetroAsyncImage(
            modifier = Modifier
                .size(22.dp),
            model = imageUrl,
            contentScale = ContentScale.Fit
        )
        BravetroText(
            text = label,
            style = BravetroTextStyle.bodyTextSemiboldWhite17PtCenter
        )
    }
}
