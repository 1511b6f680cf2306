/*
 * Declares the contract for coupon choice UI state: callers observe couponChoiceUiState as a
 * StateFlow and change it through the show, select, confirm and flush methods.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import kotlinx.coroutines.flow.StateFlow

interface IRefreshCouponChoiceHelper {
    val couponChoiceUiState: StateFlow<RefreshCampaignConfirmChoiceState>

    fun updateShowCouponChoice(show: Boolean)
    fun updateCouponChoice(selectedCouponStateType: RefreshCampaignConfirmChoiceState.CouponItemStateType)
    fun confirmCouponChoice()
    fun flushCouponChoice()
}
