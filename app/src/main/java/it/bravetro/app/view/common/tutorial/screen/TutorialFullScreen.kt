/*
 * Builds a full-screen, swipeable tutorial in Compose from a TutorialFullScreenState. A background
 * image sits behind a transparent Scaffold. The Scaffold holds a HorizontalPager of pages and a
 * TutorialBottomBar that shares the same pager state. Page changes and bottom-bar actions go to
 * the optional tracking helper as 1-based page numbers, and every bar action is then passed on to
 * onAction.
 */
package it.bravetro.app.view.common.tutorial.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.TutorialBottomBar
import it.bravetro.app.view.common.tutorial.state.TutorialFullScreenState
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFullPageFragmentTrackingHelper

@Composable
fun TutorialFullScreen(
    state: TutorialFullScreenState,
    trackingHelper: ACommonTutorialFullPageFragmentTrackingHelper? = null,
    onAction: (action: TutorialAction) -> Unit
) {
    // With a 800dp-tall screen, this ratio gives each page image 800 × 0.6 = 480dp of height.
    val screenHeightRatio = 0.6
    val configuration = LocalConfiguration.current
    // The page count is read through a lambda, so the pager sees the current size of
    // state.pageList; an empty list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { state.pageList.size })
    // remember has no keys, so the height is worked out once from the configuration seen on first
    // composition and then reused.
    val imageHeight = remember {
        (configuration.screenHeightDp * screenHeightRatio).toFloat().dp
    }

    // Keyed on currentPage, so the effect restarts and tracks again each time the visible page
    // changes, including the first page on entry (reported as 1).
    LaunchedEffect(pagerState.currentPage) {
        trackingHelper?.trackState_TutorialPage(pagerState.currentPage + 1)
    }

    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // FillBounds stretches the background to the box in both directions without keeping its
        // aspect ratio.
        Image(
            painter = painterResource(id = state.backgroundImageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The transparent container lets the background Image drawn before it show through behind
        // both the pager and the bottom bar.
        Scaffold(
            containerColor = Color.Transparent,
            bottomBar = {
                TutorialBottomBar(state, pagerState) { action ->
                    trackingHelper?.trackAction_SkipTutorial(pagerState.currentPage + 1)
                    // The tracking call above runs first for every action the bar emits, with the
                    // 1-based current page, and then the action is forwarded.
                    onAction(action)
                }
            },
            content = { paddingValues ->
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Transparent)
                        .padding(paddingValues)
                ) { page ->
                    state.pageList.getOrNull(page)?.let { pageState ->
                        TutorialFullScreenPage(
                            state = pageState,
                            imageHeight = imageHeight
                        )
                    }
                }
            }
        )
    }
}

/**
 * Lays out one page as a column: an optional title, an optional description and at most one image,
 * all with 33dp side padding.
 */
@Composable
private fun TutorialFullScreenPage(
    state: TutorialPageState,
    imageHeight: Dp
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 33.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // With SpaceBetween, this 1dp spacer takes the top slot, so the title is spaced like the
        // other children instead of being pinned to the top edge.
        Spacer(modifier = Modifier.height(1.dp))
        // A null title adds nothing, and SpaceBetween spreads the free space over the children
        // that remain.
        state.title?.let { titleRes ->
            BravetroText(
                text = titleRes,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldWhite22Pt
            )
        }

        state.description?.let { descriptionRes ->
            BravetroText(
                text = descriptionRes,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyTextSemiboldWhite15PtCenter
            )
        }

        // Both image branches share this modifier, so either image gets the full width and the
        // height computed by the caller.
        val imageModifier = Modifier
            .fillMaxWidth()
            .height(imageHeight)

        // Remote image takes precedence over the bundled one
        when {
            // When both a URL and a local resource are set, only the remote image is shown.
            state.imageUrl != null -> {
                BravetroAsyncImage(
                    state.imageUrl!!,
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.FillHeight
                )
            }

            // When neither source is set, the page shows only its text.
            state.localImageResId != null -> {
                // FillHeight scales the image to the given height, so a wider image is cut at the
                // sides and a narrower one leaves empty space.
                Image(
                    painter = painterResource(id = state.localImageResId!!),
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
