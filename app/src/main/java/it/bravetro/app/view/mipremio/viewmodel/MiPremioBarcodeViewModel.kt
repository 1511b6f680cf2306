/*
 * View model for a reward's barcode screen, built on ARewardBarcodeViewModel. It supplies that
 * base class with remote-text keys for the screen's labels. It reads the reward id from the
 * navigation route and observes that reward from MiPremioRepository. Each emitted reward is passed
 * to initClaimable, and a null reward sends a NavigateBack event instead.
 */
package it.bravetro.app.view.mipremio.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.MiPremioRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.rewardbarcode.viewmodel.ARewardBarcodeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MiPremioBarcodeViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
    savedStateHandle: SavedStateHandle,
    cacheRepository: CacheRepository,
    miPremioRepository: MiPremioRepository,
) : ARewardBarcodeViewModel(
    cacheRepository,
    remoteTextRepository,
    inAppRatingTriggerPageHelper,
) {
    /**
     * Decoded from the route stored in the saved state. It must stay above the init block, because
     * Kotlin runs initializers in declaration order and init reads args.rewardId.
     */
    private val args: BravetroGraph.MiPremioGraph.Barcode = savedStateHandle.toRoute()

    override fun getOnlyPointsBottomLabelKey() = "mobileapp_label_mi_premio_local_only_points"
    override fun getPointsAndCashBottomLabelKey() = "mobileapp_label_mi_premio_local_points_and_euro"


    /**
     * Only when both modes are available does the title introduce the first of two codes. For
     * example, (true, false) or (false, false) both give the single-code description.
     */
    override fun getTitleLabelKey(
        hasOnlyPointsMode: Boolean,
        hasPointsAndCashMode: Boolean
    ) =
        if (hasOnlyPointsMode && hasPointsAndCashMode) {
            "mobileapp_label_mi_premio_local_two_ean_codes_first_description"
        } else {
            "mobileapp_label_mi_premio_local_one_ean_code_description"
        }


    override fun getDescriptionLabelKey(
        hasOnlyPointsMode: Boolean,
        hasPointsAndCashMode: Boolean
    ): String? =
        if (hasOnlyPointsMode && hasPointsAndCashMode) {
            "mobileapp_label_mi_premio_local_two_ean_codes_second_description"
        } else {
            // With zero or one mode there is no second code to describe, so no description key is
            // returned.
            null
        }

    init {
        with(args.rewardId) {
            miPremioRepository
                .rewardFlow(this)
                .manageLoading()
                .manageErrorBottomSheet()
                .onEach {
                    // A missing reward closes the screen
                    it ?: return@onEach propagateEvent(
                        ARewardBarcodeViewModel.Event.NavigateBack
                    )
                    // This is reached only with a non-null reward, because the line above returns
                    // early on null.
                    initClaimable(it)
                }
                .map { }
                .filterOnlySuccess()
                .launchIn(viewModelScope)
        }
    }
}
