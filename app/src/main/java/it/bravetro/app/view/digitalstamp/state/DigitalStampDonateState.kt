/*
 * Immutable screen state for donating stamps: top bar, optional header image, labels, donate-all
 * and add-beneficiary buttons, plus a nested stamps selector.
 */
package it.bravetro.app.view.digitalstamp.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class DigitalStampDonateState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val topImageUrl: String? = null,
    val topLabel: String = "",
    val stampsSelector: Selector = Selector(),
    val donateAllButton: ButtonState = ButtonState(""),
    val bottomLabel: String = "",
    val addBeneficiaryButton: ButtonState = ButtonState("")
) {
    /**
     * Current and maximum values are held as display strings rather than numbers, so any
     * comparison or stepping must parse them first.
     */
    data class Selector(
        val currentValue: String = "",
        val maxValue: String = "",
        val minusButton: ButtonState = ButtonState(""),
        val plusButton: ButtonState = ButtonState("")
    )
}
