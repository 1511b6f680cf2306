/*
 * Exposes the rating sheet's UI state and turns clicks into DoDismiss or GoToStore events for the
 * UI. The state comes from the remote text dictionary flow through InAppRatingSheetStateFlow. The
 * two button handlers inform InAppRatingHelper before they propagate their event.
 */
package it.bravetro.app.view.inapprating.viewmodel

import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingHelper
import it.bravetro.app.view.inapprating.state.InAppRatingSheetUIState
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class InAppRatingSheetViewModel @Inject constructor(
	override val remoteTextRepository: RemoteTextRepository,
	override val remoteConfig: RemoteConfig,
	internal val inAppRatingHelper: InAppRatingHelper,
	val trackingHelper: InAppRatingTrackingHelper,
) : AComposeViewModel<InAppRatingSheetUIState, InAppRatingSheetViewModel.Event>() {
	interface Event {
		data object DoDismiss : Event
		data object GoToStore : Event
	}

	/**
	 * The view model passes itself to the flow, and that flow's collector calls inAppRatingHelper
	 * through it, so the property must stay visible inside the module.
	 */
	override val uiState: StateFlow<InAppRatingSheetUIState> = stateInViewModelScopeWhileSubscribed(
		InAppRatingSheetStateFlow(remoteTextRepository.dictionaryWrapperFlow, this),
		InAppRatingSheetUIState(),
	)

	fun onNotNowClicked() {
		inAppRatingHelper.onNotNowClicked()
		propagateEvent(Event.DoDismiss)
	}

	/**
	 * Unlike onNotNowClicked, this handler does not notify the helper; it only emits DoDismiss.
	 */
	fun onDialogDismissed() {
		propagateEvent(Event.DoDismiss)
	}

	fun onGoToStoreClicked() {
		inAppRatingHelper.onGoToStoreClicked()
		propagateEvent(Event.GoToStore)
	}
}
