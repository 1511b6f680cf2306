/*
 * Renders a list screen of reward products from one MipremioProductsListUIState and holds no state
 * of its own beyond the app bar's scroll behavior. A Scaffold hosts a pinned app bar made of the
 * top bar, a header and an optional row of filter chips, plus a filter floating action button. The
 * body shows either an error placeholder or a two-column grid of product cards. Every user action
 * goes out through the callback parameters. ProductsGrid lays the cards out, and ProductCard picks
 * which price label to show and whether to reveal the points requirement.
 */
package it.bravetro.app.view.mipremio.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.AppBarLayoutDefaults
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.FilterChip
import it.bravetro.app.compose.widget.FilterFloatingActionButton
import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.mipremio.state.MipremioProductsListUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Stateless entry point: the caller supplies the whole state and reacts to the callbacks, so any
 * change on screen comes from passing a new state.
 */
@Composable
fun MipremioProductsListScreen(
    state: MipremioProductsListUIState,
    onInfoCooperativeIconClicked: () -> Unit,
    onFilterFabClicked: () -> Unit,
    onProductClicked: (CardMiPremioModelView) -> Unit,
    onTopBarAction: CustomToolbar.ToolbarAction,
    onChipClicked: (MiPremioFilterItemModelView) -> Unit,
) {
    // Its nestedScrollConnection is attached to the Scaffold below, so scroll events from the grid
    // reach the app bar; without that modifier the behavior would receive nothing.
    val topBarScrollBehavior = AppBarLayoutDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier
            .nestedScroll(topBarScrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = topBarScrollBehavior,
                topContent = {
                    BravetroTopBar(
                        state = state.topBarState,
                        action = onTopBarAction,
                    )
                },
                bottomContent = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The header always sits above the chip row, and a tap on its info icon is
                        // forwarded unchanged to onInfoCooperativeIconClicked.
                        state.headerUIState.Content(
                            onClick = onInfoCooperativeIconClicked,
                        )
                        // When isFiltering is false the chip row is left out entirely, so the app
                        // bar's bottom content shrinks to just the header.
                        if (state.isFiltering) {
                            // Each of the four sides gets 22.dp of content padding, and chips are
                            // spaced 8.5.dp apart.
                            LazyRow(
                                horizontalArrangement = Arrangement.spacedBy(8.5.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                contentPadding = PaddingValues(22.dp),
                            ) {
                                // Keying remember on both the callback and the item keeps the same
                                // click lambda across recompositions until either one changes.
                                items(state.filterChips) { item ->
                                    FilterChip(
                                        label = item.label,
                                        onClick = remember(onChipClicked, item) {
                                            { onChipClicked(item) }
                                        },
                                    )
                                }
                            }
                        }
                    }
                },
            )
        },
        floatingActionButton = {
            FilterFloatingActionButton(
                state = state.fabState,
                onClick = onFilterFabClicked,
            )
        },
    ) { paddingValues ->
        val errorPlaceholder = state.errorPlaceholder
        // A non-null error placeholder takes precedence, and productsCards is then not drawn at
        // all.
        if (errorPlaceholder != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                // The placeholder supplies its own composable, centered in the space the Scaffold
                // leaves free.
                errorPlaceholder.composable()
            }
        } else {
            // consumeWindowInsets marks the Scaffold padding as used, so insets already covered by
            // paddingValues are not applied a second time inside the grid.
            ProductsGrid(
                list = state.productsCards,
                onProductClicked = onProductClicked,
                modifier = Modifier
                    .padding(paddingValues)
                    .consumeWindowInsets(paddingValues),
            )
        }
    }
}

/**
 * Hands every product the same click callback, so the caller learns which product was tapped from
 * the argument.
 */
@Composable
private fun ProductsGrid(
    list: List<CardMiPremioModelView>,
    onProductClicked: (CardMiPremioModelView) -> Unit,
    modifier: Modifier,
) {
    // With two fixed columns, a list of 5 products fills three rows, and the last row holds a
    // single card.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = 15.dp,
            vertical = 24.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
    ) {
        items(list) { product ->
            ProductCard(
                product = product,
                onProductClicked = onProductClicked,
            )
        }
    }
}

@Composable
private fun ProductCard(
    product: CardMiPremioModelView,
    onProductClicked: (CardMiPremioModelView) -> Unit,
) {
    // The click lambda is remembered per product and callback, like the chip lambdas above.
    Card(
        onClick = remember(product, onProductClicked) {
            { onProductClicked(product) }
        },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        BravetroAsyncImage(
            model = product.thumbnailImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(116.dp),
            contentScale = ContentScale.Inside,
        )
        Spacer(modifier = Modifier.height(5.dp))
        // minLines and maxLines are both 2, so short titles still take two lines and cards in a
        // row keep the same height.
        BravetroText(
            text = product.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 10.dp,
                ),
            style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The points + euro label is shown only when that offer is enabled and both amounts are set
        BravetroText(
            text =
                when {
                    // Any of these four checks yields null, which falls through to pointsLabel and
                    // then to an empty string.
                    product.pointsEuroLabel == null ->  null
                    !product.enablePointsEuro -> null
                    // For example, with a label set, the offer enabled, addEuro 2.5 and addPoints
                    // 0, the result is null and pointsLabel is shown instead. The euro amount is
                    // compared exactly to 0.0.
                    product.addEuro == 0.0 -> null
                    product.addPoints == 0 -> null
                    else -> product.pointsEuroLabel
                }
                    ?: product.pointsLabel
                    ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 10.dp,
                ),
            style = BravetroTextStyle.bodyTextBoldRed14PtLeft,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            minLines = 1,
        )
        // The divider is made invisible with alpha rather than being removed, so it still takes
        // its space and cards with zero points keep the same layout height.
        BravetroHorizontalDivider(
            modifier = Modifier
                .alpha(
                    if (product.points > 0) 1f
                    else 0f,
                )
                .padding(
                    horizontal = 10.dp,
                    vertical = 5.dp,
                ),
        )
        // The inverted condition gives the same result as the divider: visible only when points is
        // above 0. The fixed three lines keep the card height constant even when the text is
        // hidden or empty.
        BravetroText(
            text = product.pointsRequirementLabel ?: "",
            modifier = Modifier
                .alpha(
                    if (product.points <= 0) 0f
                    else 1f,
                )
                .fillMaxWidth()
                .padding(
                    horizontal = 10.dp,
                ),
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
        )
        // Trailing space below the requirement text, inside the card's bottom edge.
        Spacer(modifier = Modifier.height(6.dp))
    }
}
