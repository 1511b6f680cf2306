/*
 * Holds the filter sheet content: four Common accordions, one Orders accordion, a results button
 * and a reset label, all null by default, so LeafletFilterState() carries no sections.
 */
package it.bravetro.app.view.leaflets.state

import it.bravetro.app.compose.state.ButtonState

data class LeafletFilterState(
    val brands: LeafletFilterAccordion.Common? = null,
    val advantages: LeafletFilterAccordion.Common? = null,
    val promotions: LeafletFilterAccordion.Common? = null,
    val bravetroCards: LeafletFilterAccordion.Common? = null,
    val orders: LeafletFilterAccordion.Orders? = null,
    val resultsButton: ButtonState? = null,
    val resetLabel: String? = null,
)
