/*
 * Turns each Unit from the source into a true emission via TrueOnEmitCollector; false is never
 * emitted.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueOnEmitFlow(private val source: Flow<Unit>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TrueOnEmitCollector(collector))

    }
}
