/*
 * Drives the settings screen where the user reviews and submits privacy agreements, together with
 * the refresh campaign that may follow. The top bar title, a remote image, the base agreements
 * state and the bottom button are merged into one UI state. The init block loads the first
 * available user's privacy list, picks an informative screen from the user type and cooperative,
 * and fills the refresh grey-card labels. Submitting consents branches on the refresh campaign:
 * save and go on, save and show the campaign dialog, or require a coupon choice before saving.
 * Redirect and coupon-choice calls are forwarded to the injected helpers, whose flows are
 * re-exposed here.
 */
package it.bravetro.app.view.settings.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState.CouponItemStateType
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.refreshCampaign.viewModel.IRefreshCouponChoiceHelper
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCouponChoiceHelper
import it.bravetro.app.view.settings.state.SettingsAgreementsUIState
import it.bravetro.app.view.settings.tracking.SettingsAgreementsFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Implements both helper interfaces by forwarding to the injected helper objects.
 * remoteImagesRepository is a plain parameter, not a property, because it is only read while
 * topImageFlow is initialised.
 */
class SettingsAgreementsViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    override val privacyRepository: PrivacyRepository,
    remoteImagesRepository: RemoteImagesRepository,
    internal val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshCouponChoiceHelper: RefreshCouponChoiceHelper
) : AAgreementsComposeViewModel<SettingsAgreementsUIState, SettingsAgreementsViewModel.Event>(
    SettingsAgreementsFragmentTrackingHelper("Impostazioni"),
    true
), IRefreshRedirectHelper, IRefreshCouponChoiceHelper {

    /**
     * [RefreshCampaignTrackingHelper] used to track the refresh campaign events
     */
    val refreshTrackingHelper = RefreshCampaignTrackingHelper()

    /**
     * Mapped from a remote label flow, so the title is rebuilt whenever that label emits again.
     */
    private val topBarFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_screen_privacy_title")
        .map { title -> BravetroTopBarState(title) }

    override val redirectFlow = refreshRedirectHelper.redirectFlow

    /**
     * Each emission of the remote images map is reduced to the single URL stored under this key.
     */
    private val topImageFlow = remoteImagesRepository.flow.map { imagesUrl ->
        imagesUrl.getImageUrl("iconaRegistrazioneConsensi")
    }

    /**
     * combine emits nothing until all four sources have emitted at least once; until then, and
     * while nobody collects, the default SettingsAgreementsUIState() is what observers see.
     */
    override val uiState = combine(
        agreementsUiState,
        topBarFlow,
        createAgreementsBottomButtonFlow("mobileapp_button_continue"),
        topImageFlow
    ) { agreementsState, topBarState, bottomButtonState, topImage ->
        SettingsAgreementsUIState(
            agreementsState, topBarState, bottomButtonState, topImage
        )
    }.stateInViewModelScopeWhileSubscribed(SettingsAgreementsUIState())

    /**
     * Sent through propagateEvent by submitConsents. ShowRefreshCampaignDialog defaults to false,
     * which is the value used when the coupon-choice step is disabled.
     */
    interface Event {
        data class ShowRefreshCampaignDialog(val travelCouponChosen: Boolean = false) : Event
        data object ShowRefreshCouponChoice : Event
        data object Next : Event
    }

    init {
        // take(1) keeps only the first non-null user, so later user updates do not reload the
        // list. A new dictionary emission still re-runs the block, with that same user, because
        // combine re-emits on every dictionary change.
        userRepository.userResultFlow
            .mapNotNull { it.data }
            .take(1)
            .combine(remoteTextRepository.dictionaryWrapperFlow) { user, dictionaryWrapper ->
                user.cooperative?.let { cooperative ->
                    // user type 2: bimodal user, 1: light user
                    val informativeScreenSpec = when {
                        // Worked cases: a bimodal user gets the Bimodal spec with any cooperative;
                        // a light user with CND gets Light; a light user with any other
                        // cooperative gets BimodalNoCard; any other type yields null and leaves
                        // the spec unchanged. With a null cooperative no spec is set, but the
                        // privacy list below is still loaded.
                        user.userType == C.USER_TYPE_BIMODAL -> {
                            InformativeScreenSpec.SettingsAgreementsBimodal(cooperative)
                        }

                        user.userType == C.USER_TYPE_LIGHT && cooperative != Cooperative.CND -> {
                            InformativeScreenSpec.SettingsAgreementsBimodalNoCard(cooperative)
                        }

                        user.userType == C.USER_TYPE_LIGHT -> {
                            InformativeScreenSpec.SettingsAgreementsLight
                        }

                        else -> null
                    }
                    informativeScreenSpec?.let {
                        setInformativeScreenSpec(it)
                    }
                }

                // Queried with the user's type, cooperative code and stored card privacy list; the
                // dictionary turns the result into agreements items for the base class.
                val privacyList = privacyRepository.getUserPrivacySuspend(
                    userType = user.userType,
                    companyCode = user.cooperativeCode,
                    cardPrivacyList = user.privacyList
                ).privacyList
                // The chain then goes through manageLoading and manageErrorBottomSheet, so a
                // failure reaches the overridden manageErrorBottomSheetSuspend; filterOnlySuccess
                // lets only successful results continue to launchIn.
                initializeAgreementsList(
                    privacyList.toAgreementsSuspend(dictionaryWrapper, true)
                )
            }.manageLoading().manageErrorBottomSheet().filterOnlySuccess().launchIn(viewModelScope)

        /* Update the bottom label with the agreements note */
        remoteTextRepository
            .getLabelFlow("mobileapp_label_agreements_note")
            .onEach { onlyReadAgreementsLabel ->
                setAgreementsBottomLabel(onlyReadAgreementsLabel)
            }.launchIn(viewModelScope)

        // Runs again on every dictionary emission and asks the repository each time whether the
        // update-profile dialog applies.
        remoteTextRepository.dictionaryWrapperFlow.map { dictionaryWrapper ->
            val shouldShowDialog = refreshCampaignRepository.shouldShowUpdateProfileDialogSuspend()
            // The refresh privacy URL is requested only when the dialog applies, which saves that
            // second suspend call otherwise.
            val privacyUrl = when {
                !shouldShowDialog -> ""
                else -> refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
            }
            // Passing null clears the grey-card label when no dialog is due.
            setRefreshGreyCardFirstLabel(
                when {
                    // The literal "$privacyUrl" placeholder in the label text is replaced by the
                    // fetched URL; the escaped dollar stops Kotlin from treating it as a template.
                    shouldShowDialog -> dictionaryWrapper
                        .get("mobileapp_label_privacy_refresh_first_text")
                        .replace("\$privacyUrl", privacyUrl)

                    else -> null
                }
            )
            // Same rule as the first label: text only when the dialog applies, otherwise null.
            setRefreshGreyCardSecondLabel(
                when {
                    shouldShowDialog -> dictionaryWrapper
                        .get("mobileapp_label_privacy_refresh_second_text")

                    else -> null
                }
            )
        }.manageLoading().manageErrorBottomSheet().filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Before the base class builds the error sheet, the coupon panel is hidden and any chosen
     * coupon is cleared, so a retry starts with no coupon selected.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
        refreshCouponChoiceHelper.updateChoice(null)
        return super.manageErrorBottomSheetSuspend(error)
    }

    /**
     * Sends the consents through [PrivacyRepository] and then propagates the next event
     * according to the refresh campaign state.
     *
     * @param consents: the consents to send.
     * @param contactChannels: the contact channels to send.
     * @param disclaimerLabel
     */
    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String
    ) = coroutineScope {
        // The campaign checks are read in this order, so the coupon-choice flag is only queried
        // when the dialog applies. In every branch that saves, the event is sent only after
        // putUserConsentsSuspend returns, so an exception there skips the event.
        when {
            !refreshCampaignRepository.shouldShowUpdateProfileDialogSuspend() -> {
                privacyRepository.putUserConsentsSuspend(
                    privacyList = consents,
                    contactPointsList = contactChannels
                )
                propagateEvent(Event.Next)
            }

            // Without the coupon choice, the campaign dialog is shown with no coupon chosen
            !refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend() -> {
                privacyRepository.putUserConsentsSuspend(
                    privacyList = consents,
                    contactPointsList = contactChannels
                )
                propagateEvent(Event.ShowRefreshCampaignDialog())
            }

            else -> {
                // Null means no coupon has been picked yet; in that case consents are not sent and
                // only the choice panel is requested.
                val chosenType = _couponChoiceFlow.value
                if (chosenType != null) {
                    // The panel is hidden before the network calls, so it is already closed if the
                    // calls fail.
                    refreshCouponChoiceHelper.updateShowCouponChoice(false)

                    privacyRepository.putUserConsentsSuspend(
                        privacyList = consents,
                        contactPointsList = contactChannels
                    )

                    // The coupon choice is sent only after the consents, using the request type
                    // held by the chosen item.
                    refreshCampaignRepository.performRefreshCouponChoiceSuspend(
                        choiceType = chosenType.requestType,
                    )
                    // The flag is true only when the current choice is TRAVEL; any other type
                    // gives false.
                    propagateEvent(
                        Event.ShowRefreshCampaignDialog(
                            _couponChoiceFlow.value ==
                                    CouponItemStateType.TRAVEL
                        )
                    )
                } else {
                    propagateEvent(Event.ShowRefreshCouponChoice)
                }
            }
        }
    }

    /**
     * Used to start the coroutine to tell the redirect helper to send the correct event
     *
     * @param url the url of the page to redirect
     * @param isBravetroIt boolean that indicates if should be used the conadit bundle, or the other
     */
    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean) = launchCoroutine {
        // Runs inside launchCoroutine, whose job is the value this method returns.
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(
            url = url,
            isBravetroIt = isBravetroIt
        )
    }

    /**
     * Used to consume the redirect to the refresh page once it is handled.
     */
    override fun consumeRedirect() = refreshRedirectHelper.consumeRedirect()

    /**
     * Holds the coupon type picked in the panel, with null meaning nothing picked, as checked in
     * submitConsents.
     */
    private val _couponChoiceFlow = refreshCouponChoiceHelper.chosenCouponFlow

    /**
     * Re-exposed as a state flow that starts from an empty RefreshCampaignConfirmChoiceState while
     * no one collects.
     */
    override val couponChoiceUiState = refreshCouponChoiceHelper.couponChoiceUiState
        .stateInViewModelScopeWhileSubscribed(RefreshCampaignConfirmChoiceState())

    /**
     * Used to update the value of the uiState of the refresh campaign coupon choices panel
     * @param show: boolean that indicates if the bottomSheet is visible
     */
    override fun updateShowCouponChoice(show: Boolean) {
        refreshCouponChoiceHelper.updateShowCouponChoice(show)
    }

    /**
     * Used to update the value of the coupon choice during the selection of it
     * @param type: the new value of the coupon choice
     */
    override fun updateCouponChoice(type: CouponItemStateType) {
        refreshCouponChoiceHelper.updateChoice(type)
    }

    /**
     * Used to track the confirm choice button and then run the agreements bottom button action
     */
    override fun confirmCouponChoice() {
        (trackingHelper as? RefreshCampaignTrackingHelper)?.tapSuCtaSceltaCoupon(
            _couponChoiceFlow.value ==
                    CouponItemStateType.TRAVEL
        )
        // The tracking call only happens when the base trackingHelper is a
        // RefreshCampaignTrackingHelper, with a flag that is true for a TRAVEL choice; the same
        // action as the agreements bottom button then runs.
        agreementsBottomButtonClickedJob()
    }

    /**
     * Clears the choice and hides the panel, the same reset manageErrorBottomSheetSuspend
     * performs, only in the opposite order.
     */
    override fun flushCouponChoice() {
        refreshCouponChoiceHelper.updateChoice(null)
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
    }
}
