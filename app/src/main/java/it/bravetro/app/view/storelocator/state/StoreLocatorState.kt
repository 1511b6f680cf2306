/*
 * Holds the immutable state of the store locator screen as nested data classes: the top bar, the
 * search text and its field state, the header, the card list and the bottom bar. Changes are made
 * with copy, which returns a new instance.
 */
package it.bravetro.app.view.storelocator.state

import it.bravetro.app.R
import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

data class StoreLocatorState(
    val topBarState: BravetroTopBarState? = BravetroTopBarState(),
    val searchText: String = "",
    val searchTextFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val header: Header? = Header(),
    val cardsContainer: CardsContainer? = CardsContainer(),
    val bottomBarState: BottomBar = BottomBar(),
) {
    data class Header(
        val topImage: Int? = R.drawable.icona_pdv,
        val label: String? = null,
        val geolocationSettingsButton: ButtonState? = null,
        val privacyLink: Link? = null,
    )

    data class CardsContainer(
        val topLabel: String? = null,
        val cards: List<StoreLocatorItemModelView>? = null,
    )

    /**
     * The default for floatingActionButtonState is computed from isVisible only when the
     * constructor runs without that argument. So copy(isVisible = true) keeps the old button
     * state, and both values must be set together to stay in step.
     */
    data class BottomBar(
        val isVisible: Boolean = false,
        val label: String = "",
        val iconResId: Int? = null,
        val floatingActionButtonState: FilterFloatingActionButtonState =
            FilterFloatingActionButtonState(isVisible),
    )
}
