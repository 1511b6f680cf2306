/*
 * Builds the state of a sheet that shows one barcode for each way a reward can be claimed. The
 * subclass passes in the claimable through initClaimable. That claimable is combined with a remote
 * text dictionary and with a cached config that supplies an animation URL. For each claim mode, a
 * footer is filled in from a dictionary template, and two flags record which mode kinds occur;
 * those flags then pick the title and description keys through the abstract methods. Until
 * initClaimable runs, the sheet keeps its default state.
 */
package it.bravetro.app.view.rewardbarcode.viewmodel

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.formatValue2Decimal
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.rewardbarcode.state.ClaimableWithBarcodes
import it.bravetro.app.view.rewardbarcode.state.RewardBarcodeSheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

abstract class ARewardBarcodeViewModel(
    protected val cacheRepository: CacheRepository,
    remoteTextRepository: RemoteTextRepository,
    inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
) : AComposeViewModel<RewardBarcodeSheetState, ARewardBarcodeViewModel.Event>(),
    InAppRatingTriggerPageViewModel {

    sealed interface Event {
        data object NavigateBack : Event
    }

    init {
        // The in-app rating deferral for the product detail route is registered in the
        // constructor, once per view model instance, before the flows below are set up.
        inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(BravetroGraph.MiPremioGraph.ProductDetail::class)
    }

    private val _claimableFlow = MutableStateFlow<ClaimableWithBarcodes?>(null)
    /**
     * filterNotNull holds uiState at the default RewardBarcodeSheetState() until initClaimable
     * runs, because combine emits only after all three sources have emitted.
     */
    private val claimableFlow = _claimableFlow.asStateFlow().filterNotNull()

    private val dictionaryWrapperFlow = remoteTextRepository.dictionaryWrapperFlow

    // Animation URL with the site placeholder resolved
    private val miPremioConfigFlow = cacheRepository.miPremioConfigFlow.map {
        // A null animation value passes through as null, so the sheet gets no animation URL.
        it.eanCodeAnimation?.replace("\$conadit_url", "https://www.shop.example/")
    }

    /**
     * The lambda reruns whenever any of the three sources emits, so a dictionary refresh rebuilds
     * every footer and heading around the same barcodes; RewardBarcodeSheetState() is the value
     * seen before the first combined emission.
     */
    override val uiState = combine(
        claimableFlow, dictionaryWrapperFlow, miPremioConfigFlow
    ) { barcodes, wrapper, eanCodeAnimationUrl ->
        var hasOnlyPointsModes = false
        // The two flags are not exclusive: a claimable with one Points mode and one PointsAndCash
        // mode sets both to true, and the key methods then receive (true, true).
        var hasPointsAndCashModes = false
        // The entries keep the order of claimModes, one entry per mode.
        val entries = buildList {
            for (claimMode in barcodes.claimModes) {
                // This when is an expression with no else branch, so it must cover every ClaimMode
                // subtype, and a new mode will not compile until it gets a branch here.
                val footer = when (claimMode) {
                    is ClaimableWithBarcodes.ClaimMode.Points -> {
                        hasOnlyPointsModes = true
                        val template = wrapper[getOnlyPointsBottomLabelKey()]
                        StringUtils.replaceMany(
                            template, "\$num_punti" to claimMode.points,
                        )
                    }

                    is ClaimableWithBarcodes.ClaimMode.PointsAndCash -> {
                        hasPointsAndCashModes = true
                        val template = wrapper[getPointsAndCashBottomLabelKey()]
                        // Both placeholders are replaced in one call; the cash amount passes
                        // through formatValue2Decimal before substitution, while the points value
                        // is passed as it is.
                        StringUtils.replaceMany(
                            template,
                            "\$num_punti" to claimMode.points,
                            "\$num_euro" to formatValue2Decimal(claimMode.cash),
                        )
                    }
                }
                add(
                    RewardBarcodeSheetState.BarcodeEntry(
                        eanCode = claimMode.barcode,
                        descriptionUnderBarcode = footer,
                    )
                )
            }
        }
        RewardBarcodeSheetState(
            animationUrl = eanCodeAnimationUrl,
            title = wrapper[getTitleLabelKey(
                hasOnlyPointsMode = hasOnlyPointsModes,
                hasPointsAndCashMode = hasPointsAndCashModes,
            )],
            description = wrapper[getDescriptionLabelKey(
                hasOnlyPointsMode = hasOnlyPointsModes,
                hasPointsAndCashMode = hasPointsAndCashModes,
            )],
            barcodes = entries,
        )
    }.stateInViewModelScopeWhileSubscribed(
        RewardBarcodeSheetState()
    )

    /**
     * Subclasses choose the dictionary keys, so one combining step can serve different reward
     * screens.
     */
    protected abstract fun getTitleLabelKey(hasOnlyPointsMode: Boolean, hasPointsAndCashMode: Boolean): String
    /**
     * Unlike the title and footer keys, the description key may be null.
     */
    protected abstract fun getDescriptionLabelKey(hasOnlyPointsMode: Boolean, hasPointsAndCashMode: Boolean): String?
    protected abstract fun getOnlyPointsBottomLabelKey(): String
    protected abstract fun getPointsAndCashBottomLabelKey(): String

    /**
     * A later call replaces the current claimable. An equal value is conflated by StateFlow and
     * does not rebuild the state.
     */
    protected fun initClaimable(claimable: ClaimableWithBarcodes) {
        _claimableFlow.value = claimable
    }
}
