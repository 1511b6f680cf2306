/*
 * Exposes a Boolean flow as a flow of filter button states; collecting it collects the source
 * once, mapping every value through a FilterFabCollector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFabFlow(
    val flow: Flow<Boolean>,
) : Flow<FilterFloatingActionButtonState> {
    override suspend fun collect(collector: FlowCollector<FilterFloatingActionButtonState>) {
        flow.collect(FilterFabCollector(collector))
    }
}
