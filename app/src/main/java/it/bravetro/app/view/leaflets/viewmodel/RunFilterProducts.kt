package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletProduct

import kotlinx.coroutines.CoroutineScope

/**
 * Executes [action] within this CoroutineScope and returns the list of products.
 */
internal suspend fun CoroutineScope.runFilterProducts(
    action: suspend CoroutineScope.() -> List<LeafletProduct>,
): List<LeafletProduct> = action()
