/*
 * Lazily maps a card validation state flow to a Boolean flow that reports whether each state is
 * Valid.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.CardValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValidStateFlow(
    private val upstream: Flow<CardValidationState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emissions keep upstream order and are not deduplicated, so repeated Valid states emit
        // true each time.
        upstream.collect(ValidStateCollector(collector))
    }
}
