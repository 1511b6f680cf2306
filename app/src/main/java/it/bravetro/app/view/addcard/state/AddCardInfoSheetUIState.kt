/*
 * Immutable sheet state holding an optional image URL, a title, three labels and one button, all
 * defaulting to null or empty.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.ButtonState

data class AddCardInfoSheetUIState(
    val imageUrl: String? = null,
    val title: String = "",
    val firstLabel: String = "",
    val secondLabel: String = "",
    val thirdLabel: String = "",
    val bottomButton: ButtonState = ButtonState(""),
)
