package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.updateAndGet

/**
 * Restores the orders filter to the applied orders or the first order if none of them is available.
 * Applies when the user dismisses the order filter.
 */
internal suspend fun LeafletFilterViewModelHelper.dismissOrdersFilter() {
    // Get the applied orders
    val lastSelectedOrders = getAppliedOrdersSuspend()

    // A null list stays null. The first order is the fallback only when none of the applied ids
    // appear in the current list.
    _ordersListFlow.updateAndGet { orders ->
        orders?.let {
            // Check if current filter contains the saved orders
            if (orders.any { lastSelectedOrders.contains(it.id) }) {
                // At least one applied id matches, so the selection is restored exactly as it was
                // applied.
                orders.map { order ->
                    // Select the orders that was previously selected
                    order.copy(isSelected = lastSelectedOrders.contains(order.id))
                }
            } else {
                // If the saved orders are not present, select the first order available
                orders.mapIndexed { index, order ->
                    order.copy(isSelected = index == 0)
                }
            }
        }
    }
}
