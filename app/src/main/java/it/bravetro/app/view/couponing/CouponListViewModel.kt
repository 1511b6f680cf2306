/*
 * Drives the coupon list screen. At startup it checks whether couponing is enabled in the
 * configuration. If it is, it refreshes coupon data and may open the tutorial and a deep-linked
 * coupon detail; if not, it shows a blocking bottom sheet. The screen state combines repository
 * flows for coupons, labels, images and remote config into either a list state or an empty-list
 * state, with a sustainability gamification card folded into both. One-off actions leave the view
 * model as Event values through propagateEvent, and navigation arguments from SavedStateHandle
 * decide the redirect and whether the banner may show.
 */
package it.bravetro.app.view.couponing

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.couponing.extensions.isActive
import it.bravetro.app.view.couponing.extensions.toUIState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.state.CopyCouponCodeSnackbarState
import it.bravetro.app.view.couponing.state.CouponingEmptyListUISTate
import it.bravetro.app.view.couponing.state.CouponingListUIState
import it.bravetro.app.view.couponing.state.ICouponingListUIState
import it.bravetro.app.view.couponing.state.SVGamificationCardUIState
import it.bravetro.app.view.couponing.state.UninitializedCouponingListUIState
import it.bravetro.app.view.couponing.tracking.CouponingListFragmentTrackingHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Dependencies are constructor-injected. The remote text repository, remote config and rating
 * helper are overrides required by the base view model or by InAppRatingUnderpageViewModel, so
 * these exact instances are shared with those types.
 */
class CouponListViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
    private val sustainabilityRepository: SustainabilityRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val svGamificationTrackingHelper: SVGamificationTrackingHelper,
    override val remoteConfig: RemoteConfig,
    val trackingHelper: CouponingListFragmentTrackingHelper,
    private val couponingRepository: CouponingRepository,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper
) : AComposeViewModel<ICouponingListUIState, CouponListViewModel.Event>(), InAppRatingUnderpageViewModel {

    /**
     * Decodes the typed navigation route from the saved state once. The three fields below are
     * read from it at construction and never change afterwards.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.CouponingGraph.List>()
    private val campaignCode: String? = args.campaignCode
    private val promoTarget: String? = args.promoTarget
    /**
     * When this is false the gamification card stays in its default state, even if the repository
     * reports the touchpoint as visible.
     */
    private val enableGamificationBanner: Boolean = args.enableGamificationBanner

    /**
     * Both deep-link arguments must be present for the redirect, so the non-null assertions in
     * shouldRedirectToDetailSuspend cannot fail.
     */
    private val fromDetailDeepLink = campaignCode != null && promoTarget != null

    init {
        // The whole startup sequence runs in one coroutine, so the config check, the refresh and
        // the optional redirect happen strictly one after another.
        launchCoroutineWithLoading {
            val isCouponingEnabled = couponingRepository.isCouponingEnabledInConfigSuspend()

            if (isCouponingEnabled) {
                refreshCouponingDataSuspend()
            } else {
                // The dictionary is loaded once and serves both the tracking call and the sheet.
                // The same description label is tracked and displayed.
                val labels = remoteTextRepository.getDictionaryBundleSuspend()

                trackingHelper.trackPage_Errore_Sistema_Couponing(labels.dictionary["mobileapp_label_service_not_active_error_description_label"])

                val bottomSheetState = BravetroBottomSheetCommonState(
                    title = labels.dictionary["mobileapp_offline_forced_dialog_title"],
                    description = labels.dictionary["mobileapp_label_service_not_active_error_description_label"],
                    primaryButtonLabel = ErrorUtils.generateErrorButtonLabel(labels),
                    reqCode = REQ_CODE_COUPONING_DISABLED_IN_CONFIG
                )
                showBottomSheetSuspend(bottomSheetState)
                // Returning here means a deep link is never followed while couponing is disabled
                // in the configuration.
                return@launchCoroutineWithLoading
            }

            // This runs only after refreshCouponingDataSuspend has completed, so the coupon lookup
            // happens after the refresh.
            if (fromDetailDeepLink) {
                shouldRedirectToDetailSuspend()
            }
        }
    }

    /**
     * Init blocks and property initializers run in textual order. The rating helper is therefore
     * set up after the startup coroutine is launched and before the flow properties below are
     * built.
     */
    init {
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
    }

    /**
     * Every coupon is re-mapped whenever any of the four sources emits, and the mapping runs on
     * the base class dispatcher. Coupons whose toUIState returns null are dropped. For example, 5
     * coupons with 2 unmappable ones give 3 items, and if all of them fail the list is empty,
     * which leads to the empty placeholder below.
     */
    private val couponingListFlow = combine(
        couponingRepository.couponsFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        remoteConfig.flow
    ) { couponList, labelsWrapper, imagesWrapper, config ->
        couponList.mapNotNull { couponItem ->
            couponItem.toUIState(labelsWrapper, imagesWrapper, config)
        }
    }.flowOn(dispatcher)

    /**
     * Card visibility depends on three sources. The default card is passed as the starting value,
     * so the screen state below does not have to wait for the first visibility result.
     */
    private val svGamificationCardFlow =
        combine(
            sustainabilityRepository.gamificationTouchpointVisibilityFlow { it.couponing },
            remoteTextRepository.dictionaryWrapperFlow,
            remoteConfig.flow
        ) { visible, labelsWrapper, remoteConfigModel ->
            if (!enableGamificationBanner || !visible) {
                // Either the banner argument or the repository visibility being false yields this
                // default card, the same value used as the flow's starting state.
                SVGamificationCardUIState()
            } else {
                // A missing config branch gives an empty URL. Otherwise, for example,
                // ".../gamificationIcon.png" becomes ".../gamificationIcon_profile.png".
                val imageUrl = remoteConfigModel.sustainability
                    ?.initiatives?.gamification?.info?.iconUrl.orEmpty().replace("gamificationIcon", "gamificationIcon_profile")
                val text = labelsWrapper["mobileapp_label_sv_gamification_card_coupon"]

                // Passes true in the first position, which the default-state branch leaves at its
                // default value, together with the derived image URL and the label.
                SVGamificationCardUIState(
                    true,
                    cardImageUrl = imageUrl,
                    cardText = text
                )
            }
        }
    .manageErrorBottomSheet().filterOnlySuccess().stateInViewModelScopeWhileSubscribed(SVGamificationCardUIState())

    /**
     * The combined state emits only after all three flows have emitted at least once. Until then
     * it stays UninitializedCouponingListUIState.
     */
    override val uiState: StateFlow<ICouponingListUIState> =
        combine(
            couponingListFlow,
            svGamificationCardFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { couponList, sustainabilityState, labelsWrapper ->
            val topBarState = BravetroTopBarState(
                title = labelsWrapper["mobileapp_label_couponing_list_title"],
                rightActions = listOf(
                    BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_TUTORIAL,
                        iconResId = R.drawable.ic_question_mark_grey
                    )
                )
            )

            // Only emptiness of the mapped list chooses the state. The raw repository list could
            // be non-empty while every item failed to map.
            when {
                // An empty mapped list shows the placeholder, but the sustainability card is still
                // passed through.
                couponList.isEmpty() -> {
                    CouponingEmptyListUISTate(
                        topBarState = topBarState,
                        placeholderTitle = labelsWrapper["mobileapp_label_couponing_list_placeholder_empty_title"],
                        placeholderText = labelsWrapper["mobileapp_label_couponing_list_placeholder_empty_description"],
                        gamificationState = sustainabilityState
                    )
                }

                else -> {
                    CouponingListUIState(
                        topBarState = topBarState,
                        couponList = couponList,
                        gamificationState = sustainabilityState
                    )
                }
            }
        }
    .manageErrorBottomSheet().filterOnlySuccess().stateInViewModelScopeWhileSubscribed(UninitializedCouponingListUIState)

    /**
     * Only records the tracking event for a tap on the gamification card, and it does so in its
     * own coroutine.
     */
    fun trackSVGamificationClickJob() = launchCoroutine {
        svGamificationTrackingHelper.trackActionGamificationFromCouponList()
    }

    /**
     * No clipboard access happens here. The coupon code and the localized confirmation text travel
     * together in the event for the consumer to act on.
     */
    fun copyCouponCodeJob(couponCode: String) = launchCoroutine {
        val snackbarText = remoteTextRepository.getLabelSuspend("mobileapp_label_inappmessage_coupon_code_copied")

        propagateEvent(Event.CopyCouponCode(couponCode, CopyCouponCodeSnackbarState(snackbarText)))
    }

    /**
     * Chooses the tracking page name from the user type. A user whose type equals
     * C.USER_TYPE_LIGHT gives "Coup_Overview iniziativa LIGHT", and any other type gives
     * "Coup_Overview iniziativa".
     */
    fun trackOverviewIniziativaJob() = launchCoroutine {
        // user type 1 identifies the light card
        val isBasicCard = userRepository.getUserTypeSuspend() == C.USER_TYPE_LIGHT

        val trackingString =
            if (isBasicCard) "Coup_Overview iniziativa LIGHT"
            else "Coup_Overview iniziativa"

        trackingHelper.trackPage_OverviewIniziativa(pageName = trackingString)
    }

    /**
     * Called only from the startup coroutine, and only when couponing is enabled, so the
     * repository data is fresh before the tutorial check and any deep-link lookup.
     */
    private suspend fun refreshCouponingDataSuspend() {
        couponingRepository.refreshCouponingSuspend()
        // The new-coupons notification is dismissed only after the refresh call returns.
        couponingRepository.dismissNewCouponsNotificationSuspend()

        // If the repository says the tutorial need not be shown, nothing is emitted and the list
        // simply displays.
        if (couponingRepository.shouldDisplayTutorialSuspend()) {
            // The tutorial is marked as shown before the event is sent, so it opens once rather
            // than on every list visit.
            couponingRepository.setTutorialShownSuspend()
            propagateEvent(Event.OpenTutorial)
        }
    }

    /**
     * Resolves the deep-linked coupon by campaign code and promo target. It keeps the coupon only
     * if it is active, maps it to the same item state the list uses, and then emits OpenDetail.
     * Every failure path only logs and returns, so the user stays on the list.
     */
    private suspend fun shouldRedirectToDetailSuspend() {
        val couponToOpen = couponingRepository
            .getCouponSuspend(campaignCode!!, promoTarget!!)
            ?.let { couponItem ->
                val isActive = couponItem.isActive
                if (!isActive) {
                    Timber.d("Coupon identified by campaignCode=$campaignCode, promoTarget=$promoTarget" + "is expired, it couldn't be opened by an external redirection")
                }
                // Inactive coupons are not opened from a deep link. The lookup result becomes
                // null, just as for a coupon that was not found.
                if (isActive) couponItem else null
            }

        val couponListItemState = couponToOpen?.let { couponItem ->
            couponItem.toUIState(remoteTextRepository.getLabelDictionarySuspend(), remoteImagesRepository.getImageUrlsDictionarySuspend(), remoteConfig.get())
        }

        // This is reached when the coupon is missing, when it is inactive, or when toUIState
        // returns null.
        if (couponListItemState == null) {
            Timber.e("Coupon identified by campaignCode=$campaignCode, promoTarget=$promoTarget is null after toModelView")
            return
        }

        // The emitted item state has the same type as the list items, so the detail screen
        // receives it in the same form whether it is opened by a tap or by a deep link.
        propagateEvent(Event.OpenDetail(couponListItemState))
    }

    /**
     * Events sent from the view model to the screen. A sealed interface lets a consumer's when
     * expression cover all four cases exhaustively.
     */
    sealed interface Event {
        data class OpenDetail(val couponSelected: CouponListItemUIState) : Event

        data object OpenTutorial : Event
        data class CopyCouponCode(
            val couponCode: String,
            val snackbarState: CopyCouponCodeSnackbarState
        ) : Event

        data object Back : Event
    }

    companion object {
        /**
         * Id given to the question-mark action in the top bar. It is public, so code outside the
         * class can compare a tapped action's id with it.
         */
        const val TOP_BAR_ACTION_TUTORIAL = "top_bar_action_tutorial"

        /**
         * Query parameter names written by getCouponDetailUri. They must match the argument names
         * the detail route expects.
         */
        private const val PARAM_CAMPAIGN_CODE = "campaignCode"
        private const val PARAM_PROMO_TARGET = "promoTarget"

        /**
         * This identifies the bottom sheet shown when couponing is disabled, so its button result
         * can be told apart from other sheets.
         */
        const val REQ_CODE_COUPONING_DISABLED_IN_CONFIG = 999

        fun getCouponDetailUri(campaignCode: String, promoTarget: String): Uri = "internal://route/couponing_detail".toUri()
            .buildUpon()
            .appendQueryParameter(PARAM_CAMPAIGN_CODE, campaignCode)
            .appendQueryParameter(PARAM_PROMO_TARGET, promoTarget)
            .build()
    }
}
