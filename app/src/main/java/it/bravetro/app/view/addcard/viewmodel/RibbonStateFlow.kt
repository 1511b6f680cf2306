/*
 * Cold Flow adapter that maps card validation states to ribbon states. Each collect re-collects
 * the source flow through a new RibbonStateCollector, so no state is kept between collections.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RibbonStateFlow(
    private val flow: Flow<AddPhysicalCardDataViewModel.CardValidationState>
) : Flow<AddPhysicalCardDataUIState.BottomStatusRibbonState> {

    override suspend fun collect(
        collector: FlowCollector<AddPhysicalCardDataUIState.BottomStatusRibbonState>
    ) = flow.collect(RibbonStateCollector(collector))
}
