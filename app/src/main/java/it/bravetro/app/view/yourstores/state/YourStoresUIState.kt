/*
 * Holds the immutable state of a stores screen as nested data classes: a top bar, one favorite
 * store card and a saved-stores section with title, cards and footer. Every property has a
 * default, so a no-argument instance is an empty state.
 */
package it.bravetro.app.view.yourstores.state

import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.SavedStores

data class YourStoresUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val favoriteStoreCard: FavoriteStoreCard = FavoriteStoreCard(),
    val savedStoresSection: SavedStoresSection = SavedStoresSection()
) {

    /**
     * markerResId and position stay null until a marker icon or map location is set.
     */
    data class FavoriteStoreCard(
        val title: String = "",
        val markerResId: Int? = null,
        val openedNowLabel: String = "",
        val signboardDescription: String = "",
        val address: String = "",
        val anacanId: String = "",
        val cooperativeCode: String = "",
        val position: LatLng? = null
    )

    data class SavedStoresSection(
        val title: Title = Title(),
        val cards: List<SavedStores> = emptyList(),
        val footer: Footer = Footer()
    ) {
        data class Footer(
            val imageResId: Int? = null,
            val searchDescription: String = "",
            val searchButtonState: ButtonState = ButtonState("")
        )

        /**
         * counter is kept as a string, ready for display.
         */
        data class Title(
            val title: String = "",
            val counter: String = ""
        )
    }
}
