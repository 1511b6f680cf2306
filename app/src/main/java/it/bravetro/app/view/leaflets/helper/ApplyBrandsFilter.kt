/*
 * Suspends to read the selected brands, then stores them as applied.
 */
package it.bravetro.app.view.leaflets.helper

suspend fun LeafletFilterViewModelHelper.applyBrandsFilter() {
    _brandsAppliedFlow.value = getSelectedBrandsSuspend()
}
