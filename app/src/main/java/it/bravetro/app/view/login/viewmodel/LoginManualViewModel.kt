/*
 * Drives the manual email and password login screen. The two text fields live in private
 * MutableStateFlows. Each field becomes a validation state that shows errors only while the field
 * is not focused. These states are combined with remote labels into uiState and the login button
 * state. loginJob takes the current text, runs biometric, token, new-email, configure-later and
 * redirect checks concurrently, then emits either the redirect or a biometric request. Password
 * reset results and invalid-credential failures are shown as bottom sheets built from the remote
 * label dictionary.
 */
package it.bravetro.app.view.login.viewmodel

import android.util.Patterns
import androidx.compose.foundation.interaction.MutableInteractionSource
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.isInvalidCredentialsException
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.managePushRegistrationSuspend
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.login.abstracts.ALoginViewModel
import it.bravetro.app.view.login.abstracts.LoginManualRedirect
import it.bravetro.app.view.login.abstracts.LoginRedirect
import it.bravetro.app.view.login.state.LoginFooter
import it.bravetro.app.view.login.state.LoginManualUIState
import it.bravetro.app.view.login.tracking.LoginBiometricTrackingHelper
import it.bravetro.app.view.loginregistration.trackings.LoginFragmentTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@HiltViewModel
class LoginManualViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    //region @Inject val **
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val accessRepository: AccessRepository,
    //endregion
    //region @Inject val **Repository
    internal val biometricRepository: BiometricRepository,
    internal val proximityRepository: ProximityRepository,
    //endregion
) : ALoginViewModel<LoginManualUIState>() {

    //region Real
    //region Tracking Helpers
    val trackingHelper = LoginFragmentTrackingHelper()
    val biometricTrackingHelper = LoginBiometricTrackingHelper()
    //endregion
    //region InteractionSource
    val emailInteractionSource = MutableInteractionSource()
    /**
     * The interaction sources are passed only to the field flows inside uiState. loginButtonFlow
     * builds its own field states without them, so its validation always runs as if neither field
     * had focus.
     */
    val passwordInteractionSource = MutableInteractionSource()
    //endregion
    //region _**TextState
    // Backing property
    private val _emailTextState = MutableStateFlow("")
    /**
     * Written only through updateEmailText and updatePasswordText. Everything else reads them
     * through the read-only views below.
     */
    private val _passwordTextState = MutableStateFlow("")
    //endregion
    //region **TextState
    val emailTextState = manageTextStateFlow(_emailTextState)
    val passwordTextState = manageTextStateFlow(_passwordTextState)
    //endregion

    init {
        trackingHelper.trackPage_()
        // Kotlin runs initializers in textual order, so this block runs before loginButtonFlow and
        // uiState exist. The prefill only writes _emailTextState, which is already initialized
        // above.
        fillEmailIfAvailableJob()
    }

    /**
     * Built without interaction sources, so a field left empty counts as an error at once. For
     * example, an empty password gives the required-field label to the button transform even while
     * the user is typing.
     */
    private val loginButtonFlow: Flow<ButtonState> =
        combine(
            manageEmailTextFieldError(
                flow = emailTextState,
            ),
            managePasswordTextFieldError(
                flow = passwordTextState,
            ),
            remoteTextRepository.getLabelFlow("mobileapp_button_login"),
            transform = ::loginButtonFlow
        )

    private val staticPartFlow: Flow<StaticPartBundle> =
        StaticPartBundleFlow(remoteTextRepository.dictionaryWrapperFlow)

    /**
     * combine waits for a first value from all four inputs, so the initial LoginManualUIState is
     * shown until the dictionary and both field states have emitted. Because these field flows
     * receive the interaction sources, their errors appear only after focus leaves a field.
     */
    override val uiState = combine(
        staticPartFlow,
        manageEmailTextFieldError(
            flow = emailTextState,
            interactionSource = emailInteractionSource
        ).onEach {
            // Field states pass through distinctUntilChanged and do not contain the text.
            // Keystrokes that leave the error unchanged produce equal states, so each distinct
            // error is tracked once and not on every keystroke.
            it.takeIf { it.isError }?.bottomLabel?.let { bottomLabel ->
                trackingHelper.trackAction_ErrorDateLogin(
                    errorMsg = bottomLabel,
                    errorInput = it.hint,
                )
            }
        },
        managePasswordTextFieldError(
            flow = passwordTextState,
            interactionSource = passwordInteractionSource
        ).onEach {
            it.takeIf { it.isError }?.bottomLabel?.let { bottomLabel ->
                trackingHelper.trackAction_ErrorDateLogin(
                    errorMsg = bottomLabel,
                    errorInput = it.hint,
                )
            }
        },
        loginButtonFlow,
        transform = ::buildUiState
    ).stateInViewModelScopeWhileSubscribed(LoginManualUIState())
    //endregion
    //region Public
    fun updateEmailText(text: String) {
        // A StateFlow drops an assignment equal to its current value, so retyping the same text
        // triggers no downstream work.
        _emailTextState.value = text
    }

    fun updatePasswordText(text: String) {
        _passwordTextState.value = text
    }

    fun resetPasswordJob(newPassword: String) = launchCoroutineWithLoading {
        trackingHelper.trackAction_RstPsw_Salva_nuova_password()

        // The current user is flushed on both paths.
        runCatching {
            accessRepository.resetPasswordSuspend(newPassword)
        }.onFailure {
            userRepository.flushCurrentUserSuspend()
            // Rethrown after the flush so the failure still leaves this block and no success sheet
            // is shown.
            throw it
        }.onSuccess {
            userRepository.flushCurrentUserSuspend()

            // Labels are read from one dictionary snapshot, so the sheet's title, description and
            // button come from the same fetch.
            remoteTextRepository.getLabelDictionarySuspend().let {
                showBottomSheetSuspend(
                    BravetroBottomSheetCommonState(
                        title = it["mobileapp_label_reset_password_success_dialog_title"],
                        description = it["mobileapp_label_reset_password_success_dialog_description"],
                        primaryButtonLabel = it["mobileapp_button_continue_navigation"],
                        imageResId = R.drawable.icona_esito_positivo,
                    )
                )
            }
        }
    }

    fun loginJob() = launchCoroutineWithLoading {
        // Subscribes to loginButtonFlow afresh and reads its first state. A tap made while the
        // transform reports the button as disabled does nothing.
        if (loginButtonFlow.first().isEnabled.not()) return@launchCoroutineWithLoading

        // Snapshot of both fields at tap time; edits made while the checks run don't affect this
        // attempt.
        val (email, password) = emailTextState.first() to passwordTextState.first()

        // All five checks start concurrently. redirect receives isNewEmailDeferred itself rather
        // than its value, so it can await the new-email check on its own.
        val biometricResultDeferred = async { biometricState() }
        val hasTokenDeferred = async { hasToken() }
        val isNewEmailDeferred = async { isNewEmail(email) }
        val toBeConfiguredLaterDeferred = async { toBeConfiguredLater() }
        val redirectDeferred = async {
            redirect(
                email,
                isNewEmailDeferred,
                password
            )
        }

        // ---

        val biometricResult = biometricResultDeferred.await()
        val hasToken = hasTokenDeferred.await()
        // The await order doesn't change the outcome; the decision below needs all five results.
        val redirect = redirectDeferred.await()
        val isNewEmail = isNewEmailDeferred.await()
        val toBeConfiguredLater = toBeConfiguredLaterDeferred.await()

        val shouldShowBiometricBottomSheet =
            shouldPromptBiometricBottomSheetSuspend(
                biometricResult = biometricResult,
                hasToken = hasToken,
                redirect = redirect,
                isNewEmail = isNewEmail,
                toBeConfiguredLater = toBeConfiguredLater,
            )

        // ----

        redirect.takeUnless { shouldShowBiometricBottomSheet }?.let {
            // Emits the login redirect unless the biometric prompt applies; in that case
            // LoginManualRedirect.BiometricRequest replaces it.
            propagateEvent(it)
        } ?: propagateEvent(LoginManualRedirect.BiometricRequest)
    }

    fun trackContactUsJob() = launchCoroutine {
        trackingHelper.trackAction_TapSuLinkContattaci()
    }

    fun trackSignInJob() = launchCoroutine {
        trackingHelper.trackAction_TapSuLinkRegistrati()
    }

    fun redirectToMainJob() = launchCoroutine {
        propagateEvent(LoginRedirect.Main)
    }

    /**
     * Only records the choice in biometricRepository; no event is emitted here.
     */
    fun configureLaterJob() = launchCoroutine {
        biometricRepository.configureLaterSuspend()
    }
    //endregion
    //region Private
    private fun fillEmailIfAvailableJob() = launchCoroutine {
        // A null email leaves the field untouched.
        biometricRepository.getEmailSuspend()?.let(::updateEmailText)
    }

    /**
     * Example: result AVAILABLE, hasToken false, toBeConfiguredLater false and redirect Main gives
     * true. The same inputs with hasToken true and isNewEmail false give false. Any redirect other
     * than LoginRedirect.Main, such as ResetPassword, always gives false.
     */
    private fun shouldPromptBiometricBottomSheetSuspend(
        biometricResult: BiometricRepository.Result,
        hasToken: Boolean,
        redirect: LoginRedirect,
        isNewEmail: Boolean,
        toBeConfiguredLater: Boolean,
    ) = ((biometricResult == BiometricRepository.Result.SHOULD_ENROLL ||
            biometricResult == BiometricRepository.Result.AVAILABLE) &&
            ((hasToken.not() && toBeConfiguredLater.not()) || isNewEmail) &&
            redirect is LoginRedirect.Main)

    private fun manageTextStateFlow(source: MutableStateFlow<String>) =
        ManageTextStateFlow(source.asStateFlow())

    private fun isFocusedFlow(source: MutableInteractionSource) =
        FocusInteractionFlow(source.interactions)
            .onStart {
                // The collector is handed to emitInitialFocusState before any interaction is
                // collected. distinctUntilChanged then drops repeated focus values.
                it.bravetro.app.view.login.viewmodel.emitInitialFocusState(this)
            }.distinctUntilChanged()

    private fun manageEmailTextFieldError(
        flow: Flow<String>,
        interactionSource: MutableInteractionSource? = null,
    ) = manageTextFieldError(
        flow = flow,
        placeholderLabelKey = "mobileapp_text_field_placeholder_address_email",
        interactionSource = interactionSource,
        errorPredicate = {
            !Patterns.EMAIL_ADDRESS.matcher(it).matches()
        },
        errorLabelKey = "mobileapp_text_field_email_error_title"
    )

    /**
     * Example: "12345" (5 characters) is flagged, while "123456" passes.
     */
    private fun managePasswordTextFieldError(
        flow: Flow<String>,
        interactionSource: MutableInteractionSource? = null,
    ) = manageTextFieldError(
        flow = flow,
        placeholderLabelKey = "mobileapp_text_field_placeholder_password",
        interactionSource = interactionSource,
        errorPredicate = {
            it.length < 6
        },
        errorLabelKey = "mobileapp_text_field_password_error_title"
    )

    /**
     * With no interaction source, focus is the constant false, so validation applies immediately.
     * The blank check comes before errorPredicate, so "   " gets the required-field label and not
     * the format label. Trace: focused gives no label; unfocused and empty gives the required
     * label; unfocused with password "abc" gives the password error label.
     */
    private fun manageTextFieldError(
        flow: Flow<String>,
        placeholderLabelKey: String,
        interactionSource: MutableInteractionSource?,
        errorPredicate: (String) -> Boolean,
        errorLabelKey: String,
    ) = flow.combine(
        interactionSource?.let(::isFocusedFlow) ?: flowOf(false)
    ) { text, isFocused ->
        remoteTextRepository.getLabelDictionarySuspend().let {
            val errorLabel =
                // If text is focused (or focus is unknown), don't bother to check for errors,
                // as user is likely still typing
                if (isFocused != false) {
                    null
                } else {
                    // Else...
                    when {
                        // User hasn't written anything in text field
                        text.isBlank() -> {
                            // Label is red because it's empty
                            it["mobileapp_label_required_field_error"]
                        }

                        // Text was in misformat
                        errorPredicate(text) -> it[errorLabelKey]

                        else -> null
                    }
                }

            // isError is derived only from whether a label was chosen. The hint "" seed below is
            // shown until the first combination emits.
            BravetroTextFieldState(
                hint = it[placeholderLabelKey],
                isError = errorLabel != null,
                bottomLabel = errorLabel,
            )
        }
    }.distinctUntilChanged().stateInViewModelScopeWhileSubscribed(
        BravetroTextFieldState(hint = "")
    )
    //endregion

    companion object {
        // Attached to the invalid-credentials bottom sheet so that sheet's outcome can be told
        // apart from other sheets.
        const val REQ_CODE_INVALID_CREDENTIALS = 100
    }

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val dictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

        return when {
            // Only invalid credentials get a tracked, custom sheet with the warning image. Every
            // other error falls through to the base class handling.
            error.isInvalidCredentialsException() ->
                dictionaryWrapper.let {
                    trackingHelper.trackAction_ErrorSystemLogin(
                        errorMsg = it["mobileapp_label_not_valid_credentials_message"],
                    )

                    BravetroBottomSheetCommonState(
                        title = it["mobileapp_label_not_valid_credentials_title"],
                        description = it["mobileapp_label_not_valid_credentials_message"],
                        primaryButtonLabel = it["mobileapp_button_ok_i_understood"],
                        imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaAttenzione"),
                        reqCode = REQ_CODE_INVALID_CREDENTIALS,
                    )
                }
            else -> super.manageErrorBottomSheetSuspend(error)
        }
    }

    suspend fun loginSuspend(
        email: String,
        isNewEmail: Boolean,
        password: String
    ) = supervisorScope {
        // The dictionary loads alongside the login call and is awaited only for tracking. Inside
        // supervisorScope, a failure here does not cancel the login itself.
        val dictionaryBundleDeferred = async { loadDictionaryBundle(this@LoginManualViewModel) }
        runCatching {
            userRepository.loginTokenSuspend(
                email = email,
                password = password
            )!!.managePushRegistrationSuspend()
        }.mapCatching {
            // Order matters: a user who must reset the password and is also TO_BE_VALIDATED gets
            // ResetPassword.
            when {
                // The very first thing to check is if the user should reset their password.
                it.isShouldResetPassword ->
                    LoginManualRedirect.ResetPassword

                // Then check if the user is not validated
                it.state == "TO_BE_VALIDATED" ->
                    LoginManualRedirect.UserToBeValidated

                isNewEmail -> {
                    biometricRepository.updateEmailSuspend(email)
                    // For a new email, the stored email is replaced and the token wrapper flushed
                    // before the success redirect is computed.
                    biometricRepository.flushTokenWrapperSuspend()

                    getAfterLoginSuccess(it)
                }

                else ->
                    getAfterLoginSuccess(it)
            }.also { result ->
                if (result == LoginRedirect.Main) {
                    // supervisorScope waits for its children, so loginSuspend returns only after
                    // trackLogin finishes.
                    launch { trackLogin(this@LoginManualViewModel, it, dictionaryBundleDeferred) }
                }
            }
        }.getOrElse {
            // getAfterLoginFailure may map the failure to a redirect. Otherwise, non-API errors
            // and connection errors are rethrown untracked. Other API errors are tracked with a
            // description built from the dictionary and then rethrown.
            getAfterLoginFailure(it) ?: when {
                it !is ApiErrorException ||
                        it.apiErrorCode == C.ERROR_CODE_CONNECTION -> throw it

                else -> {
                    trackingHelper.trackAction_ErrorSystemLogin(
                        errorMsg = ErrorUtils.generateErrorDescriptionLabel(
                            error = it,
                            dictionaryBundle = dictionaryBundleDeferred.await()
                        ),
                    )
                    throw it
                }
            }
        }
    }

    /**
     * Holds the labels that don't depend on field input, fed to buildUiState through
     * staticPartFlow.
     */
    data class StaticPartBundle(
        val credentialRecoveryLabel: String,
        val orLabel: String,
        val footer: LoginFooter,
    )
}
