package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Second variant of [runFilterUnit]: executes [action] within this [CoroutineScope]
 * and returns [Unit].
 */
internal suspend fun CoroutineScope.runFilterUnitSecond(
    action: suspend CoroutineScope.() -> Unit,
): Unit = action()
