/*
 * Suspends to read the selected cards, then stores them as applied.
 */
package it.bravetro.app.view.leaflets.helper

suspend fun LeafletFilterViewModelHelper.applyBravetroCardsFilter() {
    _bravetroCardsAppliedFlow.value = getSelectedBravetroCardsSuspend()
}
