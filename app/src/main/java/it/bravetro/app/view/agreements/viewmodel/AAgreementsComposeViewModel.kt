package it.bravetro.app.view.agreements.viewmodel

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroRadioButtonState
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import it.bravetro.app.view.agreements.states.Agreement
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper
import it.bravetro.app.view.refreshCampaign.repository.appendRefreshUtmParams
import it.bravetro.app.view.utils.error.ErrorUtils
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Gestisce lo stato della schermata di consenso.
 *
 * L’obiettivo di questo BaseViewModel è fare da contenitore tra il mondo esterno (API/Repository, View …)
 * e lo stato della ViewComposable.
 *
 * All'oggetto uiState, esposto da questo viewmodel, si può accedere analizzando due stati:
 * - Successo: informazioni che la schermata deve mostrare (etichette, stati di attivazione...)
 * - Errore: un [BravetroBottomSheetCommonState] pronto per essere mostrato.
 *
 * @param trackingHelper helper per il tracciamento
 * @param showAgreementsError
 *  Consente di gestire quando il tasto continua è abilitato.
 *  Di default il tasto è abilitato solo se tutti i consensi hanno una scelta;
 *  impostando il parametro a true, basta che almeno un consenso abbia una scelta.
 */
abstract class AAgreementsComposeViewModel<T, E>(
    open val trackingHelper: AAgreementsFragmentTrackingHelper,
    protected val showAgreementsError: Boolean = false,
) : AComposeViewModel<T, E>() {

    /**
     * Label relative al testo della [AgreementsBottomSheet].
     * Una volta inizializzato resta in ascolto dei cambiamenti.
     */
    private val informativeScreenSpecFlow: MutableStateFlow<InformativeScreenSpec?> =
        MutableStateFlow(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val disclaimerLabelState: StateFlow<String?> = informativeScreenSpecFlow
        .flatMapLatest { screenSpec ->
            if (screenSpec != null) {
                // flatMapLatest cancels the pending label request whenever a new spec is set, so
                // only the latest spec's label is emitted.
                privacyRepository.getInformativeLabelFlow(screenSpec)
                    .manageLoading()
                    .manageErrorBottomSheet()
                    .flowOn(dispatcher)
            } else {
                // With no spec the disclaimer is null and reaches the UI state as an empty string.
                flowOf(null)
            }
        }.stateInViewModelScopeWhileSubscribed(initialValue = null)

    /**
     * [StateFlow]che emette la stringa della label del bottom sheet.
     */
    private val _bottomLabelFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val bottomLabelFlow: StateFlow<String?> = _bottomLabelFlow.asStateFlow()

    /**
     * [StateFlow] che emette la stringa della label second bottom sheet.
     */
    private val _secondBottomLabelFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private val secondBottomLabelFlow: StateFlow<String?> = _secondBottomLabelFlow.asStateFlow()

    /**
     * Lista dei consensi mostrati nella schermata.
     */

    private val _agreementsListState = MutableStateFlow<List<Agreement>>(emptyList())

    // Il disclaimer resta solo sui consensi negati; i canali di contatto del primo consenso
    // vengono espansi quando questo è accettato.
    private val agreementsListState: StateFlow<List<Agreement>> =
        _agreementsListState.asStateFlow()
            .map { agreements ->
                agreements.map { agreement ->
                    val isDenied = agreement.radioButtons?.items?.any {
                        it.selected && it.id == Agreement.RadioButton.No.id
                    } == true
                    // The disclaimer survives only when No is selected. With Yes or no choice at
                    // all it is set to null.
                    if (isDenied) agreement else agreement.copy(suggestionLabel = null)
                }
            }
            .map { agreements ->
                if (agreements.hasContactChannels()) {
                    // This is a derived view. While the first consent is Yes, its channels are
                    // always shown expanded, whatever isExpanded holds in _agreementsListState. An
                    // accordion toggle therefore only has a visible effect while that consent is
                    // No or unanswered.
                    agreements.mapIndexed { index, agreement ->
                        if (index == CONSENT_CONTACT_CHANNELS_INDEX && agreement.isYes) {
                            agreement.copy(
                                contactChannels = agreement.contactChannels?.copy(
                                    isExpanded = true,
                                ),
                            )
                        } else {
                            agreement
                        }
                    }
                } else {
                    agreements
                }
            }.stateInViewModelScopeWhileSubscribed(initialValue = emptyList())

    /**
     * Label opzionali della card grigia del refresh.
     */

    private val _refreshGreyCardFirstLabelState: MutableStateFlow<String?> = MutableStateFlow(null)
    private val refreshGreyCardFirstLabelState: StateFlow<String?> =
        _refreshGreyCardFirstLabelState.asStateFlow()

    private val _refreshGreyCardSecondLabelState: MutableStateFlow<String?> = MutableStateFlow(null)
    private val refreshGreyCardSecondLabelState: StateFlow<String?> =
        _refreshGreyCardSecondLabelState.asStateFlow()

    /**
     * [StateFlow] con lo stato della schermata.
     */
    val agreementsUiState: StateFlow<AgreementsUIState> = combine(
        disclaimerLabelState.map { disclaimerLabelState -> disclaimerLabelState.orEmpty() },
        agreementsListState,
        bottomLabelFlow,
        secondBottomLabelFlow,
        refreshGreyCardFirstLabelState,
        refreshGreyCardSecondLabelState,
        ::AgreementsUIState,
    ).onStart {
        // Tracks the page each time the combined flow starts collecting. With WhileSubscribed that
        // happens again after every period without subscribers.
        trackingHelper.trackPage(null)
    }
        .manageErrorBottomSheet()
        .filterOnlySuccess()
        .stateInViewModelScopeWhileSubscribed(initialValue = AgreementsUIState())

    /**
     * [StateFlow] che emette se il bottone è abilitato.
     */
    private val buttonEnabledFlow: StateFlow<Boolean> = agreementsListState.map { agreementsList ->
        val isAtLeastOneAgreementSelected = agreementsList
            .map { it.radioButtons?.items.orEmpty() }
            .any { radioButtons -> radioButtons.any { it.selected } }

        // all() is true on an empty list while any() is false. So with no agreements the button is
        // enabled by default but disabled when showAgreementsError is true. An agreement with null
        // radioButtons counts as unanswered here.
        val areAllAgreementsSelected = agreementsList.all { agreement ->
            (agreement.radioButtons?.items.orEmpty()).any { it.selected }
        }

        // showAgreementsError relaxes the rule to at least one answered consent.
        if (showAgreementsError) {
            isAtLeastOneAgreementSelected
        } else {
            areAllAgreementsSelected
        }
    }.stateInViewModelScopeWhileSubscribed(initialValue = false)

    /**
     * Imposta lo spec della schermata da cui ricavare la label informativa del bottom sheet.
     *
     * @param screenSpec lo spec della schermata.
     */
    protected fun setInformativeScreenSpec(screenSpec: InformativeScreenSpec?) {
        // Setting a new spec restarts the disclaimer label request. Null clears the label.
        informativeScreenSpecFlow.value = screenSpec
    }

    fun setAgreementsBottomLabel(label: String?) {
        _bottomLabelFlow.value = label
    }

    /**
     * Inizializza la label second bottom sheet.
     *
     * @param label testo della second bottom label.
     */
    protected fun setAgreementsSecondBottomLabel(label: String?) {
        _secondBottomLabelFlow.value = label
    }

    /**
     * Inizializza la lista dei consensi
     *
     * @param agreements Lista di consensi
     */
    protected fun initializeAgreementsList(agreements: List<Agreement>) {
        _agreementsListState.value = agreements
    }

    /**
     * Inizializza la prima label opzionale della card grigia del refresh.
     *
     * @param label testo della prima label opzionale.
     */
    fun setRefreshGreyCardFirstLabel(label: String?) {
        _refreshGreyCardFirstLabelState.value = label
    }

    /**
     * Inizializza la seconda label opzionale della card grigia del refresh.
     *
     * @param label testo della seconda label opzionale.
     */
    fun setRefreshGreyCardSecondLabel(label: String?) {
        _refreshGreyCardSecondLabelState.value = label
    }

    /**
     * Aggiorna lo stato dell'[Agreement] in funzione dell'identificativo
     *
     * Se il consenso è il primo e ha canali di contatto, questi vengono impostati tutti in base alla scelta.
     *
     * @param id identificativo dell'[Agreement]
     * @param selectedRadioButtonId identificativo del radio button selezionato
     */
    private fun updateAgreement(id: String, selectedRadioButtonId: String) {
        trackingHelper.trackAction_Consensi_Gestione_Tap_Privacy_Check_Update(id)

        // Agreements with other ids are returned untouched. An unknown id leaves the list as it
        // was, although the tap is still tracked.
        _agreementsListState.update { agreementsList ->
            // Aggiorna contact channels
            agreementsList.also {
                if (it.hasContactChannels() && id == it.firstOrNull()?.id) {
                    // Answering the first consent drives every contact switch: Yes checks and
                    // enables them all, No unchecks and disables them all. The empty switchId is
                    // never read, because switchAllTo is non-null.
                    updateContactChannelJob(
                        id,
                        "",
                        selectedRadioButtonId == Agreement.RadioButton.Yes.id,
                    )
                }
            }.map { agreement ->
                if (agreement.id != id) {
                    agreement
                } else agreement.copy(
                    radioButtons = agreement.radioButtons?.copy(
                        items = agreement.radioButtons.items.map { radioButton ->
                            radioButton.copy(
                                selected = radioButton.id == selectedRadioButtonId,
                                error = false,
                            )
                        },
                    ),
                    isError = false,
                )
            }
        }
    }

    /**
     * Apri/Chiudi il blocco dei canali di contatto.
     *
     * @param agreementId l’id da modificare.
     */
    private fun updateContactChannelAccordionJob(agreementId: String) {
        _agreementsListState.update { agreementsList ->
            AAgreementsFragmentTrackingHelper.trackAction_CanaliDiContatto_TapAccordion()

            agreementsList.map { agreement ->
                if (agreement.id != agreementId) {
                    agreement
                } else {
                    agreement.copy(
                        contactChannels = agreement.contactChannels?.copy(
                            isExpanded = agreement.contactChannels.isExpanded.not(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Consente di aggiornare i canali di contatto.
     *
     * @param agreementId l’id da modificare.
     * @param switchId l’id interno del canale di contatto
     * @param switchAllTo se true o false, allora imposta ad ogni canale di contatto lo stesso valore
     */
    private fun updateContactChannelJob(
        agreementId: String,
        switchId: String,
        switchAllTo: Boolean? = null,
    ): Job =
        launchCoroutine {
            _agreementsListState.update { agreementsList ->
                AAgreementsFragmentTrackingHelper.trackAction_CanaliDiContatto_TapToggle()

                agreementsList.map { agreement ->
                    if (agreement.id != agreementId) {
                        agreement
                    } else {
                        if (agreement.isNo && switchAllTo == null) {
                            // Throwing here aborts the whole update, so the stored list stays
                            // unchanged. The check applies only to single toggles (switchAllTo
                            // null) on a consent answered No. The bulk switch sent from
                            // updateAgreement passes switchAllTo, so it still applies after No is
                            // chosen. manageErrorBottomSheetSuspend has a dedicated branch for
                            // this exception.
                            throw ContactChannelsDisabledException()
                        } else {
                            agreement.copy(
                                contactChannels = agreement.contactChannels?.copy(
                                    isExpanded = if (switchAllTo == true) {
                                        // Only a bulk switch to true forces the block open. A bulk
                                        // false or a single toggle keeps the current expansion.
                                        true
                                    } else {
                                        agreement.contactChannels.isExpanded
                                    },
                                    switchList = agreement.contactChannels.switchList.map { switch ->
                                        if (switchAllTo != null) {
                                            // isEnabled follows the bulk value, so after No the
                                            // switches are both unchecked and disabled.
                                            switch.copy(
                                                isChecked = switchAllTo,
                                                isEnabled = switchAllTo,
                                            )
                                        } else if (switch.id == switchId) {
                                            // A single toggle flips only the matching switch. An
                                            // unknown switchId changes nothing.
                                            switch.copy(isChecked = switch.isChecked.not())
                                        } else {
                                            switch
                                        }
                                    },
                                ),
                            )
                        }
                    }
                }
            }
        }

    /**
     * Invia i consensi.
     *
     * I valori sono convertiti seguendo la regola di:
     *
     * - false se radio button è uguale  a [Agreement.RadioButton.No]
     * - true se radio button è uguale  a [Agreement.RadioButton.Yes]
     * - null se non è stata fatta alcuna scelta
     */
    private fun submitConsentsJob() = launchCoroutineWithLoading {
        // Reads the state already shown, so agreementsList is the derived list (disclaimers
        // stripped, first accordion forced open), not the raw _agreementsListState.
        val state = agreementsUiState.first()
        val selectedAgreements = state.agreementsList.map { agreement ->
            CardPrivacy(
                id = agreement.id,
                hasConsent = when {
                    // isYes() is tested before isNo(). An agreement with neither option selected
                    // is sent with hasConsent null.
                    agreement.isYes -> true
                    agreement.isNo -> false
                    else -> null
                },
            )
        }

        // Channels are read only from the first agreement. An empty switch list is sent as null,
        // not as an empty list.
        val selectedContactChannels = state.agreementsList.getContactChannels()?.takeIf { it.isNotEmpty() }
            ?.map { switch ->
                CardPrivacy(
                    id = switch.id,
                    hasConsent = switch.isChecked,
                )
            }

        trackingHelper.trackAction_CTAcontinueConsents(selectedAgreements.map { it.hasConsent })

        // disclaimerLabel comes through orEmpty() in the UI state, so a missing spec arrives here
        // as an empty string, never null.
        submitConsents(
            consents = selectedAgreements,
            contactChannels = selectedContactChannels,
            disclaimerLabel = state.disclaimerLabel,
        )
    }

    /**
     * Effettua l'invio dei consensi.
     *
     * @param consents   lista di consensi da registrare.
     * @param contactChannels  lista dei canali di contatto
     * @param disclaimerLabel label da registrare
     */
    abstract suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String,
    )

    /**
     * Aggiunge al link i parametri UTM della campagna refresh.
     */
    fun refreshBravetroItLinkClick(url: String): String =
        url.appendRefreshUtmParams("scelta_consensi_registrazione_richiesta_associazione")

    /**
     * Trasforma una lista di [PrivacyModelView] nel format di [Agreement] necessario per riempire la maschera
     * di scelta consensi
     *
     * @param dictionary [DictionaryWrapper] contenente le traduzioni
     * @param addContactChannelsOnFirstItem per indicare se dovrà essere aggiunto il blocco contatti
     *
     * @return La lista di [Agreement] con [Agreement.radioButtons] preparati con un'opzione preselezionata in base al [PrivacyModelView.accepted]
     */
    suspend fun List<PrivacyModelView>.toAgreementsSuspend(
        dictionary: DictionaryWrapper,
        addContactChannelsOnFirstItem: Boolean = false,
    ): List<Agreement> =
        mapIndexed { index, contentCardIdentification ->
            val (title, type) = contentCardIdentification.title.split(" - ")
                .run { firstOrNull().orEmpty() to if (size > 1) last() else null }

            // Title and type come from splitting on " - ". "A - B" gives title "A", type "B". "A -
            // B - C" gives "A" and "C", dropping the middle. Text without the separator gives type
            // null.
            Agreement(
                id = contentCardIdentification.id,
                title = title,
                subTitle = type,
                description = contentCardIdentification.text,
                suggestionLabel = contentCardIdentification.disclaimer,
                radioButtons = BravetroRadioButtonState(
                    items = listOf(
                        BravetroRadioButtonState.Item(
                            id = Agreement.RadioButton.Yes.id,
                            label = dictionary["mobileapp_button_yes"],
                            selected = contentCardIdentification.accepted == true,
                        ),
                        BravetroRadioButtonState.Item(
                            id = Agreement.RadioButton.No.id,
                            label = dictionary["mobileapp_button_no"],
                            selected = contentCardIdentification.accepted == false,
                        ),
                    ),
                    orientation = BravetroRadioButtonState.Orientation.HORIZONTAL,
                ),
                errorLabel = dictionary["mobileapp_label_privacy_agreement_required"],
                contactChannels = if (index == CONSENT_CONTACT_CHANNELS_INDEX && addContactChannelsOnFirstItem) {
                    // Only index 0 gets channels, and only when requested. The block is null if
                    // the user has no contact points or no user data.
                    getContactChannelsSuspend()
                } else {
                    null
                },
            )
        }

    /**
     * Mostra un avviso dedicato se si modificano i canali di contatto con il consenso principale negato.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState =
        when (error) {
            is ContactChannelsDisabledException -> {
                AAgreementsFragmentTrackingHelper.trackState_CanaliDiContatto_Dialog(
                    AAgreementsFragmentTrackingHelper.AgreementChannel.MARKETING,
                )

                val bundle = remoteTextRepository.getDictionaryBundleSuspend()
                val label = bundle.dictionary
                BravetroBottomSheetCommonState(
                    title = label["mobileapp_label_no_consent_alert_title"],
                    description = label["mobileapp_label_no_consent_alert_description"],
                    primaryButtonLabel = ErrorUtils.generateErrorButtonLabel(bundle),
                )
            }
            else -> super.manageErrorBottomSheetSuspend(error)
        }

    /**
     * Segna in errore i consensi indicati e i relativi radio button.
     *
     * @param consentsId lista di id dei consensi che hanno dato problemi durante la selezione.
     */
    private fun updateConsentErrorJob(consentsId: List<String>) {
        _agreementsListState.update {
            when {
                // Ids not present in the list are ignored. The error flags stay until the
                // agreement is answered again.
                it.isEmpty() -> emptyList()
                else -> it.map { agreement ->
                    if (!consentsId.contains(agreement.id)) {
                        agreement
                    } else agreement.copy(
                        radioButtons = agreement.radioButtons?.copy(
                            items = agreement.radioButtons.items.map { radioButton ->
                                radioButton.copy(error = true)
                            },
                        ),
                        isError = true,
                    )
                }
            }
        }
    }

    /**
     * Determina se si può cliccare continua.
     *
     * Di base la funzione ritorna sempre true.
     */
    open suspend fun canUpdate(): Boolean = true

    /**
     * Metodo da chiamare quando viene premuto il bottone.
     *
     * Invia i consensi se tutti hanno una scelta, altrimenti segna in errore quelli senza scelta.
     */
    fun agreementsBottomButtonClickedJob(): Job =
        launchCoroutine {
            val state = agreementsUiState.first()
            // Agreements whose radioButtons is null compare as null, not true, so they are never
            // counted as skipped. This differs from buttonEnabledFlow, which treats them as
            // unanswered.
            val skippedAgreements = state.agreementsList
                .filter { it.radioButtons?.items?.none { radioButton -> radioButton.selected } == true }

            val canUpdate = canUpdate()

            // An empty list submits even when canUpdate() is false. Otherwise submission needs
            // both no skipped agreement and canUpdate(). If only canUpdate() fails, the else
            // branch finds no skipped ids and nothing happens.
            if (skippedAgreements.isEmpty() && (state.agreementsList.isEmpty() || canUpdate)) {
                submitConsentsJob()
            } else {
                skippedAgreements.map { agreement -> agreement.id }
                    .takeIf { consentId -> consentId.isNotEmpty() }
                    ?.let { consentId -> updateConsentErrorJob(consentId) }
            }
        }

    /**
     * Crea un [Flow] per il bottone della schermata.
     *
     * @param labelKey la chiave della label del bottone nel dizionario.
     */
    fun createAgreementsBottomButtonFlow(labelKey: String): Flow<ButtonState> =
        remoteTextRepository.getLabelFlow(labelKey).combine(buttonEnabledFlow) { label, isEnabled ->
            ButtonState(label, isEnabled)
        }

    /**
     * Sostituisce la chiave $terms_url della label del disclaimer con l'url del pdf.
     *
     * @param disclaimerLabel la stringa d'origine prima di applicare la formattazione
     * @param pdfUrl il link che sostituisce la chiave $terms_url
     */
    protected fun formatDisclaimerLabel(disclaimerLabel: String, pdfUrl: String): String {
        // The dollar is escaped so the literal "$terms_url" is matched rather than a string
        // template. Every occurrence is replaced.
        return disclaimerLabel.replace("\$terms_url", pdfUrl)
    }

    /**
     * Switch actions never pass switchAllTo, so they are subject to the denied-consent check in
     * updateContactChannelJob.
     */
    fun handleAgreementsAction(action: AgreementsAction) {
        when (action) {
            is AgreementsAction.Consent -> updateAgreement(
                id = action.agreementId,
                selectedRadioButtonId = action.radioButtonId,
            )
            is AgreementsAction.ContactChannelAccordion ->
                updateContactChannelAccordionJob(action.agreementId)
            is AgreementsAction.ContactChannelSwitch ->
                updateContactChannelJob(action.agreementId, action.switchId)
        }
    }

    /**
     * Genera il blocco "canali di contatto".
     *
     * @return il blocco del canale di contatto o null se l'utente non ha canali di contatto.
     */
    private suspend fun getContactChannelsSuspend(): Agreement.ContactChannels? {
        return remoteTextRepository.getLabelDictionarySuspend().let { labelDictionary ->
            userRepository.getUserResultSuspend().data?.contactPointsList
                ?.takeIf { list -> list.isNotEmpty() }
                ?.map { contactPointModelView ->
                    Agreement.ContactChannels.Switch(
                        id = contactPointModelView.id.orEmpty(),
                        label = when (contactPointModelView.id) {
                            // An unknown contact point id still yields a switch, with empty text.
                            // A null id becomes an empty id string.
                            CONTACT_POINT_APP -> labelDictionary["mobileapp_label_app_contact_point"]
                            CONTACT_POINT_NWL -> labelDictionary["mobileapp_label_nwl_contact_point"]
                            CONTACT_POINT_OST -> labelDictionary["mobileapp_label_ost_contact_point"]
                            CONTACT_POINT_SAE -> labelDictionary["mobileapp_label_sae_contact_point"]
                            CONTACT_POINT_SMS -> labelDictionary["mobileapp_label_sms_contact_point"]
                            else -> ""
                        },
                        isChecked = contactPointModelView.hasConsent == true,
                    )
                }?.let { switchChannels ->
                    Agreement.ContactChannels(
                        title = labelDictionary["mobileapp_label_contact_point_expandable_cell_title"],
                        description = labelDictionary["mobileapp_label_contact_point_expandable_cell_description"],
                        switchList = switchChannels,
                    )
                }
        }
    }

    /**
     * Dalla lista di consensi restituisce la lista dei canali di contatto.
     *
     * @receiver la lista dei consensi.
     * @return l'elenco dei canali di contatto del primo consenso oppure null.
     */
    private fun List<Agreement>.getContactChannels() = firstOrNull()?.contactChannels?.switchList

    /**
     * No first agreement or no channel block counts as having no channels.
     */
    private fun List<Agreement>.hasContactChannels(): Boolean = getContactChannels()?.isNotEmpty() ?: false

    companion object {
        const val CONTACT_POINT_APP = "APP"
        const val CONTACT_POINT_NWL = "NWL"
        const val CONTACT_POINT_OST = "OST"
        const val CONTACT_POINT_SAE = "SAE"
        const val CONTACT_POINT_SMS = "SMS"
        /**
         * Must stay aligned with getContactChannels, which always reads the first agreement.
         * Changing only one of them splits display from submission.
         */
        const val CONSENT_CONTACT_CHANNELS_INDEX = 0
    }

    protected abstract val privacyRepository: PrivacyRepository

    abstract val userRepository: UserRepository

    /**
     * Raised only by updateContactChannelJob and turned into the no-consent sheet by
     * manageErrorBottomSheetSuspend.
     */
    protected class ContactChannelsDisabledException :
        RuntimeException("you can't edit contact channels if main consent is denied")
}
