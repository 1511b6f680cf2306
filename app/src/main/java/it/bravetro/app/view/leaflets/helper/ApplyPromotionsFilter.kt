/*
 * Suspends to read the selected promotions, then stores them as applied.
 */
package it.bravetro.app.view.leaflets.helper

suspend fun LeafletFilterViewModelHelper.applyPromotionsFilter() {
    _promotionsAppliedFlow.value = getSelectedPromotionsSuspend()
}
