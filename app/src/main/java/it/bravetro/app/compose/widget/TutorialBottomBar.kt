/*
 * Renders the tutorial's bottom bar: page dots driven by the shared PagerState and a text button
 * whose label and action depend on whether the pager is on the last page. The page count comes
 * from tutorialState.pageList, and the button sends TutorialAction.Skip or TutorialAction.Start to
 * onAction.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.view.common.tutorial.screen.TutorialAction
import it.bravetro.app.view.common.tutorial.state.ITutorialState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TutorialBottomBar(tutorialState: ITutorialState, pagerState: PagerState, onAction: (TutorialAction) -> Unit) {
    BottomAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 110.dp),
        containerColor = Color.White
    ) {
        // The spacer and the dots share the width left over by the button with equal weight, so
        // the dots fill the second half of that space, just left of the button.
        Spacer(modifier = Modifier.weight(1f))
        BravetroDotsIndicator(
            tutorialState.pageList.size,
            pagerState,
            modifier = Modifier.weight(1f),
        )
        // With three pages, pages 0 and 1 show skipLabel and page 2 shows finalLabel; an empty
        // pageList gives size - 1 = -1, so the skip label is shown.
        val text = if(pagerState.currentPage != (tutorialState.pageList.size - 1)) tutorialState.skipLabel else tutorialState.finalLabel
        val butStyle = BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined
        // The lambda reads currentPage at click time, not when it is remembered, so the action
        // stays in step with the label after swipes; the keys rebuild it when any input object
        // changes.
        val onClick = remember(onAction, pagerState, tutorialState) {{
            onAction(if(pagerState.currentPage != (tutorialState.pageList.size - 1)) TutorialAction.Skip else TutorialAction.Start)
        }}
        BravetroButton.Text(
            text = text,
            style = butStyle,
            onClick = onClick,
        )
    }
}
