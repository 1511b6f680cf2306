/*
 * Each collect call collects upstream anew and yields its values as Int, without 0 or 1.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GamificationUserTypeFlow(
    private val upstream: Flow<*>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(GamificationUserTypeCollector(collector))
    }
}
