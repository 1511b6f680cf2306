/*
 * Maps each list of store items to a cards container for the UI, or to null when there is nothing
 * to show.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<List<StoreLocatorItemModelView>>.toCardsContainers(
    repository: RemoteTextRepository,
): Flow<StoreLocatorState.CardsContainer?> {
    return map { list ->
        if (list.isEmpty()) {
            null
        } else {
            // The label is fetched on every non-empty emission, and the map suspends until it
            // returns.
            StoreLocatorState.CardsContainer(
                topLabel = repository.getLabelSuspend("mobileapp_label_nearby"),
                cards = list,
            )
        }
    }
}
