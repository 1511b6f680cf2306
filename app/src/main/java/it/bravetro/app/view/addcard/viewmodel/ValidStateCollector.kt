/*
 * Reduces each card validation state to a single Boolean, true only for the Valid case.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.CardValidationState
import kotlinx.coroutines.flow.FlowCollector

internal class ValidStateCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<CardValidationState> {
    override suspend fun emit(value: CardValidationState) {
        // Every other CardValidationState case emits false, so a state added later also counts as
        // not valid.
        downstream.emit(value is CardValidationState.Valid)
    }
}
