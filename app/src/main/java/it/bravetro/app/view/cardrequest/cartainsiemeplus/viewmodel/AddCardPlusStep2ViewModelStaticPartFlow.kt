/*
 * Exposes an untyped dictionary flow as StaticPart values, handing each item and the view model to
 * AddCardPlusStep2ViewModelStaticPartCollector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream dictionary flow to [AddCardPlusStep2UIState.StaticPart] values.
 */
internal class AddCardPlusStep2ViewModelStaticPartFlow(
    private val flow: Flow<@ParameterName("value") Any?>,
    private val viewModel: AddCardPlusStep2ViewModel,
) : Flow<@ParameterName("value") AddCardPlusStep2UIState.StaticPart> {
    override suspend fun collect(collector: FlowCollector<@ParameterName("value") AddCardPlusStep2UIState.StaticPart>) {
        // The view model is passed along so the collector reads each field's
        // bringIntoViewRequester when an item arrives.
        flow.collect(AddCardPlusStep2ViewModelStaticPartCollector(collector, viewModel))
    }
}
