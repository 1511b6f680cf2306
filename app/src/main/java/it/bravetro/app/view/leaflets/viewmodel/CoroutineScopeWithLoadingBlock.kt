/*
 * Runs the given block directly with the supplied scope as receiver and returns the products it
 * produces.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletProduct

import kotlinx.coroutines.CoroutineScope

internal suspend fun coroutineScopeWithLoadingBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> List<LeafletProduct>
): List<LeafletProduct> = block(scope)
