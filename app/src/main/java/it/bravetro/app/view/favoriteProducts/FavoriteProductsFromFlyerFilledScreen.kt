/*
 * Shows the favorite products picked from flyers: a dropdown at the top, then a caption line over
 * a divider, then a two-column grid of product cards. The screen state supplies the dropdown
 * state, the caption text and the product list. The selected dropdown item's anacanId is passed
 * down to every card, so tapping a card's CTA sends a removal action that carries that id and the
 * product's uuid. User intents go out only through the single onAction callback, and no composable
 * here holds state beyond one remembered link listener.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState
import it.bravetro.app.view.leaflets.screen.CommonLeafletProductCard
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * Entry point for the Filled variant: stacks the dropdown and the product list in a full-size
 * white column.
 */
@Composable
fun FavoriteProductsFromFlyerFilledScreen(
    state: FavoriteProductsScreenState.FromFlyer.Filled,
    onAction: (FavoriteProductsActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteProductsDropDownMenu(state.dropDownState, onAction)

        // When the dropdown has no selected item, the empty-string fallback is what every card's
        // remove action receives as anacanId.
        ProductsList(state.productsList, state.numProducts, state.dropDownState.selectedItem?.anacanId ?: "", onAction)
    }
}

@Composable
private fun Header(
    text: String,
    modifier: Modifier = Modifier,
    onAction: (FavoriteProductsActions) -> Unit
) {
    // The listener is remembered and keyed on onAction, so it is rebuilt only when the callback
    // changes. Every link is wrapped as an external UrlInfo inside SendTSOpenSpesaOnline.
    val onLinkClick = remember(onAction) { LinkInterceptorHelper.OnLinkClickListener { url ->
        onAction(FavoriteProductsActions.SendTSOpenSpesaOnline(UrlInfo(url, isExternal = true)))
        // Returns true for every link URL, whatever its target.
        return@OnLinkClickListener true
    }}

    BravetroText(
        text = text,
        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
        textAlign = TextAlign.Start,
        modifier = modifier
            .padding(horizontal = 15.dp, vertical = 20.dp)
            .fillMaxWidth(),
        onLinkClickListener = onLinkClick,
    )

}

/**
 * The s parameter is the caption above the grid (the screen passes state.numProducts). modifier is
 * accepted but the layout below does not apply it.
 */
@Composable
private fun ProductsList(
    list: List<LeafletProduct.Default>,
    s: String,
    anacanId: String,
    onAction: (FavoriteProductsActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With maxLines = 1, a long caption is cut to one line and never wraps.
            BravetroText(
                text = s,
                style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = BravetroColor.grey_scale_lightmedium,
            )
        }

        // The 16dp vertical gap between rows is wider than the 13dp horizontal gap between the two
        // columns.
        val gridSpacedBy = 16.dp
        // The bottom padding (25dp) is larger than the other sides (15dp), leaving extra space
        // after the last row.
        val contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 25.dp)

        LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridCells.Fixed(2),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(gridSpacedBy),
            horizontalArrangement = Arrangement.spacedBy(13.dp)
        ) {
            // Items are keyed by uuid, so removing one product keeps the other cards' identity.
            // Lazy layouts reject duplicate keys, so uuids must be unique within the list.
            items(
                items = list,
                key = { product ->
                    product.uuid
                }
            ) { product ->
                DefaultProduct(
                    product = product,
                    anacanId = anacanId,
                    onAction = onAction
                )
            }
        }

    }
}

/**
 * Maps a LeafletProduct.Default field by field onto the shared leaflet card. The trailing empty
 * lambda passes no extra card content.
 */
@Composable
fun DefaultProduct(
    product: LeafletProduct.Default,
    anacanId: String,
    onAction: (FavoriteProductsActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the CTA triggers an action here: removing this product from the flyer favorites of the
    // given anacanId.
    CommonLeafletProductCard(
        mechanicalList = product.mechanicalList,
        percentageDiscount = product.percentageDiscount,
        imageUrl = product.imageUrl,
        name = product.name,
        prices = product.pricesList,
        promoImageResId = product.promoImageResId,
        fallbackImage = product.fallbackImage,
        forEveryoneLabel = product.forEveryoneLabel,
        isExpiredLabel = product.isExpiredLabel,
        ctaIconResId = product.ctaIconResId,
        onCtaClick = {
            onAction(FavoriteProductsActions.RemoveFromFavoritesFlyer(anacanId, product.uuid))
        },
        onClick = { }, // nothing to do
        modifier = modifier
    ) { }
}
