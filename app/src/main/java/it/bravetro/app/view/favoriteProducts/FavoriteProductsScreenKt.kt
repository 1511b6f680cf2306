/*
 * Renders the favorite-products screen from a FavoriteProductsUIState and sends user input back
 * only through the onAction callback, so the shared UI state is only read here.
 * FavoriteProductsScreen remembers one Compose pager state whose page count follows the state's
 * pager items. It builds a scaffold with an optional top bar and filter FAB, and hands the pager
 * to FavoriteProductsPager, which picks a page composable for each screen-state subtype and
 * reports page changes as TabClicked. FavoriteProductsDropDownMenu is a separate card-and-menu
 * widget that keeps its own open flag and measured width, draws rows through
 * FavoriteProductsDropDownItem and reports a pick as StoreSelected.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.DropdownMenuNoPaddingVertical
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownItem
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownMenu
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsPagerState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsUIState

/**
 * The pager state remembered here is shared by the FAB check and the pager below, so the page the
 * user swipes to also decides whether the filter button appears.
 */
@Composable
fun FavoriteProductsScreen(
    state: FavoriteProductsUIState,
    onAction: (FavoriteProductsActions) -> Unit,
) {
    // The count lambda is read again on each access, so the pager follows the current item list; a
    // null pager state means zero pages.
    val pagerState = rememberPagerState(pageCount = {
        state.pagerState?.pagerItems?.size ?: 0
    })
    // Recomputed when the current page or the pager items change. The FAB
    // shows only while the current page is FromFlyer.Filled; getOrNull gives false when the index
    // is past the list, for example while it is still empty.
    val showFab = remember(pagerState.currentPage, state.pagerState?.pagerItems) {
        // Example: with items [FromEcommerce.Filled, FromFlyer.Filled], currentPage 1 gives
        // FromFlyer.Filled and showFab is true, while page 0 gives false and hides the button.
        state.pagerState?.pagerItems?.getOrNull(
            pagerState.currentPage,
        ) is FavoriteProductsScreenState.FromFlyer.Filled
    }
    // The FAB slot composes a button only when fabState is non-null and showFab is true; either
    // one missing leaves the slot empty.
    Scaffold(
        topBar = {
            if (null != state.toolbarState){
                // With a null toolbarState the top bar slot stays empty and the content gets no
                // top bar inset.
                BravetroTopBar(state.toolbarState)
            }

        },
        floatingActionButton = {
            state.fabState?.takeIf { showFab }?.let { bravetroFabState ->
                ExtendedFloatingActionButton(
                    onClick = {
                        onAction(FavoriteProductsActions.OpenFilter)
                    },
                    modifier = if (bravetroFabState.isFiltering) {
                        // A 4 dp orange ring marks the FAB while a filter is active; otherwise no
                        // border is added.
                        Modifier.border(
                            4.dp,
                            BravetroColor.primary_orange,
                            CircleShape,
                        )
                    } else {
                        Modifier
                    },
                    shape = CircleShape,
                    containerColor = bravetroFabState.background,
                    content = {
                        Image(
                            painterResource(bravetroFabState.imageResId),
                            null,
                        )

                        BravetroText(
                            bravetroFabState.label,
                            Modifier.padding(start = 3.dp, end = 0.dp),
                            style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
                        )
                    },
                )
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The pager is composed only when pager state exists; otherwise the column stays
                // empty.
                state.pagerState?.let {
                    // The state's pager data and the remembered Compose pager state go in
                    // together, so the page list and the scroll position stay in step.
                    FavoriteProductsPager(it, pagerState, onAction)
                }
            }
        },
    )
}

/**
 * Called only with non-null pager state and maps each page item to its screen composable, passing
 * onAction down so the page screens can raise actions.
 */
@Composable
private fun FavoriteProductsPager(
    state: FavoriteProductsPagerState,
    pagerState: PagerState,
    onAction: (FavoriteProductsActions) -> Unit,
) {
    // Keyed on switchOnStart, so this runs on first composition and again whenever the flag
    // changes. Only true jumps, without animation, to the second page (index 1); null or false
    // leave the current page as it is.
    LaunchedEffect(state.switchOnStart) {
        // The comparison with true is needed because switchOnStart is nullable.
        if (state.switchOnStart == true){
            // scrollToPage suspends, which is why the jump runs inside the effect's coroutine and
            // not directly during composition.
            pagerState.scrollToPage(1)
        }
        
    }
    
    // The item lambda matches the three FromEcommerce and three FromFlyer cases; an ecommerce
    // error uses the shared CommonPlaceholder without onAction, while a flyer error gets its own
    // screen that can raise actions.
    BravetroPager(
        pagerItems = state.pagerItems,
        pagerState = pagerState,
        onPageChangedListener = {
            (it as? FavoriteProductsScreenState)?.let {
                // Only values that cast to FavoriteProductsScreenState become TabClicked; any
                // other value is dropped here, yet every callback is still written to the debug
                // log below.
                onAction(FavoriteProductsActions.TabClicked(it))
            }
            LogInstrumentation.d(
                "onPageChangedListener",
                "$it pressed",
            )
        },
    ) { pagerItem ->
        when (pagerItem) {
            is FavoriteProductsScreenState.FromEcommerce.Empty ->
                FavoriteProductsFromEcommerceEmptyScreen(pagerItem, onAction)

            is FavoriteProductsScreenState.FromEcommerce.Error ->
                CommonPlaceholder(pagerItem)

            is FavoriteProductsScreenState.FromEcommerce.Filled ->
                FavoriteProductsFromEcommerceFilledScreen(pagerItem, onAction)

            is FavoriteProductsScreenState.FromFlyer.Empty ->
                FavoriteProductsFromFlyerEmptyScreen(pagerItem, onAction)

            is FavoriteProductsScreenState.FromFlyer.Filled ->
                FavoriteProductsFromFlyerFilledScreen(pagerItem, onAction)

            is FavoriteProductsScreenState.FromFlyer.Error ->
                FlyerFavoriteProductsErrorScreen(pagerItem, onAction)
        }
    }
}

/**
 * The open or closed state lives in this composable through remember, so callers cannot set it,
 * and it starts closed again whenever the menu re-enters composition.
 */
@Composable
fun FavoriteProductsDropDownMenu(
    state: FavoriteProductDropDownMenu,
    onAction: (FavoriteProductsActions) -> Unit,
) {
    // One flag drives both the menu's visibility and the arrow rotation, and it is flipped by a
    // card tap, an icon tap, a dismiss request and an item tap.
    var expanded by remember { mutableStateOf(false) }
    // Turns the arrow 180 degrees while the menu is open and back to 0 when it closes.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")
    // Starts at Size.Zero, so until the card has been laid out once the menu width works out to 0
    // dp; each later placement overwrites it.
    var size by remember { mutableStateOf(Size.Zero) }
    // Turns the stored pixel width into dp for the menu: a card 1080 px wide at density 3 gives a
    // menu 360 dp wide.
    val density = LocalDensity.current

    // The box wraps both the card and the menu so the menu is anchored to this box; it has 15 dp
    // of padding on the start, top and end and none at the bottom.
    Box(
        modifier =
        Modifier.padding(
            start = 15.dp,
            top = 15.dp,
            end = 15.dp,
            bottom = 0.dp,
        ),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Stores the card's measured size in pixels so the menu below can match its
                    // width.
                    size = it.size.toSize()
                }
                .clickable {
                    // Tapping anywhere on the card toggles the menu, the same as tapping the arrow
                    // icon.
                    expanded = !expanded
                },
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            border = BorderStroke(
                1.dp,
                BravetroColor.grey_scale_greyline,
            ),
        ) {
            // With an icon the end padding is 0 so the button sits at the card's edge; without one
            // there are 10 dp before the 48 dp spacer.
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 10.dp,
                    top = 5.dp,
                    end = if (state.icon != null) 0.dp else 10.dp,
                    bottom = 5.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the label column all the width left after the icon or spacer,
                // so a long label cannot push the button out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    BravetroText(
                        state.topLabel,
                        style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
                    )
                    // With no selected item the card shows only the top label.
                    state.selectedItem?.let {
                        FavoriteProductsDropDownItem(it)
                    }
                }
                // When icon is null the run branch puts a 48 dp square spacer in place of the
                // button, so the row still keeps room on the right.
                state.icon?.let {
                    // The animated rotation is applied only to this button, and its tap flips the
                    // same flag as a tap on the card.
                    BravetroIconButton(
                        resId = it,
                        modifier = Modifier.rotate(rotation),
                        onClick = {
                            expanded = !expanded
                        },
                    )
                } ?: run { Spacer(modifier = Modifier.size(48.dp)) }
            }
        }

        // With null items no menu is built, but tapping the card still toggles expanded and turns
        // the arrow.
        state.items?.let {
            // The width comes from the card's measured pixel size, so the menu lines up with the
            // card above it.
            DropdownMenuNoPaddingVertical(
                expanded = expanded,
                onDismissRequest = { expanded = !expanded },
                modifier =
                Modifier
                    .width(with(density) { size.width.toDp() })
                    .background(Color.White),
            ) {
                // Each item gets its own column with a divider under it, so the last entry is also
                // followed by a line.
                it.forEach {
                    Column(
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The padding comes before clickable in the chain, so the tap area is the
                        // inner content only: the 10 dp sides and 14 dp top and bottom do not
                        // respond to taps.
                        FavoriteProductsDropDownItem(
                            it,
                            Modifier.padding(horizontal = 10.dp, vertical = 14.dp).clickable {
                                // Reports the chosen item's anacanId, then flips expanded to close
                                // the menu.
                                onAction(FavoriteProductsActions.StoreSelected(it.anacanId))
                                expanded = !expanded
                            },
                        )
                        // The divider spans the full menu width, unlike the padded item row above
                        // it.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            color = BravetroColor.grey_scale_greyline,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one row for both the selected-item header in the card and each entry in the open menu, so
 * a style change here affects both.
 */
@Composable
private fun FavoriteProductsDropDownItem(
    item: FavoriteProductDropDownItem,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before the caller's modifier, so any padding or click handler passed in
    // is applied inside a row that already fills the width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item.icon?.let {
            // The 4 dp end padding falls inside the 13 dp size, so the drawn image is 9 dp wide
            // and 13 dp tall, with a 4 dp gap before the label.
            Image(
                modifier =
                Modifier
                    .size(13.dp)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 4.dp,
                        bottom = 0.dp,
                    ),
                painter = painterResource(id = it),
                contentDescription = null,
            )
        }
        // A label is kept to one line and cut with an ellipsis, so every row has the same height
        // whatever its length.
        BravetroText(
            item.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = when (item.isSelected) {
                // A selected item is shown in the bold black style.
                true -> BravetroTextStyle.bodyBodyBoldBlack17PtLeft
                // Items that are not selected use the regular grey style.
                false -> BravetroTextStyle.bodyBodyRegularGrey17PtCenter
            },
        )
    }
}

/**
 * Builds a fixed menu with one selected entry that carries an icon, plus five plain entries.
 */
@Preview
@Composable
private fun FavoriteProductsDropDownMenuPreview() {
    // The first entry matches the selected item in the header, so the preview shows the same item
    // in the card and in the menu.
    val items =
        listOf(
            FavoriteProductDropDownItem(
                "favorite_1",
                true,
                "Prodotto Preferito 1",
                R.drawable.ic_heart_orange_selected,
            ),
            FavoriteProductDropDownItem("saved_1", false, "Prodotto Salvato 1"),
            FavoriteProductDropDownItem("saved_2", false, "Prodotto Salvato 2"),
            FavoriteProductDropDownItem("saved_3", false, "Prodotto Salvato 3"),
            FavoriteProductDropDownItem("saved_4", false, "Prodotto Salvato 4"),
            FavoriteProductDropDownItem("saved_5", false, "Prodotto Salvato 5"),
        )

    val state = FavoriteProductDropDownMenu(
        "I tuoi preferiti",
        FavoriteProductDropDownItem(
            "favorite_1",
            true,
            "Prodotto Preferito 1",
            R.drawable.ic_heart_orange_selected,
        ),
        items,
        R.drawable.ic_mini_arrow_down_grey,
    )

    // Actions are ignored here, so picking an entry only closes the menu.
    FavoriteProductsDropDownMenu(state) {}
}
