/*
 * Delivers the source's Booleans negated, in order, by routing collection through
 * NegatedBooleanCollector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NegatedBooleanCollector(collector))
    }
}
