/*
 * Wraps an untyped source flow so that each collection runs the source through
 * AddCardSectionCollector, which emits one add-card section per source value.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddCardSectionFlow(
    private val source: Flow<*>
) : Flow<BravetroPayLandingUIState.NoCard.AddCardSection> {
    override suspend fun collect(collector: FlowCollector<BravetroPayLandingUIState.NoCard.AddCardSection>) {
        source.collect(AddCardSectionCollector<Any?>(collector))
    }
}
