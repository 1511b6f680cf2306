/*
 * ViewModel for the result screen shown when a coupon request fails. It maps remote dictionary
 * texts to OperationResultScreenUIState and passes itself down so the collector can report the
 * error page through trackingHelper.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.sustainability.tracking.CoripetCouponRequestFailedTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class CoripetCouponRequestFailedViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    val trackingHelper: CoripetCouponRequestFailedTrackingHelper
) : AComposeViewModel<OperationResultScreenUIState, Unit>() {

    /**
     * Passing this during property initialization only stores the reference; trackingHelper is
     * reached once the flow is collected, and the empty default state is exposed until the first
     * dictionary arrives.
     */
    override val uiState: StateFlow<OperationResultScreenUIState> = stateInViewModelScopeWhileSubscribed(
        CoripetCouponRequestFailedViewModelUiStateFlow(remoteTextRepository.dictionaryWrapperFlow, this),
        OperationResultScreenUIState()
    )
}
