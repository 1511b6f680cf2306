/*
 * When collected, wraps the given collector in CapFocusLostCollector so only false upstream values
 * get through.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CapFocusLostFlow(private val upstream: Flow<Boolean>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CapFocusLostCollector<Boolean>(collector))
    }
}
