/*
 * Holds the immutable state of the address search screen: close button, search field and the
 * listed rows, which default to empty.
 */
package it.bravetro.app.view.common.address.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState

data class AddressSearchUIState(
    val closeButton: ButtonState = ButtonState(""),
    val searchTextFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val addressList: List<AddressRow> = listOf()
) {

    /**
     * One listed address, holding only an id and a label.
     */
    data class AddressRow(
        val id: String,
        val label: String
    )

}
