/*
 * Top-bar state for leaflet screens, which adds a PDF URL and a cooperative to the shared
 * BravetroTopBarState fields.
 */
package it.bravetro.app.view.leaflets.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.Cooperative

/**
 * By default it has one left action, id back_button_toolbar_module with the orange left-arrow
 * icon, an empty title and no right actions.
 */
data class LeafletTopBarState(
    override val leftAction: BravetroTopBarIconAction? = BravetroTopBarIconAction(
        id = "back_button_toolbar_module",
        iconResId = R.drawable.ic_arrow_left_orange
    ),
    override val title: String = "",
    override val rightActions: List<BravetroTopBarIconAction> = emptyList(),
    val pdfUrl: String?  = null,
    val cooperative: Cooperative? = null
): BravetroTopBarState()
