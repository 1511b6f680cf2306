/*
 * Reduces each emitted store list to its first selected item, or null when none is selected.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<List<StoreLocatorItemModelView>>.toSelectedItem(
): Flow<StoreLocatorItemModelView?> {
    return map { list ->
        list.find { it.isSelected }
    }
}
