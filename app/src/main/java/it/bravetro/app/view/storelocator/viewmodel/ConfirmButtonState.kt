/*
 * Hides the confirm button by returning null when there are no store items, and otherwise returns
 * the given state unchanged.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

internal suspend fun confirmButtonState(
    state: ButtonState,
    items: List<StoreLocatorItemModelView>,
): ButtonState? = if (items.isEmpty()) null else state
