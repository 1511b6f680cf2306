/*
 * Holds the form state for requesting a dematerialized loyalty card, used both inside registration
 * and when adding a card. initViewModel sets a start mode in sharedStateAtBeginFlow, and almost
 * every other flow derives from it. Each form entry gets its own data, focus, interaction,
 * validation and dropdown flows, which merge into per-entry text field states and then into
 * uiState. User input enters through handleDataChangeByUserInput and the checkbox handlers. The
 * continue button fires a trigger that a long-lived init pipeline turns into a check call and a
 * navigation UIEvent. Another init pipeline fills in the fiscal code from birth data whenever that
 * field is empty or invalid.
 */
package it.bravetro.app.view.addcard.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.lifecycle.viewModelScope
import com.jalvirix.fiscalcode.FiscalCodeBundle
import com.jalvirix.fiscalcode.FiscalCodeHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf as flowOfSuspend
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.CardDematerializedRequestCheck
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.CardRepository
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.zip
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState.FormEntry
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState.StaticPart
import it.bravetro.app.view.addcard.state.getData
import it.bravetro.app.view.addcard.trackings.ACardRequestFormTrackingHelper
import it.bravetro.app.view.addcard.trackings.CardRequestFormTrackingHelper
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.registration.state.RegistrationSharedState
import it.bravetro.app.view.registration.viewmodel.RegistrationLightCardDataValues
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update

/**
 * Hilt-injected view model whose flows are mostly stateInViewModelScopeWhileSubscribed, so each
 * one runs while uiState or an init collector subscribes to it. The init blocks and property
 * initializers run in declaration order, so a flow can only use properties declared above it.
 */
@HiltViewModel
class NewDematerializedCardDataViewModel @Inject constructor(
    val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    val privacyRepository: PrivacyRepository,
    private val cardRepository: CardRepository,
    val networkProvider: NetworkProvider,
) : AComposeViewModel<NewDematerializedCardDataUIState, NewDematerializedCardDataViewModel.UIEvent>() {

    // Map delle interaction sources per ciascun elemento della lista
    val interactionSources: Map<FormEntry<out BravetroTextFieldState, *>, MutableInteractionSource> =
        NewDematerializedCardDataUIState.entries.associateWith { MutableInteractionSource() }

    // Il CAP condivide il requester del numero civico
    val bringIntoViewRequesters: Map<FormEntry<out BravetroTextFieldState, *>, BringIntoViewRequester> =
        NewDematerializedCardDataUIState.entries.associateWith { BringIntoViewRequester() }
            .toMutableMap().apply {
                // The !! needs CivicNumber to be among the entries. After this put, bringing CAP
                // into view scrolls to the civic number's region, as onDisabledContinueButtonJob
                // does when CAP is the first invalid field.
                put(NewDematerializedCardDataUIState.FormEntry.CAP, this[NewDematerializedCardDataUIState.FormEntry.CivicNumber]!!)
            }.toMap()


    /**
     * Stays Empty until initViewModel is called. While Empty, the add-card and registration flags
     * are false and the cooperative is null.
     */
    private val sharedStateAtBeginFlow =
        MutableStateFlow<SharedStateAtBegin>(SharedStateAtBegin.Empty)


    fun isAddCard(sharedStateAtBegin: SharedStateAtBegin): Boolean =
        sharedStateAtBegin is SharedStateAtBegin.AddCard

    /**
     * Starts false and turns true only for the AddCard start state. It drives the privacy fetch
     * and the error-sheet tracking.
     */
    private val isAddCardFlow: StateFlow<Boolean> = sharedStateAtBeginFlow.map {
        isAddCard(it)
    }.stateInViewModelScopeWhileSubscribed(false)

    /**
     * True only for the Registration start state. It selects the disclaimer label keys and the
     * stepper position.
     */
    private val isRegistrationFlow: StateFlow<Boolean> = sharedStateAtBeginFlow.map {
        it is SharedStateAtBegin.Registration
    }.stateInViewModelScopeWhileSubscribed(false)

    /**
     * Every emission of the start state builds a new CardRequestFormTrackingHelper, whatever the
     * mode. The initial value is also an instance, so value is never null.
     */
    val trackingHelper: StateFlow<ACardRequestFormTrackingHelper> =
        sharedStateAtBeginFlow.map {
            CardRequestFormTrackingHelper()
        }.stateInViewModelScopeWhileSubscribed(CardRequestFormTrackingHelper())

    /**
     * The property trackingHelper already creates a JVM getter named getTrackingHelper, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("getTrackingHelperOf")
    fun getTrackingHelper(): StateFlow<ACardRequestFormTrackingHelper> = trackingHelper

    /**
     * One mutable holder per entry, seeded with that entry's produceInitialData. Only this view
     * model writes to it, through user input, unfocus transforms, city resets and the automatic
     * fiscal code.
     */
    private val _formData: Map<FormEntry<out BravetroTextFieldState, *>, MutableStateFlow<FormDatum>> =
        NewDematerializedCardDataUIState.entries.associateWith {
            MutableStateFlow(FormDatum(it.produceInitialData()))
        }

    /**
     * Read-only views of the same holders, handed to the UI and to the derived flows.
     */
    val formData: Map<FormEntry<out BravetroTextFieldState, *>, StateFlow<FormDatum>> = _formData.mapValues {
        it.value.asStateFlow()
    }

    /**
     * Renamed for the same reason as getTrackingHelperOf: the formData property's getter already
     * has the plain name.
     */
    @JvmName("getFormDataOf")
    fun getFormData(): Map<FormEntry<out BravetroTextFieldState, *>, StateFlow<FormDatum>> = formData

    //flow booleano pac
    private val isPacFlow: StateFlow<Boolean> =
        sharedStateAtBeginFlow.flatMapLatest {
            // Each change of the start state switches to a single-value flow, so this always
            // carries the same boolean as isAddCardFlow.
            flowOf(isAddCard(it))
        }.stateInViewModelScopeWhileSubscribed(false)

    /**
     * Entries flagged showOnlyIfPAC follow the PAC flag and are hidden outside add-card mode.
     * Every other entry is always visible.
     */
    private val entryVisible: Map<FormEntry<out BravetroTextFieldState, *>, Flow<Boolean>> =
        NewDematerializedCardDataUIState.entries.associateWith {
            if (it.showOnlyIfPAC)
                isPacFlow else flowOf(true)
        }

    // Map dei focus
    private val focusFlows = NewDematerializedCardDataUIState.entries.associateWith {
        (if (it is FormEntry.TextFieldEntry) {
            // alla perdita del focus applica la trasformazione prevista per il campo
            interactionSources[it]!!.focusInteractionFlow().onEach { isFocused ->
                if (!isFocused) onFieldUnfocusedSuspend(it)
            }
        } else {
            // Non-text entries never report focus, so their interaction state changes only through
            // data or forceFullInteractedUnfocused.
            MutableStateFlow(false).asStateFlow()
        }).stateInViewModelScopeWhileSubscribed(false)
    }

    //Flussi degli interactionFlow per ogni singolo elemento della lista data
    private val _interactionStateFlows = NewDematerializedCardDataUIState.entries.associateWith { formEntry ->
        MutableFieldInteractionFlow(
            focusFlows[formEntry]!!,
            formData[formEntry]!!.map { formEntry.isDataEmpty(it) }
        )
    }

    //Flussi degli interaction states per ogni singolo elemento della lista data
    private val interactionStateFlows: Map<FormEntry<out BravetroTextFieldState, *>, StateFlow<FieldInteractionFSM>> =
        NewDematerializedCardDataUIState.entries.associateWith {
            // The interaction machine starts as NoInteractionsYet. It is fed by focus and by
            // whether the entry's data is empty.
            _interactionStateFlows[it]!!.stateInViewModelScopeWhileSubscribed(
                FieldInteractionFSM.NoInteractionsYet
            )
        }


    //etichetta suggerimento del form
    private val fieldHintLabels = remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
        // Each hint is its entry's label. The map is rebuilt on each dictionary emission.
        NewDematerializedCardDataUIState.entries.associateWith { dictionary[it.hintLabelCode] }
    }.stateInViewModelScopeWhileSubscribed(NewDematerializedCardDataUIState.entries.associateWith { "" })


    //entry delle province come flow, utilizzabile per caricare una singola volta la lista
    //di tutte le provincie e utilizzarla in piu posti a seconda delle necessita
    private val provinces: StateFlow<List<Province>> =
        flowOfSuspend { networkProvider.getProvincesSuspend() ?: emptyList() }
            .manageLoading()
            .manageErrorBottomSheet()
            .catch {
                // On a failure, manageErrorBottomSheet runs first, then the list falls back to
                // empty, so the province dropdowns show no choices instead of failing. A null
                // response also becomes an empty list.
                emit(emptyList())
            }.stateInViewModelScopeLazily(emptyList())


    // comuni della provincia selezionata nella entry ricevente
    private fun FormEntry.DropdownEntry<Province>.cityValuesFlow(): Flow<List<FormDatum>> =
        formData[this]!!.mapLoading { formDatum ->
            castData(formDatum)?.let { province ->
                networkProvider.getMunicipalitiesSuspend(province.code)
            }.orEmpty().map { municipality ->
                FormDatum(municipality)
            }
        }.manageErrorBottomSheet().filterOnlySuccess()

    //valori degli elementi dell'interfaccia dropdown
    private val dropdownLists: Map<FormEntry<out BravetroTextFieldState, *>, StateFlow<List<FormDatum>>> =
        NewDematerializedCardDataUIState.entries.associateWith {
            // Only dropdown entries get real choices. Every other entry carries a constant empty
            // list, so the five-way combine in entryStates still has a value for it.
            if (it !is FormEntry.DropdownEntry<*>)
                flowOf(emptyList<FormDatum>()).stateInViewModelScopeWhileSubscribed(
                    emptyList()
                )
            else
                when (it) {
                    // Gender choices are the keys of the genders map in reverse natural order.
                    // Their values are looked up again in performDemCardCheck.
                    FormEntry.Gender -> {
                        flowOf(
                            RegistrationLightCardDataValues
                                .genders
                                .keys
                                .sortedDescending()
                                .map { item ->
                                    FormDatum(item)
                                }
                        )
                    }

                    // Both province dropdowns share the single provinces StateFlow, so the list is
                    // fetched once and reused.
                    FormEntry.BirthProvince, FormEntry.ResidenceProvince -> {
                        provinces
                            .map { listProvinces ->
                                listProvinces.map { item ->
                                    FormDatum(item)
                                }
                            }
                    }

                    // Country choices are the sorted Italian names. performDemCardCheck maps the
                    // chosen name back to a code.
                    FormEntry.ResidenceCountry ->
                        flowOf(RegistrationLightCardDataValues.countriesNamesSorted.map { country ->
                            FormDatum(
                                country
                            )
                        })

                    // The birth city list reloads each time the BirthProvince datum changes. While
                    // no province is set, it is empty. Only successful loads pass
                    // filterOnlySuccess, so a failed load keeps the previous list.
                    FormEntry.BirthCity -> FormEntry.BirthProvince.cityValuesFlow()

                    // Same as the birth city, keyed on the residence province instead.
                    FormEntry.ResidenceCity -> FormEntry.ResidenceProvince.cityValuesFlow()
                }.stateInViewModelScopeWhileSubscribed(emptyList())
        }

    /**
     * Built again whenever the birth city list or the PAC flag changes. It stays null until both
     * have emitted, which blocks the automatic fiscal code.
     */
    private val fiscalCodeHelper: StateFlow<FiscalCodeHelper?> =
        combine(
            flow = dropdownLists[FormEntry.BirthCity]!!,
            flow2 = isPacFlow

        ) { listOfCity, isPac ->
            fiscalCodeHelperFactory(listOfCity, isPac)
        }.stateInViewModelScopeWhileSubscribed(null)


    /**
     * Registration takes the name and surname from the shared registration state, with null parts
     * turned into empty strings. Any other mode reads them through NameSurnamePairFlow over the
     * user result flow.
     */
    private val nameSurnamePairFlow: Flow<Pair<String, String>> =
        sharedStateAtBeginFlow.flatMapLatest {
            // flatMapLatest drops the previous source when the start state changes, so a leftover
            // user flow cannot overwrite the registration names.
            when (it) {
                is SharedStateAtBegin.Registration -> flowOf(Pair(it.state.userName.orEmpty(), it.state.userSurname.orEmpty()))
                else -> NameSurnamePairFlow(userRepository.userResultFlow)
            }
        }

    /**
     * Null until every field the bundle needs is set. The town of birth is the selected
     * municipality's name.
     */
    private val fiscalCodeBundleFlow: StateFlow<FiscalCodeBundle?> = combine(
        isPacFlow,
        nameSurnamePairFlow,
        formData[FormEntry.BirthDate]!!,
        formData[FormEntry.BirthCity]!!,
        formData[FormEntry.Gender]!!
    ) { isPac, nameAndSurName, birthDate, birthCity, gender ->
        fiscalCodeBundleFlow(isPac, nameAndSurName, birthDate, birthCity, gender)
    }.stateInViewModelScopeWhileSubscribed(null)

    //voce del formData e associazione dei messaggi di errore in base al  codice di errore (mappa)
    private val errorLabelCodeFlows: Map<FormEntry<out BravetroTextFieldState, *>, Flow<String?>> =
        NewDematerializedCardDataUIState.entries.associateWith {
            // validate returns an error label code, or null when the datum is acceptable. The null
            // case is what firstErrorOrEmptyField treats as valid.
            formData[it]!!.map { formDatum ->
                it.validate(formDatum)
            }
        }

    //etichette che indidicano il testo associato a un errore
    private val errorLabelsFlows = NewDematerializedCardDataUIState.entries.associateWith {
        // Error codes become display text through the remote text repository. A null code stays
        // null, so a valid field shows no error.
        errorLabelCodeFlows[it]!!.map { errorCodeLabel ->
            errorCodeLabel?.let { code -> remoteTextRepository.getLabelSuspend(code) }
        }
    }

    //mappa degli stati di ogni tasto e casella di testo
    val entryStates: Map<FormEntry<out BravetroTextFieldState, *>, Flow<BravetroTextFieldState>> =
        NewDematerializedCardDataUIState.entries.associateWith {
            // combine waits until all five sources have emitted. If EntryStateLambda yields null,
            // the entry falls back to its empty state, and distinctUntilChanged stops identical
            // states from recomposing the UI.
            combine(
                flow = errorLabelsFlows[it]!!,
                flow2 = interactionStateFlows[it]!!,
                flow3 = fieldHintLabels,
                flow4 = entryVisible[it]!!,
                flow5 = dropdownLists[it]!!,
                transform = { errorLabel, interactionState, hintLabels, isVisible, dropdownValues ->
                    EntryStateLambda(it, this@NewDematerializedCardDataViewModel)(
                        errorLabel,
                        interactionState,
                        hintLabels,
                        isVisible,
                        dropdownValues
                    ) ?: it.produceEmptyState()
                }).distinctUntilChanged()
                .stateInViewModelScopeWhileSubscribed(it.produceEmptyState())
        }

    /**
     * Once add-card mode is on, the user privacy data is loaded with argument 2 under the loading
     * indicator. In other modes the lambda does nothing. launchIn keeps isAddCardFlow subscribed
     * for the view model's lifetime.
     */
    init {
        isAddCardFlow.flatMapLatest { isAddCard ->
            flowOf(isAddCard).mapLoading { addCard ->
                if (addCard) privacyRepository.getUserPrivacySuspend(2)
            }
        }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Gives the cooperative used in the disclaimer labels and in the add-card redirect. It is
     * emitted again on each start state change.
     */
    private val cooperativeFlow: Flow<Cooperative?> =
        sharedStateAtBeginFlow.map {
            when (it) {
                // A new card belongs to the user's favourite store, whose cooperative stands in
                // until the flow has one.
                is SharedStateAtBegin.AddCard -> it.state.favouriteShopCoop
                    ?: Cooperative[userRepository.favoriteStoreFlow.first().cooperativeCode.orEmpty()]
                is SharedStateAtBegin.Registration -> it.state.cardCooperative
                // No cooperative before initViewModel. The disclaimer flows filter out the null,
                // so their labels stay empty until a mode is set.
                SharedStateAtBegin.Empty -> null
            }
        }.stateInViewModelScopeWhileSubscribed(null)

    //etichetta per il primo checkbox di disclaimer
    private val firstCheckboxDisclaimerLabelFlow: StateFlow<String> =
        zip(isRegistrationFlow, cooperativeFlow.filterNotNull()).flatMapLatest { (isRegistration, cooperative) ->
            flowOfSuspend {
                (if (isRegistration) "mobileapp_label_registration_common_text_disclaimer_first_part" else "mobileapp_label_request_fidelity_first_disclaimer_text").let { keyText ->
                    remoteTextRepository.getLabelSuspend(keyText).format(cooperative.code)
                }
            }
        }.stateInViewModelScopeWhileSubscribed("")

    //etichetta per il secondo checkbox di disclaimer
    private val secondCheckboxDisclaimerLabelFlow: StateFlow<String> =
        zip(isRegistrationFlow, cooperativeFlow.filterNotNull()).flatMapLatest { (isRegistration, cooperative) ->
            flowOfSuspend {
                (if (isRegistration) "mobileapp_label_registration_common_text_disclaimer_second_part" else "mobileapp_label_request_fidelity_second_disclaimer_text").let { keyText ->
                    remoteTextRepository.getLabelSuspend(keyText).format(
                        cooperative.code,
                        cooperative.code,
                        cooperative.code
                    )
                }
            }
        }.stateInViewModelScopeWhileSubscribed("")


    /**
     * In registration the stepper shows step 3 of 4, and in add-card it shows 1 of 2. The image
     * URL is fetched again on every recomputation, for example each time a disclaimer label
     * changes.
     */
    private val staticPart: Flow<StaticPart> =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            isRegistrationFlow,
            firstCheckboxDisclaimerLabelFlow,
            secondCheckboxDisclaimerLabelFlow

        ) { dictionary, isRegistration, firstCheckboxDisclaimerLabel, secondCheckboxDisclaimerLabel ->
            StaticPart(
                BravetroTopBarState(dictionary["mobileapp_label_request_fidelity_title"]),
                remoteImagesRepository.getImageUrlSuspend("iconaRegistrazionePropostaCarta"),
                firstCheckboxDisclaimerLabel,
                secondCheckboxDisclaimerLabel,
                dictionary["mobileapp_label_request_fidelity_terms_text"],
                if (isRegistration)
                    StepperState(3, 4)
                else
                    StepperState(1, 2)
            )
        }.stateInViewModelScopeWhileSubscribed(StaticPart())


    /**
     * All three arrays come from combineAggregatedEntryFlows with the default filter, so index i
     * in each one refers to entries[i]. The result is the first entry that is both visible and has
     * a non-null error code, or null when none has. The initial value BirthDate keeps the button
     * disabled until the real result arrives.
     */
    private val firstErrorOrEmptyField: Flow<FormEntry<out BravetroTextFieldState, *>?> = combine(
        combineAggregatedEntryFlows(errorLabelCodeFlows) { it },
        combineAggregatedEntryFlows(formData) { it },
        combineAggregatedEntryFlows(entryVisible) { it }
    ) { errorCodes, _, isVisible ->
        NewDematerializedCardDataUIState.entries.filterIndexed { index, _ ->
            isVisible[index] && errorCodes[index] != null
        }.firstOrNull()
    }.stateInViewModelScopeWhileSubscribed(
        FormEntry.BirthDate
    )

    /**
     * Ticks of the three disclaimer checkboxes, all unticked at start, in the order first, second,
     * third.
     */
    private val checkboxesStates = MutableStateFlow(Triple(false, false, false))

    /**
     * The button is enabled only when no visible field has an error and all three boxes are
     * ticked. For example, no errors with (true, true, false) still gives a disabled button. The
     * label is fetched on each recomputation.
     */
    private val bottomButtonState: StateFlow<ButtonState> = combine(
        firstErrorOrEmptyField,
        checkboxesStates
    ) { firstFieldToFillOrToFix, checkboxesState ->
        ButtonState(
            remoteTextRepository.getLabelSuspend("mobileapp_button_continue"),
            firstFieldToFillOrToFix == null && checkboxesState.toList().all { it }
        )
    }.stateInViewModelScopeWhileSubscribed(ButtonState("", false))

    /**
     * Starts with every entry mapped to null until all entry states have emitted once.
     */
    private val formEntriesAssociatedState: StateFlow<Map<FormEntry<out BravetroTextFieldState, *>, BravetroTextFieldState?>> =
        combineMapEntryFlows(entryStates)
            .stateInViewModelScopeWhileSubscribed(
                NewDematerializedCardDataUIState.entries.associateWith { null }
            )

    init {
        // calcolo automatico del codice fiscale quando il campo e' vuoto o in errore
        combine(fiscalCodeHelper, fiscalCodeBundleFlow) { helper, bundle ->
            if (helper == null || bundle == null) return@combine
            // Reads the fiscal code entry's current displayed state to learn whether it is flagged
            // as an error.
            val state = entryStates[FormEntry.FiscalCode]!!.first()
            val fiscalCodeDatum = getFormData()[FormEntry.FiscalCode]!!.first()
            // The calculated code replaces the field only when it is empty or invalid, so a valid
            // code the user typed is kept.
            if (state.isError || FormEntry.FiscalCode.isDataEmpty(fiscalCodeDatum)) {
                // Only the first candidate is used, and when the helper returns none, the field is
                // left unchanged.
                helper.calculateFiscalCode(bundle).firstOrNull()?.let { fiscalCode ->
                    _formData[FormEntry.FiscalCode]?.emit(FormDatum(fiscalCode))
                }
            }
        }.filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Single screen state assembled from the static part, the button, the per-entry states and the
     * checkbox triple. Until all four have emitted, it holds the default
     * NewDematerializedCardDataUIState.
     */
    override val uiState: StateFlow<NewDematerializedCardDataUIState>
            = combine(
        flow = staticPart,
        flow2 = bottomButtonState,
        flow3 = formEntriesAssociatedState,
        flow4 = checkboxesStates
    ) { staticPartData, bottomButtonStateData, sFormEntriesAssociatedState, checkboxesState ->
        NewDematerializedCardDataUIState(
            staticPartData,
            bottomButtonStateData,
            checkboxesState.first,
            checkboxesState.second,
            checkboxesState.third,
            sFormEntriesAssociatedState
        )
    }
        .stateInViewModelScopeWhileSubscribed(NewDematerializedCardDataUIState())


    /**
     * Inizializzazione del ViewModel senza l'ausilio del metodo init
     */
    fun initViewModel(
        registrationState: RegistrationSharedState?,
        addCardState: IAddCardSharedState.NewDematerializedCardSharedState?,
    ) {
        // If both states are given, registration wins. Assigning the value restarts every flow
        // derived from the start state.
        sharedStateAtBeginFlow.value = when {
            registrationState != null -> SharedStateAtBegin.Registration(registrationState)
            addCardState != null -> SharedStateAtBegin.AddCard(addCardState)
            else -> SharedStateAtBegin.Empty
        }
    }

    /**
     * The three start modes. Empty is the default before initViewModel.
     */
    sealed interface SharedStateAtBegin {
        data object Empty : SharedStateAtBegin
        data class Registration(val state: RegistrationSharedState) : SharedStateAtBegin
        data class AddCard(val state: IAddCardSharedState.NewDematerializedCardSharedState) :
            SharedStateAtBegin
    }


    /**
     * Stores a user edit after the entry's transformAfterChange. Changing a province also clears
     * the matching city, so a city from another province cannot remain selected.
     */
    fun handleDataChangeByUserInput(changeEvent: NewDematerializedCardDataUIState.ChangeEvent<*>) {

        with(changeEvent) {
            // The write is synchronous, so the province update is visible before the launched city
            // reset runs.
            _formData[formEntry]!!.value =
                formEntry.transformAfterChange(formDatum)

            // Se si cambia la provincia di nascita, resetta il valore di comune di nascita
            if (formEntry is FormEntry.BirthProvince) {
                // The reset goes through a coroutine. The BirthCity datum returns to its initial
                // value, and the new province then drives a fresh city list.
                launchCoroutine {
                    _formData[FormEntry.BirthCity]?.emit(
                        FormDatum(NewDematerializedCardDataUIState.FormEntry.BirthCity.produceInitialData())
                    )

                }
            }

            // Se si cambia la provincia di residenza, resetta il valore di comune di residenza
            if (formEntry is FormEntry.ResidenceProvince) {
                // Same reset for the residence city when the residence province changes.
                launchCoroutine {
                    _formData[FormEntry.ResidenceCity]?.emit(
                        FormDatum(NewDematerializedCardDataUIState.FormEntry.ResidenceCity.produceInitialData())
                    )

                }
            }
        }
    }

    /**
     * Called from the focus flow each time a text field loses focus.
     */
    private suspend fun onFieldUnfocusedSuspend(field: FormEntry<out BravetroTextFieldState, *>) {
        transformAfterUnfocusSuspend(field)
    }

    /**
     * Non-text entries are ignored. A null datum is left as is, because transformAfterFocus is
     * only applied to a non-null string.
     */
    private suspend fun transformAfterUnfocusSuspend(field: FormEntry<out BravetroTextFieldState, *>) {
        if (field is FormEntry.TextFieldEntry) {
            val stateUncasted: FormDatum = formData[field]!!.first()
            val state: String? = field.castData(stateUncasted)
            val newState: String? = state?.let { field.transformAfterFocus(it) }
            // Writes only when the transform changed the text, for example a value that the
            // entry's transformAfterFocus rewrites.
            if (newState != state) {
                // sostiuisci lo stato attuale con quello aggiornato
                _formData[field]!!.emit(FormDatum(newState))
            }
        }
    }


    /**redirect*/
    val _redirectToNextTrigger = MutableSharedFlow<Unit>()

    /**
     * The shared flow has no replay, so a trigger emitted while the redirect pipeline in init is
     * not collecting is lost.
     */
    private suspend fun doRedirectToNextSuspend() {
        _redirectToNextTrigger.emit(Unit)
    }

    /**
     * Entry point for callers outside coroutines, such as a UI result handler, to skip straight to
     * the redirect.
     */
    fun doRedirectToNextJob(): Job = launchCoroutine {
        doRedirectToNextSuspend()
    }

    /**
     * bottone continua e visualizzazione del show bottom dialog se il campo del telefono
     * non e' valorizzato
     * */
    fun onContinueButton(): Job = launchCoroutine {
        // The click is tracked before any check, so it is recorded even when the phone dialog
        // interrupts.
        getTrackingHelper()
            .first()
            .trackAction_ContinueCTAClick()

        val labelsDictionary = remoteTextRepository.getLabelDictionarySuspend()
        // With no mobile phone entered, the user gets a confirmation sheet instead of moving on.
        // With a phone entered, the redirect pipeline starts at once.
        if (FormEntry.MobilePhone.isDataEmpty(getFormData()[FormEntry.MobilePhone]!!.first())) {
            // The dialog page view is tracked only in add-card mode.
            if (isAddCard(sharedStateAtBeginFlow.value)) {
                getTrackingHelper().value.trackPage_MobilePhoneDialog(null)
            }
            // The reqCode lets the sheet's result be recognised later as the missing-phone dialog.
            showBottomSheetSuspend(
                BravetroBottomSheetCommonState(
                    title = labelsDictionary["mobileapp_label_dialog_mobile_phone_title"],
                    description = labelsDictionary["mobileapp_label_dialog_mobile_phone_description"],
                    primaryButtonLabel = labelsDictionary["mobileapp_button_dialog_mobile_phone"],
                    secondaryButtonLabel = labelsDictionary["mobileapp_button_ok_i_understood"],
                    reqCode = REQ_CODE_DIALOG_CONFIRM_NO_MOBILE_PHONE
                )
            )
        } else {
            doRedirectToNextSuspend()
        }
    }

    /**
     * Runs when the disabled button is tapped. It reveals every error, then scrolls to the first
     * field still blocking the form.
     */
    fun onDisabledContinueButtonJob(): Job = launchCoroutine {

        // forza tutti i campi come completamente interagiti, in modo da mostrare tutti gli errori
        _interactionStateFlows.forEach { it.value.forceFullInteractedUnfocused() }

        // When no field is invalid (only checkboxes unticked), no scroll happens.
        firstErrorOrEmptyField.first()?.let { firstFieldToFillOrToFix ->
            bringIntoViewRequesters[firstFieldToFillOrToFix]?.apply {
                // For CAP this scrolls to the civic number's region, because the two share one
                // requester.
                bringIntoView()
            }
        }
    }


    /**
     * Snapshot of everything the redirect needs, rebuilt whenever any of its sources emits.
     */
    data class RedirectPartialData(
        val formData: Map<FormEntry<out BravetroTextFieldState, *>, FormDatum>,
        val nameSurname: Pair<String, String>,
        val cooperative: Cooperative?,
        val isPac: Boolean,
        val selectedStoreAnacanId: String?
    )

    // Evento di navigazione con dati aggiuntivi
    sealed interface UIEvent {
        /**
         * Registration navigation carries only the form data.
         */
        data class RedirectToNextRegistrationScreenData(
            val formData: Map<FormEntry<out BravetroTextFieldState, *>, FormDatum>,
        ) : UIEvent

        /**
         * Add-card navigation also carries the store identifier, cooperative, names and PAC flag.
         */
        data class RedirectToNextAddCardScreenData(
            val formData: Map<FormEntry<out BravetroTextFieldState, *>, FormDatum>,
            val anacanId: String,
            val cooperative: Cooperative?,
            val name: String,
            val surname: String,
            val isPac: Boolean,
        ) : UIEvent
    }


    /**
     * Pipeline turning continue presses into navigation events. flatMapLatest restarts the trigger
     * listener with each new snapshot, so a press always uses the latest form data. retryWhen
     * resubscribes after any error, so later presses are still handled once the error sheet has
     * been shown.
     */
    init {
        // a ogni richiesta di prosecuzione verifica i dati e propaga l'evento di navigazione
        combine(
            combineMapEntryFlows(formData),
            nameSurnamePairFlow,
            cooperativeFlow,
            isPacFlow,
            sharedStateAtBeginFlow.map {
                // The store identifier exists only in add-card mode. In other modes it is null.
                if (it is SharedStateAtBegin.AddCard)
                    it.state.anacanId
                else
                    null
            }
        ) { formData, nameSurname, cooperative, isPac, selectedStoreAnacanId ->
            RedirectPartialData(
                formData,
                nameSurname,
                cooperative,
                isPac,
                selectedStoreAnacanId
            )
        }.flatMapLatest { redirectPartialData ->
            _redirectToNextTrigger.mapLoading {
                // Each branch runs the check before its event is built. If the check throws, no
                // event is emitted for this press, and the error goes to the bottom sheet handling.
                val (formData, nameSurname, cooperative, isPac, _) = redirectPartialData
                // The destructured name and surname are passed as separate values to the add-card
                // redirect.
                val (name, surname) = nameSurname
                // The branch follows the start state at the moment of the press, not the
                // snapshot's copy.
                if (isAddCard(sharedStateAtBeginFlow.value)) {
                    // checkNotNull throws IllegalStateException when no cooperative is known. That
                    // error then reaches the bottom sheet handling instead of producing an event.
                    redirectToNextAddCardScreen(
                        this@NewDematerializedCardDataViewModel, redirectPartialData, formData,
                        checkNotNull(cooperative), name, surname, isPac
                    )
                } else {
                    // The registration branch receives only the snapshot and its form data.
                    redirectToNextRegistrationScreen(this@NewDematerializedCardDataViewModel, redirectPartialData, formData)
                }
            }
        }.manageErrorBottomSheet()
            .retryWhen { _, _ -> true }
            .filterOnlySuccess()
            .onEach { event ->
                propagateEvent(event)
            }.launchIn(viewModelScope)
    }

    /**
     * Builds the dematerialized card check request from the snapshot and sends it. It returns
     * normally when the check passes and throws otherwise.
     */
    suspend fun performDemCardCheck(redirectPartialData: RedirectPartialData) {
        // The cooperative and PAC flag are not part of the request, so they are skipped here.
        val (formData, nameSurname, _, _, selectedStoreAnacanId) = redirectPartialData
        val (name, surname) = nameSurname
        val birthCity: Municipality? = formData.getData(FormEntry.BirthCity)
        val residenceCity: Municipality? = formData.getData(FormEntry.ResidenceCity)
        val birthDate: BravetroDatePicker.Timestamp? = formData.getData(FormEntry.BirthDate)
        val gender: String? = formData.getData(FormEntry.Gender)
        val residenceProvince: Province? = formData.getData(FormEntry.ResidenceProvince)
        val residenceCountry: String? = formData.getData(FormEntry.ResidenceCountry)
        try {
            cardRepository.performCardDematerializedRequestSuspend(
                CardDematerializedRequestCheck(
                    name,
                    surname,
                    birthDate?.asUnixEpochMillis ?: 0L,
                    gender?.let {
                        // The selected gender key is mapped through the genders map. The !!
                        // expects every dropdown choice to be a key of that map, since the choices
                        // are built from those keys.
                        RegistrationLightCardDataValues.genders[it]!!
                    },
                    birthCity?.name ?: "",
                    birthCity?.code ?: "",
                    formData.getData(FormEntry.ResidenceAddress),
                    formData.getData(FormEntry.CivicNumber),
                    formData.getData(FormEntry.CAP),
                    residenceCity?.name ?: "",
                    residenceCity?.code ?: "",
                    residenceProvince?.code ?: "",
                    residenceCountry?.let {
                        // The chosen Italian country name becomes its code. A name with no code,
                        // or no country at all, is sent as an empty string.
                        RegistrationLightCardDataValues.countryCodesByItalianNameMap[it]
                    } ?: "",
                    selectedStoreAnacanId,
                    formData.getData(FormEntry.FiscalCode)
                )
            )
        } catch (exception: ApiErrorException) {
            // Three known API error messages become
            // CardDematerializedRequestCheckNotValidException, which shows the dedicated sheet.
            // Any other API error, or any non-API exception, propagates unchanged.
            when (exception.apiErrorMessage) {
                "ASSC_CRD_CHK_PUT_REMOTE_FIELD_CHECK_400",
                "ASSC_CRD_CHK_PUT_USER_WITH_ALREADY_ASSOCIATED_CARD_409",
                "ASSC_CRD_CHK_PUT_INCONGRUENT_DATA_400" -> throw CardDematerializedRequestCheckNotValidException
                else -> {
                    // Unknown API errors are rethrown as they are, so the base class's generic
                    // error sheet handles them.
                    throw exception
                }
            }
        }
    }

    /**
     * A data object, so every throw reuses one instance, and the `is` check in
     * manageErrorBottomSheetSuspend matches it.
     */
    data object CardDematerializedRequestCheckNotValidException : RuntimeException("This card dematerialized request is not valid")

    /**
     * Gives the failed-check error its own tracked sheet with title, image and button. Every other
     * error falls through to the base class handling.
     */
    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState =
        when (error) {
            is CardDematerializedRequestCheckNotValidException -> {
                val labelsDictionary = remoteTextRepository.getLabelDictionarySuspend()
                // The error state is tracked with the add-card flag and the same description text
                // the sheet shows.
                val isAddCard = isAddCardFlow.first()
                val description = labelsDictionary["mobileapp_label_registration_check_dem_request_description"]
                trackingHelper.value.trackState_ErroreDatiGiaAssociati(isAddCard, description)
                BravetroBottomSheetCommonState(
                    title = labelsDictionary["mobileapp_label_registration_check_dem_request_title"],
                    description = description,
                    imageUrl = remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneCheckRichiestaCarta"),
                    primaryButtonLabel = labelsDictionary["mobileapp_label_registration_check_dem_request_button"]
                )
            }

            else -> super.manageErrorBottomSheetSuspend(error)
        }

    companion object {
        /**
         * Request code attached to the missing-phone bottom sheet opened in onContinueButton.
         */
        const val REQ_CODE_DIALOG_CONFIRM_NO_MOBILE_PHONE = 256
    }

    /**
     * update applies the copy atomically, so fast toggles of different boxes cannot overwrite each
     * other.
     */
    fun handleFirstCheckChange(checked: Boolean) {
        checkboxesStates.update {
            it.copy(first = checked)
        }
    }

    /**
     * Same atomic update for the second checkbox.
     */
    fun handleSecondCheckChange(checked: Boolean) {
        checkboxesStates.update {
            it.copy(second = checked)
        }
    }

    /**
     * Same atomic update for the third checkbox.
     */
    fun handleThirdCheckChange(checked: Boolean) {
        checkboxesStates.update {
            it.copy(third = checked)
        }
    }

    // combina i flussi delle entry (filtrate) nell'ordine di NewDematerializedCardDataUIState.entries
    private inline fun <reified T, R> combineAggregatedEntryFlows(
        flowsMap: Map<FormEntry<out BravetroTextFieldState, *>, Flow<T>>,
        filterEntries: (FormEntry<out BravetroTextFieldState, *>) -> Boolean = { true },
        crossinline transform: suspend (Array<T>) -> R,
    ): Flow<R> {
        // Flows are taken in the order of entries, after the filter. The !! requires the map to
        // hold every entry that passes the filter.
        val flows = NewDematerializedCardDataUIState.entries
            .filter(filterEntries)
            .map { flowsMap[it]!! }
            .toList()
            .toTypedArray()
        // combine emits only after every flow has emitted once, then passes an array indexed like
        // the filtered entries, for example index 0 holds the first entry's value.
        return combine(*flows) { transform(it) }
    }

    // combina i flussi delle entry in una mappa entry -> valore
    private inline fun <reified T> combineMapEntryFlows(
        flowsMap: Map<FormEntry<out BravetroTextFieldState, *>, Flow<T>>,
        filterEntries: (FormEntry<out BravetroTextFieldState, *>) -> Boolean = { true },
    ): Flow<Map<FormEntry<out BravetroTextFieldState, *>, T>> =
        combineAggregatedEntryFlows(flowsMap, filterEntries) { values ->
            NewDematerializedCardDataUIState.entries.zip(values).toMap()
        }
}
