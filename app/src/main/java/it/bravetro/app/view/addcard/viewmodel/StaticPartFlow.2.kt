package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState.StaticPart
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.ScreenMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect reruns both repository lookups for every emitted mode; a throwing lookup
 * ends the collection.
 */
internal class StaticPartFlow(
    private val upstream: Flow<ScreenMode>,
    private val viewModel: AddPhysicalCardDataViewModel,
) : Flow<StaticPart> {
    override suspend fun collect(collector: FlowCollector<StaticPart>) {
        upstream.collect(StaticPartCollector(collector, viewModel))
    }
}
