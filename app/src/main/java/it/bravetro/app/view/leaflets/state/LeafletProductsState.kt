/*
 * Gathers the leaflet products screen into one immutable value: top bar, header, search bar,
 * category filters, guest section, filter button, product cards, empty placeholder, carousels and
 * tooltip.
 */
package it.bravetro.app.view.leaflets.state

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.utils.tooltip.TooltipUtils

/**
 * Only topBarState and mechanicsBackground start with a value; every other section is nullable and
 * starts as null, while mechanicsBackground starts at -1.
 */
data class LeafletProductsState(
    val topBarState: LeafletTopBarState = LeafletTopBarState(),
    val headerState: LeafletProductListHeader? = null,
    val searchBarState: BravetroTextFieldState? = null,
    val categoryFilters: List<LeafletFilter.Category>? = null,
    val guestSectionState: GuestSectionState? = null,
    val fabState: LeafletFilterFabState? = null,
    val productCards: List<LeafletProduct>? = null,
    val emptyPlaceholder: LeafletEmptyPlaceholder? = null,
    val carousels: List<LeafletMechanicsCarousel>? = null,
    val mechanicsBackground: Int = -1,
    val tooltipState: TooltipUtils.TooltipState? = null,
)
