/*
 * Drives the light registration agreements screen: it waits for init to supply the selected store
 * and whether a dematerialized card is required, then builds the privacy list, bottom labels,
 * stepper and refresh-campaign notice through flows launched in the view-model scope. Each derived
 * flow filters out null, so none of that work starts until both values are set; loading the
 * privacy list also stores the information version that submitConsents later reads. submitConsents
 * checks that every consent was answered and emits TryRegistration, while performRegistrationJob
 * registers the user, tracks any failure and emits Success or Failure. Refresh-campaign redirects
 * are delegated to RefreshRedirectHelper, whose flow is exposed as redirectFlow.
 */
package it.bravetro.app.view.registration.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.registration.state.RegistrationAgreementsUIState
import it.bravetro.app.view.registration.state.RegistrationSharedState
import it.bravetro.app.view.registration.tracking.RegistrationLightAgreementsTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The tracking helper takes isDemCardRequired from the navigation route in SavedStateHandle, while
 * the screen content follows the flag passed to init, so the two come from separate sources.
 */
@HiltViewModel
class RegistrationLightAgreementsViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val privacyRepository: PrivacyRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    savedStateHandle: SavedStateHandle
) : AAgreementsComposeViewModel<RegistrationAgreementsUIState, RegistrationLightAgreementsViewModel.Redirection>(
    RegistrationLightAgreementsTrackingHelper(savedStateHandle.toRoute<BravetroGraph.RegistrationGraph.LightGraph.Agreements>().isDemCardRequired)
), IRefreshRedirectHelper {

    // Tracking
    val refreshTrackingHelper = RefreshCampaignTrackingHelper()

    /**
     * Stays null until init runs.
     */
    private val _selectedStoreFlow: MutableStateFlow<ShopResponse?> = MutableStateFlow(null)
    /**
     * filterNotNull makes every combine using this flow, and the first() call in the refresh
     * block, wait until a store has been set.
     */
    private val selectedStoreFlow: Flow<ShopResponse> = _selectedStoreFlow.asStateFlow().filterNotNull()

    /**
     * Stays null until init runs; the stepper keeps its StepperState(3, 3) default until then.
     */
    private val _dematerializedCardRequiredFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Every pipeline in the init block combines this flow, so none of them emits before init sets
     * the flag.
     */
    private val dematerializedCardRequiredFlow: Flow<Boolean> = _dematerializedCardRequiredFlow.asStateFlow().filterNotNull()

    /**
     * Filled only by the privacy-list pipeline, from the fetched privacy response.
     */
    private val _informationVersionFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * submitConsents calls first() on this flow, so it suspends until the privacy list has loaded
     * at least once.
     */
    private val informationVersionFlow: Flow<String> = _informationVersionFlow.asStateFlow().filterNotNull()

    // One extra step when the dematerialized card is required
    private val stepperFlow = dematerializedCardRequiredFlow.map { isDematerialized ->
        if (isDematerialized) StepperState(4, 4) else StepperState(3, 3)
    }.stateInViewModelScopeWhileSubscribed(StepperState(3, 3))

    //----------------------------------------------------------------------------------------------
    // Init

    init {
        // Set the informative screen spec
        combine(
            dematerializedCardRequiredFlow,
            selectedStoreFlow.map { it.cooperative ?: Cooperative.CND }
        ) { isDematerialized, cooperative ->
            if (isDematerialized) {
                // A store without a cooperative falls back to Cooperative.CND, so a required card
                // with a null cooperative gives RegistrationCardRequestAgreements(CND).
                InformativeScreenSpec.RegistrationCardRequestAgreements(cooperative)
            } else {
                // Without a required card the spec does not depend on the cooperative.
                InformativeScreenSpec.RegistrationLightAgreements
            }
        }.onEach(::setInformativeScreenSpec).launchIn(viewModelScope)

        // Set the bottom label
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            dematerializedCardRequiredFlow
        ) { dictionaryWrapper, isDematerialized ->
            setAgreementsBottomLabel(
                label = dictionaryWrapper.get("mobileapp_label_agreements_note")
            )
            // The second bottom label is set only when the dematerialized card is required.
            if (isDematerialized) {
                setAgreementsSecondBottomLabel(
                    label = dictionaryWrapper.get("mobileapp_label_terms_and_conditions_bottom_text_light_card")
                )
            }
        }.launchIn(viewModelScope)

        (
            (
                combine(
                    dematerializedCardRequiredFlow,
                    remoteTextRepository.dictionaryWrapperFlow
                ) { isDematerialized, dictionaryWrapper ->
                    // Get the user agreements
                    val privacies = privacyRepository.getUserPrivacySuspend(
                        if (isDematerialized) 2 else 1
                    )
                    // The version is stored before the list is built, and submitConsents forwards
                    // it; the privacy type passed to getUserPrivacySuspend is 2 when the card is
                    // required and 1 otherwise.
                    _informationVersionFlow.value = privacies.privacyInformationVersion
                    // Make agreements list
                    initializeAgreementsList(
                        agreements = privacies.privacyList.toAgreementsSuspend(
                            dictionary = dictionaryWrapper
                        )
                    )
                }
            ).manageLoading()
        ).manageErrorBottomSheet().filterOnlySuccess()
            .launchIn(viewModelScope)

        // Refresh label
        (
            (
                combine(
                    remoteTextRepository.dictionaryWrapperFlow,
                    dematerializedCardRequiredFlow
                ) { dictionaryWrapper, isDematerialized ->
                    val isVisible = isDematerialized &&
                            refreshCampaignRepository.isRefreshCampaignEnabledGuestSuspend()

                    // Because of &&, the campaign-enabled check is called only when the card is
                    // required; both conditions must hold to show the notice.
                    if (isVisible) {
                        // first() suspends until a store is set; a null cooperative falls back to
                        // CND, and that cooperative's code selects the privacy URL.
                        val privacyUrl = refreshCampaignRepository.getUserRegisteringRefreshPrivacyUrlSuspend(
                            coopCode = (selectedStoreFlow.first().cooperative ?: Cooperative.CND).code
                        )

                        // The backslash keeps Kotlin from interpolating, so the dictionary text's
                        // literal $privacyUrl placeholder is replaced with the fetched URL.
                        val firstRegistrationLabel = dictionaryWrapper.get(
                            key = "mobileapp_label_privacy_refresh_registration_first_text"
                        ).replace(
                            oldValue = "\$privacyUrl",
                            newValue = privacyUrl
                        )

                        // The first label carries the substituted URL; the second is plain
                        // dictionary text.
                        setRefreshGreyCardFirstLabel(firstRegistrationLabel)
                        setRefreshGreyCardSecondLabel(
                            dictionaryWrapper.get("mobileapp_label_privacy_refresh_second_text")
                        )
                    } else {
                        // Both labels are set to null whenever the notice conditions fail, so a
                        // previously shown notice is cleared when the dictionary or the flag emits
                        // again.
                        setRefreshGreyCardFirstLabel(null)
                        setRefreshGreyCardSecondLabel(null)
                    }
                }
            ).manageLoading()
        ).manageErrorBottomSheet().filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    //----------------------------------------------------------------------------------------------
    // UI

    private val topBarFlow = remoteTextRepository.getLabelFlow(
        key = "mobileapp_label_terms_and_conditions_registration_title"
    ).map { BravetroTopBarState(title = it) }

    /**
     * Any emission from the four flows rebuilds the whole state and fetches the top image URL
     * again; RegistrationAgreementsUIState() is the value until the first combined emission.
     */
    override val uiState = combine(
        agreementsUiState,
        stepperFlow,
        topBarFlow,
        createAgreementsBottomButtonFlow(
            labelKey = "mobileapp_button_sing_in"
        )
    ) { agreements, stepper, topBar, bottomButton ->
        RegistrationAgreementsUIState(
            topBarState = topBar,
            topImageUrl = remoteImagesRepository.getImageUrlSuspend(key = "iconaRegistrazioneConsensi"),
            primaryButtonState = bottomButton,
            stepperState = stepper,
            agreementsUIState = agreements
        )
    }.stateInViewModelScopeWhileSubscribed(
        RegistrationAgreementsUIState()
    )

    /**
     * The helper's own flow is exposed, so values set by redirectToRefreshWebviewJob and cleared
     * by consumeRedirect show up here.
     */
    override val redirectFlow = refreshRedirectHelper.redirectFlow

    //----------------------------------------------------------------------------------------------
    // Initialization

    fun init(registrationState: RegistrationSharedState) {
        // Setting the store releases selectedStoreFlow for the spec and refresh pipelines.
        _selectedStoreFlow.value = registrationState.selectedStore
        // Setting this flag starts every init pipeline; a later call with different values makes
        // them run again.
        _dematerializedCardRequiredFlow.value = registrationState.dematerializedCardRequired
    }

    //----------------------------------------------------------------------------------------------
    // Registration

    fun performRegistrationJob(request: RegistrationSharedState) = launchCoroutineWithLoading {
        // Logs the whole request at debug level.
        Timber.d("Sending registration request: $request")

        // runCatching captures a failure from either registration call, so onFailure can flush the
        // user and track the error before deciding whether to rethrow.
        runCatching {
            // A non-null socialToken selects the social endpoint; both branches send the same
            // toUserPostRequest payload.
            request.let { registrationState ->
                if (registrationState.socialToken != null) {
                    userRepository.registerUserWithSocialSuspend(
                        request = registrationState.toUserPostRequest()
                    )
                } else {
                    userRepository.registerUserSuspend(
                        request = registrationState.toUserPostRequest()
                    )
                }
            }
        }.onFailure {
            // In case of failure: flush user
            userRepository.flushCurrentUserSuspend()

            // Only ApiErrorException carries an API message; any other throwable gives null, which
            // matches neither the digital-sign code nor the generic set and is tracked as a submit
            // error.
            val errorMessage = (it as? ApiErrorException)?.apiErrorMessage

            // For this code the error is tracked with the dialog title label.
            if (errorMessage == "USR_POST_DIGITAL_SIGN_NOT_VALID_400") {
                trackingHelper.trackSubmitError(
                    errorMsg = remoteTextRepository.getLabelSuspend("mobileapp_label_dialog_registration_failed_title")
                )
                // Emits Failure instead of letting the exception reach the loading wrapper.
                propagateEvent(Redirection.Failure)
                // Returning here skips the rethrow below.
                return@launchCoroutineWithLoading
            }

            // The description is built from the throwable and the dictionary bundle and is used
            // only for tracking.
            val errorDescriptionLabel: String = ErrorUtils.generateErrorDescriptionLabel(
                it,
                remoteTextRepository.getDictionaryBundleSuspend()
            )

            // Codes in the generic set are tracked as the generic registration error page; all
            // others, null included, are tracked as submit errors.
            if (isGenericRegistrationError(errorMessage)) {
                trackingHelper.trackPage_GenericRegistrationError(
                    errorMsg = errorDescriptionLabel
                )
            } else {
                trackingHelper.trackSubmitError(
                    errorMsg = errorDescriptionLabel
                )
            }
            // Rethrowing hands the failure on to launchCoroutineWithLoading after tracking;
            // onSuccess does not run for a failed result.
            throw it
        }.onSuccess {
            // Success is emitted only when the registration call returned without throwing.
            propagateEvent(Redirection.Success)
        }
    }

    /**
     * A plain membership test, so a null message returns false; the set is rebuilt on each call.
     */
    private fun isGenericRegistrationError(errorMessage: String?): Boolean = errorMessage in setOf(
        "USR_POST_SHOP_NOT_FOUND_404",
        "USR_POST_REMOTE_GENERIC_ERROR_503",
        "USR_POST_GENERIC_ERROR_503",
        "USR_POST_INVALID_REQUEST_400",
        "SCL_SGIN_POST_GENERIC_ERROR_503",
        "SCL_SGIN_POST_REMOTE_GENERIC_ERROR_503",
        "SCL_SGIN_POST_INVALID_REQUEST_400",
        "SCL_SGIN_POST_INVALID_SOCIAL_TOKEN_400",
        "SCL_SGIN_POST_SHOP_NOT_FOUND_404"
    )

    //----------------------------------------------------------------------------------------------
    // Submit

    override suspend fun submitConsents(consents: List<CardPrivacy>, contactChannels: List<CardPrivacy>?, disclaimerLabel: String) {
        // Wraps the check and the event emission in one coroutine scope.
        coroutineScope {
            // Every consent is checked before any event is emitted.
            consents.forEach {
                // A consent with hasConsent null has not been answered yet; false still counts as
                // an answer.
                if (it.hasConsent == null)
                    // This aborts the submit, and manageErrorBottomSheetSuspend has a dedicated
                    // case for this exception.
                    throw EmptyConsentException()
            }

            // first() waits until the privacy list has set the information version.
            propagateEvent(Redirection.TryRegistration(consents, informationVersionFlow.first(), disclaimerLabel ?: ""))
        }
    }

    //----------------------------------------------------------------------------------------------
    // Bottom sheet error

    protected override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        // EmptyConsentException gets a locally built sheet; every other error is delegated to the
        // base class.
        return when (error) {
            is EmptyConsentException -> {
                // All four sheet texts are read from this single dictionary bundle.
                val dictionaryBundle = remoteTextRepository.getDictionaryBundleSuspend()

                // A null Throwable is passed to get the generic error title.
                val title = ErrorUtils.generateErrorTitleLabel(null as Throwable?, dictionaryBundle)

                // The description is looked up from the empty-field message key instead of from an
                // exception.
                val description = ErrorUtils.generateErrorDescriptionLabel(
                    "mobileapp_text_field_error_empty_field",
                    dictionaryBundle
                )

                // The button label comes from the same bundle.
                val buttonText = ErrorUtils.generateErrorButtonLabel(dictionaryBundle)

                // Uses the negative-outcome icon and no close button, so the primary button is the
                // only action offered.
                BravetroBottomSheetCommonState(
                    title = title,
                    imageResId = R.drawable.icona_esito_negativo,
                    showCloseButton = false,
                    description = description,
                    primaryButtonLabel = buttonText
                )
            }

            else -> super.manageErrorBottomSheetSuspend(error)
        }
    }

    /**
     * Private marker type, thrown only by submitConsents and matched only in
     * manageErrorBottomSheetSuspend.
     */
    private class EmptyConsentException : RuntimeException("EmptyConsentException")

    //----------------------------------------------------------------------------------------------
    // Refresh Redirect

    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean) = launchCoroutine {
        /**
         * Runs the helper's suspend redirect in a coroutine launched by launchCoroutine.
         */
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(url = url, isBravetroIt = isBravetroIt)
    }

    /**
     * Clearing is delegated to the helper, which also owns redirectFlow.
     */
    override fun consumeRedirect() {
        // Clears the pending redirect held by the helper.
        refreshRedirectHelper.consumeRedirect()
    }

    //----------------------------------------------------------------------------------------------
    // Redirections

    sealed interface Redirection {
        /**
         * Emitted after registration succeeds.
         */
        data object Success : Redirection
        /**
         * Emitted only for the invalid digital-sign error.
         */
        data object Failure : Redirection
        /**
         * Emitted by submitConsents, carrying the answered consents, the stored information
         * version and the disclaimer label.
         */
        data class TryRegistration(
            val consents: List<CardPrivacy>,
            val informationVersion: String,
            val disclaimerLabel: String
        ) : Redirection
    }
}
