/*
 * Turns each card validation state into the matching bottom status ribbon state and forwards it
 * downstream, with exactly one output for each input.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState
import kotlinx.coroutines.flow.FlowCollector

internal class RibbonStateCollector(
    private val collector: FlowCollector<AddPhysicalCardDataUIState.BottomStatusRibbonState>
) : FlowCollector<AddPhysicalCardDataViewModel.CardValidationState> {
    override suspend fun emit(value: AddPhysicalCardDataViewModel.CardValidationState) {
        // The when has no else branch. A new CardValidationState subtype needs its own branch here
        // before this compiles.
        val state = when (value) {
            is AddPhysicalCardDataViewModel.CardValidationState.InvalidCard -> {
                // Error and Ok reuse the label carried by the validation state, so no text is
                // looked up here.
                AddPhysicalCardDataUIState.BottomStatusRibbonState.Error(value.errorDescriptionLabel)
            }

            is AddPhysicalCardDataViewModel.CardValidationState.Valid -> {
                AddPhysicalCardDataUIState.BottomStatusRibbonState.Ok(value.okLabel)
            }

            AddPhysicalCardDataViewModel.CardValidationState.NotValidated -> {
                AddPhysicalCardDataUIState.BottomStatusRibbonState.Hidden
            }
        }

        collector.emit(state)
    }
}
