/*
 * Each submit-click event of the model runs redirectAfterValidation for the given state, then
 * passes through manageErrorBottomSheet and filterOnlySuccess; whatever survives is emitted into
 * the calling collector.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.view.addcard.viewmodel.AddPhysicalCardDataViewModel.CardValidationState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitValidatedRedirect(
    state: CardValidationState,
    model: AddPhysicalCardDataViewModel
) {
    emitAll(
        with(model) {
            // The same state is captured for every submit event, so repeated clicks redirect with
            // identical data.
            submitClickedEvent.mapLoading { redirectAfterValidation(state) }.manageErrorBottomSheet()
        }.filterOnlySuccess()
    )
}
