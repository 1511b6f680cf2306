package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.zip
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.registration.state.RegistrationFinalStepState
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * ViewModel for the final step of the user registration process.
 *
 * This ViewModel manages the final screen of the registration flow, shown after a confirmation
 * email has been sent to the user.
 * It supports different registration scenarios (light, light-with-card, bimodal) and handles logic
 * for resending the confirmation email and building the UI sections (top, email, disclaimer, contact).
 *
 * Responsibilities:
 * - Track and emit the UI state for each screen section
 * - Provide actions to resend the confirmation email
 * - Initialize the screen based on the registration scenario
 * - Flush the current user
 */
class RegistrationFinalStepViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val accessRepository: AccessRepository,
    private val privacyRepository: PrivacyRepository
) : AComposeViewModel<RegistrationFinalStepState, Unit>() {

    companion object {
        /** Delay after which the resend email button becomes enabled again. */
        private val RESEND_EMAIL_DELAY = 30.seconds
    }

    /**
     * The lock guards the write in resendEmailJob; once false, the flag is never set back to true.
     */
    private val isFirstSendMutex = Mutex()
    private var isFirstSend = true

    private val _updateGccRegistrationBundleFlow = MutableStateFlow(false)

    /** `true` while the resend timer is running, `false` once it has expired. */
    private val _timerFlow = MutableStateFlow(true)

    /** Emits the [Cooperative] selected during the registration initialization. */
    private val _cooperativeFlow = MutableStateFlow<Cooperative?>(null)
    /**
     * The null check runs after logging, so the initial null is logged but never reaches the
     * disclaimer flow; the disclaimer waits until an init method sets a cooperative.
     */
    private val cooperativeFlow = _cooperativeFlow
        .asStateFlow()
        .onEach { cooperative ->
            Timber.d("Selected cooperative: ${cooperative?.code}")
        }
        .filterNotNull()

    private val _registrationTypeFlow = MutableStateFlow(RegistrationType.Uninitialized)
    private val registrationTypeFlow = _registrationTypeFlow.asStateFlow()

    /** Countdown flow controlling the availability of the resend email button. */
    private val timerFlow = _timerFlow.flatMapLatest { isTimerRunning ->
        if (isTimerRunning) {
            // While the flag is true this emits true, waits RESEND_EMAIL_DELAY, then writes false
            // back into _timerFlow; flatMapLatest then drops this inner flow and switches to
            // flowOf(false), so the button state flips after 30 s.
            flow {
                emit(true)
                delay(RESEND_EMAIL_DELAY)
                _timerFlow.emit(false)
            }
        } else flowOf(false)
    }.stateInViewModelScopeLazily(true)

    /** UI section displayed at the top of the screen (email sent confirmation). */
    private val _topSectionFlow = MutableStateFlow<RegistrationFinalStepState.TopSection?>(null)
    private val topSectionFlow = _topSectionFlow
        .asStateFlow()
        .filterNotNull()

    /** UI section for resending the confirmation email, including label and button state. */
    private val _sendEmailSectionFlow = MutableStateFlow<RegistrationFinalStepState.SendEmailSection?>(null)
    /**
     * This is rebuilt on every timer emission, so the help text and the button's enabled flag
     * track the countdown.
     */
    private val sendEmailSectionFlow = timerFlow.transform { isTimerRunning ->
        val currentValue = _sendEmailSectionFlow.first()
        val labels = remoteTextRepository.getLabelDictionarySuspend()
        while (true) {
            val value = _sendEmailSectionFlow.value
            val emailLabel = currentValue?.label
                ?: labels["mobileapp_label_account_activation_second_description"]
            val buttonLabel = currentValue?.button?.label
                ?: labels["mobileapp_label_account_activation_first_button"]
            // The button is enabled only after the countdown has expired.
            val buttonState = ButtonState(buttonLabel, !isTimerRunning)
            val helpLabel =
                if (isTimerRunning && !isFirstSend) labels["mobileapp_label_account_activation_sent_email"]
                else ""
            // delay is sent in milliseconds: 30 s gives 30000.
            val newValue = RegistrationFinalStepState.SendEmailSection(
                label = emailLabel,
                button = buttonState,
                emailSentLabel = helpLabel,
                animationDuration = RESEND_EMAIL_DELAY.inWholeMilliseconds
            )
            // The write succeeds only if nothing replaced the value read at the top of the loop;
            // otherwise the section is rebuilt and retried.
            if (
                _sendEmailSectionFlow.compareAndSet(
                    expect = value,
                    update = newValue
                )
            ) {
                emit(newValue)
                break
            }
        }
    }

    /** UI section providing contact information and assistance. */
    private val _contactUsSectionFlow = MutableStateFlow<RegistrationFinalStepState.ContactUsSection?>(null)
    private val contactUsSectionFlow = _contactUsSectionFlow
        .asStateFlow()
        .transform { contactUsSection ->
            if (contactUsSection != null) {
                emit(contactUsSection)
                return@transform
            }
            while (true) {
                val value = _contactUsSectionFlow.value
                val labels = remoteTextRepository.getLabelDictionarySuspend()
                val section = RegistrationFinalStepState.ContactUsSection(
                    label = labels["mobileapp_label_account_activation_need_help"],
                    ctaLabel = labels["mobileapp_label_account_activation_contact_us"],
                    bottomButtonLabel = labels["mobileapp_label_account_activation_second_button"]
                )
                // The write succeeds only if the value is still the one read at the top of the
                // loop; otherwise the section is rebuilt and retried.
                if (_contactUsSectionFlow.compareAndSet(
                        expect = value,
                        update = section
                    )
                ) {
                    emit(section)
                    break
                }
            }
        }

    /** Raw label used to build the disclaimer for the selected registration type. */
    private val disclaimerLabelFlow = zip(registrationTypeFlow, cooperativeFlow)
        .flatMapLatest { (registrationType, cooperative) ->
            when (registrationType) {
                // A null label produces a null disclaimer section, so nothing is shown for these
                // types.
                RegistrationType.Uninitialized -> flowOf(null)
                RegistrationType.Light -> flowOf(null)
                RegistrationType.LightWithCard -> {
                    val spec = InformativeScreenSpec.RegistrationCardRequestEnd(
                        cooperative = cooperative
                    )
                    privacyRepository.getInformativeLabelFlow(spec)
                }

                RegistrationType.Bimodal -> {
                    val spec = InformativeScreenSpec.RegistrationAssociateCardRequestEnd(
                        cooperative = cooperative
                    )
                    privacyRepository.getInformativeLabelFlow(spec)
                }
            }
        }

    /** Disclaimer section combining the disclaimer label with the privacy title. */
    private val disclaimerSectionFlow = combine(
        disclaimerLabelFlow,
        remoteTextRepository.getLabelFlow("mobileapp_label_account_activation_privacy_title")
    ) { disclaimerLabel, privacyTitle ->
        disclaimerLabel?.let {
            RegistrationFinalStepState.DisclaimerSection(
                title = privacyTitle,
                description = it
            )
        }
    }

    /**
     * combine waits for a first value from every source. Top section and cooperative are filtered
     * for non-null, so the UI keeps the default RegistrationFinalStepState() until one of the init
     * methods runs.
     */
    override val uiState = (
        combine(
            topSectionFlow,
            sendEmailSectionFlow,
            contactUsSectionFlow,
            disclaimerSectionFlow
        ) { topSection, sendEmailSection, contactUsSection, disclaimerSection ->
            RegistrationFinalStepState(
                topSection = topSection,
                sendEmailSection = sendEmailSection,
                contactUsSection = contactUsSection,
                disclaimerSection = disclaimerSection
            )
        }
    ).manageErrorBottomSheet().stateInViewModelScopeWhileSubscribed(
        initialValue = RegistrationFinalStepState()
    )

    /**
     * Resends the registration confirmation email and restarts the resend timer on success.
     *
     * @return A [Job] representing the coroutine launched for this operation.
     * @throws Throwable if the resend request fails.
     */
    fun resendEmailJob() = launchCoroutineWithLoading {
        // This is cleared before the request and whether or not it succeeds, so the timer emission
        // triggered on success rebuilds the section with the "sent email" help text.
        isFirstSendMutex.withLock { isFirstSend = false }
        // The timer restarts only when the request succeeds; a failure is rethrown by getOrThrow
        // to the launching coroutine.
        val result = runCatching {
            accessRepository.performResendRegistrationEmailSuspend(
                updateGccMail = _updateGccRegistrationBundleFlow.first()
            )
        }.onSuccess {
            // StateFlow ignores a write of an equal value, so this restarts the countdown only if
            // the timer had already expired (false to true); a call while it is still running
            // leaves the current countdown alone.
            _timerFlow.emit(true)
        }
        result.getOrThrow()
    }

    /**
     * Initializes the registration for a light user scenario.
     * Displays the corresponding UI texts.
     *
     * @param email The email to which the confirmation has been sent.
     * @return A [Job] that completes once the initialization is executed.
     */
    fun initLight(email: String) = launchCoroutine {
        // Type and cooperative are set before the suspending label and image calls, so the
        // disclaimer flow can start without waiting for them. Light always uses CND.
        _registrationTypeFlow.value = RegistrationType.Light
        _cooperativeFlow.value = Cooperative.CND

        val labels = remoteTextRepository.getLabelDictionarySuspend()
        val title = labels["mobileapp_label_account_activation_title_light"]
        val description = labels["mobileapp_label_account_activation_first_description_light"]
            .replace("\$email", email)
        val topPictureUrl = remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneEmailInviata")
        _topSectionFlow.emit(
            RegistrationFinalStepState.TopSection(
                imageUrl = topPictureUrl,
                topLabel = title,
                descriptionLabel = description
            )
        )
    }

    /**
     * Initializes the registration for a bimodal user scenario.
     *
     * @param email The email to which the confirmation has been sent.
     * @param updateGccMail Whether the email should update the GCC bundle.
     * @param cooperative The selected cooperative.
     * @return A [Job] that emits the top section.
     */
    fun initBimodal(
        email: String,
        updateGccMail: Boolean,
        cooperative: Cooperative?
    ) = launchCoroutine {
        _registrationTypeFlow.value = RegistrationType.Bimodal
        // A null cooperative falls back to CND.
        _cooperativeFlow.value = cooperative ?: Cooperative.CND
        // Only this path sets the flag; light and light-with-card resends keep the initial false.
        _updateGccRegistrationBundleFlow.value = updateGccMail

        val labels = remoteTextRepository.getLabelDictionarySuspend()
        val title = labels["mobileapp_label_account_activation_title_bimodal"]
        val description = labels["mobileapp_label_account_activation_first_description_bimodal"]
            .replace("\$email", email)
        val topPictureUrl = remoteImagesRepository.getImageUrlSuspend(
            "iconaRegistrazioneEmailInviata"
        )
        _topSectionFlow.emit(
            RegistrationFinalStepState.TopSection(
                imageUrl = topPictureUrl,
                topLabel = title,
                descriptionLabel = description
            )
        )
    }

    /**
     * Initializes the registration for a light-with-card scenario.
     *
     * @param email The email to which the confirmation has been sent.
     * @param cooperative The selected cooperative.
     * @return A [Job] that emits the top section.
     */
    fun initLightWithDemCard(
        email: String,
        cooperative: Cooperative?
    ) = launchCoroutine {
        _registrationTypeFlow.value = RegistrationType.LightWithCard
        _cooperativeFlow.value = cooperative ?: Cooperative.CND

        val labels = remoteTextRepository.getLabelDictionarySuspend()
        val title = labels["mobileapp_label_account_activation_title_light_card"]
        val description = labels["mobileapp_label_account_activation_first_description_light_card"]
            .replace("\$email", email)
        val topPictureUrl = remoteImagesRepository.getImageUrlSuspend(
            "iconaRegistrazioneEmailInviata"
        )
        _topSectionFlow.emit(
            RegistrationFinalStepState.TopSection(
                imageUrl = topPictureUrl,
                topLabel = title,
                descriptionLabel = description
            )
        )
    }

    /**
     * Flushes the current user.
     *
     * @return A [Job] that completes once the current user has been flushed.
     */
    fun flushUserJob() = launchCoroutine {
        userRepository.flushCurrentUserSuspend()
    }

    /**
     * Defines all possible registration modes handled by this ViewModel.
     */
    enum class RegistrationType {
        /** Initial undefined state. */
        Uninitialized,

        /** Light registration. */
        Light,

        /** Light registration with a DEM card. */
        LightWithCard,

        /** Bimodal registration. */
        Bimodal
    }
}
