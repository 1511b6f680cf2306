/*
 * Builds the state of a reward detail screen and turns its button taps into navigation events. The
 * reward for the route's uuid is combined with the text dictionary, and each emission is mapped
 * through toUiState. That mapping calls getTopBanner, getDeliveryMethod and getClaimType, which
 * fill labels by swapping placeholder tokens in dictionary texts. The claim and local-award
 * actions read the current user, the cached config or the same uuid, record a tracking action,
 * then send an Event for the screen to handle.
 */
package it.bravetro.app.view.mipremio.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.MiPremioRewardResponse
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.MiPremioRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.StringUtils
import it.bravetro.app.utils.formatValue2Decimal
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.mipremio.modelview.LocalAwardBundle
import it.bravetro.app.view.mipremio.modelview.LocalAwardModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioProductDetailUiState
import it.bravetro.app.view.mipremio.modelview.MiPremioProductDetailUiState.BannerState
import it.bravetro.app.view.mipremio.modelview.MiPremioProductDetailUiState.DeliveryMethod
import it.bravetro.app.view.mipremio.modelview.MiPremioProductDetailUiState.RewardClaimType
import it.bravetro.app.view.mipremio.trackings.MiPremioCardDetailTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Also implements the two in-app rating view model interfaces, which is why both rating helpers
 * are taken as override constructor properties.
 */
@HiltViewModel
class MiPremioCardDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    remoteConfig: RemoteConfig,
    remoteTextRepository: RemoteTextRepository,
    private val cacheRepository: CacheRepository,
    private val miPremioRepository: MiPremioRepository,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper,
    override val inAppRatingUnderpageHelper: InAppRatingUnderpageHelper,
    private val trackingHelper: MiPremioCardDetailTrackingHelper
) : AComposeViewModel<MiPremioProductDetailUiState, MiPremioCardDetailViewModel.Event>(),
    InAppRatingTriggerPageViewModel, InAppRatingUnderpageViewModel {

    /**
     * One-shot outcomes sent through propagateEvent rather than kept in uiState, so each tap leads
     * to at most one navigation.
     */
    sealed class Event {
        data object RedirectGuestToLogin : Event()
        data object RedirectLightToCardRequest : Event()
        data class RedirectToWebview(val webSectionInfo: WebSectionInfo) : Event()
        data class OpenLocalAwardDialog(val rewardID: String) : Event()
    }

    /**
     * Constructor parameters are exposed again as override properties because the supertypes
     * declare them.
     */
    override val remoteConfig: RemoteConfig = remoteConfig
    override val remoteTextRepository: RemoteTextRepository = remoteTextRepository

    /**
     * Read from the typed navigation route. It is the key for rewardFlow, and
     * openLocalAwardDialogJob returns early when it is null.
     */
    private val uuid = savedStateHandle.toRoute<BravetroGraph.MiPremioGraph.ProductDetail>().uuid

    /**
     * Started on viewModelScope, so the helper's coroutine work is cancelled when this view model
     * is cleared.
     */
    init {
        inAppRatingUnderpageHelper.initUnderpage(viewModelScope)
    }

    /**
     * A new emission from either the reward or the dictionary rebuilds the whole state. A null
     * reward becomes a state with productNotFound set instead of an error. Subscribers see the
     * empty default state until a value passes filterOnlySuccess.
     */
    override val uiState =
        combine(
            miPremioRepository.rewardFlow(uuid),
            remoteTextRepository.dictionaryWrapperFlow
        ) { reward, dictionary ->
            reward?.toUiState(dictionary) ?: MiPremioProductDetailUiState(productNotFound = true)
        }.manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .stateInViewModelScopeWhileSubscribed(
                MiPremioProductDetailUiState()
            )

    /**
     * The user is read first. If the result has no data, the coroutine ends with no tracking and
     * no event. The Mi Premio config is fetched before branching, even for the guest and light
     * users who do not use it.
     */
    fun claimAwardWithPinJob(
        productTitle : String
    ): Job = launchCoroutine {
        val user = userRepository.getUserResultSuspend().data ?: return@launchCoroutine
        val response = cacheRepository.getMiPremioConfigSuspend()
        when(user.userType){
            // Guest and light users are tracked with an empty URL because no web page is opened
            // for them.
            C.USER_TYPE_GUEST -> { // guest
                trackingHelper.trackAction_TapSuCTARichiediPremioConPin(productTitle, "")
                propagateEvent(
                    /* event = */ Event.RedirectGuestToLogin
                )
            }
            C.USER_TYPE_LIGHT -> { // light registration
                trackingHelper.trackAction_TapSuCTARichiediPremioConPin(productTitle, "")
                propagateEvent(Event.RedirectLightToCardRequest)
            }
            else -> {
                // Every other user type lands here. If the config has no webView entry, the event
                // is still sent, with an empty URL and isAuth false. Null user fields are posted
                // as empty strings, so all nine keys are always present.
                val urlClaimAwardWithPin = response.webView?.urlClaimAwardWithPin
                trackingHelper.trackAction_TapSuCTARichiediPremioConPin(productTitle, urlClaimAwardWithPin?.url ?: "")
                propagateEvent(
                    /* event = */ Event.RedirectToWebview(
                        WebSectionInfo(
                            url = urlClaimAwardWithPin?.url ?: "",
                            isAuth = urlClaimAwardWithPin?.isAuth ?: false,
                            postParamsMap = mapOf(
                                "fidelity" to user.fidelityCard.orEmpty(),
                                "nome" to user.name.orEmpty(),
                                "cognome" to user.surname.orEmpty(),
                                "email" to user.email.orEmpty(),
                                "telefono" to user.mobilePhone.orEmpty(),
                                "indirizzo" to user.address.orEmpty(),
                                "cap" to user.postalCode.orEmpty(),
                                "citta" to user.city.orEmpty(),
                                "provincia" to user.provinceCode.orEmpty()
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * The tap is tracked before the uuid check. A null uuid therefore still records the tap, but
     * it skips the dialog tracking and sends no event.
     */
    fun openLocalAwardDialogJob(productTitle : String) {
        trackingHelper.trackAction_TapSuCTAScopriComePrenotarePremio(productTitle)
        val rewardID = uuid ?: return
        trackingHelper.localAwardDialog(productTitle)
        propagateEvent(
            /* event = */ Event.OpenLocalAwardDialog(rewardID = rewardID)
        )
    }

    /**
     * Runs on every combined emission, so the detail-page state is tracked again each time the
     * reward or the dictionary emits. Null text fields and lists from the response become empty
     * values.
     */
    private fun MiPremioRewardResponse.toUiState(dictionary: DictionaryWrapper) : MiPremioProductDetailUiState {
        trackingHelper.trackState_SchedaDettaglioPremio(this.title.orEmpty())
        return MiPremioProductDetailUiState(
            topBarState = BravetroTopBarState(
                title = dictionary.get("mobileapp_label_mi_premio_catalog_title")
            ),
            bannerState = getTopBanner(this, dictionary),
            galleryImages = galleryImages.orEmpty(),
            productCategories = productCategories.orEmpty(),
            title = title.orEmpty(),
            description = description.orEmpty(),
            deliveryMethod = getDeliveryMethod(this, dictionary),
            technicalSpecificationsLabel = dictionary.get("mobileapp_label_mi_premio_detail_technical_specifications"),
            technicalSpecifications = technicalSpecifications.orEmpty(),
            notesLabel = dictionary.get("mobileapp_label_mi_premio_detail_notes"),
            notes = notes.orEmpty(),
            bottomButton = getClaimType(this, dictionary),
        )
    }

    /**
     * Matches the exact, case-sensitive strings from the response. Null or any other value gives
     * DeliveryMethod.None, for example "shop" in lower case.
     */
    private fun getDeliveryMethod(response: MiPremioRewardResponse, dictionary: DictionaryWrapper): DeliveryMethod {
        return when (response.deliveryMethod) {
            "SHOP" -> DeliveryMethod.Shop(
                label = dictionary.get("mobileapp_label_mi_premio_detail_delivery_mode_shop")
            )
            "EMAIL" -> DeliveryMethod.Email(
                label = dictionary.get("mobileapp_label_mi_premio_detail_delivery_mode_email")
            )
            "HOME" -> DeliveryMethod.Home(
                label = dictionary.get("mobileapp_label_mi_premio_detail_delivery_mode_home")
            )
            else -> DeliveryMethod.None
        }
    }

    /**
     * The title uses the points-and-euro text only when that mode is enabled and addPoints and
     * addEuro are both positive. It uses the plain points text only when the mode is disabled and
     * points is positive. Example: enabled, addPoints 500, addEuro 2.5 and points 0 give a title
     * built from 500 and the two-decimal form of 2.5, with no description.
     */
    private fun getTopBanner(response: MiPremioRewardResponse, dictionary: DictionaryWrapper): BannerState? {
        val pointsAndEuro = if (response.enablePointsEuro && response.addPoints.toLong() > 0L && response.addEuro.toDouble() > 0.0) {
            StringUtils.replaceMany(
                dictionary.get("mobileapp_label_mi_premio_points_and_euro"),
                NUM_PUNTI to response.addPoints,
                NUM_EURO to formatValue2Decimal(response.addEuro)
            )
        } else if (!response.enablePointsEuro && response.points.toLong() > 0) {
            StringUtils.replaceMany(
                dictionary.get("mobileapp_label_mi_premio_points"),
                NUM to response.points
            )
        } else {
            null
        }

        // The description depends only on points, whatever enablePointsEuro says. An enabled
        // reward with points 300 but addEuro 0 therefore gets a description and an empty title.
        val points = if (response.points.toLong() > 0) {
            StringUtils.replaceMany(
                dictionary.get("mobileapp_label_mi_premio_points_requirement"),
                NUM to response.points
            )
        } else {
            null
        }
        // A banner is shown when at least one part exists. A missing part becomes an empty string,
        // so the banner is only hidden when both parts are null.
        return if (pointsAndEuro == null && points == null) {
            null
        } else {
            BannerState(
                title = pointsAndEuro.orEmpty(),
                description = points.orEmpty()
            )
        }
    }

    /**
     * Both EAN descriptions are built before any branch, even when they go unused. Only the first
     * entry of eanCodes is ever read.
     */
    private fun getClaimType(response: MiPremioRewardResponse, dictionary: DictionaryWrapper): RewardClaimType? {
        val buttonLabel = dictionary.get(
            if (response.local) {
                "mobileapp_label_mi_premio_detail_local_button"
            } else {
                "mobileapp_label_mi_premio_detail_national_button"
            }
        )
        val onlyPoint = StringUtils.replaceMany(
            dictionary.get("mobileapp_label_mi_premio_local_only_points"),
            NUM_PUNTI to response.points
        )
        val pointsAndEuro = StringUtils.replaceMany(
            dictionary.get("mobileapp_label_mi_premio_local_points_and_euro"),
            NUM_PUNTI to response.addPoints,
            NUM_EURO to formatValue2Decimal(response.addEuro)
        )

        // Runs before any first() call. It returns null (no bottom button) unless the first
        // eanCodes entry exists and has a 12 or 13 character EAN. This also keeps first() from
        // throwing on an empty list.
        if(!isEanCodeFormatSupported(response)) return null
        // National rewards get the national button whatever their points or euro settings.
        if (!response.local) {
            return RewardClaimType.National(
                buttonLabel = buttonLabel
            )
        }
        // For local rewards, points and enablePointsEuro pick the variant. Non-zero points with
        // the mode disabled gives OnlyPoints. Zero points with the mode enabled gives
        // OnlyPointsAndEuros. Both non-zero points and the mode enabled give TwoEANs, for example
        // points 1000 with the mode enabled. Zero points with the mode disabled falls through to
        // null.
        return if (response.points.toLong() != 0L && !response.enablePointsEuro) {
            RewardClaimType.Local.OnlyPoints(
                buttonLabel = buttonLabel,
                eanBundles = LocalAwardBundle(
                    localAwardList = listOf(
                        LocalAwardModelView(
                            eanCode = response.eanCodes?.first()?.onlyPoints.orEmpty(),
                            eanDescription = onlyPoint
                        )
                    )
                )
            )
        } else if (response.points.toLong() == 0L && response.enablePointsEuro) {
            RewardClaimType.Local.OnlyPointsAndEuros(
                buttonLabel = buttonLabel,
                eanBundles = LocalAwardBundle(
                    localAwardList = listOf(
                        LocalAwardModelView(
                            eanCode = response.eanCodes?.first()?.pointsAndEuro.orEmpty(),
                            eanDescription = pointsAndEuro
                        )
                    )
                )
            )
        } else if (response.points.toLong() != 0L && response.enablePointsEuro) {
            // The list order is fixed: the points-only EAN comes first, then the points-and-euro
            // EAN.
            RewardClaimType.Local.TwoEANs(
                buttonLabel = buttonLabel,
                eanBundles = LocalAwardBundle(
                    localAwardList = listOf(
                        LocalAwardModelView(
                            eanCode = response.eanCodes?.first()?.onlyPoints.orEmpty(),
                            eanDescription = onlyPoint
                        ),
                        LocalAwardModelView(
                            eanCode = response.eanCodes?.first()?.pointsAndEuro.orEmpty(),
                            eanDescription = pointsAndEuro
                        )
                    )
                )
            )
        } else {
            null
        }
    }

    // Supported when either the first points-only or points-and-euro EAN has 12 or 13 digits
    private fun isEanCodeFormatSupported(response: MiPremioRewardResponse) =
        response.eanCodes?.firstOrNull()
            ?.onlyPoints?.let{ it.length == 12 || it.length == 13 } == true
            || response.eanCodes?.firstOrNull()
                ?.pointsAndEuro?.let{ it.length == 12 || it.length == 13 } == true


    /**
     * Placeholder tokens that StringUtils.replaceMany swaps in dictionary texts. The dollar sign
     * is escaped, so each constant holds a literal "$" followed by the name instead of a string
     * template.
     */
    companion object {
        private const val NUM = "\$num"
        private const val NUM_PUNTI = "\$num_punti"
        private const val NUM_EURO = "\$num_euro"
    }

}
