/*
 * Wraps a Boolean flow so that each collector receives only its true emissions.
 */
package it.bravetro.app.view.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponingVisibleFilterFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps its own collector and collects the upstream flow anew.
        flow.collect(CouponingVisibleFilterCollector(collector))
    }
}
