/*
 * Builds the Compose pieces of the leaflet products screen: full-width grid rows for the category
 * chips and the guest block, a search bar, a switch that picks the tile for each product kind, and
 * a price card. User input never changes state here. Each interactive piece only sends a
 * LeafletProductsAction through the onAction callback it receives. The two LazyGridScope
 * extensions must be called inside a lazy grid's content block. Each adds one item spanning
 * maxLineSpan, so it fills a whole row whatever the column count.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.clickable
import it.bravetro.app.compose.widget.BravetroChip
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.alpha
import it.bravetro.app.commons.extensions.toStrikethrough
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.view.leaflets.state.GuestSectionState

/**
 * Passed to expandItemLayoutOf for the category row. The row's contentPadding repeats the same
 * 15.dp as a literal, so changing one without the other lets the two insets drift apart.
 */
private val horizontalContentPadding = 15.dp

fun LazyGridScope.categoriesList(
    categories: List<LeafletFilter.Category>,
    onAction: (LeafletProductsAction) -> Unit,
) {
    // Spanning maxLineSpan makes the chips one horizontally scrolling strip across every column,
    // for example across both columns of a two-column grid, instead of sitting in a single cell.
    item(span = { GridItemSpan(maxLineSpan) }) {
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .expandItemLayoutOf(horizontalContentPadding),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Keying by category.id keeps each chip's identity when selection changes. Lazy
            // layouts require unique keys, so duplicate ids in categories make the row fail at
            // composition.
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
    // Selection only changes the border colour: orange when isSelected, grey otherwise. The click
    // sends the whole category, including its current isSelected value, and leaves any change to
    // the handler.
    BravetroChip(
        label = category.label,
        borderColor = if (category.isSelected) BravetroColor.primary_orange else BravetroColor.grey_scale_primary,
        borderWidth = 1.dp,
        modifier = Modifier.clickable { onAction(LeafletProductsAction.CategoryClicked(category)) },
    )
}

/**
 * Shows a single centred line, so long titles are cut at one line, with 17.dp of space below.
 */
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
    // Read here so the search key handler can clear focus after submitting.
    val focusManager = LocalFocusManager.current

    Box(
        modifier =
            Modifier
                .background(color = Color(backgroundColor))
                .padding(horizontal = 15.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clear icon, focus and search handlers are wrapped in remember, keyed on what they
        // capture, so new lambda instances appear only when those inputs change. Focus reports
        // SearchClick only when the flag passed in is true. The search key uses ImeAction.Search
        // and is handled below.
        BravetroTextField(
            state = searchBarState,
            modifier = Modifier.fillMaxWidth(),
            onRightIconClicked =
                remember(onAction) {
                    { onAction(LeafletProductsAction.ClearSearchBar) }
                },
            onFocused = remember(onAction) { { isOnScreen: Boolean -> if (isOnScreen) onAction(LeafletProductsAction.SearchClick) } },
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search,
                ),
            keyboardActionHandler =
                remember(onAction, searchBarState, focusManager) {
                    // Runs when the keyboard's search key is pressed.
                    KeyboardActionHandler {
                        // searchBarState.text is read when the key is pressed, not when the
                        // handler is composed, so the action carries the text as typed at that
                        // moment.
                        onAction(LeafletProductsAction.SearchKeyboardEnter(searchBarState.text))
                        // Cleared after the action is sent, so the handler gets the query before
                        // the field loses focus.
                        focusManager.clearFocus()
                    }
                },
        )
    }
}

/**
 * Only Default products can show a tooltip. Aggregator products ignore tooltipState entirely.
 * Binding tooltipState to state lets the non-null branch use it without further null checks.
 */
@Composable
fun ProductSwitch(
    product: LeafletProduct,
    tooltipState: TooltipUtils.TooltipState?,
    onAction: (LeafletProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (product) {
        is LeafletProduct.Default ->
            when (val state = tooltipState) {
                // With no tooltip, the tile is rendered directly with the same arguments as in the
                // wrapped branch.
                null -> DefaultProduct(product, onAction, modifier)
                else ->
                    BravetroTooltipWrapper(
                        tooltipState = state,
                        offset = IntOffset(0, -150),
                        onTooltipDismiss = { onAction(LeafletProductsAction.TooltipDismissed(state.type)) },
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

/**
 * Lays out two equal-weight columns: the discount, icon and price range on the left, and the
 * struck-through original and current price on the right. Missing right-hand prices are drawn with
 * alpha 0 instead of being left out, so the column keeps its height. For example, priceCurrent 2.5
 * with priceOriginal 3.0 shows both values. Adding a priceRange keeps the 3.0 line in the layout
 * but makes it invisible.
 */
@Composable
fun PriceCard(
    discount: String? = null,
    iconRes: Int? = null,
    priceCurrent: Double? = null,
    priceOriginal: Double? = null,
    priceRange: String? = null
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The discount label is shown only when a current price also exists, so a discount
                // without priceCurrent shows nothing.
                if (discount != null && priceCurrent != null) {
                    BravetroText(
                        text = discount,
                        style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                    )
                }

                if (iconRes != null) {
                    BravetroIcon(
                        resId = iconRes,
                        modifier = Modifier.alpha(1f)
                    )
                } else {
                    // With no icon, an 18.dp spacer stands in so the top row keeps a similar
                    // height.
                    Spacer(modifier = Modifier.height(18.dp))
                }
            }

            if (priceRange != null) {
                BravetroText(
                    text = priceRange,
                    style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // A null priceOriginal becomes an empty string, so the text slot is still measured and
            // the current price stays on the second line.
            BravetroText(
                modifier = Modifier.alpha(
                    if (priceRange == null) 1f else 0f    // Se è presente il priceRange non mostra questo valore anche se non è null
                ),
                text = priceOriginal?.let { it.formatInCurrency() }?.toStrikethrough() ?: "",
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
            )

            // A null priceCurrent gives an empty, transparent text, keeping the slot without
            // showing a value.
            BravetroText(
                text = priceCurrent?.let { it.formatInCurrency() } ?: "",
                style = BravetroTextStyle.captionFootBoldRed15PtLeft,
                modifier = Modifier.alpha(
                    if (priceCurrent != null) 1f else 0f
                )
            )
        }
    }
}

/**
 * Sezione blocco utenza guest
 * Aggiunge alla LazyGrid un tile a tutta larghezza
 * @param state parametri di stato da utilizzare per configurare il layout
 * @param onAction callback per l'invio di un messaggio alla business logic
 */
fun LazyGridScope.guestSection(
    state: GuestSectionState,
    onAction: (LeafletProductsAction) -> Unit
) {
    // Spans every column so the guest block appears as one full-width tile between grid rows.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Surface( // border around tile
            shape = MaterialTheme.shapes.medium,
            border = BorderStroke(
                width = 2.dp,
                color = BravetroColor.secondary_etichette
            )
        ) {
            // GuestSectionContent(state, onAction) returns something that is called at once with
            // the trailing (), so its result supplies the Surface's content.
            GuestSectionContent(state, onAction)()
        }
    }
}
