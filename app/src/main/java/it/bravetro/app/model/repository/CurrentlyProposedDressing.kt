/*
 * Signals the collector with a single Unit that carries no dressing.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitCurrentlyProposedDressing(
    collector: FlowCollector<Unit>,
) {
    collector.emit(Unit)
}
