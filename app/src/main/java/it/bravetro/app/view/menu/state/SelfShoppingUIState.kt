package it.bravetro.app.view.menu.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * The top bar defaults to a new BravetroTopBarState, not null; null must be passed explicitly.
 */
data class SelfShoppingUIState(
    val topBarState: BravetroTopBarState? = BravetroTopBarState(),
    val cards: List<Card> = emptyList()
) {
    data class Card(
        val iconResId: Int? = null,
        val iconUrl: String = "",
        val description: String,
        val packageName: String,
        val uriRedirection: String,
        val buttonState: ButtonState,
        val tag: String
    )
}
