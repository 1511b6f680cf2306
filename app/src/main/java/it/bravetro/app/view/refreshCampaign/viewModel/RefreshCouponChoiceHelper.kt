/*
 * Builds the state of a screen where the user picks one of two coupons, a shopping one and a
 * travel one. The state is made from remote texts, remote images, a visibility flag and the
 * current choice. updateChoice and updateShowCouponChoice only write to private state flows.
 * couponChoiceUiState rebuilds the whole state whenever any of its four sources emits, so callers
 * see changes through it rather than through return values.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class RefreshCouponChoiceHelper @Inject constructor(
    val remoteTextRepository: RemoteTextRepository,
    val remoteImagesRepository: RemoteImagesRepository,
) {
    val trackingHelper = RefreshCampaignTrackingHelper()

    /**
     * Null means no coupon is chosen yet. It starts null, so at first the bottom button is
     * disabled and neither item is selected.
     */
    private val _chosenCouponFlow =
        MutableStateFlow<RefreshCampaignConfirmChoiceState.CouponItemStateType?>(null)
    val chosenCouponFlow = _chosenCouponFlow.asStateFlow()

    private val _showCouponChoice = MutableStateFlow(false)
    /**
     * combine emits nothing until all four sources have emitted at least once. Each item's
     * selected flag is a comparison with chosenCoupon, so at most one is true. After
     * updateChoice(TRAVEL) only the travel item is selected and the button is enabled, and
     * updateChoice(null) clears both and disables the button again.
     */
    val couponChoiceUiState = combine(
        _showCouponChoice,
        chosenCouponFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
    ) { showCouponChoice, chosenCoupon, dictionaryWrapper, dictionaryImage ->
        RefreshCampaignConfirmChoiceState(
            visibility = showCouponChoice,
            imageUrl = dictionaryImage.getImageUrl("refreshCouponChoiceIcon"),
            title = dictionaryWrapper["mobileapp_label_refresh_coupon_choice_title"],
            coupon = listOf(
                RefreshCampaignConfirmChoiceState.CouponItemState.Ecommerce(
                    imageUrl = dictionaryImage.getImageUrl("headerCouponSpesa"),
                    title = dictionaryWrapper["mobileapp_label_refresh_coupon_shopping_title"],
                    description = dictionaryWrapper["mobileapp_label_refresh_coupon_shopping_description"],
                    value = dictionaryWrapper["mobileapp_label_refresh_coupon_shopping_value"],
                    selected = chosenCoupon == RefreshCampaignConfirmChoiceState.CouponItemStateType.ECOMMERCE
                ),
                RefreshCampaignConfirmChoiceState.CouponItemState.Travel(
                    imageUrl = dictionaryImage.getImageUrl("headerVoucherTravel"),
                    title = dictionaryWrapper["mobileapp_label_refresh_voucher_travel_title"],
                    description = dictionaryWrapper["mobileapp_label_refresh_voucher_travel_description"],
                    value = dictionaryWrapper["mobileapp_label_refresh_voucher_travel_value"],
                    selected = chosenCoupon == RefreshCampaignConfirmChoiceState.CouponItemStateType.TRAVEL
                ),
            ),
            bottomButton = ButtonState(
                label = dictionaryWrapper[dictionaryWrapper["mobileapp_label_refresh_coupon_choice_button"]],
                isEnabled = chosenCoupon != null
            ),
            backButtonLabel = dictionaryWrapper["mobileapp_label_refresh_typ_back"],
        )
    }

    /**
     * Passing null clears the choice. Setting the value already held causes no new emission,
     * because a state flow skips equal values.
     */
    fun updateChoice(couponType: RefreshCampaignConfirmChoiceState.CouponItemStateType?) {
        _chosenCouponFlow.value = couponType
    }
    /**
     * Starts false, so the state reports the choice as hidden until this is called with true.
     */
    fun updateShowCouponChoice(show: Boolean) {
        _showCouponChoice.value = show
    }
}
