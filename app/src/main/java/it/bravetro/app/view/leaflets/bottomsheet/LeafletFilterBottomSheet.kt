/*
 * Builds the leaflet filter bottom sheet as a single four-column lazy grid. Each filter group
 * present in the state adds a full-width header row, its filter cells when expanded, and a closing
 * divider. The sheet composable keeps one remembered expansion flag per collapsible group and
 * passes the flag and a setter into the grid-scope builders, so toggling a header recomposes the
 * grid and adds or removes that group's items. Filter taps and sheet dismissal are only reported
 * upward through onAction; selection state is never changed here, so new isSelected values arrive
 * only through a new state.
 */
package it.bravetro.app.view.leaflets.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.CommonFilterSelectableRow
import it.bravetro.app.compose.widget.BravetroAlertDialog
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.ExpandableRow
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.common.dialog.BravetroSheetState
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion
import it.bravetro.app.view.leaflets.state.LeafletFilterState

/**
 * Groups are emitted only when their state field is non-null, always in this order: promotions,
 * advantages, sort orders, cards, brands. The expansion flags are remembered inside the sheet
 * content, so each group starts collapsed when that content is first composed.
 */
@Composable
fun LeafletFilterBottomSheet(
    sheetState: BravetroSheetState,
    state: LeafletFilterState,
    onAction: (LeafletFilterAction) -> Unit,
) {
    // Dismissing the sheet does not close anything locally; it only sends the Dismiss action, and
    // the caller decides what happens next.
    BravetroBottomSheet(
        sheetState = sheetState,
        onDismiss = { onAction(LeafletFilterAction.Dismiss) },
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 30.dp),
        content = {
            val promotionsExpanded = remember { mutableStateOf(false) }
            val advantagesExpanded = remember { mutableStateOf(false) }
            val bravetroCardsExpanded = remember { mutableStateOf(false) }
            val brandsExpanded = remember { mutableStateOf(false) }
            // Tutti gli accordion dei filtri mostrati in sequenza.
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                // With four fixed columns, a grid group of 6 filters lays out as one row of 4 and
                // one row of 2, while headers, dividers and list rows take the whole row through
                // maxLineSpan.
                state.promotions?.let { accordion ->
                    accordionWithGrid(
                        accordion,
                        promotionsExpanded.value,
                        { promotionsExpanded.value = it },
                        onAction
                    )
                }
                state.advantages?.let { accordion ->
                    accordionWithGrid(
                        accordion,
                        advantagesExpanded.value,
                        { advantagesExpanded.value = it },
                        onAction
                    )
                }
                // The sort group gets no expansion flag because its header never expands in the
                // grid; its options appear in a dialog instead.
                state.orders?.let { accordion -> accordionWithAlertDialog(accordion, onAction) }
                // Cards reuse the circle-grid builder but keep their own flag, so expanding one
                // group never expands another.
                state.bravetroCards?.let { accordion ->
                    accordionWithGrid(
                        accordion,
                        bravetroCardsExpanded.value,
                        { bravetroCardsExpanded.value = it },
                        onAction
                    )
                }
                // Brands use the list builder, so each brand takes a full row rather than a
                // quarter-width cell.
                state.brands?.let { accordion ->
                    accordionWithList(
                        accordion,
                        brandsExpanded.value,
                        { brandsExpanded.value = it },
                        onAction
                    )
                }
            }
        }
    )
}

// Accordion dell'ordinamento L'accordion ordinamento è un fake, l'accordion in termini di UI non
// cambia mai. Al click, apre l'alert di dialogo degli ordini al cui interno bisogna gestire
// il click dell'accordion "vero" che è la lista presente nell'alert dialog.
fun LazyGridScope.accordionWithAlertDialog(
    accordion: LeafletFilterAccordion.Orders,
    onAction: (LeafletFilterAction) -> Unit
) {
    // The dialog visibility flag is remembered inside this grid item, so it starts as false
    // whenever the item is composed and is not shared with any other group.
    item(span = { GridItemSpan(maxLineSpan) }) {
        val ordersVisibilityState = remember { mutableStateOf(false) }
        LeafletOrdersFakeAccordion(
            accordion,
            onClick = { ordersVisibilityState.value = true }
        )
        // The dialog is composed next to the row on every pass; the flag alone decides whether it
        // is visible.
        LeafletSortAlertDialog(ordersVisibilityState, accordion.filters, onAction)
    }
    dividerItem()
}

@Composable
fun LeafletSortAlertDialog(
    ordersVisibilityState: MutableState<Boolean>,
    filters: List<LeafletFilter>,
    onAction: (LeafletFilterAction) -> Unit
) {
    // Dismissing the dialog only clears the flag and sends no action, so the current sort choice
    // stays unchanged.
    BravetroAlertDialog(
        visible = ordersVisibilityState.value,
        onDismissRequest = { ordersVisibilityState.value = false },
    ) {
        LazyColumn {
            // Each sort option is drawn as a selectable row showing the filter's own label and
            // isSelected value.
            items(filters) { filter ->
                CommonFilterSelectableRow(filter.label, filter.isSelected) {
                    // The click is reported first and the dialog is closed after it; the tick on
                    // the new choice only shows once the caller supplies updated filters.
                    onAction(LeafletFilterAction.Clicked(filter))
                    ordersVisibilityState.value = false
                }
            }
        }
    }
}

// Accordion con lista verticale.
fun LazyGridScope.accordionWithList(
    accordion: LeafletFilterAccordion.Common,
    isExpanded: Boolean = false,
    onStateChanged: (Boolean) -> Unit,
    onAction: (LeafletFilterAction) -> Unit
) {
    // The header is always emitted, and the filter rows only follow it while isExpanded is true. A
    // caller that omits isExpanded therefore always gets a collapsed group.
    leafletCommonAccordionItem(accordion, isExpanded, onStateChanged)
    if (isExpanded) {
        // Spanning maxLineSpan makes each filter fill a full grid row, so three brands produce
        // three stacked rows, like a plain vertical list.
        items(accordion.filters, span = { GridItemSpan(maxLineSpan) }) { filter ->
            CommonFilterSelectableRow(filter.label, filter.isSelected) {
                onAction(LeafletFilterAction.Clicked(filter))
            }
        }
    }
    dividerItem()
}

// Accordion con griglia di cerchi (vantaggi, promozioni, carte Bravetro).
fun LazyGridScope.accordionWithGrid(
    accordion: LeafletFilterAccordion.Common,
    isExpanded: Boolean = false,
    onStateChanged: (Boolean) -> Unit,
    onAction: (LeafletFilterAction) -> Unit
) {
    // The header comes before the cells, so the expanded filters always appear directly under
    // their own group title.
    leafletCommonAccordionItem(accordion, isExpanded, onStateChanged)
    if (isExpanded) {
        // With no span given, each filter takes one of the four cells, and every filter in the
        // list gets its own cell, including the types that draw nothing below.
        items(accordion.filters) { filter ->
            when (filter) {
                is LeafletFilter.Advantage -> CircleFilter(
                    filter.iconUrl,
                    filter.label,
                    filter.isSelected,
                    onClick = { onAction(LeafletFilterAction.Clicked(filter)) }
                )

                is LeafletFilter.Promotion -> CircleFilter(
                    filter.iconUrl,
                    filter.label,
                    filter.isSelected,
                    fallbackIconResId = filter.fallbackIconResId,
                    onClick = { onAction(LeafletFilterAction.Clicked(filter)) }
                )

                is LeafletFilter.BravetroCard -> CircleFilter(
                    filter.iconUrl,
                    filter.label,
                    filter.isSelected,
                    onClick = { onAction(LeafletFilterAction.Clicked(filter)) }
                )

                // Questi filtri non sono mostrati nella griglia.
                is LeafletFilter.Order, is LeafletFilter.Brand, is LeafletFilter.Category -> {}
            }
        }
    }
    // The divider is emitted whether or not the group is expanded, so collapsed groups stay
    // visually separated.
    dividerItem()
}

// Item divisore riutilizzabile a fine accordion.
private fun LazyGridScope.dividerItem() {
    // The divider spans the full row and has 12dp of padding above and below it, separating
    // consecutive groups.
    item(span = { GridItemSpan(maxLineSpan) }) {
        HorizontalDivider(
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 12.dp)
        )
    }
}

// Riga header riutilizzabile dell'accordion (ExpandableRow con lo stato di espansione del chiamante).
// Restituisce solo l'header: il contenuto dell'accordion (lista/griglia) viene aggiunto a valle
// con `items`.
private fun LazyGridScope.leafletCommonAccordionItem(
    accordion: LeafletFilterAccordion,
    isExpanded: Boolean,
    onStateChanged: (Boolean) -> Unit
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        // The header reads the parent's expansion flag and passes the toggled value out, so the
        // parent flag decides both the arrow and whether the filter items are emitted.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The click sends the negated flag upward; for example, a collapsed header (false)
            // calls onStateChanged(true), and the parent's setter then triggers the recomposition
            // that adds the items.
            ExpandableRow(
                expanded = isExpanded,
                onClick = {
                    onStateChanged(!isExpanded)
                },
                iconRes = accordion.arrowIconResId,
                enabled = true,
                leftContent = {
                    Row {
                        // The weight makes the label take all the width the row has left, so the
                        // arrow icon stays at the far edge.
                        BravetroText(
                            text = accordion.label,
                            modifier = Modifier.weight(1f),
                            style = BravetroTextStyle.bodyTextBoldGrey14PtLeft
                        )
                    }
                },
                bottomContent = {}
            )
        }
    }
}

/**
 * Fake accordion dell'ordinamento: al click apre l'alert di selezione ordine.
 * Riga = icona + label + rightLabel + IconButton freccia.
 */
@Composable
private fun LeafletOrdersFakeAccordion(
    orders: LeafletFilterAccordion.Orders,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The whole row is clickable, and the arrow button below receives the same onClick, so
        // tapping either one opens the sort dialog.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 22dp vertical padding on the icon sets the row's height, giving it a similar
            // size to the expandable headers.
            BravetroIcon(
                resId = orders.iconResId,
                modifier = Modifier.padding(vertical = 22.dp),
            )
            BravetroText(
                text = orders.label,
                modifier = Modifier.padding(start = 12.dp),
                maxLines = 1,
                style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
            )
            // Weight plus end alignment pushes the right label against the arrow button, and
            // maxLines = 1 keeps long sort names on one line.
            BravetroText(
                text = orders.rightLabel,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = BravetroTextStyle.captionFootnoteBoldOrange13PtLeft.plus(
                    TextStyle(fontSize = 15.sp)
                ),
            )
            BravetroIconButton(
                resId = orders.arrowIconResId,
                onClick = onClick,
            )
        }
    }
}

/**
 * CircleFilter draws one grid cell: a round white card holding the icon, with the label
 * underneath. Selection is shown only by the border, and every tap is passed to onClick.
 */
@Composable
private fun CircleFilter(
    iconUrl: String,
    label: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    fallbackIconResId: Int? = null,
    onClick: () -> Unit
) {
    // The column fills its cell's width and is clickable as a whole, so a tap on the label counts
    // as well as a tap on the circle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a selected filter gets the 1dp orange border; otherwise border is null and the card
        // shows just its 2dp elevation.
        Card(
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            border = if (selected) {
                BorderStroke(width = 1.dp, color = BravetroColor.primary_orange)
            } else {
                null
            }
        ) {
            // The circle is a fixed 67dp box, and the image fills 0.7 of it, about 47dp, leaving a
            // white ring around the icon.
            Box(
                modifier = Modifier.size(67.dp),
                contentAlignment = Alignment.Center
            ) {
                // The same fallback resource is passed as both error and fallback; when
                // fallbackIconResId is null, both are null and no substitute painter is supplied.
                BravetroAsyncImage(
                    model = iconUrl,
                    contentDescription = label,
                    modifier = Modifier.fillMaxSize(0.7f),
                    contentScale = ContentScale.Fit,
                    error = fallbackIconResId?.let { painterResource(it) },
                    fallback = fallbackIconResId?.let { painterResource(it) }
                )
            }
        }
        // The label sits 10dp under the circle and is centered to match the circle above it.
        BravetroText(
            text = label,
            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 10.dp)
        )
    }
}
