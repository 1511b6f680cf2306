/*
 * Backs the refresh-campaign form where the user reviews an email address, a mobile number and
 * consent checkboxes, saves them and may then choose a coupon. User edits go through the update
 * methods into private MutableStateFlows. These are combined with repository flows and the remote
 * label dictionary into the single uiState the screen observes. submitConsents leads into
 * tryUpdateSuspend, which picks a profile PUT, an email change or both, then chains updateUserJob,
 * updateEmailJob and updateCouponChoiceJob up to a Next redirection. updateTypeFlow and
 * updateStateFlow record how far a save got, so a retry after a failure skips a profile update
 * that already succeeded.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.agreements.states.Agreement
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignUpdateFormActions
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignConfirmChoiceState.CouponItemStateType
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

/**
 * Hands a new RefreshCampaignTrackingHelper and true to the agreements base class; trackingHelper
 * is cast back to that type with as? wherever campaign-specific tracking is sent, and the
 * IRefreshCouponChoiceHelper methods forward to the injected refreshCouponChoiceHelper.
 */
@HiltViewModel
class RefreshCampaignUpdateFormViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    internal val remoteImagesRepository: RemoteImagesRepository,
    override val remoteConfig: RemoteConfig,
    internal val refreshCampaignRepository: RefreshCampaignRepository,
    override val privacyRepository: PrivacyRepository,
    private val refreshCouponChoiceHelper: RefreshCouponChoiceHelper,
) : AAgreementsComposeViewModel<RefreshCampaignUpdateFormState, RefreshCampaignUpdateFormViewModel.Redirection>(
    RefreshCampaignTrackingHelper(),
    true,
),
    IRefreshCouponChoiceHelper {
    /**
     * Constants shared with the screen so it can recognise and read the exit-confirmation bottom
     * sheet built in manageErrorBottomSheetSuspend.
     */
    companion object {
        /**
         * Request code put on the exit-confirmation sheet, so its result can be told apart from
         * other error sheets.
         */
        const val ERROR_CONFIRM_EXIT_REQ_CODE = 111
        /**
         * Bundle key under which the pending RefreshCampaignUpdateFormActions is stored in the
         * exit-confirmation sheet result.
         */
        const val EXIT_ACTION = "EXIT_ACTION"
    }

    /**
     * Rappresenta gli stati di aggiornamento della campagna possibili
     */
    enum class UpdateState {
        /**
         * Aggiornamento effettuato
         */
        USER_UPDATED,

        /**
         * Aggiornamento non ancora effettuato
         */
        USER_NOT_UPDATED
    }

    /**
     * Rappresenta i tipi di aggiornamento della campagna possibili
     */
    enum class UpdateType {
        /**
         * Solo aggiornamento utente
         */
        USER_API_UPDATE,

        /**
         * Solo aggiornamento email
         */
        EMAIL_API_UPDATE,

        /**
         * Aggiornamento utente + aggiornamento email
         */
        USER_AND_EMAIL_API_UPDATE
    }

    /**
     * Navigation events sent with propagateEvent once a save or exit path completes.
     */
    sealed interface Redirection {

        /**
         * newEmail stays "" when no separate email change was sent; travelCouponChosen is true
         * only when the chosen coupon type is TRAVEL.
         */
        data class Next(val newEmail: String = "", val travelCouponChosen: Boolean = false) : Redirection

        data class WebviewLink(val url: String?) : Redirection

        /**
         * Used for rules and information links, after any $privacyUrl placeholder has been
         * replaced in tryExitJob.
         */
        data class PdfReaderLink(val urlInfo: UrlInfo) : Redirection

        data object Profile : Redirection

        /**
         * isBackPressed is copied from the Exit action, so the screen can tell a back press from
         * an explicit close.
         */
        data class Exit(val isBackPressed: Boolean = false) : Redirection
    }

    /**
     * Flow contenente la visibilità e le informazioni dei campi dell'email
     */
    private val emailSelectionFieldVisibility = refreshCampaignRepository.userEmailDifferenceFlow

    /**
     * Flow contenente la visibilità e le informazioni dei campi del numero di telefono
     */
    private val phoneNumberFieldVisibility = refreshCampaignRepository.userMobilePhoneIncorrectFlow

    /**
     * Flow contenente la visibilità e le informazioni dei campi degli agreements
     */
    val userAgreementMissing = refreshCampaignRepository.userAgreementMissingFlow

    /**
     * [Flow] contenente le label statiche
     */
    private val staticPartFlow = remoteTextRepository
        .dictionaryWrapperFlow
        .let { RefreshCampaignUpdateFormViewModelStaticPartFlow(it, this) }
        .stateInViewModelScopeWhileSubscribed(
            initialValue = RefreshCampaignUpdateFormState
                .StaticPart()
        )

    /**
     * Flow contenente le info su come è stato aggiornato il profilo, può essere null se non è
     * stata compiuta nessuna azione, oppure, può avere un valore [UpdateType]
     */
    private val updateTypeFlow = MutableStateFlow<UpdateType?>(null)

    /**
     * Flow contenente le info sullo stato dell'aggiornamento POST, può essere null se non è
     * stata compiuta nessuna azione, oppure, può avere un valore [UpdateState]
     */
    private val updateStateFlow = MutableStateFlow<UpdateState?>(null)

    /**
     * Flow contenente la tipologia di scelta effettuata sui coupon, può essere null se non è
     * stata compiuta nessuna azione, oppure, può avere un valore [RefreshCampaignConfirmChoiceState.CouponItemStateType]
     */
    private val _couponChoiceFlow = refreshCouponChoiceHelper.chosenCouponFlow

    /**
     * Flusso contenente l'email inserita dall'utente
     */
    private val _email = MutableStateFlow("")
    /**
     * Read-only view of the selected email; updateEmail is the only writer of the backing flow.
     */
    val email = _email.asStateFlow()

    /**
     * Flow contenente le email selezionabili dall'utente
     */
    private val _emailSetFlow = MutableStateFlow(listOf<String>())
    /**
     * Fills the selectable email list lazily: while the stored list is empty, updateAndGet writes
     * [loginEmail, cardEmail] when the two differ, or an empty list when they match or no data
     * exists. A non-empty list is then kept as is on later emissions. Example: login "a@x" and
     * card "b@x" give ["a@x", "b@x"], so index 0 is always the login email.
     */
    private val emailSetFlow = _emailSetFlow
        .combine(emailSelectionFieldVisibility) { emailSet, userEmailDiff ->
            if (emailSet.isEmpty()) _emailSetFlow.updateAndGet {
                userEmailDiff?.let {
                    if (it.loginEmail != it.cardEmail)
                        listOf(
                            it.loginEmail,
                            it.cardEmail
                        )
                    else listOf()
                } ?: listOf()
            } else emailSet
        }
        .filterNotNull()


    /**
     * Flusso che indica se l'email selezionata è quella del login
     */
    private val loginEmailSelected = MutableStateFlow(false)

    /**
     * Flow contenente i dati dell'[email]
     */
    private val emailFieldFlow = combine(
        email,
        emailSetFlow
    ) { email, emailSet ->
        val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
        // An empty selection shows the plain placeholder, and any selected value switches to the
        // "not empty" variant of the hint.
        val labelEmailField =
            if (email.isEmpty()) labelDictionary["mobileapp_label_refresh_email_placeholder"]
            else labelDictionary["mobileapp_label_refresh_email_placeholder_not_empty"]
        // The description under the field appears only for a non-blank selection that differs from
        // the first list entry. With ["a@x", "b@x"], picking "b@x" shows it and picking "a@x"
        // hides it. The blank check runs first, so first() is not reached while nothing is
        // selected.
        RefreshCampaignUpdateFormState.EmailField(
            state = BravetroFieldWithSelectionDialogState(
                hint = labelEmailField,
                values = emailSet
            ),
            selectedEmail = email,
            bottomLabel = labelDictionary["mobileapp_label_refresh_email_description"],
            showBottomLabel = email.isNotBlank() && email != emailSet.first()
        )
    }

    /**
     * [Flow] contenente il numero di telefono attuale dell'utente
     */
    private val _previousPhoneNumber = RefreshCampaignUpdateFormViewModelPreviousPhoneNumberFlow(phoneNumberFieldVisibility)

    /**
     * [Flow] che indica se il focus è sul textfield del numero di telefono
     */
    private val _phoneNumberFieldFocused = MutableStateFlow(false)
    /**
     * Read-only focus flag; it feeds both the hint choice in phoneNumberFlow and the save-button
     * rule in agreementsFlow.
     */
    private val phoneNumberFieldFocused = _phoneNumberFieldFocused.asStateFlow()

    /**
     * Flow contenente il numero di telefono dell'utente
     */
    private val _phoneNumber = MutableStateFlow<String?>(null)
    /**
     * null means the user has not typed yet, so phoneNumberFlow falls back to the number in the
     * repository data.
     */
    val phoneNumber = _phoneNumber.asStateFlow()

    /**
     * Flow contenente i dati del [phoneNumber]
     */
    private val phoneNumberFlow = combine(
        phoneNumberFieldVisibility,
        phoneNumber,
        phoneNumberFieldFocused
    ) { phoneNumberUserChoice, phone, phoneNumberFieldFocused ->
        phoneNumberUserChoice?.let { userChoiceNotNull ->
            val currentPhoneNumber = phone ?: userChoiceNotNull.phoneNumber
            val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
            // Accepts the empty string, or an optional leading + followed by 9 to 15 digits where
            // each digit but the last may be followed by one space. Example: "+39 3331234567" has
            // 12 digits and matches, "12345" fails.
            val regex = """^$|^\+?(?:[0-9] ?){8,14}[0-9]$""".toRegex()
            val labelForField = if (
                !regex.matches(currentPhoneNumber) ||
                (currentPhoneNumber.isNotEmpty() && currentPhoneNumber.isNotBlank())
            ) labelDictionary["mobileapp_label_refresh_phone_placeholder_not_empty"]
            else if (phoneNumberFieldFocused) labelDictionary["mobileapp_label_refresh_phone_placeholder_not_empty"]
            else labelDictionary["mobileapp_label_refresh_phone_number_placeholder"]
            // Emits null when the repository visibility data is null, because the whole block sits
            // inside let; otherwise it rebuilds the field on each change of number, focus or data.
            RefreshCampaignUpdateFormState.PhoneNumberField(
                state = BravetroTextFieldState(
                    hint = labelForField,
                    isError = currentPhoneNumber.run {
                        // The empty string matches the pattern, so clearing the field is never
                        // shown as an error.
                        !regex.matches(this)
                    },
                    bottomLabel = labelDictionary["mobileapp_label_refresh_phone_error"].takeIf {
                        // The error text is null whenever the number is valid, which hides the
                        // label under the field.
                        !regex.matches(currentPhoneNumber)
                    }
                ),
                phoneNumberText = currentPhoneNumber
            )
        }
    }

    /**
     * [Flow] che indica se il campo dell'email e' stato aggiornato (Fase 1)
     */
    private val _emailUpdatesFlow = MutableStateFlow(false)

    /**
     * [Flow] che indica se il campo del numero di telefono e' stato aggiornato (Fase 1)
     */
    private val _phoneNumberUpdatesFlow = MutableStateFlow(false)

    /**
     * [Flow] che indica se il campo degli agreements è stato aggiornato dall'utente (Fase 1)
     */
    private val _agreementsUpdatesFlow = MutableStateFlow(false)

    /**
     * [Flow] che mappa lo stato della prima checkbox
     */
    internal val _firstCheckboxStateFlow = MutableStateFlow<CheckboxState?>(null)
    /**
     * canUpdate reads this wrapped flow, not the raw MutableStateFlow, when it checks whether the
     * box is ticked.
     */
    private val firstCheckboxStateFlow = FirstCheckboxStateFlow(_firstCheckboxStateFlow, this)

    /**
     * [Flow] che mappa lo stato della seconda checkbox
     */
    internal val _secondCheckboxStateFlow = MutableStateFlow<CheckboxState?>(null)
    /**
     * Built like firstCheckboxStateFlow, over the second checkbox's own raw state.
     */
    private val secondCheckboxStateFlow =
        SecondCheckboxStateFlow(_secondCheckboxStateFlow, this)

    /**
     * [Flow] contenente lo stato del bottone di salvataggio
     */
    private val bottomButtonFlow = MutableStateFlow(
        ButtonState(label = "")
    )

    /**
     * Flow contenente la lista degli agreements originali, quindi scaricati dalla prima chiamata e
     * non modificati
     */
    private val _originalAgreementsFlow = MutableStateFlow<List<Agreement>>(listOf())

    /**
     * Flow contenente i dati degli [Agreement]
     */
    private val agreementsFlow = combine(
        agreementsUiState,
        userAgreementMissing,
        _agreementsUpdatesFlow,
        _emailUpdatesFlow,
        _phoneNumberUpdatesFlow.combine(phoneNumberFieldFocused) { phoneNumberUpdated, focused ->
            phoneNumberUpdated && !focused
        },
        remoteTextRepository.dictionaryWrapperFlow,
    ) { agreementsState,
        userAgreementMissing,
        agreementsUpdated,
        emailUpdated,
        phoneNumberUpdated,
        dict ->

        val agreementsList =
            if (userAgreementMissing == null || !userAgreementMissing.visibility)
                // Hidden or missing consent data yields an empty list, so no consents are shown
                // and the comparison below sees an empty list.
                listOf()
            else agreementsState.agreementsList

        // Recomputes the consents-changed flag by comparing the selected radio ids with the
        // originals. This flag is also an input of this combine, so a change re-runs the block
        // once. On that second run the value is equal, so the StateFlow does not emit again and
        // the loop stops.
        _agreementsUpdatesFlow.update {
            !_originalAgreementsFlow.value.equalsNewList(
                agreementsList
            )
        }

        // The save button is enabled when email, phone or consents changed, and a phone change
        // counts only once the field has lost focus. tryExitJob also reads this enabled flag to
        // decide whether unsaved edits exist.
        bottomButtonFlow.value = ButtonState(
            label = dict["mobileapp_label_refresh_save_button"],
            isEnabled = if (agreementsUpdated || emailUpdated || phoneNumberUpdated) {
                true
            } else {
                false
            }
        )

        // Returns the base agreements state with the list possibly emptied above.
        agreementsState.copy(agreementsList = agreementsList)
    }.filterNotNull()

    /**
     * [staticPartFlow], [emailFieldFlow], [phoneNumberFlow], [agreementsFlow],
     * [firstCheckboxStateFlow], [secondCheckboxStateFlow], [bottomButtonFlow]
     */
    override val uiState =
        combine(
            staticPartFlow,
            emailFieldFlow,
            phoneNumberFlow,
            agreementsFlow,
            firstCheckboxStateFlow,
            secondCheckboxStateFlow,
            bottomButtonFlow,
            ::RefreshCampaignUpdateFormState,
        ).stateInViewModelScopeWhileSubscribed(
            initialValue = RefreshCampaignUpdateFormState(),
        )


    /**
     * Inizializza la lista degli agreements originali a partire dagli agreements mancanti
     * dell'utente
     */
    init {
        // Only the first list of missing consents is taken. The dictionary can still re-emit, and
        // each time the block runs again on that same first list, resetting the originals and the
        // shown agreements.
        RefreshCampaignUpdateFormViewModelAgreementsListFlow(userAgreementMissing)
            .take(1)
            .combine(remoteTextRepository.dictionaryWrapperFlow) { userAgreementAfterRefresh, dict ->
                if (userAgreementAfterRefresh.isNotEmpty()) {
                    // Con i primi due consensi accettati viene mostrato solo il quarto
                    val userAgreementAfterRefresh = if (
                        userAgreementAfterRefresh.getOrNull(0)?.accepted == true
                        && userAgreementAfterRefresh.getOrNull(1)?.accepted == true
                        && userAgreementAfterRefresh.getOrNull(3) != null
                    ) {
                        // When the first two consents are already accepted and a fourth exists,
                        // only the fourth is kept. Example: accepted flags [true, true, false, x]
                        // leave just [x]; [true, false, …] keeps the whole list.
                        listOf(userAgreementAfterRefresh[3])
                    } else userAgreementAfterRefresh

                    // The converted list is stored as the baseline that equalsNewList compares
                    // against before it seeds the shown agreements.
                    val agreements = userAgreementAfterRefresh.toAgreementsSuspend(dict)
                    _originalAgreementsFlow.value = agreements
                    initializeAgreementsList(agreements)
                }
            }
            .manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Exposes the coupon chooser state from the helper, kept alive only while subscribed and
     * starting from an empty RefreshCampaignConfirmChoiceState.
     */
    override val couponChoiceUiState: StateFlow<RefreshCampaignConfirmChoiceState> =
        refreshCouponChoiceHelper.couponChoiceUiState.stateInViewModelScopeWhileSubscribed(
            initialValue = RefreshCampaignConfirmChoiceState(),
        )

    /**
     * Clears the saved progress and the coupon choice, so the next save starts again from the
     * profile update and asks for a coupon again.
     */
    fun flushUpdateStatesJob() {
        updateTypeFlow.update { null }
        updateStateFlow.update { null }
        refreshCouponChoiceHelper.updateChoice(null)
    }

    /**
     * Permette di modificare l'email inserita dall'utente nella fase 1
     */
    fun updateEmail(email: String) {
        // Picking the same email again is a no-op, so it neither marks the email as changed nor
        // resets the update state.
        if (email != _email.value) {
            // Nothing in this class sets this flag back to false, so any real change keeps the
            // save button enabled.
            _emailUpdatesFlow.update { true }
            // True only when the new value equals the current loginEmail. This routes the save
            // through the profile PUT (ocdbMail = user.email) instead of changeEmailSuspend.
            loginEmailSelected.update {
                emailSelectionFieldVisibility.value?.let {
                    it.loginEmail == email
                } ?: false
            }
            // Forces the profile update to run again on the next save, even if an earlier attempt
            // had reached USER_UPDATED.
            updateStateFlow.update { UpdateState.USER_NOT_UPDATED }
            _email.update { email }
        }
    }

    /**
     * Permette di modificare l'istanza booleana di [_phoneNumberFieldFocused] presente nel
     * ViewModel
     */
    fun updatePhoneFocus(focused: Boolean) = _phoneNumberFieldFocused.update { focused }

    /**
     * Permette di modificare il numero di telefono inserito dall'utente nella fase 1
     */
    fun updatePhoneNumber(phoneNumber: String) = launchCoroutine {
        // Only a valid number can count as changed. A non-blank one counts when it differs from
        // the previous number, and clearing the field counts only when a previous number existed.
        // Example: previous "3331234567" and input "" give true, and input "123" gives false
        // because it fails the pattern.
        _phoneNumberUpdatesFlow.value = when {
            !"""^$|^\+?(?:[0-9] ?){8,14}[0-9]$""".toRegex().matches(phoneNumber) -> false
            phoneNumber.isNotBlank() -> phoneNumber != (_previousPhoneNumber.firstOrNull() ?: "")
            else -> !_previousPhoneNumber.firstOrNull().isNullOrEmpty()
        }
        // The raw text is stored even when invalid, so phoneNumberFlow can show it with its error.
        _phoneNumber.value = phoneNumber
    }

    /**
     * Permette di modificare lo stato della prima checkbox nella fase 1, può essere
     * checked / unchecked
     */
    fun updateFirstCheckbox(checked: Boolean) = _firstCheckboxStateFlow.update {
        // A missing state stays null. Ticking the box clears a shown error, while unticking keeps
        // whatever error flag was already there.
        it?.copy(
            checked = checked,
            isError = if (it.isError && checked) false else it.isError
        )
    }

    /**
     * Permette di modificare lo stato della seconda checkbox nella fase 1, può essere
     * checked / unchecked
     */
    fun updateSecondCheckbox(checked: Boolean) =
        _secondCheckboxStateFlow.update {
            // Same rule as the first checkbox: only ticking clears an existing error.
            it?.copy(checked = checked, isError = if (it.isError && checked) false else it.isError)
        }

    /**
     * Permette di mettere in stato di errore la prima checkbox nella fase 1, verrà emesso evento
     * con [CheckboxState.isError] a true
     */
    private fun updateFirstCheckboxError() =
        _firstCheckboxStateFlow.update { it?.copy(isError = true) }

    /**
     * Permette di mettere in stato di errore la seconda checkbox nella fase 1, verrà emesso evento
     * con [CheckboxState.isError] a true
     */
    private fun updateSecondCheckboxError() =
        _secondCheckboxStateFlow.update { it?.copy(isError = true) }

    /**
     * Both boxes are checked without stopping at the first failure, so both can be flagged at
     * once. An unticked box or a state not yet emitted makes the result false.
     */
    override suspend fun canUpdate(): Boolean {
        var canUpdate = true
        if (firstCheckboxStateFlow.firstOrNull()?.checked != true) {
            updateFirstCheckboxError()
            canUpdate = false
        }
        if (secondCheckboxStateFlow.firstOrNull()?.checked != true) {
            updateSecondCheckboxError()
            canUpdate = false
        }
        return canUpdate
    }

    /**
     * coroutineScope keeps the caller suspended until any child work started inside has finished.
     */
    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String
    ) {
        coroutineScope {
            // With coupon choice enabled and nothing chosen yet, the save is held back and the
            // chooser is shown instead. confirmCouponChoice later runs
            // agreementsBottomButtonClickedJob.
            if (refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()
                && _couponChoiceFlow.value == null
            ) {
                refreshCouponChoiceHelper.updateShowCouponChoice(true)
            } else {
                tryUpdateSuspend(consents)
            }
        }
    }

    /**
     * Forwards clicks and changes from the agreements widget to the base class handler.
     */
    fun manageActionAgreements(action: AgreementsAction) {
        handleAgreementsAction(action)
    }

    /**
     * Se l'utente non ha inserito modifiche, oppure se [force] è true, esegue la redirection
     * associata all'azione, altrimenti emette un [ConfirmExitError] che verrà gestito con un
     * BottomSheetDialog
     */
    fun tryExitJob(action: RefreshCampaignUpdateFormActions, force: Boolean = false) = launchCoroutine {
        // True when the save button is enabled, which means there are unsaved edits. These raise
        // ConfirmExitError, which manageErrorBottomSheetSuspend turns into the exit sheet carrying
        // this action. Passing force = true skips the check.
        val canDismiss = bottomButtonFlow.first().isEnabled
        if (canDismiss && !force) {
            (trackingHelper as? RefreshCampaignTrackingHelper)?.paginaPopUpUscitaModale()
            throw ConfirmExitError(action)
        }
        when (action) {
            is RefreshCampaignUpdateFormActions.OpenProfile -> propagateEvent(Redirection.Profile)
            is RefreshCampaignUpdateFormActions.OpenRulesAndInformative -> {
                // The url contains the literal text $privacyUrl, and it is replaced with the
                // user's refresh privacy URL from the repository before the PDF link is sent.
                if (action.url?.contains("\$privacyUrl") == true) {
                    val url = action.url.replace(
                        "\$privacyUrl",
                        refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
                    )
                    propagateEvent(
                        Redirection.PdfReaderLink(UrlInfo(url))
                    )
                } else {
                    propagateEvent(
                        Redirection.PdfReaderLink(UrlInfo(action.url))
                    )
                }
            }

            is RefreshCampaignUpdateFormActions.OpenBravetroItLink -> propagateEvent(
                Redirection.WebviewLink(action.url)
            )
            is RefreshCampaignUpdateFormActions.Exit -> propagateEvent(
                Redirection.Exit(action.isBackPress)
            )
            else -> {}
        }
    }

    /**
     * Verifica quali informazioni dell'utente sono state modificate e, in base a queste, aggiorna
     * l'anagrafica e/o l'email
     */
    private suspend fun tryUpdateSuspend(
        userAgreementAfterEdits: List<CardPrivacy>
    ) {
        (trackingHelper as? RefreshCampaignTrackingHelper)?.trackAction_CTA_Salva(
            userAgreementAfterEdits.map { it.hasConsent }
        )
        // Each flag is read from a StateFlow, so firstOrNull returns its current value and the
        // false fallbacks only cover a null result.
        val emailUpdated = _emailUpdatesFlow.firstOrNull() ?: false
        val phoneNumberUpdated = _phoneNumberUpdatesFlow.firstOrNull() ?: false
        val agreementsUpdated = _agreementsUpdatesFlow.firstOrNull() ?: false
        val loginEmailSelected = loginEmailSelected.first()

        // Only a changed, non-login email with nothing else changed gives EMAIL_API_UPDATE. A
        // non-login email plus a phone or consent change gives USER_AND_EMAIL_API_UPDATE, and
        // every other case gives USER_API_UPDATE. Example: only the phone changed gives
        // USER_API_UPDATE, and the login email picked with consents changed also gives
        // USER_API_UPDATE.
        updateTypeFlow.update {
            if (
                (!phoneNumberUpdated && !agreementsUpdated) || !emailUpdated || loginEmailSelected
            )
                if (
                    !phoneNumberUpdated && !agreementsUpdated && emailUpdated && !loginEmailSelected
                )
                    UpdateType.EMAIL_API_UPDATE
                else
                    UpdateType.USER_API_UPDATE
            else UpdateType.USER_AND_EMAIL_API_UPDATE
        }

        // A profile update that already reached USER_UPDATED is not repeated. Then, or for
        // EMAIL_API_UPDATE, the save goes straight to the email change.
        if (updateTypeFlow.value != UpdateType.EMAIL_API_UPDATE &&
            (updateStateFlow.value == null ||
                    updateStateFlow.value == UpdateState.USER_NOT_UPDATED)
        ) updateUserJob(emailUpdated, phoneNumberUpdated, agreementsUpdated, userAgreementAfterEdits)
        else updateEmailJob()
    }

    /**
     * Aggiorna l'utente inviando il profilo aggiornato alla chiamata post
     */
    private fun updateUserJob(
        emailUpdated: Boolean,
        phoneNumberUpdated: Boolean,
        agreementsUpdated: Boolean,
        userAgreementAfterEdits: List<CardPrivacy>
    ) = launchCoroutineWithLoading {
        // data is forced non-null, so a missing user result throws inside this job.
        val user = userRepository.getUserResultSuspend().data!!
        // Builds the PUT body from the stored user and changes only the fields tied to what was
        // edited.
        user.copy(
            familyEatingHabits = if (!agreementsUpdated) user.familyEatingHabits
            else if (
                userAgreementAfterEdits.size > 1 &&
                userAgreementAfterEdits[1].hasConsent == false
            ) listOf("") else user.familyEatingHabits,
            ocdbMail = if (!emailUpdated) user.ocdbMail
            else {
                // Choosing the login email copies user.email into ocdbMail. A different new
                // address is left to updateEmailJob and changeEmailSuspend instead.
                if (loginEmailSelected.first()) user.email
                else user.ocdbMail
            },
            mobilePhone = if (!phoneNumberUpdated) user.mobilePhone
            else {
                // A valid typed number is sent as is, while an invalid or never typed one is sent
                // as null.
                phoneNumber.firstOrNull()?.let {
                    // Same pattern as phoneNumberFlow and updatePhoneNumber; the three copies must
                    // stay in step.
                    if ("""^$|^\+?(?:[0-9] ?){8,14}[0-9]$""".toRegex().matches(it)) it
                    else null
                }
            },
            pets = if (!agreementsUpdated) user.pets
            else if (
                userAgreementAfterEdits.size > 1 &&
                userAgreementAfterEdits[1].hasConsent == false
            ) listOf("") else user.pets,
            onlineShopping = if (!agreementsUpdated) user.onlineShopping
            else if (
                userAgreementAfterEdits.size > 1 &&
                userAgreementAfterEdits[1].hasConsent == false
            ) listOf("") else user.onlineShopping,
            familyHobbies = if (!agreementsUpdated) user.familyHobbies
            else if (
                userAgreementAfterEdits.size > 1 &&
                userAgreementAfterEdits[1].hasConsent == false
            ) listOf("") else user.familyHobbies,
            spouseBirthDate = if (!agreementsUpdated) user.spouseBirthDate
            else if (
                userAgreementAfterEdits.size > 1 &&
                userAgreementAfterEdits[1].hasConsent == false
            ) null else user.spouseBirthDate,
            privacyList = if (!agreementsUpdated) user.privacyList
            else if (userAgreementAfterEdits.size > 1) userAgreementAfterEdits
            else if (userAgreementAfterEdits.size == 1) {
                // A single edited consent is appended to the user's existing list, and a null list
                // stays null. More than one edited consent replaces the list, and none keeps it.
                user.privacyList?.toMutableList()?.also {
                    it.add(userAgreementAfterEdits.first())
                }
            } else user.privacyList
        ).run {
            // On any failure the state is set to USER_NOT_UPDATED before rethrowing, so the next
            // save retries the profile update.
            try {
                userRepository.performUserPutSuspend(this)
            } catch (ex: Throwable) {
                updateStateFlow.update { UpdateState.USER_NOT_UPDATED }
                throw ex
            }
        }

        // Marks the PUT as done, so tryUpdateSuspend skips it if the email step below fails and
        // the user saves again.
        updateStateFlow.update { UpdateState.USER_UPDATED }

        // A new non-login email still needs its own call, and that job carries the flow on to the
        // coupon step or Next.
        if (emailUpdated && !loginEmailSelected.first()) {
            updateEmailJob()
        } else {
            if (refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()) {
                // An empty newEmail is passed because no separate email change happened on this
                // path.
                updateCouponChoiceJob("")
            } else {
                propagateEvent(Redirection.Next(
                    travelCouponChosen = _couponChoiceFlow.value == CouponItemStateType.TRAVEL)
                )
            }
        }
    }

    /**
     * Aggiorna l'email inviando il nuovo valore alla chiamata post associata alla
     * modifica dell'email
     */
    private fun updateEmailJob() = launchCoroutineWithLoading {
        // email is a StateFlow, so this reads its current value.
        val emailUpdate = email.firstOrNull() ?: return@launchCoroutineWithLoading
        refreshCampaignRepository.changeEmailSuspend(emailUpdate)

        // Once the email is changed, either the coupon choice is sent or Next carries the new
        // address.
        if (refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()) {
            updateCouponChoiceJob(emailUpdate)
        } else {
            propagateEvent(Redirection.Next(emailUpdate))
        }
    }

    private fun updateCouponChoiceJob(newEmail: String) = launchCoroutineWithLoading {
        // With no coupon chosen the job ends quietly and sends no redirection.
        val couponChoice = _couponChoiceFlow.value ?: return@launchCoroutineWithLoading
        refreshCampaignRepository.performRefreshCouponChoiceSuspend(couponChoice.requestType)

        propagateEvent(
            Redirection.Next(
                newEmail = newEmail,
                travelCouponChosen = (couponChoice == CouponItemStateType.TRAVEL)
            )
        )
    }

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
        // The exit request is turned into a confirmation sheet with close button, two choices and
        // the pending action in its result bundle under EXIT_ACTION with request code 111.
        if (error is ConfirmExitError) return BravetroBottomSheetCommonState(
            title = labelDictionary["mobileapp_label_refresh_modal_exit_title"],
            showCloseButton = true,
            description = labelDictionary["mobileapp_label_refresh_modal_exit_description"],
            primaryButtonLabel = labelDictionary["mobileapp_label_refresh_modal_exit_first_button"],
            orLabel = labelDictionary["mobileapp_label_refresh_modal_exit_or"],
            secondaryButtonLabel = labelDictionary["mobileapp_label_refresh_modal_exit_second_button"],
            reqCode = ERROR_CONFIRM_EXIT_REQ_CODE,
            result = bundleOf(EXIT_ACTION to error.action)
        )
        // Any other error hides the coupon chooser and clears the choice, so a later save asks for
        // a coupon again before the base sheet is built.
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
        refreshCouponChoiceHelper.updateChoice(null)
        return super.manageErrorBottomSheetSuspend(error)
    }

    /**
     * Rappresenta lo stato della uscita dal percorso di aggiornamento dei dati
     */
    private class ConfirmExitError(
        val action: RefreshCampaignUpdateFormActions
    ) : RuntimeException("")

    /**
     * Each interface method here only forwards to refreshCouponChoiceHelper, which owns the
     * chooser state.
     */
    override fun updateShowCouponChoice(show: Boolean) {
        refreshCouponChoiceHelper.updateShowCouponChoice(show)
    }

    override fun updateCouponChoice(type: CouponItemStateType) {
        refreshCouponChoiceHelper.updateChoice(type)
    }

    /**
     * Tracks whether TRAVEL was chosen, then starts the agreements save again now that a choice
     * exists, so submitConsents no longer stops at the chooser.
     */
    override fun confirmCouponChoice() {
        (trackingHelper as? RefreshCampaignTrackingHelper)?.tapSuCtaSceltaCoupon(
            _couponChoiceFlow.value == CouponItemStateType.TRAVEL
        )
        agreementsBottomButtonClickedJob()
    }

    /**
     * Clears the choice and hides the chooser without saving anything.
     */
    override fun flushCouponChoice() {
        refreshCouponChoiceHelper.updateChoice(null)
        refreshCouponChoiceHelper.updateShowCouponChoice(false)
    }
}

/**
 * Compares two consent lists by the id of the first selected radio item at each index of the
 * receiver. A missing item or no selection compares as null.
 */
fun List<Agreement>.equalsNewList(newList: List<Agreement>): Boolean {
    // Only indices of the receiver are checked, so an empty receiver returns true whatever newList
    // holds.
    forEachIndexed { index, agreement ->
        if (
            agreement.radioButtons?.items?.firstOrNull { it.selected }?.id != newList.getOrNull(index)?.radioButtons?.items?.firstOrNull { it.selected }?.id
        ) {
            // Returns at the first index whose selected id differs.
            return false
        }
    }
    // Every index of the receiver matched.
    return true
}
