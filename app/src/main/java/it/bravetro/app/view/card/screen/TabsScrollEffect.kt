package it.bravetro.app.view.card.screen

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

 /**
  * Suspends until the pager has scrolled to index over a one-second tween, or the scroll is
  * cancelled.
  */
 suspend fun tabsScrollEffect(pagerState: PagerState, index: Int)
 { pagerState.animateScrollToPage(
     page = index,
     animationSpec = tween(durationMillis = 1000)
 )}
