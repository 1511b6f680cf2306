/*
 * Turns each string received into a BravetroTopBarState and emits it downstream, suspending until
 * the downstream collector accepts it.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.FlowCollector

class TopBarStateCollector(private val downstream: FlowCollector<BravetroTopBarState>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(BravetroTopBarState(value))
    }
}
