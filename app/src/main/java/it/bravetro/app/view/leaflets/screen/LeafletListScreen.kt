/*
 * Draws the leaflet list screen: a scaffold with a top bar holding an optional left action and a
 * store selector, above a pager that shows either a promotions page or a leaflets page.
 * LeafletListScreen reads everything from LeafletListUIState and passes each callback down to the
 * widget that fires it. The scroll behavior created at the top is shared by the scaffold's
 * nested-scroll modifier and the top bar. Pager maps each PagerItem to PromotionsTab (banners or
 * an error placeholder) or LeafletsTab (a leaflet card list), and turns page changes into the two
 * tab-click callbacks.
 */
package it.bravetro.app.view.leaflets.screen

import it.bravetro.app.compose.widget.BravetroTopBarDefaultAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.AppBarLayoutDefaults
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroInfiniteBanners
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.leaflets.state.LeafletListUIState
import it.bravetro.app.view.leaflets.state.LeafletListUIState.PagerItem
import it.bravetro.app.view.leaflets.widget.LeafletCardsList
import it.bravetro.app.view.leaflets.widget.LeafletCardsListError

/**
 * Holds no data of its own besides the scroll behavior: every value comes from state and every
 * interaction goes out through a callback, so the caller owns all updates.
 */
@Composable
fun LeafletListScreen(
    state: LeafletListUIState,
    onStoreSelectorClick: () -> Unit,
    onBannerClicked: (BannerItem, Int) -> Unit,
    onShowPdfClick: (String) -> Unit,
    onShowProductsClick: (String) -> Unit,
    onTabLeafletsClicked: () -> Unit,
    onTabPromotionsClicked: () -> Unit,
) {
    // The same instance must reach both AppBarLayout and the scaffold's nestedScroll modifier; its
    // nestedScrollConnection carries the content's scroll events to the bar, and two separate
    // instances would leave the bar unaware of scrolling.
    val scrollBehavior = AppBarLayoutDefaults.enterAlwaysScrollBehavior()
    // The content lambda's padding(it) applies the scaffold's inner padding, so the pager starts
    // below the top bar rather than under it.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = scrollBehavior,
                navigationIcon = {
                    LeafletListNavigationIcon(state)
                },
                actions = {
                    LeafletListActions(
                        state,
                        onStoreSelectorClick,
                    )
                },
            )
        },
        content = {
            Pager(
                items = state.pagerItems,
                onStoreSelectorClick = onStoreSelectorClick,
                onBannerClicked = onBannerClicked,
                onShowPdfClick = onShowPdfClick,
                onShowProductsClick = onShowProductsClick,
                onTabLeafletsClicked = onTabLeafletsClicked,
                onTabPromotionsClicked = onTabPromotionsClicked,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
            )
        },
    )
}

@Composable
private fun LeafletListNavigationIcon(state: LeafletListUIState) {
    // A null leftAction leaves the navigation slot empty.
    state.topBarState.leftAction?.let { BravetroTopBarDefaultAction(it) }
}

@Composable
private fun LeafletListActions(
    state: LeafletListUIState,
    onStoreSelectorClick: () -> Unit,
) {
    // The store selector is the only top-bar action, and it receives the same click callback that
    // the leaflets tab gets.
    StoreSelector(state.storeSelector, onStoreSelectorClick)
}

/**
 * The surface and both icon buttons call onStoreSelectorClick, so a tap on either icon or on the
 * text area runs the same action.
 */
@Composable
fun StoreSelector(
    state: LeafletListUIState.StoreSelector,
    onStoreSelectorClick: () -> Unit,
) {
    val shape = RoundedCornerShape(5.dp)
    val stroke = BorderStroke(1.dp, BravetroColor.grey_scale_greyline)
    // Modifier order matters here. The 48 dp minimum is applied before the 15/10 dp padding, so
    // the clickable, bordered box itself has a minimum of 48 − 2·10 = 28 dp. The padding lies
    // outside the click area.
    Surface(
        modifier = Modifier
            .heightIn(min = 48.dp)
            .padding(
                horizontal = 15.dp,
                vertical = 10.dp,
            )
            .clickable(onClick = onStoreSelectorClick),
        shape = shape,
        color = Color.White,
        border = stroke,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BravetroIconButton(
                    resId = state.leftIconResId,
                    onClick = onStoreSelectorClick,
                )
                // weight(1f) gives the text column all the width left after the two icon buttons,
                // keeping the buttons at the row's edges.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // topLabel has no line limit, so it may wrap and make the box taller.
                    BravetroText(
                        text = state.topLabel,
                        style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft,
                    )
                    // Limited to one line with an ellipsis so a long value cannot push the right
                    // icon out of the row.
                    BravetroText(
                        text = state.text,
                        style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                BravetroIconButton(
                    resId = state.rightIconResId,
                    onClick = onStoreSelectorClick,
                )
            }
        },
    )
}

/**
 * Page content and page-change events are both keyed on the PagerItem subtype, so a new tab type
 * needs a branch in both places.
 */
@Composable
private fun Pager(
    items: List<PagerItem>,
    onStoreSelectorClick: () -> Unit,
    onBannerClicked: (BannerItem, Int) -> Unit,
    onShowPdfClick: (String) -> Unit,
    onShowProductsClick: (String) -> Unit,
    onTabLeafletsClicked: () -> Unit,
    onTabPromotionsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on both callbacks, so BravetroPager gets the same lambda across recompositions until
    // either callback changes. Any ComposePagerItem that is neither tab is ignored.
    val onPageSelected = remember(onTabLeafletsClicked, onTabPromotionsClicked) {
        { page: ComposePagerItem ->
            when (page) {
                is PagerItem.PromotionsTab -> onTabPromotionsClicked()
                is PagerItem.LeafletsTab -> onTabLeafletsClicked()
            }
        }
    }
    // The banner callback goes only to the promotions page. The PDF, products and store-selector
    // callbacks go only to the leaflets page.
    BravetroPager(
        pagerItems = items,
        modifier = modifier,
        onPageChangedListener = onPageSelected,
        pageContent = {
            when (it) {
                is PagerItem.PromotionsTab -> {
                    PromotionsTab(
                        tab = it,
                        onBannerClicked = onBannerClicked,
                    )
                }
                is PagerItem.LeafletsTab -> {
                    LeafletsTab(
                        tab = it,
                        onShowPdfClick = onShowPdfClick,
                        onShowProductsClick = onShowProductsClick,
                        onStoreSelectorClick = onStoreSelectorClick,
                    )
                }
            }
        },
    )
}

@Composable
private fun PromotionsTab(
    tab: PagerItem.PromotionsTab,
    onBannerClicked: (BannerItem, Int) -> Unit,
) {
    // Fills the page so an empty column still takes up the whole pager page.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Banners when available, otherwise the error placeholder (if any)
        tab.bannerWidgetState?.let {
            // BravetroInfiniteBanners returns Unit, never null, so the elvis branch runs only when
            // bannerWidgetState is null. If both the banner state and errorPlaceholder are null,
            // the column stays empty.
            BravetroInfiniteBanners(
                state = it,
                modifier = Modifier.padding(start = 15.dp, top = 16.dp),
                onBannerClicked = onBannerClicked,
            )
        } ?: (tab.errorPlaceholder?.let { LeafletCardsListError(it) })
    }
}

/**
 * Adds no layout of its own. It hands tab.cards and the callbacks straight to LeafletCardsList,
 * including the store-selector callback, so the list can start the same action as the top bar's
 * selector.
 */
@Composable
private fun LeafletsTab(
    tab: PagerItem.LeafletsTab,
    onShowPdfClick: (String) -> Unit,
    onShowProductsClick: (String) -> Unit,
    onStoreSelectorClick: () -> Unit,
) {
    LeafletCardsList(
        state = tab.cards,
        onShowPdfClick = onShowPdfClick,
        onShowProductsClick = onShowProductsClick,
        onStoreSelectorClick = onStoreSelectorClick,
    )
}
