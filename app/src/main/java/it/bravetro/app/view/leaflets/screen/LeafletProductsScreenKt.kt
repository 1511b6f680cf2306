package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.utils.tooltip.BravetroTooltipWrapper
import it.bravetro.app.view.utils.tooltip.TooltipUtils

private val horizontalContentPadding = 15.dp

fun LazyGridScope.categoriesList(
    categories: List<LeafletFilter.Category>,
    onAction: (LeafletProductsAction) -> Unit,
) {
    // Spanning maxLineSpan gives the category row the full grid width whatever the column count,
    // instead of one cell.
    item(span = { GridItemSpan(maxLineSpan) }) {
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .expandItemLayoutOf(horizontalContentPadding),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Category ids must be unique in the list, since Compose rejects duplicate keys in a
            // lazy list. Keys also keep each pill's state tied to its category when the list
            // reorders.
            items(
                items = categories,
                key = { category -> category.id },
            ) { category ->
                CategoryItem(
                    category = category,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun CategoryItem(
    category: LeafletFilter.Category,
    onAction: (LeafletProductsAction) -> Unit,
) {
    BravetroPill(
        text = category.name,
        selected = category.isSelected,
        onClick = { onAction(LeafletProductsAction.ClickCategory(category, it)) },
    )
}

@Composable
private fun CollapsingHeader(title: String) {
    BravetroText(
        text = title,
        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
        textAlign = TextAlign.Center,
        maxLines = 1,
        modifier =
            Modifier
                .padding(bottom = 17.dp)
                .fillMaxWidth(),
    )
}

@Composable
fun LeafletSearchBar(
    searchBarState: BravetroTextFieldState,
    backgroundColor: Int,
    onAction: (LeafletProductsAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    Box(
        modifier =
            Modifier
                .background(color = Color(backgroundColor))
                .padding(horizontal = 15.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        BravetroTextField(
            state = searchBarState,
            modifier = Modifier.fillMaxWidth(),
            onClearClick =
                remember(onAction) {
                    { onAction(LeafletProductsAction.ClearSearchBar) }
                },
            onSearchClick = remember(onAction) { { isOnScreen -> if (isOnScreen) onAction(LeafletProductsAction.SearchClick) } },
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search,
                ),
            onKeyboardEnter =
                remember(onAction, searchBarState, focusManager) {
                    KeyboardActionHandler {
                        // The text is read when Enter is pressed, not when the handler is
                        // remembered, so the latest input is sent. The action goes out before
                        // focus is cleared.
                        onAction(LeafletProductsAction.SearchKeyboardEnter(searchBarState.text))
                        focusManager.clearFocus()
                    }
                },
        )
    }
}

@Composable
private fun ProductSwitch(
    product: LeafletProduct,
    tooltipState: TooltipUtils.TooltipState?,
    onAction: (LeafletProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (product) {
        is LeafletProduct.Default ->
            when (val state = tooltipState) {
                // With no tooltip state the product is drawn directly, without the tooltip
                // wrapper.
                null -> DefaultProduct(product, onAction, modifier)
                else ->
                    BravetroTooltipWrapper(
                        state = state,
                        offset = IntOffset(0, -150),
                        onDismissed = { onAction(LeafletProductsAction.TooltipDismissed(state.type)) },
                    ) {
                        DefaultProduct(
                            product = product,
                            modifier = modifier,
                            onAction = onAction,
                        )
                    }
            }

        is LeafletProduct.Aggregator ->
            AggregatorProduct(
                product = product,
                onAction = onAction,
                modifier = modifier,
            )
    }
}
