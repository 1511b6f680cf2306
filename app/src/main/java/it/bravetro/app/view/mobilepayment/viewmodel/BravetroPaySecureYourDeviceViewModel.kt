/*
 * Drives the device-security step of mobile payment activation, where the user confirms a phone
 * number before authentication runs in login or PIN-reset mode. The phone text lives in one
 * TextFieldState. Its text flow, the remote text dictionary and a dialog-visibility flag are
 * combined into uiState. The continue button runs the auth flow for the current mode. That flow
 * either ends with a SecureYourDevicePerformed event or emits RedirectToActivation so the screen
 * can open the external activation activity. The ActivityResult from that activity must then be
 * handed to manageActivationResultJob, which saves the phone number and emits the final event.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import com.dravitro.wallet.api.messages.models.UserJson

import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.textFlow
import it.bravetro.app.constants.C
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.mobilepayment.extensions.getPassword
import it.bravetro.app.mobilepayment.extensions.getUserJson
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.MobilePaymentRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.manageUserRefresh
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentActivationActivity
import it.bravetro.app.view.mobilepayment.destination.BravetroPaySecureYourDeviceMode
import it.bravetro.app.view.mobilepayment.state.BravetroPaySecureYourDeviceUIState
import it.bravetro.app.view.mobilepayment.state.BravetroPaySecureYourDeviceUIState.PhoneSection
import it.bravetro.app.view.mobilepayment.trackings.SecureDeviceFragmentTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

import timber.log.Timber

class BravetroPaySecureYourDeviceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val mobilePaymentRepository: MobilePaymentRepository,
    private val mobilePaymentProvider: MobilePaymentProvider,
    private val networkProvider: NetworkProvider,
) : AComposeViewModel<BravetroPaySecureYourDeviceUIState, BravetroPaySecureYourDeviceViewModel.Event>() {

    private val args = savedStateHandle.toRoute<BravetroGraph.BravetroPayGraph.SecureYourDevice>()
    /**
     * Falls back to RESET_PIN when the route carries no mode. Both continueButtonClicked and
     * manageActivationResultJob branch on this value, and it is fixed for the life of the view
     * model.
     */
    private val screenMode = args.mode ?: BravetroPaySecureYourDeviceMode.RESET_PIN

    private val trackingHelper = SecureDeviceFragmentTrackingHelper()

    /**
     * This is the single holder of the phone text. The Edit section hands this same object to its
     * text field, so whatever the user types there is what phoneText later submits to auth and to
     * the save call.
     */
    private val phoneFieldState = TextFieldState()
    private val phoneTextFlow = phoneFieldState.textFlow
    val phoneText
        get() = phoneFieldState.text.toString()

    /**
     * Only the show and hide helpers write this flag. It reaches the UI solely through uiState.
     */
    private val _isAddPhoneNumberDialogVisibleFlow = MutableStateFlow(false)
    private val isAddPhoneNumberDialogVisibleFlow =
        _isAddPhoneNumberDialogVisibleFlow.asStateFlow()

    /**
     * goBack is true only on the LOGIN success paths and false on every RESET_PIN outcome.
     * RedirectToActivation carries the user and password read from the auth result's data map.
     */
    interface Event {
        data class SecureYourDevicePerformed(val isCompleted: Boolean, val goBack: Boolean) : Event
        data class RedirectToActivation(
            val userJson: UserJson,
            val password: String,
        ) : Event
    }

    private data class StaticSection(
        val topBarState: BravetroTopBarState,
        val title: String,
        val description: String,
    )

    /**
     * Rebuilt every time the dictionary emits, so the top bar, title and description follow remote
     * text updates. The close action is identified by its string id.
     */
    private val staticSectionFlow = remoteTextRepository.dictionaryWrapperFlow.map { dict ->
        StaticSection(
            topBarState = BravetroTopBarState(
                title = dict["mobileapp_label_activation"],
                rightActions = listOf(BravetroTopBarIconAction(
                    id = "close_button_toolbar_module",
                    iconResId = R.drawable.ic_close_orange,
                ))
            ),
            title = dict["mobileapp_label_device_security"],
            description = dict["mobileapp_label_device_security_description"],
        )
    }

    /**
     * Seeds the field with the user's stored mobile payment phone number, or an empty string when
     * there is none. An empty field makes the phone section show Add and keeps the button
     * disabled.
     */
    init {
        launchCoroutine {
            updatePhoneNumber(
                userRepository.getUserResultSuspend()
                    .data?.mobilePaymentPhoneNumber ?: ""
            )
        }
        trackingHelper.trackState_MobilePaymentRicercaPdvRisultati()
    }

    /**
     * The section is derived from the text. Empty text gives Add with its label. Text such as
     * "3331234567" gives Edit, wrapping the shared phoneFieldState. Invalid is shown until both
     * the text flow and the dictionary have emitted.
     */
    private val phoneSectionFlow: StateFlow<PhoneSection> = stateInViewModelScopeWhileSubscribed(
        phoneTextFlow.combine(remoteTextRepository.dictionaryWrapperFlow) { phone, dict ->
            if (phone.isEmpty()) {
                PhoneSection.Add(dict["mobileapp_label_add_a_phone_number"])
            } else PhoneSection.Edit(
                topLabel = dict["mobileapp_label_edit_by_pressing_on_the_pencil"],
                textFieldState = BravetroTextFieldState(
                    hint = dict["mobileapp_label_phone_number"],
                    rightIconResId = R.drawable.ic_edit_grey,
                    state = phoneFieldState,
                )
            )
        },
        PhoneSection.Invalid,
    )

    /**
     * The button is enabled only when the phone text is non-empty. ButtonState("") is the
     * placeholder shown until the dictionary supplies the label.
     */
    private val buttonStateFlow: StateFlow<ButtonState> = stateInViewModelScopeWhileSubscribed(
        phoneTextFlow.combine(remoteTextRepository.dictionaryWrapperFlow) { phone, dict ->
            ButtonState(
                dict["mobileapp_button_go"],
                phone.isNotEmpty(),
            )
        },
        ButtonState(""),
    )

    /**
     * combine emits only after every source has emitted once. The two StateFlow sources and the
     * dialog flag start with values, so the first real state waits on staticSectionFlow, meaning
     * the dictionary. Until then the default UI state is exposed.
     */
    override val uiState: StateFlow<BravetroPaySecureYourDeviceUIState> = stateInViewModelScopeWhileSubscribed(
        combine(
            staticSectionFlow,
            phoneSectionFlow,
            buttonStateFlow,
            isAddPhoneNumberDialogVisibleFlow
        ) { static, phone, button, isAddPhoneNumberDialogVisible ->
            BravetroPaySecureYourDeviceUIState(
                topBarState = static.topBarState,
                title = static.title,
                description = static.description,
                phoneSection = phone,
                buttonState = button,
                isAddPhoneNumberDialogVisible = isAddPhoneNumberDialogVisible,
            )
        },
        BravetroPaySecureYourDeviceUIState(),
    )

    /**
     * Starts from the base error sheet and replaces only its description. A RegistrationError uses
     * its own message. An ApiErrorException with code C.ERROR_CODE_MP uses the message of its
     * wrapped throwable. Any other error keeps the base sheet unchanged.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        var bottomSheetCommonState = super.manageErrorBottomSheetSuspend(error)
        when (error) {
            is RegistrationError -> {
                bottomSheetCommonState = bottomSheetCommonState.copy(
                    description = error.errorMessage
                )
            }

            is ApiErrorException -> when (error.apiErrorCode) {
                C.ERROR_CODE_MP -> {
                    bottomSheetCommonState = bottomSheetCommonState.copy(
                        description = error.throwable.message
                    )
                }
            }
        }
        return bottomSheetCommonState
    }

    /**
     * Writing the text makes phoneTextFlow emit, which switches the section to Edit and enables
     * the button. The number is only held locally here; it is sent to the backend later by
     * performSavePhoneNumberSuspend.
     */
    fun onPhoneNumberSaved(phoneNumber: String) {
        updatePhoneNumber(phoneNumber)
        hideAddPhoneNumberDialog()
    }

    /**
     * Adding and editing open the same dialog; the two click handlers differ only in the tracking
     * action they record.
     */
    fun addPhoneClicked() {
        trackingHelper.trackAction_CTA_TapItemAggiungiNumeroTelefonoMp()
        showAddPhoneNumberDialog()
    }

    fun editPhoneClicked() {
        trackingHelper.trackAction_CTA_TapItemModificaNumeroTelefonoMp()
        showAddPhoneNumberDialog()
    }

    fun hideAddPhoneNumberDialog() {
        _isAddPhoneNumberDialogVisibleFlow.value = false
    }

    /**
     * The helper must be non-null in both modes, because each branch dereferences it with !!.
     */
    fun continueButtonClicked(mobilePaymentAuthHelper: MobilePaymentAuthHelper?) =
        launchCoroutineWithLoading {
            trackingHelper.trackAction_CTA_TapAvantiAttivazioneMp()
            when (screenMode) {
                BravetroPaySecureYourDeviceMode.LOGIN -> {
                    redirectMobilePaymentAuthSuspend(mobilePaymentAuthHelper!!)
                }

                BravetroPaySecureYourDeviceMode.RESET_PIN -> {
                    resetPinSuspend(mobilePaymentAuthHelper!!)
                }
            }
        }

    /**
     * Maps the result of the external activation activity in each mode. A RESULT_OK without an
     * error, or a RESULT_CANCELED while the provider reports the current registration as
     * completed, is treated as success. Any other outcome logs the user out of mobile payment.
     */
    fun manageActivationResultJob(result: ActivityResult) = launchCoroutineWithLoading {
        val resultCode = result.resultCode
        val data = result.data

        when (screenMode) {
            BravetroPaySecureYourDeviceMode.LOGIN -> {
                // Manage activation result on Login
                if (resultCode == Activity.RESULT_OK) {
                    val errorDialogViewModel =
                        ExternalMobilePaymentActivationActivity.extractErrorFromResponse(data)
                    if (errorDialogViewModel != null) {
                        runCatching {
                            mobilePaymentProvider.performLogoutSingle().await()
                        }
                        // Thrown after a best-effort logout whose own failure is ignored by
                        // runCatching. RegistrationError is the type manageErrorBottomSheetSuspend
                        // recognises, so errorMessage becomes the sheet description.
                        throw RegistrationError(errorDialogViewModel.errorMessage)
                    }
                    performRegistrationFinalizationSuspend()
                } else if (resultCode == Activity.RESULT_CANCELED && mobilePaymentProvider.isMobilePaymentCurrentRegistrationCompleted) {
                    performRegistrationFinalizationSuspend()
                } else {
                    // Unlike the other logout calls, this one is not wrapped in runCatching, so a
                    // logout failure propagates out of the coroutine. No event is emitted on this
                    // path.
                    mobilePaymentProvider.performLogoutSingle().await()
                }
            }

            BravetroPaySecureYourDeviceMode.RESET_PIN -> {
                // Manage activation result on Reset Pin
                if (resultCode == Activity.RESULT_OK) {
                    val errorDialogViewModel =
                        ExternalMobilePaymentActivationActivity.extractErrorFromResponse(data)
                    // In reset mode an activation error emits SecureYourDevicePerformed(false,
                    // false) after a best-effort logout, where login mode would throw instead.
                    if (errorDialogViewModel != null) {
                        runCatching {
                            mobilePaymentProvider.performLogoutSingle().await()
                        }
                        propagateEvent(
                            Event.SecureYourDevicePerformed(
                                isCompleted = false,
                                goBack = false,
                            )
                        )
                    } else {
                        performRegistrationFinalizationAfterResetPinSuspend()
                    }
                } else if (resultCode == Activity.RESULT_CANCELED && mobilePaymentProvider.isMobilePaymentCurrentRegistrationCompleted) {
                    performRegistrationFinalizationAfterResetPinSuspend()
                } else {
                    runCatching {
                        mobilePaymentProvider.performLogoutSingle().await()
                    }
                    propagateEvent(
                        Event.SecureYourDevicePerformed(
                            isCompleted = false,
                            goBack = false,
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs mobile payment auth with the current phoneText and takes only its first emission.
     * "mp_auth_result_ok" finishes with goBack true. "mp_auth_result_verification_started"
     * redirects to activation. Any other tag emits nothing beyond the log line.
     */
    private suspend fun redirectMobilePaymentAuthSuspend(mobilePaymentAuthHelper: MobilePaymentAuthHelper) {
        val result: MobilePaymentAuthHelper.MobilePaymentResult = mobilePaymentAuthHelper.performMobilePaymentAuthObservable(
            false,
            phoneText
        ).awaitFirst()
        Timber.d("MP login resultTag: ${result.resultTag}")
        // Check MP auth result
        when (result.resultTag) {
            "mp_auth_result_ok" -> {
                // User is ok, registration is completed!
                propagateEvent(
                    Event.SecureYourDevicePerformed(
                        isCompleted = true,
                        goBack = true,
                    )
                )

            }

            "mp_auth_result_verification_started" -> {
                // User is registered, but it's now waiting for OTP Verification
                runCatching {
                    // A missing data map or user JSON throws inside runCatching. The failure is
                    // only logged, so no redirect event is sent.
                    val userJson = result.dataMap!!.getUserJson()!!
                    redirectToActivation(userJson, result.dataMap!!.getPassword())
                }.onFailure {
                    Timber.d("MP auth error: ${it.message}")
                }
            }
        }
    }

    /**
     * The steps run strictly in order, each awaited: refresh auth, reset the PIN, disable mobile
     * payment for the current user, then run auth again. A failure at any step stops the later
     * ones.
     */
    private suspend fun resetPinSuspend(mobilePaymentAuthHelper: MobilePaymentAuthHelper) {
        // Reset pin
        mobilePaymentAuthHelper.refreshMobilePaymentAuthSingle().await()
        mobilePaymentProvider.resetPinSingle().await()
        // Requires a loaded user, since data is dereferenced with !!.
        mobilePaymentProvider.setMobilePaymentEnabledCompletable(
            user = userRepository.getUserResultSuspend().data!!,
            enable = false,
        ).await()
        // Start MP auth
        val result: MobilePaymentAuthHelper.MobilePaymentResult = mobilePaymentAuthHelper.performMobilePaymentAuthObservable(
            false,
            phoneText,
        ).awaitFirst()
        Timber.d("Post Reset Pin - MP login resultTag: ${result.resultTag}")
        // Check MP auth result
        when (result.resultTag) {
            "mp_auth_result_ok" -> {
                // User is ok, pin is now re-set!
                propagateEvent(
                    Event.SecureYourDevicePerformed(
                        isCompleted = true,
                        goBack = false,
                    )
                )
            }

            "mp_auth_result_verification_started" -> {
                // User is registered, but it's now waiting for OTP Verification
                runCatching {
                    // Same extraction as the login path. Failures are logged and no redirect event
                    // is emitted.
                    val userJson = result.dataMap!!.getUserJson()!!
                    redirectToActivation(userJson, result.dataMap!!.getPassword())
                }.onFailure {
                    Timber.d("Post Reset Pin - MP auth error: ${it.message}")
                }
            }
        }
    }

    /**
     * The event carries the password from the auth result so the screen can launch the external
     * activation with it.
     */
    private fun redirectToActivation(userJson: UserJson, password: String) {
        propagateEvent(
            Event.RedirectToActivation(
                userJson = userJson,
                password = password,
            ),
        )
    }

    /**
     * Login finalisation does not catch errors. If saving the phone number fails, the exception
     * propagates and the completion event is never emitted.
     */
    private suspend fun performRegistrationFinalizationSuspend() {
        performSavePhoneNumberSuspend()
        propagateEvent(
            Event.SecureYourDevicePerformed(
                isCompleted = true,
                goBack = true,
            )
        )
    }

    /**
     * Reset finalisation swallows any save failure, so SecureYourDevicePerformed(true, false) is
     * emitted even when the phone number was not stored.
     */
    private suspend fun performRegistrationFinalizationAfterResetPinSuspend() {
        runCatching {
            performSavePhoneNumberSuspend()
        }
        propagateEvent(
            Event.SecureYourDevicePerformed(
                isCompleted = true,
                goBack = false,
            )
        )
    }

    /**
     * Sends whatever the field holds at call time. The request is wrapped by manageUserRefresh
     * with the user repository, mobile payment provider and network provider before being awaited.
     */
    private suspend fun performSavePhoneNumberSuspend(): GenericResponse =
        mobilePaymentRepository.performDoMobilePaymentModifyPhoneNumberSingle(phoneText)
            .manageUserRefresh(
                userRepository = userRepository,
                mobilePaymentProvider = mobilePaymentProvider,
                networkProvider = networkProvider,
            )
            .await()

    /**
     * Replaces the whole text and moves the cursor to the end. The change feeds phoneTextFlow,
     * which drives the section and the button state.
     */
    private fun updatePhoneNumber(phoneNumber: String) {
        phoneFieldState.setTextAndPlaceCursorAtEnd(phoneNumber)
    }

    private fun showAddPhoneNumberDialog() {
        _isAddPhoneNumberDialogVisibleFlow.value = true
    }

    /**
     * Private error type used only to carry an activation error message into the error bottom
     * sheet.
     */
    private class RegistrationError(val errorMessage: String) : RuntimeException(errorMessage)

}
