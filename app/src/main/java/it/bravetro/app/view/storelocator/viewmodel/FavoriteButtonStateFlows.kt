/*
 * Derives the favorite button state from the selected store item, enabling it only when an item is
 * present.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<StoreLocatorItemModelView?>.toFavoriteButtonState(
    repository: RemoteTextRepository,
): Flow<ButtonState> {
    // The label is fetched again on each emission, including null ones.
    return map { view ->
        ButtonState(
            label = repository.getLabelSuspend("mobileapp_button_favorite_set"),
            isEnabled = view != null,
        )
    }
}
