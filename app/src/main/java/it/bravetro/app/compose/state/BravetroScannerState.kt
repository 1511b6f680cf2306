/*
 * Holds what a scanner screen displays: the scan type, a top bar that defaults to a single close
 * action, an optional label, a torch toggle and an optional footer.
 */
package it.bravetro.app.compose.state

import it.bravetro.app.R

data class BravetroScannerState(
    val type: TYPE,
    val topBarState: BravetroTopBarState? = BravetroTopBarState(
        rightActions = listOf(BravetroTopBarIconAction(
            id = "close_button_toolbar_module",
            iconResId = R.drawable.ic_close_white
        ))
    ),
    val topLabel: String? = null,
    val showTorchButton: Boolean = true,
    val footer: Footer? = null
) {
    /**
     * Pairs the label text shown before the alternative action with that action's button state.
     */
    data class Footer(
        val orLabel: String,
        val buttonState: ButtonState
    )

    enum class TYPE {
        QR,
        BARCODE
    }
}
