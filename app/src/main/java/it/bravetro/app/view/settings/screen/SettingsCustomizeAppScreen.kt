/*
 * Shows a horizontal carousel of dressings and lets the user confirm one as their choice. A single
 * pager state drives everything: its settled page decides which dressing counts as centered, which
 * in turn enables the bottom button, sets what that button passes to onDressingSelected, and makes
 * that card the only one that ignores taps. Whenever the dressing list changes, the pager animates
 * to the currently selected dressing. The name shown under the carousel follows the pager's
 * current page instead.
 */
package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.DressingCard
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.settings.state.SettingsCustomizeAppUIState
import kotlinx.coroutines.launch

@Composable
fun SettingsCustomizeAppScreen(
    state: SettingsCustomizeAppUIState,
    onDressingSelected: (Dressing) -> Unit
) {
    // The page count is a lambda reading state.dressings.size, so the pager picks up a new count
    // on recomposition without recreating its state.
    val pagerState = rememberPagerState(pageCount = { state.dressings.size })

    // Dressing al centro (pagina "settled"), escludendo le animazioni di swipe.
    val currentlyCenteredDressing = pagerState.settledPage.let { page ->
        if (page in 0..<state.dressings.size) state.dressings[page] else null
    }

    val scope = rememberCoroutineScope()

    // Keyed only on the list, so this reruns when the dressings change but not when
    // selectedDressing alone changes. If the selected id is not in the list, indexOfFirst returns
    // -1 and the pager stays where it is.
    LaunchedEffect(state.dressings) {
        val selectedIndex = state.dressings.indexOfFirst { it.id == state.selectedDressing.id }
        if (selectedIndex >= 0) {
            pagerState.animateScrollToPage(selectedIndex)
        }
    }
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            BravetroTopBar(state.topBarState)
        },

        bottomBar = {
            Column(
                Modifier
                    .padding(top = 10.dp, bottom = 40.dp)
                    .padding(horizontal = 15.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Enabled only while the centered card differs from the current selection. With an
                // empty list the centered dressing is null, so the button shows as enabled but its
                // click does nothing.
                BravetroButton.Filled(
                    text = state.buttonLabel,
                    enabled = currentlyCenteredDressing?.id != state.selectedDressing.id,
                    onClick = {
                        if (currentlyCenteredDressing != null) {
                            onDressingSelected(currentlyCenteredDressing)
                        }
                    }
                )
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(padding)
                .padding(top = 30.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            BravetroText(
                text = state.chooseDressingTitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                style = TextStyle(
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Sizing example: on a 400dp wide screen each card is 200dp wide and gets 100dp of
            // padding on each side. The settled card therefore sits centered, and the 30dp page
            // spacing lets its neighbours peek in at the edges.
            Spacer(Modifier.size(20.dp))
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            val itemWidth: Dp = (screenWidth / 2).coerceAtLeast(0.dp)
            val baseHorizontalPadding: Dp = ((screenWidth - itemWidth) / 2).coerceAtLeast(0.dp)
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(
                    start = baseHorizontalPadding,
                    end = baseHorizontalPadding,
                    bottom = 30.dp
                ),
                pageSpacing = 30.dp,
            ) { pageIndex ->
                val dressing = state.dressings[pageIndex]
                // This comes from the settled page, not the current page, so during a swipe the
                // old card stays non-clickable until the pager comes to rest.
                val centeredId = currentlyCenteredDressing?.id

                // The centered card is not clickable; the others scroll the pager to themselves.
                val onClick: (() -> Unit)? = remember(pageIndex, dressing.id, centeredId) {
                    when (dressing.id) {
                        centeredId -> null
                        else -> {
                            {
                                // animateScrollToPage is a suspend function and the click callback
                                // is not, so the scroll runs in the composition-bound scope, which
                                // is cancelled when the screen leaves composition.
                                scope.launch {
                                    pagerState.animateScrollToPage(pageIndex)
                                }
                            }
                        }
                    }
                }
                // Selection is decided by id against state.selectedDressing, independent of which
                // card is centered, so the marked card and the centered card can differ until the
                // user confirms.
                val isSelected = dressing.id == state.selectedDressing.id

                // With aspectRatio 0.46 and the width set, a 200dp wide card is about 435dp tall.
                DressingCard(
                    dressing.previewBackgroundUrl,
                    isSelected,
                    isSelected,
                    false,
                    modifier = Modifier
                        .aspectRatio(0.46f)
                        .width(itemWidth),
                    onClick = onClick,
                )
            }

            // Current card page title
            val name = state.dressings.getOrNull(pagerState.currentPage)?.name
            // Unlike the cards, this title follows currentPage, so it updates mid-swipe. When the
            // name is null or empty it falls back to the dressing id, and it falls back to an
            // empty string when the page index has no dressing.
            BravetroText(
                text = if (name.isNullOrEmpty()) {
                    state.dressings.getOrNull(pagerState.currentPage)?.id.orEmpty()
                } else {
                    name
                },
                style = BravetroTextStyle.bodyTextRegularGrey14PtCenter,
                color = BravetroColor.grey_scale_primary,
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                lineHeight = 28.sp,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
