package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transform used with `flatMapLatest` by [AddPhysicalCardCredentialsViewModel]: for each
 * [AddPhysicalCardCredentialsViewModel.PreRedirectBundle] it switches to the view model's
 * `goToNextScreenFlow`, mapped with the bundle's values.
 */
internal class GoToNextScreenFlatMapLatest(
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen>,
        bundle: AddPhysicalCardCredentialsViewModel.PreRedirectBundle,
    ) {
        // Destructuring is positional: reordering PreRedirectBundle's properties silently swaps
        // these values.
        val (response, cardCredentialsState, bottomSheetState, bottomSheetGenericError) = bundle

        // Suspends until the mapped flow completes; under flatMapLatest a newer bundle cancels it.
        collector.emitAll(
            GoToNextScreenFlow(
                viewModel.goToNextScreenFlow,
                response,
                bottomSheetState,
                cardCredentialsState,
                bottomSheetGenericError,
                viewModel
            )
        )
    }
}
