package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.utils.tooltip.TooltipUtils

/**
 * Callers must pass a non-null tooltipState whenever shouldShowProductTooltip is true. The check
 * below dereferences it with !! before testing anything else. When the tooltip targets a carousel
 * (mechanicalCarouselIndex is set), no grid card shows it.
 */
private fun LazyGridScope.leafletCards(
    products: List<LeafletProduct>,
    lazyGridState: LazyGridState,
    tooltipState: TooltipUtils.TooltipState?,
    shouldShowProductTooltip: Boolean = false,
    onAction: (LeafletProductsAction) -> Unit
) {
    // Items are keyed by uuid so each card keeps its state when the list changes or reorders. The
    // uuids must be unique within products, because the lazy grid throws on duplicate keys.
    itemsIndexed(products, key = { _, item -> item.uuid }) { index, item ->
        // Only the card at the tooltip's index gets the tooltip, and only while the grid isn't scrolling
        if (shouldShowProductTooltip && tooltipState!!.tooltipInfo.mechanicalCarouselIndex == null && index == tooltipState.tooltipInfo.index && !lazyGridState.isScrollInProgress) {
            ProductSwitch(
                item,
                tooltipState,
                onAction
            )
        } else {
            // A null tooltip state makes the card render without a tooltip.
            ProductSwitch(
                item,
                null,
                onAction
            )
        }
    }
}

@Composable
private fun AggregatorProduct(
    product: LeafletProduct.Aggregator,
    onAction: (LeafletProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Click lambdas are remembered against product and onAction, so the card gets the same lambda
    // instance across recompositions until either of these changes.
    CommonLeafletProductCard(
        modifier = modifier,
        mechanicalList = product.mechanicalList,
        percentageDiscount = product.percentageDiscount,
        imageUrl = product.imageUrl,
        name = product.name,
        pricesList = product.pricesList,
        promoImageResId = product.promoImageResId,
        fallbackImage = product.fallbackImage,
        forEveryoneLabel = product.forEveryoneLabel,
        onClick = remember(product, onAction) {
            {
                onAction(
                    LeafletProductsAction.OpenAggregator(
                        uuid = product.uuid,
                        eanCode = product.eanCode
                    )
                )
            }
        },
        body = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The variant-count badge is drawn only when nVariantsLabel is non-null. Only its
                // right-side corners are rounded.
                product.nVariantsLabel?.let {
                    Card(
                        shape = RoundedCornerShape(
                            topEnd = 8.dp,
                            bottomEnd = 8.dp
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = BravetroColor.grey_scale_lightmedium_0d7
                        )
                    ) {
                        AggregatorProductNVariantsLabel(modifier = Modifier, it)
                    }
                }
                // The CTA button appears only when ctaIconResId is set. It sends the same
                // OpenAggregator action as tapping the card.
                product.ctaIconResId?.let {
                    BravetroIconButton(
                        iconResId = it,
                        onClick = remember(product, onAction) {
                            {
                                onAction(
                                    LeafletProductsAction.OpenAggregator(
                                        uuid = product.uuid,
                                        eanCode = product.eanCode
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

@Composable
fun DefaultProduct(
    product: LeafletProduct.Default,
    onAction: (LeafletProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Default products pass an empty body. All their content comes from the common card.
    CommonLeafletProductCard(
        modifier = modifier,
        mechanicalList = product.mechanicalList,
        percentageDiscount = product.percentageDiscount,
        imageUrl = product.imageUrl,
        name = product.name,
        pricesList = product.pricesList,
        promoImageResId = product.promoImageResId,
        fallbackImage = product.fallbackImage,
        forEveryoneLabel = product.forEveryoneLabel,
        isExpiredLabel = product.isExpiredLabel,
        ctaIconResId = product.ctaIconResId,
        onCtaIconButtonClick = remember(product, onAction) {
            {
                // The CTA here adds the product to favorites and sends just the uuid. Opening the
                // product also sends eanCode.
                onAction(
                    LeafletProductsAction.AddToFavorites(
                        uuid = product.uuid,
                    )
                )
            }
        },
        onClick = remember(product, onAction) {
            {
                onAction(
                    LeafletProductsAction.OpenProduct(
                        uuid = product.uuid,
                        eanCode = product.eanCode
                    )
                )
            }
        },
        body = {}
    )
}
