/*
 * Picks the tab composable for the current travel page and hands that tab the callbacks it needs.
 */
package it.bravetro.app.view.travel

import androidx.compose.runtime.Composable
import it.bravetro.app.view.travel.state.TravelUIState

@Composable
private fun TravelScreenPageContent(
    page: TravelUIState.Page,
    onCardClick: (isSelected: Boolean, id: String) -> Unit,
    onHeartClick: (id: String) -> Unit,
    onEmptyListButtonClick: (isChecked: Boolean, id: String?) -> Unit
) = when (page) {
    is TravelUIState.Page.Favorites -> FavoritesTab(page, onCardClick, onHeartClick, onEmptyListButtonClick)
    is TravelUIState.Page.Bookings -> BookingsTab(page, onCardClick, onEmptyListButtonClick)
}
