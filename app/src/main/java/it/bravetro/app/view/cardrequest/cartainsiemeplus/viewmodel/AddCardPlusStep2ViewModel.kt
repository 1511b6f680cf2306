/*
 * Backs the second step of the card request form, where the user enters a shipping address and a
 * mobile phone number. Each input is a field helper built from a factory with its own validation,
 * and the two dropdowns get their option lists from the network. The city list is reloaded
 * whenever the selected province changes. Once init supplies the shared state, the fields are
 * prefilled from the stored user, and the province and city codes wait as pending events until
 * their lists arrive. The field states, the continue button state and the static texts are
 * combined into one UI state.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.lifecycle.viewModelScope
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.commons.extensions.removeWhiteSpaces
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState.AddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusFragmentTrackingHelper
import it.bravetro.app.view.registration.common.focusInteractionFlow
import it.bravetro.app.view.utils.field.AFieldHelper
import it.bravetro.app.view.utils.field.DropdownFieldHelper
import it.bravetro.app.view.utils.field.SimpleTextFieldHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Opt-in is needed because flatMapLatest, used in the second init block, is experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AddCardPlusStep2ViewModel @Inject constructor(
	private val userRepository: UserRepository,
	override val remoteTextRepository: RemoteTextRepository,
	override val remoteConfig: RemoteConfig,
	textFieldHelperFactory: SimpleTextFieldHelper.Factory,
	dropdownFieldHelperFactory: DropdownFieldHelper.Factory,
	private val networkProvider: NetworkProvider
) : AComposeViewModel<AddCardPlusStep2UIState, Unit>() {
		
	/**
	 * Stays null until init is called, so the prefill in the first init block and the step count
	 * in uiState do not run before then.
	 */
	private val sharedStateFlow = MutableStateFlow<AddCardPlusSharedState?>(null)
	
	fun init(value: IAddCardPlusSharedState) {
		trackingHelper.trackPage()
		
		// An IAddCardPlusSharedState that is not an AddCardPlusSharedState becomes null here, and
		// filterNotNull downstream ignores it.
		sharedStateFlow.update { value as? AddCardPlusSharedState }
	}
	
	val trackingHelper = AddCardPlusFragmentTrackingHelper(
		pageName = "Form Carta Insieme Più_Dati spedizione",
		actionName = "Form Carta Insieme Più_Dati spedizione_CTA Conferma",
		flowStep = "Step 2. Form Dati spedizione"
	)
	
	val addressInteractionSource = MutableInteractionSource()
	val civicNumberInteractionSource = MutableInteractionSource()
	val postalCodeInteractionSource = MutableInteractionSource()
	val phoneNumberInteractionSource = MutableInteractionSource()
	/**
	 * Each focus flow starts as false and is shared by the matching text field helper.
	 */
	private val addressFocusFlow = addressInteractionSource.focusInteractionFlow()
		.stateInViewModelScopeWhileSubscribed(initialValue = false)
	private val civicNumberFocusFlow = civicNumberInteractionSource.focusInteractionFlow()
		.stateInViewModelScopeWhileSubscribed(initialValue = false)
	private val postalCodeFocusFlow = postalCodeInteractionSource.focusInteractionFlow()
		.stateInViewModelScopeWhileSubscribed(initialValue = false)
	private val phoneNumberFocusFlow = phoneNumberInteractionSource.focusInteractionFlow()
		.stateInViewModelScopeWhileSubscribed(initialValue = false)
	
	val address = textFieldHelperFactory.create(
		hintCode = "mobileapp_text_field_placeholder_residence_address",
		focusFlow = addressFocusFlow,
		validateText = { address: String -> when {
			address.isBlank() -> "mobileapp_label_required_field_error"
			// Both patterns must match. The first rejects any run of two spaces, so "Via  Roma"
			// fails. The second limits the text to a fixed character class.
			!sequenceOf(
				"^(?!.* {2}).+$",
				"^[a-zA-Z0-9-'`,.\\s\u00e0\u00e1\u00e2\u00e4\u00e3\u00e5\u0105\u010d\u0107\u0119\u00e8\u00e9\u00ea\u00eb\u0117\u012f\u00ec\u00ed\u00ee\u00ef\u0142\u0144\u00f2\u00f3\u00f4\u00f6\u00f5\u00f8\u00f9\u00fa\u00fb\u00fc\u0173\u016b\u00ff\u00fd\u017c\u017a\u00f1\u00e7\u010d\u0161\u017e\u00c0\u00c1\u00c2\u00c4\u00c3\u00c5\u0104\u0106\u010c\u0116\u0118\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u012e\u0141\u0143\u00d2\u00d3\u00d4\u00d6\u00d5\u00d8\u00d9\u00da\u00db\u00dc\u0172\u016a\u0178\u00dd\u017b\u0179\u00d1\u00df\u00c7\u0152\u00c6\u010c\u0160\u017d\u2202\u00f0]+$"
			).all { Regex(it).matches(address) } -> "mobileapp_text_field_error_invalid_character"
			else -> null
		} },
		hintPostfix = "*"
	).apply {
		// The collection runs in viewModelScope, so the trim stays active for the life of the view
		// model.
		createAutotransformOnUnfocusFlow { address: String -> address.trim() }
			.filterOnlySuccess().launchIn(viewModelScope)
	}
	
	val civicNumber = textFieldHelperFactory.create(
		hintCode = "mobileapp_text_field_placeholder_civic_number",
		focusFlow = civicNumberFocusFlow,
		validateText = { civicNumber: String -> when {
			civicNumber.isBlank() -> "mobileapp_label_required_field_error"
			!Regex("^.*$").matches(civicNumber) -> "mobileapp_text_field_house_number_error_invalid"
			else -> null
		} },
		hintPostfix = "*"
	).apply {
		createAutotransformOnUnfocusFlow { it.removeWhiteSpaces() }
			.filterOnlySuccess().launchIn(viewModelScope)
	}
	
	val postalCode = textFieldHelperFactory.create(
		hintCode = "mobileapp_text_field_placeholder_postal_code",
		focusFlow = postalCodeFocusFlow,
		validateText = { postalCode: String -> when {
			postalCode.isBlank() -> "mobileapp_label_required_field_error"
			// Exactly five digits: "20121" passes, while "2012" and "201210" fail.
			!Regex("^[0-9]{5}$").matches(postalCode) -> "mobileapp_text_field_postal_code_error_invalid"
			else -> null
		} },
		hintPostfix = "*"
	).apply {
		createAutotransformOnUnfocusFlow { it.removeWhiteSpaces() }
			.filterOnlySuccess().launchIn(viewModelScope)
	}
	
	/**
	 * A null response becomes an empty list. Any exception is also turned into an empty list, so
	 * the dropdown shows no options instead of failing.
	 */
	private val provinceListFlow = flowOf {
		networkProvider.getProvincesSuspend() ?: emptyList()
	}
		.manageLoading().manageErrorBottomSheet()
		.catch { emit(emptyList()) }
		.stateInViewModelScopeLazily(emptyList<Province>())
	
	val residenceProvince = dropdownFieldHelperFactory.create(
		initialValue = { null },
		isValueEmpty = { province: Province? -> province == null },
		hintCode = "mobileapp_text_field_placeholder_residence_province",
		valueListFlow = provinceListFlow,
		validateValue = { province: Province? -> when {
			province == null -> "mobileapp_label_required_field_error"
			else -> null
		} },
		hintPostfix = "*"
	)
	
	
	/**
	 * Depends on the province selection: with no province the list is empty. Otherwise the
	 * municipalities are fetched for that province, and a null response becomes empty.
	 */
	private val cityListFlow = residenceProvince.contentFlow.mapLoading { province ->
		if(province == null) emptyList()
		else networkProvider.getMunicipalitiesSuspend(province) ?: emptyList()
	}.manageErrorBottomSheet().filterOnlySuccess().stateInViewModelScopeWhileSubscribed(emptyList())
	
	val residenceCity = dropdownFieldHelperFactory.create(
		initialValue = { null },
		isValueEmpty = { city: Municipality? -> city == null },
		hintCode = "mobileapp_text_field_placeholder_residence_municipality",
		valueListFlow = cityListFlow,
		validateValue = { city: Municipality? ->
			when {
				city == null -> "mobileapp_label_required_field_error"
				else -> null
			}
		},
		hintPostfix = "*"
	)
	
	val phoneNumber = textFieldHelperFactory.create(
		hintCode = "mobileapp_text_field_placeholder_mobile_phone_bravetro_plus",
		focusFlow = phoneNumberFocusFlow,
		validateText = { mobilePhone: String -> when {
			mobilePhone.isBlank() -> "mobileapp_label_required_field_error"
			// Blank input is already caught above. Example: "3331234567" is 3 followed by nine
			// digits and matches the second branch, while "12345" matches no branch.
			!Regex("^$|^[3]\\d{8,9}$|^[03+]\\d{8,14}$").matches(mobilePhone) -> "mobileapp_text_field_mobile_phone_error_invalid"
			else -> null
		} },
		hintPostfix = "*"
	).apply {
		createAutotransformOnUnfocusFlow { it.removeWhiteSpaces() }
			.filterOnlySuccess().launchIn(viewModelScope)
	}
	
	/**
	 * Kept as a state flow so that a code set before the province list arrives is still pending
	 * when the list loads.
	 */
	val setInitialProvinceEvent = MutableStateFlow<SetInitialValueEvent>(SetInitialValueEvent.NoEvent)
	
	val setInitialCityEvent = MutableStateFlow<SetInitialValueEvent>(SetInitialValueEvent.NoEvent)
	
	/**
	 * all field helpers
	 */
	val fieldList = listOf(address, civicNumber, postalCode, residenceProvince, residenceCity, phoneNumber)
	
	init {
		
		// Only the first value of the user flow is read, so later user updates do not overwrite
		// fields the user has edited. A missing user gives empty strings and null codes.
		sharedStateFlow.filterNotNull().mapLoading { sharedState ->
			val userResult = userRepository.userResultFlow.first()
				
			address.updateContent(userResult.data?.address ?: "")
			civicNumber.updateContent(userResult.data?.civicNumber ?: "")
			postalCode.updateContent(userResult.data?.postalCode ?: "")
			// The phone number from the shared state wins unless it is null or blank. Example: a
			// shared value of "" and a user phone of "3331234567" give "3331234567".
			phoneNumber.updateContent(sharedState.mobilePhone.takeUnless { it.isNullOrBlank() } ?: userResult.data?.mobilePhone ?: "")
			setInitialProvinceEvent.value = SetInitialValueEvent.DoSet(userResult.data?.provinceCode)
			setInitialCityEvent.value = SetInitialValueEvent.DoSet(userResult.data?.cityCode)
		}.filterOnlySuccess().launchIn(viewModelScope)
	}
	
	/**
	 * DoSet carries the code to select. NoEvent means nothing is pending.
	 */
	sealed interface SetInitialValueEvent {
		data object NoEvent : SetInitialValueEvent
		data class DoSet(val code: String?) : SetInitialValueEvent
	}
	
	/**
	 * Resetting to NoEvent stops later list reloads from applying the same code again.
	 */
	internal fun MutableStateFlow<SetInitialValueEvent>.consume() {
		value = SetInitialValueEvent.NoEvent
	}
	
	/**
	 * flatMapLatest restarts the inner collection for each new list, so the pending event is
	 * checked against the latest options only.
	 */
	init {
		// once the possible values are loaded, apply the pending initial selection
		provinceListFlow.flatMapLatest { provinces ->
			setInitialProvinceEvent.mapLoading { event ->
				if (event is SetInitialValueEvent.DoSet && provinces.isNotEmpty()) {
					// If no province has the stored code, firstOrNull gives null and the field is
					// left empty. The event is still consumed.
					residenceProvince.updateContent(provinces.firstOrNull { it.code == event.code })
					setInitialProvinceEvent.consume()
				}
			}
		}.filterOnlySuccess().launchIn(viewModelScope)
		// Each province change produces a new city list. Because the event was consumed after the
		// first match, later lists leave the user's choice alone.
		cityListFlow.flatMapLatest { cities ->
			setInitialCityEvent.mapLoading { event ->
				if (event is SetInitialValueEvent.DoSet && cities.isNotEmpty()) {
					residenceCity.updateContent(cities.firstOrNull { it.code == event.code })
					setInitialCityEvent.consume()
				}
			}
		}.filterOnlySuccess().launchIn(viewModelScope)
		
		// Every non-null field state from the six fields is passed through FilteredFlow. Each one
		// that reaches onEach is tracked, with its bottom label (or "" when absent) and its hint.
		FilteredFlow(merge(
			address.fieldUIStateWithPersistentErrorLabel,
			civicNumber.fieldUIStateWithPersistentErrorLabel,
			postalCode.fieldUIStateWithPersistentErrorLabel,
			residenceProvince.fieldUIStateWithPersistentErrorLabel,
			residenceCity.fieldUIStateWithPersistentErrorLabel,
			phoneNumber.fieldUIStateWithPersistentErrorLabel
		).filterNotNull())
			.onEach { state ->
				trackingHelper.trackAction_CardPlusRequestFormDataError(
					errorMsg = state.bottomLabel ?: "",
					errorInput = state.hint
				)
			}
			.filterOnlySuccess().launchIn(viewModelScope)
	}
	
	/**
	 * index of the first field in error or empty, used by the continue button
	 */
	private val firstErrorOrEmptyFlow = FirstErrorIndexFlow(*fieldList.map(AFieldHelper<*, *>::isVisibleAndErrorOrEmptyFlow).toTypedArray(), model = this)
		.stateInViewModelScopeWhileSubscribed(initialValue = 0)
	
	/**
	 * The button state is derived from the first error index and starts with an empty label.
	 */
	private val bottomButtonStateFlow = ButtonStateFlow(firstErrorOrEmptyFlow, this)
		.stateInViewModelScopeWhileSubscribed(initialValue = ButtonState(""))
	
	/**
	 * ui state section
	 */
	private val fieldStatesFlow = combine(
		AddCardPlusStep2ViewModelAddressStateFlow(address.fieldUIStateWithPersistentErrorLabel),
		AddCardPlusStep2ViewModelTextFieldStateFlow(civicNumber.fieldUIStateWithPersistentErrorLabel),
		AddCardPlusStep2ViewModelTextFieldStateFlow(postalCode.fieldUIStateWithPersistentErrorLabel),
		AddCardPlusStep2ViewModelProvinceStateFlow(residenceProvince.fieldUIStateWithPersistentErrorLabel),
		AddCardPlusStep2ViewModelCityStateFlow(residenceCity.fieldUIStateWithPersistentErrorLabel),
		AddCardPlusStep2ViewModelTextFieldStateFlow(phoneNumber.fieldUIStateWithPersistentErrorLabel)
	) { addressState, civicNumberState, postalCodeState, residenceProvinceState, cityState, phoneNumberState ->
		AddCardPlusStep2UIState.FieldStates(
			addressFieldState = addressState,
			civicNumberFieldState = civicNumberState,
			postalCodeFieldState = postalCodeState,
			residenceProvinceFieldState = residenceProvinceState,
			residenceCityFieldState = cityState,
			phoneNumberFieldState = phoneNumberState,
		)
	}.stateInViewModelScopeWhileSubscribed(initialValue = AddCardPlusStep2UIState.FieldStates())
	
	/**
	 * Static texts come from the remote dictionary flow and start as an empty StaticPart.
	 */
	private val staticPartFlow = AddCardPlusStep2ViewModelStaticPartFlow(remoteTextRepository.dictionaryWrapperFlow, this)
		.stateInViewModelScopeWhileSubscribed(initialValue = AddCardPlusStep2UIState.StaticPart())
		
	/**
	 * The four parts are merged by AddCardPlusStep2UiStateFunction. The step count only appears
	 * once the shared state is non-null.
	 */
	override val uiState = combine(
		staticPartFlow,
		AddCardPlusStep2ViewModelTotalStepsFlow(sharedStateFlow.filterNotNull()),
		fieldStatesFlow,
		bottomButtonStateFlow,
		AddCardPlusStep2UiStateFunction
	).stateInViewModelScopeWhileSubscribed(AddCardPlusStep2UIState())
	
	/**
	 * First forces every field to show its errors. It then reads the current first-error index and
	 * scrolls to that field. The index refers to fieldList because the error flow was built from
	 * fieldList in the same order. A null or out-of-range index scrolls nothing.
	 */
	fun onClickOnDisabledContinueJob() = launchCoroutineWithLoading {
		fieldList.forEach(AFieldHelper<*, *>::forceShowErrors)
		firstErrorOrEmptyFlow.first()?.let(fieldList::getOrNull)?.bringFieldIntoViewSuspend()
	}
}
