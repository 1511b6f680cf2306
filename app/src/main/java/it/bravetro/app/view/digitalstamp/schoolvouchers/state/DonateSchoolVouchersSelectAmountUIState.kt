/*
 * Holds the immutable screen state for choosing how many school vouchers to donate: fixed display
 * texts plus stepper buttons, the selector's current and maximum counts, and two donate buttons.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

import it.bravetro.app.compose.state.ButtonState

data class DonateSchoolVouchersSelectAmountUIState(
    val staticPart: StaticPart = StaticPart(),
    val minusButton: ButtonState = ButtonState("-"),
    val plusButton: ButtonState = ButtonState("+"),
    val selectorCurrentValue: Long = 0,
    val selectorMaxValue: Long = 0,
    val donateAllButton: ButtonState = ButtonState(""),
    val donateBottomButton: ButtonState = ButtonState(""),
) {
    data class StaticPart(
        val topBarTitle: String = "",
        val topImageUrl: String? = null,
        val topLabel: String = "",
        val doneeName: String = "",
        val doneeAddress: String? = null,
        val changeSchoolButtonLabel: String = "",
    )
}
