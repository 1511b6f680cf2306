/*
 * Builds the error result screen state from each dictionary, using fixed text keys and a fixed
 * negative-outcome icon, and reports the error page to tracking with the same description text.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.R
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class CoripetCouponRequestFailedViewModelUiStateCollector<T : DictionaryWrapper>(
    private val collector: FlowCollector<OperationResultScreenUIState>,
    private val viewModel: CoripetCouponRequestFailedViewModel
) : FlowCollector<T> {
    /**
     * The also block runs before emit, so the tracking call for a dictionary happens before its
     * state reaches the collector, and each dictionary value collected triggers one tracking call.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            OperationResultScreenUIState(
                title = value.get("mobileapp_offline_forced_dialog_title"),
                description = value.get("mobileapp_label_sustainability_coripet_section_error_description_label"),
                buttonLabel = value.get("mobileapp_button_continue"),
                topImageResId = R.drawable.icona_esito_negativo
            ).also {
                // The tracked errorMessage uses the same key as description, so the reported text
                // matches the text shown on screen.
                viewModel.trackingHelper.trackPage_Sustainability_Errore_Sistema(
                    errorMessage = value.get("mobileapp_label_sustainability_coripet_section_error_description_label")
                )
            }
        )
    }
}
