/*
 * Builds the digital preferences screen state and handles its actions. The user type picks one of
 * four states: a fixed guest state, a light state made from remote labels and an image, a bimodal
 * state with one yes/no card per visible preference, or an invalid state. The user's choices live
 * in a local map that the init load fills, updatePreference edits and the save action sends to the
 * repository, filtered to visible ids. Info and confirmation bottom sheets are driven from the
 * same flows, and coupon navigation goes out as a one-shot event.
 */
package it.bravetro.app.view.digitalpreferences.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroRadioButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.C
import it.bravetro.app.model.repository.DigitalPreferencesRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalpreferences.state.DigitalPreferencesUIState
import it.bravetro.app.view.digitalpreferences.tracking.DigitalPreferencesTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class DigitalPreferencesViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    private val userRepository: UserRepository,
    private val digitalPreferencesRepository: DigitalPreferencesRepository,
    private val trackingHelper: DigitalPreferencesTrackingHelper,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
) : AComposeViewModel<DigitalPreferencesUIState, DigitalPreferencesViewModel.Event>() {

    /**
     * One-shot events sent through propagateEvent, as opposed to the persistent uiState.
     */
    sealed interface Event {
        data object NavigateToCouponing : Event
    }

    companion object {
        /**
         * Passed as reqCode of the confirmation sheet shown after a successful save.
         */
        const val REQ_CODE_PREFERENCES_UPDATED = 999
        /**
         * Ids of the two radio options on each card, used to build the card's options.
         */
        const val ID_RADIO_BUTTON_NO = "no"
        const val ID_RADIO_BUTTON_YES = "yes"
    }

    /**
     * Shared by the light and bimodal flows, so both show the same remote title.
     */
    private val topBarFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_digital_preferences_topbar")
        .map { label -> BravetroTopBarState(title = label) }

    /**
     * Rebuilt whenever the top bar label, the dictionary or the image set emits, so remote text
     * updates reach the light screen without reloading.
     */
    private val lightFlow = combine(
        topBarFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
    ) { topBar, dict, images ->

        DigitalPreferencesUIState.Light(
            topBarState = topBar,
            bottomButton = ButtonState(
                label = dict["mobileapp_button_digital_preferences_light_add_card"],
            ),
            imageUrl = images.getImageUrl("digitalPreferencesAnim"),
            description = dict["mobileapp_label_digital_preferences_light_description"],
        )
    }

    /**
     * Local, editable copy of the user's choices keyed by preference id; it stays empty until the
     * init load completes.
     */
    private val _userPreferencesFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val userPreferencesFlow = _userPreferencesFlow.asStateFlow()

    /**
     * Yields one card per visible id, in the repository's order, with label keys built from the
     * lowercased id. With choices {"A" to true} and visible ids ["A", "B"], card A has yes
     * selected, while card B has neither option selected because its lookup gives null.
     */
    private val preferencesCardsFlow = combine(
        userPreferencesFlow,
        digitalPreferencesRepository.visibleDigitalPreferencesFlow,
        remoteTextRepository.dictionaryWrapperFlow,
    ) { userPrefs, visiblePrefIds, dict ->

        visiblePrefIds.map { prefId ->
            val userHasPreference: Boolean? = userPrefs[prefId]
            DigitalPreferencesUIState.Bimodal.Item(
                id = prefId,
                title = dict["mobileapp_label_digital_preferences_card_title_${prefId.lowercase()}"],
                description = dict["mobileapp_label_digital_preferences_card_description_${prefId.lowercase()}"],
                discoverMoreButton = ButtonState(
                    label = dict["mobileapp_label_see_all"],
                ),
                radioButtonState = BravetroRadioButtonState(
                    orientation = BravetroRadioButtonState.Orientation.HORIZONTAL,
                    items = listOf(
                        BravetroRadioButtonState.Item(
                            id = ID_RADIO_BUTTON_YES,
                            label = dict["mobileapp_button_yes"],
                            selected = userHasPreference == true,
                        ),
                        BravetroRadioButtonState.Item(
                            id = ID_RADIO_BUTTON_NO,
                            label = dict["mobileapp_button_no"],
                            selected = userHasPreference == false,
                        ),
                    ),
                ),
            )
        }
    }.stateInViewModelScopeWhileSubscribed(initialValue = emptyList())

    /**
     * Only updatePreference writes this, and only true, so Save stays disabled until the user
     * changes a choice.
     */
    private val _saveButtonEnabledFlow = MutableStateFlow(false)
    private val saveButtonFlow = combine(
        remoteTextRepository.getLabelFlow("mobileapp_button_save"),
        _saveButtonEnabledFlow.asStateFlow(),
    ) { label, isEnabled ->
        ButtonState(
            label = label,
            isEnabled = isEnabled,
        )
    }

    /**
     * Null means the info sheet is hidden; discoverMoreClickedJob sets it and dismissInfoSheet
     * clears it.
     */
    private val _infoSheetFlow = MutableStateFlow<DigitalPreferencesUIState.Bimodal.InfoBottomSheetState?>(null)
    private val infoSheetFlow = _infoSheetFlow.asStateFlow()

    /**
     * Any change to a card choice, the save button or the info sheet produces a new bimodal state.
     * Its initial value is an empty Bimodal, shown until every source has emitted.
     */
    private val bimodalFlow = combine(
        topBarFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        preferencesCardsFlow,
        saveButtonFlow,
        infoSheetFlow,
    ) { topBar, dict, images, preferenceCards, saveButton, infoSheet ->

        DigitalPreferencesUIState.Bimodal(
            topBarState = topBar,
            imageUrl = images.getImageUrl("digitalPreferencesAnim"),
            description = dict["mobileapp_label_digital_preferences_bimodal_description"],
            boxLabel = dict["mobileapp_label_digital_preferences_bimodal_box"],
            bottomLabel = dict["mobileapp_label_digital_preferences_bottom_label"],
            items = preferenceCards,
            bottomButton = saveButton,
            infoBottomSheetState = infoSheet,
        )
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = DigitalPreferencesUIState.Bimodal()
    )

    /**
     * transformLatest cancels the collection of the previous inner flow when the user type
     * changes, so only the current type's flow feeds the screen.
     */
    override val uiState: StateFlow<DigitalPreferencesUIState> = userRepository.userTypeFlow
        .transformLatest { userType ->
            // User type codes: 0 guest, 1 light, 2 bimodal
            emitAll(
                when (userType) {
                    C.USER_TYPE_GUEST -> flowOf(DigitalPreferencesUIState.Guest)
                    C.USER_TYPE_LIGHT -> lightFlow
                    C.USER_TYPE_BIMODAL -> bimodalFlow
                    else -> flowOf(DigitalPreferencesUIState.Invalid)
                },
            )
        }
        .stateInViewModelScopeWhileSubscribed(initialValue = DigitalPreferencesUIState.Invalid)

    /**
     * Tracks the page view once per ViewModel, then loads the stored choices in the background.
     */
    init {
        trackingHelper.paginaLeMiePreferenzeDigitali()

        launchCoroutine {
            // Entries without a code or value are dropped. If a code repeats, toMap keeps the last value.
            // This replaces whatever the user has toggled so far.
            digitalPreferencesRepository
                .getUserDigitalPreferencesSuspend()
                .mapNotNull { pref -> pref.code?.let { code -> pref.value?.let { value -> code to value } } }
                .toMap()
                .also { map -> _userPreferencesFlow.value = map }
        }
    }

    /**
     * On a StateFlow, first returns the current value at once, so this reads the current choices,
     * including unsaved edits.
     */
    private suspend fun getUserPreferencesSuspend(): Map<String, Boolean> {
        return userPreferencesFlow.first()
    }

    private suspend fun getVisiblePreferencesSuspend(): List<String> {
        return digitalPreferencesRepository.getVisibleDigitalPreferencesSuspend()
    }

    /**
     * Tracks the tap, sends the visible choices and shows the confirmation sheet. If the update
     * fails, the error is tracked and rethrown, so the sheet and the thank-you tracking are
     * skipped.
     */
    fun saveButtonClickedJob() = launchCoroutineWithLoading {
        trackingHelper.tapSuCtaSalva()

        val userPreferences = getUserPreferencesSuspend()
        val visiblePreferences = getVisiblePreferencesSuspend()

        // Only ids in the current visible list are sent. For example, choices {"A" to true, "X" to
        // false} with visible ["A"] send just {"A" to true}.
        userPreferences
            .filterKeys { it in visiblePreferences }
            .let { updatedPreferences ->
                runCatching {
                    digitalPreferencesRepository.updateUserPreferencesSuspend(
                        preferences = updatedPreferences,
                    )
                }.onFailure { throwable ->
                    val dict = remoteTextRepository.getDictionaryBundleSuspend()

                    // The error label is built from the thrown exception and the dictionary bundle
                    // for the tracking call.
                    val genericError = ErrorUtils.generateErrorDescriptionLabel(
                        throwable,
                        dict,
                    )
                    trackingHelper.erroreGenerico(genericError)

                    // Rethrowing stops the rest of this coroutine and leaves the failure to
                    // launchCoroutineWithLoading.
                    throw throwable
                }
            }

        // Labels and the image for the confirmation sheet are fetched only after a successful
        // update.
        val dictionary = remoteTextRepository.getLabelDictionarySuspend()
        val images = remoteImagesRepository.getImageUrlSuspend("iconaTYPRefresh")

        BravetroBottomSheetCommonState(
            title = dictionary["mobileapp_label_digital_preferences_typ_title"],
            imageUrl = images,
            description = dictionary["mobileapp_label_digital_preferences_typ_description"],
            primaryButtonLabel = dictionary["mobileapp_button_digital_preferences_typ_go_home"],
            reqCode = REQ_CODE_PREFERENCES_UPDATED,
            showCloseButton = false,
        ).also { sheetState ->
            showBottomSheetSuspend(sheetState)
        }

        // Sent only after showBottomSheetSuspend has returned.
        trackingHelper.typLeMiePreferenzeDigitali()
    }

    /**
     * Turns Save on even if the value matches the stored one.
     */
    fun updatePreference(id: String, value: Boolean) {
        _saveButtonEnabledFlow.value = true

        // A new map is built instead of changing the current one in place, so the state flow gets
        // a new value and the cards are rebuilt.
        _userPreferencesFlow.update { map ->
            map.toMutableMap().apply {
                put(id, value)
            }
        }
    }

    /**
     * Fills the info sheet for one preference with exactly five subtitle and description pairs at
     * indexes 0 to 4. For id "ABC" it reads keys ending in "_abc_0" to "_abc_4", and a key that
     * gives null becomes an empty string.
     */
    fun discoverMoreClickedJob(id: String) = launchCoroutine {
        val dict = remoteTextRepository.getLabelDictionarySuspend()

        val title = dict["mobileapp_label_digital_preferences_info_title_${id.lowercase()}"]
        val items = (0 until 5).map { index ->
            dict.getNullable("mobileapp_label_digital_preferences_info_subtitle_${id.lowercase()}_$index").orEmpty() to
                dict.getNullable("mobileapp_label_digital_preferences_info_description_${id.lowercase()}_$index").orEmpty()
        }

        DigitalPreferencesUIState.Bimodal.InfoBottomSheetState(
            title = title,
            list = items,
        ).also { infoSheetState ->
            _infoSheetFlow.value = infoSheetState
        }
    }

    /**
     * An id that matches the coupons entry of the remote config sends the navigation event. An id
     * that matches the receipts entry, or matches neither, does nothing.
     */
    fun actionClickedJob(id: String) = launchCoroutine {
        with(remoteConfig.get().digitalPreferences!!) {
            when {
                id == digitalCoupons?.id -> {
                    propagateEvent(
                        Event.NavigateToCouponing,
                    )
                }
                id == digitalReceipts?.id -> {
                    // No action for digital receipts
                }
            }
        }
    }

    /**
     * Hides the info sheet; the bimodal state rebuilds with a null sheet.
     */
    fun dismissInfoSheet() {
        _infoSheetFlow.value = null
    }
}
