package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.utils.tooltip.TooltipUtils

/**
 * The same horizontal padding goes to expandItemLayoutOf for every carousel, so all carousels line
 * up with one another.
 */
private val horizontalContentPadding = 15.dp

// Each mechanics carousel takes a full grid line, keyed by its id and title.
private fun LazyGridScope.carousels(
    list: List<LeafletMechanicsCarousel>,
    isScrollingToTooltipProduct: Boolean?,
    tooltipState: TooltipUtils.TooltipState,
    shouldShowProductTooltip: Boolean = false,
    onAction: (LeafletProductsAction) -> Unit
) {
    // Lazy grid keys must be unique, and Compose throws on a duplicate, so each id and title pair
    // must differ. The index passed down is the position within this list, not within the whole
    // grid.
    itemsIndexed(
        items = list,
        key = { _: Int, item: LeafletMechanicsCarousel -> item.id + item.title },
        span = { _, _ -> GridItemSpan(maxLineSpan) }
    ) { index: Int, carousel: LeafletMechanicsCarousel ->
        LeafletMechanicsCarousel(
            carousel = carousel,
            index = index,
            isScrollingToTooltipProduct = isScrollingToTooltipProduct,
            tooltipState = tooltipState,
            shouldShowProductTooltip = shouldShowProductTooltip,
            modifier = Modifier.fillMaxWidth().expandItemLayoutOf(horizontalContentPadding),
            onAction = onAction
        )
    }
}
