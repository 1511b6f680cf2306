/*
 * Models the cards on a services menu as a closed set of two variants that share a title, a
 * description, a drawable image and tooltip state, so a `when` over the type can be exhaustive.
 */
package it.bravetro.app.view.menu.state

import androidx.annotation.DrawableRes
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState

sealed interface BravetroServicesCardState {

    val title: String
    val description: String

    @get:DrawableRes
    val imgResId: Int
    val tooltipState: BravetroTooltipState

    data class BookService(
        override val title: String,
        override val description: String,
        @DrawableRes override val imgResId: Int,
        override val tooltipState: BravetroTooltipState = BravetroTooltipState()
    ) : BravetroServicesCardState

    /**
     * Unlike BookService, the tooltip state has no default, so it must always be passed.
     */
    data class TicketingService(
        override val title: String,
        override val description: String,
        @DrawableRes override val imgResId: Int,
        override val tooltipState: BravetroTooltipState
    ) : BravetroServicesCardState
}
