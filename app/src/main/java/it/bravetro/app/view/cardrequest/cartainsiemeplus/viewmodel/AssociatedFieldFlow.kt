/*
 * Combines several nullable text-field state flows into one map keyed by AddCardPlusStep1Field.
 * Each emission pairs every field with its flow's latest state.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class AssociatedFieldFlow(
    private vararg val flows: Flow<BravetroTextFieldState?>
) : Flow<Map<AddCardPlusStep1Field, BravetroTextFieldState?>> {

    override suspend fun collect(collector: FlowCollector<Map<AddCardPlusStep1Field, BravetroTextFieldState?>>) {
        // combine waits until every flow has emitted once. After that, any new value rebuilds the
        // whole map.
        combine(*flows) {
            // Each field reads the flow at its ordinal, so flows must be passed in enum
            // declaration order.
            AddCardPlusStep1Field.entries
                .associateWith { field -> it[field.ordinal] }
        }.collect(collector)
    }
}
