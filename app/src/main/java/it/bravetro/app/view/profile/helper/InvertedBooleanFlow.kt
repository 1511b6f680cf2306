/*
 * Yields the source's Booleans negated, one for one and in order, by collecting it through
 * InvertedBooleanCollector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvertedBooleanFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InvertedBooleanCollector(collector))

    }
}
