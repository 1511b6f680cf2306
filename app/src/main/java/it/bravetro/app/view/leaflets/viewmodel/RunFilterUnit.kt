package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Executes [action] within this [CoroutineScope] and returns [Unit].
 */
internal suspend fun CoroutineScope.runFilterUnit(
    action: suspend CoroutineScope.() -> Unit,
): Unit = action()
