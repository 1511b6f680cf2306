package it.bravetro.app.view.favoriteProducts

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block for filterHelper that runs the wrapped block in the given scope
 */
internal class FilterHelperScopeBlock(
    private val block: suspend CoroutineScope.() -> Unit
) {
    /**
     * Runs the block with scope as its receiver and launches no new coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) { block() }
}
