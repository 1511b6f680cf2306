/*
 * Invokes the suspending block with the given scope as its receiver.
 */
package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun launchCoroutineBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) = block(scope)
