/*
 * Backs the barcode screen for a digital-stamp reward. It gives the shared reward-barcode base
 * class remote-text keys for its labels and feeds it the reward loaded from the digital stamp
 * repository. On construction it reads the route arguments, then subscribes to the reward flow
 * through the base class's loading and error-sheet handling, so the screen is either filled in or
 * left.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.rewardbarcode.viewmodel.ARewardBarcodeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DigitalStampBarcodeViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
    private val digitalStampRepository: DigitalStampRepository,
    savedStateHandle: SavedStateHandle,
    cacheRepository: CacheRepository,
) : ARewardBarcodeViewModel(
    cacheRepository = cacheRepository,
    remoteTextRepository = remoteTextRepository,
    inAppRatingTriggerPageHelper = inAppRatingTriggerPageHelper
) {

    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order
     * and init reads rewardId from it.
     */
    private val args: BravetroGraph.DigitalStampsGraph.Barcode = savedStateHandle.toRoute()

    override fun getOnlyPointsBottomLabelKey(): String = "mobileapp_label_digital_stamps_only_points"
    override fun getPointsAndCashBottomLabelKey(): String = "mobileapp_label_digital_stamps_points_and_euro"

    /**
     * Only when both modes are present is the two-code text used; one mode alone, or neither, gets
     * the single-code text.
     */
    override fun getTitleLabelKey(hasOnlyPointsMode: Boolean, hasPointsAndCashMode: Boolean): String {
        return when {
            hasOnlyPointsMode && hasPointsAndCashMode -> "mobileapp_label_digital_stamps_two_ean_codes_first_description"
            else -> "mobileapp_label_digital_stamps_one_ean_code_description"
        }
    }

    /**
     * A second description exists only alongside the two-code title; with points only, for
     * example, this returns null.
     */
    override fun getDescriptionLabelKey(hasOnlyPointsMode: Boolean, hasPointsAndCashMode: Boolean): String? {
        return when {
            hasOnlyPointsMode && hasPointsAndCashMode -> "mobileapp_label_digital_stamps_two_ean_codes_second_description"
            else -> null
        }
    }

    init {
        digitalStampRepository.rewardFlow(args.rewardId)
            .manageLoading()
            .manageErrorBottomSheet()
            .onEach { claimableWithBarcodes ->
                if (claimableWithBarcodes == null) {
                    // A null reward leaves nothing to show, so the screen navigates back instead
                    // of initialising.
                    propagateEvent(Event.NavigateBack)
                } else {
                    initClaimable(claimableWithBarcodes)
                }
            }
            .map { }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }
}
