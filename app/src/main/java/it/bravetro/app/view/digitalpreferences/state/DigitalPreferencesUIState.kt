/*
 * Models the digital preferences screen as a closed set of states: two data-less objects and two
 * data variants carrying content. Every state exposes a top bar and a bottom button, so callers
 * can read both without matching on the type first.
 */
package it.bravetro.app.view.digitalpreferences.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroRadioButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

sealed class DigitalPreferencesUIState(
    open val topBarState: BravetroTopBarState = BravetroTopBarState(),
    open val bottomButton: ButtonState = ButtonState("")
) {
    /**
     * Guest and Invalid hold no fields of their own, so they take the base class defaults.
     */
    data object Guest : DigitalPreferencesUIState()
    data object Invalid : DigitalPreferencesUIState()
    data class Light(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val bottomButton: ButtonState = ButtonState(""),
        val imageUrl: String? = null,
        val description: String = ""
    ) : DigitalPreferencesUIState()
    /**
     * Its default bottom button passes false as a second argument, which Light's default does not,
     * and infoBottomSheetState defaults to null.
     */
    data class Bimodal(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        override val bottomButton: ButtonState = ButtonState("", false),
        val imageUrl: String? = null,
        val description: String = "",
        val boxLabel: String = "",
        val items: List<Item> = emptyList(),
        val bottomLabel: String = "",
        val infoBottomSheetState: InfoBottomSheetState? = null
    ) : DigitalPreferencesUIState() {
        data class Item(
            val id: String,
            val title: String,
            val description: String,
            val discoverMoreButton: ButtonState,
            val radioButtonState: BravetroRadioButtonState
        )
        /**
         * Holds a title and its rows as an ordered list of string pairs.
         */
        data class InfoBottomSheetState(
            val title: String,
            val list: List<Pair<String, String>>
        )
    }
}
