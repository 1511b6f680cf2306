/*
 * Suspends to read the selected advantages, then stores them as applied.
 */
package it.bravetro.app.view.leaflets.helper

suspend fun LeafletFilterViewModelHelper.applyAdvantagesFilter() {
    _advantagesAppliedFlow.value = getSelectedAdvantagesSuspend()
}
