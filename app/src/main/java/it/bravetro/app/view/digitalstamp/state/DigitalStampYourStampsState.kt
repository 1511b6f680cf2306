/*
 * Immutable state for a stamps screen, made of a top bar, a bottom bar with two buttons and a
 * pager whose pages are either a balance or a list of movements. Every field has a default, so the
 * no-argument constructor gives an empty state that callers can refine with copy.
 */
package it.bravetro.app.view.digitalstamp.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.DigitalStampsTopBarState

data class DigitalStampYourStampsState(
    val topBarState: DigitalStampsTopBarState = DigitalStampsTopBarState(),
    val bottomBarState: BottomBar = BottomBar(),
    val pagerState: Pager = Pager(),
    val switchOnMovementsTab: Boolean = false,
) {
    /**
     * Both buttons start with an empty text.
     */
    data class BottomBar(
        val goToCatalogButton: ButtonState = ButtonState(""),
        val donateButton: ButtonState = ButtonState(""),
    )

    /**
     * The pager defaults to no pages, and switchOnStart defaults to false, like the outer
     * switchOnMovementsTab.
     */
    data class Pager(
        val switchOnStart: Boolean = false,
        val pagerItems: List<Page> = emptyList(),
    ) {
        /**
         * Because Page is sealed, an exhaustive when over it needs only Balance and Movements, and
         * both override label from ComposePagerItem.
         */
        sealed class Page : ComposePagerItem() {
            data class Balance(
                override val label: String = "",
                val topImageUrl: String = "",
                val stamps: String = "",
                val stampsLabel: String = "",
            ) : Page()

            data class Movements(
                override val label: String = "",
                val movements: List<Movement> = emptyList(),
            ) : Page() {
                /**
                 * The four display strings must be supplied, while movementReasons and the show
                 * and hide detail labels default to empty.
                 */
                data class Movement(
                    val iconUrl: String,
                    val dateAndHourLabel: String,
                    val causalLabel: String,
                    val stampsValueLabel: String,
                    val stampsLabel: String,
                    val movementReasons: List<MovementReason> = emptyList(),
                    val showDetailLabel: String = "",
                    val hideDetailLabel: String = "",
                )

                data class MovementReason(
                    val reasonText: String,
                    val amountText: String,
                )
            }
        }
    }
}
