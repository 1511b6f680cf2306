/*
 * Suspends to read the selected orders, then stores them as applied.
 */
package it.bravetro.app.view.leaflets.helper

suspend fun LeafletFilterViewModelHelper.applyOrdersFilter() {
    _ordersAppliedFlow.value = getSelectedOrdersSuspend()
}
