/*
 * Merges several text-field state flows into one flow of lists that hold each field's latest state
 * in argument order; nothing is emitted until every flow has emitted once.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombinedTextFieldStatesFlow(
    private vararg val flowArray: Flow<BravetroTextFieldState>
) : Flow<List<BravetroTextFieldState>> {

    override suspend fun collect(
        collector: FlowCollector<List<BravetroTextFieldState>>
    ) {
        kotlinx.coroutines.flow.combine(*flowArray) {
            listOf(*it)
        }.collect(collector)
    }
}
