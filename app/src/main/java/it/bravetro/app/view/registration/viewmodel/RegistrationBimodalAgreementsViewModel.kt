/*
 * Drives the final consents step of registration. The screen first calls init with a privacy
 * bundle; the init blocks wait on that bundle and the remote dictionary to build the agreements
 * list, the informative spec and the refresh-campaign labels. uiState merges the inherited
 * agreements state with the top bar, button and image. submitConsents checks that every consent is
 * answered and emits a TryRegistration event. performRegistrationJob then sends the request and
 * emits Success or Failure, or rethrows.
 */
package it.bravetro.app.view.registration.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.constants.asCooperativeOrCND
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.registration.state.RegistrationAgreementsUIState
import it.bravetro.app.view.registration.state.RegistrationSharedState
import it.bravetro.app.view.registration.tracking.RegistrationBimodalAgreementsTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Uses the inherited agreements logic with its own tracking helper. It also implements the
 * refresh-redirect contract by forwarding each call to the injected RefreshRedirectHelper.
 */
@HiltViewModel
class RegistrationBimodalAgreementsViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    override val privacyRepository: PrivacyRepository,
) : AAgreementsComposeViewModel<RegistrationAgreementsUIState, RegistrationBimodalAgreementsViewModel.Redirection>(
    RegistrationBimodalAgreementsTrackingHelper(),
), IRefreshRedirectHelper {

    val refreshTrackingHelper = RefreshCampaignTrackingHelper()

    /**
     * Screen input set once through init. The version travels into TryRegistration, and the
     * cooperative code selects the refresh privacy URL.
     */
    data class RegistrationPrivacyBundle(
        val privacyCooperative: Cooperative?,
        val privacyInformationVersion: String,
        val privacyList: List<PrivacyModelView>,
        val cooperativeCode: String?,
    )

    private val _registrationPrivacyBundleFlow = MutableStateFlow<RegistrationPrivacyBundle?>(null)
    /**
     * Because null is filtered out, every collector and every first() call on this flow suspends
     * until init has stored a bundle.
     */
    private val registrationPrivacyBundleFlow = _registrationPrivacyBundleFlow.asStateFlow().filterNotNull()

    /**
     * Picks the social or plain registration call by whether a social token is present. On any
     * failure it flushes the current user before classifying the error.
     */
    fun performRegistrationJob(request: RegistrationSharedState) =
        launchCoroutineWithLoading {
            Timber.d("Sending registration request")

            runCatching {
                if (request.socialToken != null) {
                    userRepository.registerUserWithSocialSuspend(request.toUserPostRequest())
                } else {
                    userRepository.registerUserSuspend(request.toUserPostRequest())
                }
            }
                .onSuccess { propagateEvent(Redirection.Success) }
                .onFailure { ex ->
                    userRepository.flushCurrentUserSuspend()

                    // Only ApiErrorException carries a code. Any other throwable yields null,
                    // which is not in the generic set, so it is tracked through trackSubmitError
                    // and rethrown.
                    val errorId = (ex as? ApiErrorException)?.apiErrorMessage

                    // This single code is handled here. It is tracked with the dialog title and
                    // turned into a Failure event, and it is not rethrown.
                    if (errorId == "USR_POST_DIGITAL_SIGN_NOT_VALID_400") {
                        trackingHelper.trackSubmitError(remoteTextRepository.getLabelSuspend("mobileapp_label_dialog_registration_failed_title"))
                        propagateEvent(Redirection.Failure)
                    } else {
                        val errorLabel = ErrorUtils.generateErrorDescriptionLabel(
                            ex, remoteTextRepository.getDictionaryBundleSuspend()
                        )

                        if (isGenericRegistrationError(errorId)) {
                            trackingHelper.trackPage_GenericRegistrationError(errorLabel)
                        } else {
                            trackingHelper.trackSubmitError(errorLabel)
                        }

                        // Every other failure leaves the launched block after tracking instead of
                        // ending silently, unlike the digital-sign case above.
                        throw ex
                    }
                }
        }

    /**
     * Setting a new bundle reruns the agreements pipeline below. Assigning an equal bundle emits
     * nothing, since the StateFlow skips equal values.
     */
    fun init(registrationPrivacyBundle: RegistrationPrivacyBundle) {
        _registrationPrivacyBundleFlow.value = registrationPrivacyBundle
    }

    /**
     * One-shot events sent to the screen through propagateEvent.
     */
    interface Redirection {
        data object Success : Redirection

        data object Failure : Redirection

        /**
         * Carries the answered consents and the bundle's information version, so the screen can
         * build the registration request.
         */
        data class TryRegistration(
            val consents: List<CardPrivacy>,
            val informationVersion: String,
            val disclaimerLabel: String,
        ) : Redirection
    }

    private val topBarFlow: Flow<BravetroTopBarState> =
        remoteTextRepository.getLabelFlow("mobileapp_label_terms_and_conditions_registration_title")
            .map { BravetroTopBarState(title = it) }

    /**
     * Whenever any of the three sources emits, the image URL is fetched again and a full state is
     * rebuilt. The stepper is fixed at step 4 of 4.
     */
    override val uiState: StateFlow<RegistrationAgreementsUIState> =
        stateInViewModelScopeWhileSubscribed(
            initialValue = RegistrationAgreementsUIState(),
            dataSequence = combine(
                agreementsUiState,
                topBarFlow,
                createAgreementsBottomButtonFlow("mobileapp_button_sing_in"),
            ) { agreementsState, topBar, button ->
                RegistrationAgreementsUIState(
                    topBarState = topBar,
                    topImageUrl = remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneConsensi"),
                    primaryButtonState = button,
                    stepperState = StepperState(4, 4),
                    agreementsUIState = agreementsState
                )
            })


    /**
     * Redirect state belongs to the shared helper; this view model only exposes it and forwards
     * calls.
     */
    override val redirectFlow: StateFlow<RefreshRedirectHelper.Redirect?> = refreshRedirectHelper.redirectFlow

    override fun redirectToRefreshWebviewJob(
        url: String,
        isBravetroIt: Boolean,
    ): Job = launchCoroutine {
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
    }

    override fun consumeRedirect() {
        refreshRedirectHelper.consumeRedirect()
    }

    /**
     * Receives the consents from the inherited submit flow. Any consent with a null hasConsent
     * aborts with EmptyConsentException, which manageErrorBottomSheetSuspend turns into the
     * empty-field sheet.
     */
    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String,
    ) = coroutineScope {
        // Every consent must have been answered before registering
        consents.forEach { if (it.hasConsent == null) throw EmptyConsentException() }

        // first() suspends here until init has supplied a bundle, so the event always carries a
        // real information version.
        propagateEvent(
            Redirection.TryRegistration(
                consents,
                registrationPrivacyBundleFlow.first().privacyInformationVersion,
                disclaimerLabel.orEmpty()
            )
        )
    }

    /**
     * Private marker type, so only the check in submitConsents can produce the empty-field sheet
     * below.
     */
    private class EmptyConsentException : RuntimeException("EmptyConsentException")

    /**
     * Builds an empty-field sheet with a generic title from a null throwable plus the
     * negative-outcome icon. Every other error goes to the base class mapping.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable) = when (error) {
        is EmptyConsentException -> {
            val dictionary = remoteTextRepository.getDictionaryBundleSuspend()
            BravetroBottomSheetCommonState(
                title = ErrorUtils.generateErrorTitleLabel(null as Throwable?, dictionary),
                imageResId = R.drawable.icona_esito_negativo,
                description = ErrorUtils.generateErrorDescriptionLabel("mobileapp_text_field_error_empty_field", dictionary),
                primaryButtonLabel = ErrorUtils.generateErrorButtonLabel(dictionary),
            )
        }
        else -> super.manageErrorBottomSheetSuspend(error)
    }

    /**
     * Plain membership check. A null code or an unknown code returns false, so the caller tracks a
     * submit error instead of the generic-error page.
     */
    private fun isGenericRegistrationError(errorMessage: String?) = setOf(
        "USR_POST_SHOP_NOT_FOUND_404",
        "USR_POST_REMOTE_GENERIC_ERROR_503",
        "USR_POST_GENERIC_ERROR_503",
        "USR_POST_INVALID_REQUEST_400",
        "SCL_SGIN_POST_GENERIC_ERROR_503",
        "SCL_SGIN_POST_REMOTE_GENERIC_ERROR_503",
        "SCL_SGIN_POST_INVALID_REQUEST_400",
        "SCL_SGIN_POST_INVALID_SOCIAL_TOKEN_400",
        "SCL_SGIN_POST_SHOP_NOT_FOUND_404",
    ).contains(errorMessage)

    init {
        // Keeps the bottom note in sync with its remote label for the whole view model lifetime.
        remoteTextRepository.getLabelFlow("mobileapp_label_agreements_note").onEach {
            setAgreementsBottomLabel(it)
        }.launchIn(viewModelScope)
    }

    init {
        // Reruns when either the bundle or the dictionary emits, so the list is translated again
        // after a dictionary update. The spec is set before the list is initialized.
        registrationPrivacyBundleFlow
            .combine(remoteTextRepository.dictionaryWrapperFlow) { bundle, dictionary ->
                setInformativeScreenSpec(
                    InformativeScreenSpec.RegistrationAssociateCardAgreements(
                        bundle.privacyCooperative
                    )
                )
                // Failures are routed to the error bottom sheet. Only successful emissions pass
                // on, so an error does not stop later reruns.
                initializeAgreementsList(bundle.privacyList.toAgreementsSuspend(dictionary))
            }
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    init {
        // Refresh campaign grey card labels, shown only when the campaign is enabled for guests
        remoteTextRepository.dictionaryWrapperFlow
            .map { dictionary ->
                val isRefreshEnabled =
                    refreshCampaignRepository.isRefreshCampaignEnabledGuestSuspend()
                // The privacy URL is requested only when the campaign is on; otherwise it stays
                // empty and is never inserted.
                val privacyUrl = if (isRefreshEnabled) {
                    refreshCampaignRepository.getUserRegisteringRefreshPrivacyUrlSuspend(
                        registrationPrivacyBundleFlow.first().cooperativeCode.asCooperativeOrCND.code
                    )
                } else ""

                // The escaped dollar makes the search target the literal text "$privacyUrl" rather
                // than a Kotlin template. For example, "see $privacyUrl" becomes "see " followed
                // by the fetched URL. A null value is passed when the campaign is off.
                setRefreshGreyCardFirstLabel(
                    if (isRefreshEnabled) dictionary["mobileapp_label_privacy_refresh_registration_first_text"]
                        .replace(
                            "\$privacyUrl",
                            privacyUrl
                        ) else null
                )
                // Both labels are set on every dictionary emission. Passing null when the campaign
                // is disabled clears any label set earlier.
                setRefreshGreyCardSecondLabel(
                    if (isRefreshEnabled) dictionary["mobileapp_label_privacy_refresh_second_text"] else null
                )
            }
            .manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

}
