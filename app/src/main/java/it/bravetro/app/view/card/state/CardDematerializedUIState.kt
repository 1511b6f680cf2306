/*
 * Immutable UI state for a dematerialized card screen, made of a top bar, a list of pager pages
 * and a bottom sheet. Each page is either a Coupons page, whose section switches between hidden,
 * empty, error and filled, or a Card page holding optional card and points data. The defaults
 * describe an empty screen with only a close action, so callers can start from the no-argument
 * constructor and fill fields through copy.
 */
package it.bravetro.app.view.card.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

data class CardDematerializedUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(
        leftAction = BravetroTopBarIconAction(id = "close_button_toolbar_module", iconResId = R.drawable.ic_close_orange),
    ),
    val pagerItems: List<Page> = emptyList(),
    val bottomSheet: BottomSheet = BottomSheet(),
) {
    /**
     * Both labels default to empty strings and the item list to empty, so the sheet has no content
     * until it is filled.
     */
    data class BottomSheet(
        val openedLabel: String = "",
        val closedLabel: String = "",
        val items: List<Item> = emptyList(),
    ) {
        data class Item(
            @DrawableRes val imageResId: Int,
            val description: String,
        )
    }

    /**
     * Being sealed, a when over pages covers exactly Coupons and Card; each passes its label up to
     * ComposePagerItem.
     */
    sealed class Page(
        override val label: String,
    ) : ComposePagerItem() {

        data class Coupons(
            override val label: String = "",
            val section: Section = Section.Hidden,
        ) : Page(label) {
            /**
             * Empty and Error both implement Placeholder, so one renderer can draw the image,
             * title and description for either case.
             */
            sealed interface Section {
                // The coupon section is not shown
                data object Hidden : Section
                // Placeholder shown when there are no coupons
                data class Empty(
                    override val imageResId: Int,
                    override val title: String,
                    override val description: String,
                ) : Section, Placeholder
                // Placeholder shown when the coupons could not be loaded
                data class Error(
                    override val imageResId: Int,
                    override val title: String,
                    override val description: String,
                ) : Section, Placeholder
                // Display the coupon list
                data class Filled(
                    val coupons: List<CouponListItemUIState>,
                ) : Section
            }
            interface Placeholder {
                @get:DrawableRes val imageResId: Int
                val title: String
                val description: String
            }
        }

        /**
         * Every field except label is nullable and defaults to null.
         */
        data class Card(
            override val label: String = "",
            val fidelityCardNumber: String? = null,
            val currentYearPoints: PointsSection? = null,
            val lastYearPoints: PointsSection? = null,
            val goToMovementsButton: ButtonState? = null,
        ) : Page(label) {
            data class PointsSection(
                val title: String,
                val value: String,
                val footer: String,
                val reminderLabel: String? = null,
            )
        }
    }

    /**
     * These action ids are not set in the default top bar, which holds only the close action.
     */
    companion object {
        const val TOP_BAR_ACTION_ROTATE = "top_bar_action_rotate"
        const val TOP_BAR_ACTION_PHONE = "top_bar_action_phone"
    }
}
