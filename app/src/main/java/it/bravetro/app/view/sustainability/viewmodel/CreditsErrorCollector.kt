/*
 * Converts a stream of credit-page results into plain credit pages, so that a failure reaches the
 * downstream collector as an Error page rather than as an exception.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState

import kotlinx.coroutines.flow.FlowCollector

// Maps a failed credits result to the error page; placeholder and label are always loaded first
class CreditsErrorCollector(
    private val downstream: FlowCollector<SustainabilityHomeUIState.Enabled.Page.Credits>,
    private val viewModel: SustainabilityHomeViewModel
) : FlowCollector<Result<SustainabilityHomeUIState.Enabled.Page.Credits>> {
    override suspend fun emit(value: Result<SustainabilityHomeUIState.Enabled.Page.Credits>) {
        val state = viewModel.errorPlaceholderHelper.getPlaceHolderErrorSuspend()
        val label = viewModel.remoteTextRepository.getLabelSuspend("mobileapp_label_sustainability_tab_credits")
        // The error page combines the tab label with the title, description and image from the
        // shared placeholder.
        val error = SustainabilityHomeUIState.Enabled.Page.Credits.Error(
            label,
            state.title,
            state.description,
            state.imageResId
        )
        downstream.emit(
            value.getOrElse {
                error
            }
        )
    }
}
