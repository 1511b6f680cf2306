package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import kotlinx.coroutines.flow.StateFlow

interface IRefreshCouponChoiceHelper {
    /**
     * The value can be null, so collectors must handle a missing choice state.
     */
    fun getCouponChoiceUiState(): StateFlow<RefreshCampaignConfirmChoiceState?>

    fun updateShowCouponChoice(show: Boolean)
    fun updateCouponChoice(selectedCouponStateType: RefreshCampaignConfirmChoiceState.CouponItemStateType)
    fun confirmCouponChoice()
    fun flushCouponChoice()
}
