/*
 * Drives a bottom sheet for a profile that is not active yet and lets the user resend the
 * registration email. When the view model is created, a coroutine stores the session token and
 * reloads the current user. The sheet's texts and image are fetched once into _uiState and then
 * combined with a timer flow. resendEmailJob uses the stored token to call the resend API, reloads
 * the user and turns the timer on. While the timer is on, the sent-email snackbar is shown and the
 * resend button is disabled, until the timer turns itself off.
 */
package it.bravetro.app.view.login.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.login.state.UserToBeValidatedBottomSheetState
import it.bravetro.app.view.loginregistration.trackings.LoginFragmentTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

@HiltViewModel
class UserToBeValidatedViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    internal val remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
    private val accessRepository: AccessRepository,
) : AComposeViewModel<UserToBeValidatedBottomSheetState, Unit>() {

    val trackingHelper = LoginFragmentTrackingHelper()

    private val _tokenFlow = MutableStateFlow<String?>(null)
    /**
     * The initial null is dropped, so a collector's first() suspends until the init coroutine has
     * stored a non-null token.
     */
    private val tokenFlow = _tokenFlow.asStateFlow().filterNotNull()

    init {
        launchCoroutine {
            // The token is published before the user flush, and resendEmailJob waits for it
            // through tokenFlow.
            _tokenFlow.value = sessionRepository.getTokenSuspend()
            userRepository.flushCurrentUserSuspend()
        }
    }

    /**
     * Holds the timer state: true starts a countdown, and the countdown itself writes false back
     * when it ends.
     */
    internal val _timerFlow = MutableStateFlow(value = false)
    private val timerFlow: Flow<Boolean> = stateInViewModelScopeLazily(
        dataSequence = _timerFlow
            .flatMapLatest { isTimerOn ->
                if (isTimerOn) {
                    // Example: resendEmailJob sets true, and this block emits true, waits 30
                    // seconds, then writes false. flatMapLatest then cancels this block and
                    // switches to flowOf(false). Setting true while it is already true starts no
                    // new countdown, because a MutableStateFlow ignores equal values.
                    flow {
                        emit(value = true)
                        delay(duration = RESEND_EMAIL_DELAY)
                        _timerFlow.emit(value = false)
                    }
                } else
                    flowOf(value = false)
            },
        initialValue = false
    )

    /**
     * A null value means the sheet content has not been built yet, and that is what triggers the
     * build inside uiState.
     */
    internal val _uiState = MutableStateFlow<UserToBeValidatedBottomSheetState?>(value = null)
    /**
     * Until the first build finishes, subscribers see the empty default state. After that, each
     * emission pairs the built content with the timer. The snackbar is kept only while the timer
     * is true, and the resend button is rebuilt with isEnabled = !timerIsOn and an empty label
     * when none was fetched.
     */
    override val uiState: StateFlow<UserToBeValidatedBottomSheetState> =
        stateInViewModelScopeWhileSubscribed(
            dataSequence = _uiState.asStateFlow().mapNotNull { oldState ->
                if (oldState != null)
                    // Once the content is built it is reused, so the remote lookups run only while
                    // _uiState is null.
                    return@mapNotNull oldState
                else {
                    // builds the state once and stores it atomically, retrying if it changed meanwhile
                    while (true) {
                        val currentState = _uiState.value
                        // The bundle is fetched again on every retry, so each attempt builds from
                        // fresh data after reading currentState.
                        val bundle = remoteTextRepository.getDictionaryBundleSuspend()

                        val newState = UserToBeValidatedBottomSheetState(
                            title = ErrorUtils.generateErrorTitleLabel(
                                labelKey = "mobileapp_label_not_active_profile_title",
                                dictionaryBundle = bundle
                            ),
                            description = ErrorUtils.generateErrorDescriptionLabel(
                                labelKey = "mobileapp_label_not_active_profile_message",
                                dictionaryBundle = bundle,
                            ),
                            fakeSnackBar = UserToBeValidatedBottomSheetState.FakeSnackBar(
                                label = bundle.dictionary["mobileapp_label_not_active_profile_email_sent"]
                            ),
                            resendEmailButton = ButtonState(
                                label = bundle.dictionary["mobileapp_label_not_active_profile_email_resent"]
                            ),
                            bottomButton = ButtonState(
                                label = ErrorUtils.generateErrorButtonLabel(
                                    dictionaryBundle = bundle,
                                ),
                            ),
                            imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaLucchetto")
                        )

                        // This succeeds only if _uiState still holds the value read at the start
                        // of this pass. Otherwise the whole state is rebuilt and tried again.
                        if (_uiState.compareAndSet(
                                expect = currentState,
                                update = newState
                            )
                        )
                            return@mapNotNull newState
                    }
                    // The loop only ends through a return, so this is never reached.
                    null
                }
            }.combine(
                flow = timerFlow
            ) { fetchedState, timerIsOn ->
                fetchedState.copy(
                    fakeSnackBar = if (timerIsOn)
                        fetchedState.fakeSnackBar
                    else
                        null,
                    resendEmailButton = ButtonState(
                        label = fetchedState.resendEmailButton?.label ?: "",
                        isEnabled = !timerIsOn
                    )
                )
            },
            initialValue = UserToBeValidatedBottomSheetState()
        )


    /**
     * The order matters. The token is set on the session before the resend call, and the timer
     * starts only after the API call and the user reload return. If an earlier step throws, the
     * timer is left unchanged.
     */
    fun resendEmailJob() = launchCoroutineWithLoading {
        // TRACKING
        trackingHelper.trackAction_resendEmail()

        // FETCH TOKEN
        val token = tokenFlow.first()

        // SETUP TOKEN
        sessionRepository.updateTokenInfoSuspend(token)

        // CALL RESEND EMAIL REGISTRATION API
        accessRepository.performResendRegistrationEmailSuspend()

        // RELOAD USER DATA
        userRepository.flushCurrentUserSuspend()

        // ACTIVATE TIMER
        _timerFlow.emit(value = true)
    }

    internal companion object {
        /**
         * Sets how long the snackbar stays visible and the resend button stays disabled after a
         * resend.
         */
        internal val RESEND_EMAIL_DELAY = 30.toDuration(DurationUnit.SECONDS)
    }
}
