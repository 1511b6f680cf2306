/*
 * Shows a paged tutorial: a horizontal pager with one page per entry in the state's page list, an
 * optional top bar, and a bottom bar that handles skip and start actions. Each page change reports
 * a 1-based step to the optional tracking helper. Each bottom-bar action is first recorded through
 * that helper and then passed to the caller's onAction. Passing no helper turns tracking off
 * without changing navigation.
 */
package it.bravetro.app.view.common.tutorial.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.TutorialBottomBar
import it.bravetro.app.view.common.tutorial.state.ITutorialState
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.common.tutorial.state.TutorialState
import it.bravetro.app.view.common.tutorial.tracking.ACommonTutorialFragmentTrackingHelper

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TutorialScreen(
    state: TutorialState,
    helper: ACommonTutorialFragmentTrackingHelper? = null,
    onAction: (TutorialAction) -> Unit
) {
    // The page count is read through a lambda from pageList.size; an empty list gives a pager with
    // no pages, so the body shows nothing.
    val pager = rememberPagerState { state.pageList.size }
    // Keyed on currentPage, so this runs once on first composition and again on every page change;
    // index 0 is reported as step 1.
    LaunchedEffect(pager.currentPage) {
        helper?.trackState_TutorialPage(step = pager.currentPage + 1)
    }
    Scaffold(
        topBar = {
            state.topBarState?.let { topBarState ->
                BravetroTopBar(state = topBarState)
            }
        },
        bottomBar = {
            TutorialBottomBar(
                tutorialState = state as ITutorialState,
                pagerState = pager,
                onAction = {
                    when (it) {
                        is TutorialAction.Skip -> helper?.trackAction_CTA_TapSkip(step = pager.currentPage + 1)
                        is TutorialAction.Start -> helper?.trackAction_CTA_TapEnd()
                    }
                    onAction(it)
                }
            )
        }) { paddings ->
        HorizontalPager(
            state = pager, modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddings)
        ) { page ->
            state.pageList.getOrNull(page)?.let { pageState ->
                TutorialPage(state = pageState)
            }
        }
    }
}

@Composable
private fun TutorialPage(
    state: TutorialPageState
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The column is padded on the top and sides only, so long content runs to the bottom edge.
        Column(
            modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The local image is only a fallback when no remote image is available
            state.imageUrl?.let {
                BravetroAsyncImage(
                    modifier = Modifier.padding(vertical = 34.dp),
                    model = it
                )
            } ?: state.localImageResId?.let {
                // This is reached only when imageUrl is null; if localImageResId is null too, no
                // image and none of its 34dp vertical spacing is drawn. A null contentDescription
                // marks the image as decorative.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 34.dp)
                )
            }
            // Title and description are each optional and are simply left out when null.
            state.title?.let { title ->
                BravetroText(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
                )
            }
            // The divider is always drawn, even when both the title and the description are
            // missing.
            BravetroShortLineDivider(
                modifier = Modifier.padding(top = 18.dp, bottom = 26.dp)
            )
            // The extra 15dp horizontal padding makes the description narrower than the title
            // above it.
            state.description?.let { description ->
                BravetroText(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    text = description,
                    color = BravetroColor.grey_scale_primary,
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodyRegular17Pt
                )
            }
        }

    }
}
