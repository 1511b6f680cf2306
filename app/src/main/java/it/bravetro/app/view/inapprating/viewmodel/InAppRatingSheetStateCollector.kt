/*
 * Turns each dictionary of remote texts into a sheet UI state and hands it to the downstream
 * collector, after telling the view model's rating helper that the sheet was shown.
 */
package it.bravetro.app.view.inapprating.viewmodel

import it.bravetro.app.view.inapprating.state.InAppRatingSheetUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class InAppRatingSheetStateCollector(
	private val downstream: FlowCollector<InAppRatingSheetUIState>,
	private val viewModel: InAppRatingSheetViewModel
) : FlowCollector<DictionaryWrapper> {
	override suspend fun emit(value: DictionaryWrapper) {
		// Runs on every dictionary emission, not only the first, and always before the state is
		// emitted.
		viewModel.inAppRatingHelper.onSheetDidShow()
		downstream.emit(
			InAppRatingSheetUIState(
				title = value.get("mobileapp_label_inapprating_title"),
				description = value.get("mobileapp_label_inapprating_description"),
				primaryButtonLabel = value.get("mobileapp_label_inapprating_cancel_action"),
				secondaryButtonLabel = value.get("mobileapp_label_inapprating_ok_action"),
			)
		)
	}
}
