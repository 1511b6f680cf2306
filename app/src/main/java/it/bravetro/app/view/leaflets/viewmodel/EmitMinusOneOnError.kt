package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits -1 when the upstream flow fails.
 */
internal suspend fun FlowCollector<Int>.emitMinusOneOnError(e: Throwable) {
    // Ignores e, so every failure yields the same -1 value.
    emit(-1)
}
