package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.BalloonAlign
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.AppBarLayoutDefaults
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.utils.tooltip.BravetroTooltipWrapper
import kotlinx.coroutines.launch

/**
 * Used for both the start and end padding of the grid content.
 */
private val horizontalContentPadding = 15.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeafletProductsScreen(
    state: LeafletProductsState,
    onAction: (LeafletProductsAction) -> Unit
) {
    val scrollBehavior = AppBarLayoutDefaults.enterAlwaysScrollBehavior()
    // The nested scroll connection lets the grid's scrolling collapse the app bar. With
    // enterAlways, the bar comes back on any upward scroll.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = scrollBehavior,
                title = { leafletTopBarContent(state.topBarState, onAction) },
                actions = { leafletTopBarActions(state) }
            )
        },
        floatingActionButton = {
            state.fabState?.let { fabState ->
                val decorate =
                    if (fabState.isFiltering) {
                        // The orange border shows that a filter is active.
                        Modifier.border(
                            width = 4.dp,
                            color = BravetroColor.primary_orange,
                            shape = CircleShape
                        )
                    } else Modifier
                ExtendedFloatingActionButton(
                    onClick = { onAction(LeafletProductsAction.OpenFilter) },
                    modifier = decorate,
                    shape = CircleShape,
                    containerColor = fabState.background
                ) { filterFabContent(fabState) }
            }
        },
        content = { paddingValues ->
            val coroutineScope = rememberCoroutineScope()
            val gridState = rememberLazyGridState()
            val onActionOverride = remember {
                { action: LeafletProductsAction ->
                    onAction(action)
                    // Only ClearSearchBar also scrolls the grid back via resetGridScroll. The
                    // carousels and cards get the plain onAction, so their actions never reset the
                    // scroll.
                    if (action is LeafletProductsAction.ClearSearchBar) {
                        coroutineScope.launch {
                            gridState.resetGridScroll()
                        }
                    }
                }
            }
            val isGuestTooltipOpen = remember { mutableStateOf<Boolean?>(null) }
            val isSearchBarTooltipShowing by remember(state.tooltipState) {
                // False when there is no tooltipState. Otherwise true only for an unseen
                // "ricercaVolantino" tooltip.
                derivedStateOf {
                    state.tooltipState?.let { it.type == "ricercaVolantino" && !it.seen } ?: false
                }
            }
            val isProductsTooltipEnabled by remember(state.tooltipState, state.tooltipState?.tooltipInfo) {
                derivedStateOf {
                    state.tooltipState?.let { it.tooltipInfo != null && it.type == "prodottoVolantino" && !it.seen } ?: false
                }
            }
            LaunchedEffect(isProductsTooltipEnabled) {
                // Restarts each time the products-tooltip flag flips. The effect gets
                // isGuestTooltipOpen as mutable state, and the carousels read its current value.
                leafletProductsTooltipEffect(
                    state,
                    gridState,
                    isProductsTooltipEnabled,
                    isGuestTooltipOpen
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(color = Color(state.mechanicsBackground)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read here in composable scope because the pointerInput lambda below cannot read
                // composition locals.
                val focusManager = LocalFocusManager.current

                state.headerState?.fromToLabel?.let {
                    LeafletPromotionValidityHeader(it)
                }

                // With no searchBarState, the search bar and its tooltip are both left out.
                state.searchBarState?.let {
                    if (isSearchBarTooltipShowing) {
                        // isSearchBarTooltipShowing is true only when tooltipState is non-null,
                        // and both read the same remembered tooltipState, so this assertion holds.
                        val tooltipState = state.tooltipState!!
                        BravetroTooltipWrapper(
                            tooltipState = tooltipState,
                            tooltipAlignment = BalloonAlign.BOTTOM,
                            onTooltipDismissed = {
                                onAction(LeafletProductsAction.TooltipDismissed(tooltipState.type))
                            },
                            tooltipContent = { searchBarTooltipContent(it, state, onActionOverride) }
                        )
                    } else LeafletSearchBar(it, state.mechanicsBackground, onActionOverride)
                }

                // Box returns Unit, so this let is non-null whenever a placeholder exists. The
                // grid after ?: is shown only when emptyPlaceholder is null.
                state.emptyPlaceholder?.let {
                    // weight(1f) makes the placeholder fill the Column space left under the header
                    // and search bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color(state.mechanicsBackground))
                            .weight(1f),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        EmptyPlaceholder(it)
                    }
                } ?: LazyVerticalGrid(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // Tapping the grid clears the search bar focus
                            detectTapGestures(onTap = { focusManager.clearFocus() })
                        }
                        .background(color = Color(state.mechanicsBackground))
                        .fillMaxSize(),
                    state = gridState,
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(
                        start = horizontalContentPadding,
                        top = 15.dp,
                        end = horizontalContentPadding,
                        bottom = 25.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(13.dp)
                ) {
                    // Grid sections come in this order: categories, guest section, carousels, then
                    // product cards. A null section is skipped.
                    state.categoryFilters?.let {
                        categoriesList(categories = it, onAction)
                    }
                    state.guestSectionState?.let {
                        guestSection(state = it, onAction)
                    }
                    state.carousels?.let {
                        carousels(
                            carousels = it,
                            isGuestTooltipOpen = isGuestTooltipOpen.value,
                            productsInfo = state.tooltipState,
                            isTooltipEnabled = isProductsTooltipEnabled,
                            onAction = onAction,
                        )
                    }
                    state.productCards?.let {
                        leafletCards(
                            products = it,
                            gridState = gridState,
                            productsInfo = state.tooltipState,
                            isTooltipEnabled = isProductsTooltipEnabled,
                            onAction = onAction
                        )
                    }
                }
            }
        }
    )
}
