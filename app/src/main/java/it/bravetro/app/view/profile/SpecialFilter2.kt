package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a Boolean flow so its collectors receive only true values.
 */
class SpecialFilter2(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val specialFilterCollector = SpecialFilter2Collector<Boolean>(collector)
        flow.collect(collector = specialFilterCollector)
    }
}
