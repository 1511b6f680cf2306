/*
 * Merges several boolean flows into one flow that gives the index of the first flow currently
 * true, or null.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class FirstEnabledIndexFlow(val firstFlow: Array<out Flow<Boolean>>, val viewModel: AddCardPlusStep3ViewModel) : Flow<Int?> {
    /**
     * Nothing is emitted until every flow has emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) = combineTransform<Boolean, Int?>(*firstFlow, transform = CombineFirstIndexCollector(viewModel)).collect(collector)
}
