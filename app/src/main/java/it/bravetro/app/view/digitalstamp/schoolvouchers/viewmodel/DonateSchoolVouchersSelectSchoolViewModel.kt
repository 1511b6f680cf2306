/*
 * Drives a school picker: the repository's school dataset is loaded once, region, province and
 * city lists are derived from it, and three chained dropdowns let each selection narrow the next
 * level and reset the level below. The debounced search text and the selected dropdown values form
 * a SchoolSearchCriteria, and filterResults applies it to the dataset. The results, the criteria,
 * the tapped school id and the remote texts and images are combined into a search state, and every
 * partial state is merged into uiState through buildUiState. Tapping a card only stores a school
 * id. Saving resolves that id against the dataset, updates the favorite school and then either
 * finishes the screen or shows an error bottom sheet.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.getTextFlow
import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.combine
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.NotSelected
import it.bravetro.app.view.digitalstamp.schoolvouchers.trackings.DonateSchoolVouchersSelectSchoolTrackingHelper
import it.bravetro.app.view.utils.field.DropdownFieldHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Returns a copy of this list with the first element matching [findBy] replaced by [replaceWith],
 * or this list itself when no element matches.
 */
fun <T> List<T>.findAndReplace(findBy: (T) -> Boolean, replaceWith: (T) -> T) : List<T> {
    // indexOfFirst gives -1 when nothing matches, so the same list instance is returned unchanged
    // in that case.
    val index = this.indexOfFirst(findBy)
    return if (index < 0) {
        this
    } else {
        // Only the first match is replaced, even when later elements also match; for example [1,
        // 2, 2] with findBy { it == 2 } and replaceWith { it * 10 } gives [1, 20, 2].
        this.mapIndexed { i, value -> if (i == index) replaceWith(value) else value }
    }
}

/**
 * Properties are initialized top to bottom, so every flow a property reads during construction
 * must be declared above it. The dropdown factory and the saved state handle are used only while
 * constructing and are not kept as properties.
 */
class DonateSchoolVouchersSelectSchoolViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val schoolVouchersRepository: SchoolVouchersRepository,
    dropdownFieldHelperFactory: DropdownFieldHelper.Factory,
    savedStateHandle: SavedStateHandle,
    private val trackingHelper: DonateSchoolVouchersSelectSchoolTrackingHelper,
) : AComposeViewModel<DonateSchoolVouchersSelectSchoolUIState, DonateSchoolVouchersSelectSchoolViewModel.Event>() {

    /**
     * One-shot events that propagateEvent sends to the screen.
     */
    sealed interface Event {

        data object FinishScreen : Event

        /**
         * Carries the invitation label text that onInviteLinkClicked fetches from the remote
         * texts.
         */
        data class SendInviteText(val text: String) : Event
    }

    private val route = savedStateHandle.toRoute<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateSelectSchool>()

    /**
     * Holds a default StaticPart until the dictionary flow emits its first value.
     */
    private val staticPartFlow = SchoolSearchStaticPartFlow(remoteTextRepository.dictionaryWrapperFlow)
        .stateInViewModelScopeLazily(DonateSchoolVouchersSelectSchoolUIState.StaticPart())

    // region Data
    // Search Field
    val searchTextFieldState = TextFieldState()
    /**
     * Emits the search field's text; schoolSearchCriteriaFlow debounces it before it becomes part
     * of the criteria.
     */
    private val searchFieldTextFlow = searchTextFieldState.getTextFlow()

    // Data
    private val allSchoolsDataset = schoolVouchersRepository
        .schoolDataset.manageLoading()
        .manageErrorBottomSheet()
        .filterOnlySuccess()
        .stateInViewModelScopeLazily(emptyMap())

    private val searchField = SchoolSearchTextFieldStateFlow(remoteTextRepository
        .getLabelFlow("mobileapp_label_search_text"), this)

    // Region/Provinces/Cities
    private val allRegionsFlow: StateFlow<List<SelectableTerritory<SchoolRegion>>> = allSchoolsDataset
        .mapLoading { dataset ->
            dataset.values
                .mapNotNull { school -> school.region }
                .distinct()
                .sorted()
                .map { region -> SelectableTerritory.Selected(SchoolRegion(region)) }
        }
        .stateInViewModelScopeLazily(emptyList())

    /**
     * Maps each region to the provinces its schools belong to, in order of first appearance and
     * without duplicates. Regions are sorted, but provinces are not. For example, schools (A, P1),
     * (A, P1) and (A, P2) give A → [P1, P2].
     */
    val provincesByRegionFlow: StateFlow<Map<SchoolRegion, List<SchoolProvince>>> = allSchoolsDataset
        .mapLoading { dataset ->
            dataset.values
                .mapNotNull { school ->
                    val region = school.region ?: return@mapNotNull null
                    // Schools that lack either a region or a province are left out of this map, so
                    // a region search can never reach them.
                    val province = school.province ?: return@mapNotNull null
                    SchoolRegion(region) to SchoolProvince(province)
                }
                .groupBy({ it.first }, { it.second })
                .mapValues { (_, provinces) -> provinces.distinct() }
        }
        .stateInViewModelScopeLazily(emptyMap())

    /**
     * SchoolCity carries its province, so two cities with the same name in different provinces
     * stay separate entries.
     */
    val citiesByProvinceFlow: StateFlow<Map<SchoolProvince, List<SchoolCity>>> = allSchoolsDataset
        .mapLoading { dataset ->
            dataset.values
                .mapNotNull { school ->
                    val province = school.province ?: return@mapNotNull null
                    val city = school.city ?: return@mapNotNull null
                    // The key is built from the same province string that goes into the
                    // SchoolCity, which keeps the key consistent with the city it holds.
                    SchoolProvince(province) to SchoolCity(city, province)
                }
                .groupBy({ it.first }, { it.second })
                .mapValues { (_, cities) -> cities.distinct() }
        }
        .stateInViewModelScopeLazily(emptyMap())

    /**
     * Each city keeps every school in it, with no deduplication. Schools without a province or
     * city are absent here and can only be found by a text-only search.
     */
    private val schoolsByCityFlow: StateFlow<Map<SchoolCity, List<SchoolVouchersSchool>>> = allSchoolsDataset
        .mapLoading { dataset ->
            dataset.values
                .mapNotNull { school ->
                    val province = school.province ?: return@mapNotNull null
                    val city = school.city ?: return@mapNotNull null
                    SchoolCity(city, province) to school
                }
                .groupBy({ it.first }, { it.second })
        }
        .stateInViewModelScopeLazily(emptyMap())
    // endregion

    // region Dropdown Fields
    // Region
    val regionDropdownField = dropdownFieldHelperFactory.create(
        initialValue = { NotSelected },
        isValueEmpty = { it == NotSelected },
        hintCode = "mobileapp_label_search_select_region",
        valueListFlow = allRegionsFlow
    )

    /**
     * flatMapLatest cancels the inner collection whenever the selected region changes. It then
     * maps the current provincesByRegion for the new region, and NotSelected or an unknown region
     * yields an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val provincesFlow: StateFlow<List<SelectableTerritory<SchoolProvince>>> = regionDropdownField
        .contentFlow
        .flatMapLatest { region ->
            provincesByRegionFlow.map { provincesByRegion ->
                if (region is SelectableTerritory.Selected) provincesByRegion[region.selected] ?: emptyList() else emptyList()
            }
        }
        .map { provinces -> provinces.map { province -> SelectableTerritory.Selected(province) } }
        .stateInViewModelScopeLazily(emptyList())

    // Provinces
    val provinceDropdownField = dropdownFieldHelperFactory.create(
        initialValue = { NotSelected },
        isValueEmpty = { it == NotSelected },
        hintCode = "mobileapp_label_search_select_province",
        valueListFlow = provincesFlow
    ).also {
        // Sent once, while the view model is being constructed. In the lines that follow, every
        // emission of provincesFlow, including its initial empty list, sets the province field
        // back to NotSelected.
        trackingHelper.paginaScegliLaTuaScuola()
        // A new list of provinces resets the selected province
        provincesFlow
            .onEach { _ ->
                it.updateContent(NotSelected)
            }
            .filterNotNull()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    // Municipality
    @OptIn(ExperimentalCoroutinesApi::class)
    private val municipalitiesFlow: StateFlow<List<SelectableTerritory<SchoolCity>>> = provinceDropdownField
        .contentFlow
        .flatMapLatest { province ->
            citiesByProvinceFlow.map { citiesByProvince ->
                if (province is SelectableTerritory.Selected) citiesByProvince[province.selected] ?: emptyList() else emptyList()
            }
        }
        .map { cities -> cities.map { city -> SelectableTerritory.Selected(city) } }
        .manageLoading()
        .manageErrorBottomSheet()
        .stateInViewModelScopeLazily(emptyList())

    /**
     * The municipality field resets on every emission of the province content, including the
     * NotSelected written by the province reset. A region change therefore cascades: a new
     * province list sets the province to NotSelected, which then sets the city to NotSelected.
     */
    val municipalityDropdownField = dropdownFieldHelperFactory.create(
        initialValue = { NotSelected },
        isValueEmpty = { it == NotSelected },
        hintCode = "mobileapp_label_search_select_city",
        valueListFlow = municipalitiesFlow
    ).also {
        // A change of the selected province resets the selected municipality
        provinceDropdownField.contentFlow
            .onEach { _ ->
                it.updateContent(NotSelected)
            }
            .filterNotNull()
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }
    // endregion

    // region Search
    private val _lastSchoolSelectedIDFlow = MutableStateFlow<String?>(null)
    /**
     * Read-only view of the tapped school id, which only onCardSelected writes.
     */
    private val lastSchoolSelectedIDFlow = _lastSchoolSelectedIDFlow.asStateFlow()

    /**
     * Resolves the stored id against the current dataset. The result is null when no card has been
     * tapped or the id is missing from the dataset.
     */
    private val lastSchoolSelectedFlow = combine(
        allSchoolsDataset,
        lastSchoolSelectedIDFlow,
        ::findSchoolById
    ).stateInViewModelScopeWhileSubscribed(null)

    /**
     * Only the text is debounced, by 500 ms; dropdown changes reach the criteria at once. Each
     * dropdown value is mapped to the selected territory, or to null when it is not selected.
     */
    @OptIn(FlowPreview::class)
    private val schoolSearchCriteriaFlow = combine(
        searchFieldTextFlow.debounce(500),
        regionDropdownField
            .contentFlow
            .map { region -> if (region is SelectableTerritory.Selected) region.selected else null },
        provinceDropdownField
            .contentFlow
            .map { province -> if (province is SelectableTerritory.Selected) province.selected else null },
        municipalityDropdownField
            .contentFlow
            .map { city -> if (city is SelectableTerritory.Selected) city.selected else null },
        ::buildSchoolSearchCriteria
    ).stateInViewModelScopeWhileSubscribed(SchoolSearchCriteria.None)

    /**
     * Recomputed whenever the dataset, any lookup map or the criteria emits, and it uses the same
     * maps that fill the dropdowns.
     */
    private val resultsFlow = combine(
        allSchoolsDataset,
        provincesByRegionFlow,
        citiesByProvinceFlow,
        schoolsByCityFlow,
        schoolSearchCriteriaFlow
    ) { schools, provincesByRegion, citiesByProvince, schoolsByCity, criteria ->
        filterResults(schools.values, provincesByRegion, citiesByProvince, schoolsByCity, criteria)
    }
        .manageLoading()
        .stateInViewModelScopeWhileSubscribed(emptyList())

    private val resultsUIFlow = SearchResultsFlow(resultsFlow)
        .stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Merges the displayed results with the criteria, the selected id, the dictionary and the
     * images. The state starts as NoSearchYet with an empty string.
     */
    private val searchStateFlow = combine(
        resultsUIFlow,
        schoolSearchCriteriaFlow,
        lastSchoolSelectedIDFlow,
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow
    ) { results, criteria, selectedID, dictionary, images ->
        searchState(results, criteria, selectedID, dictionary, images)
    }
        .manageLoading()
        .stateInViewModelScopeWhileSubscribed(DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState.NoSearchYet(""))

    // Button
    private val buttonEnabledFlow = searchStateFlow.combine(lastSchoolSelectedFlow) { state, selection ->
        state is DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState.Found && selection != null
    }

    /**
     * The save button is enabled only when the search state is Found and the tapped id resolves to
     * a school in the dataset.
     */
    private val buttonStateFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_search_save")
        .combine(buttonEnabledFlow) { label, enabled ->
            ButtonState(label, enabled)
        }
        .stateInViewModelScopeWhileSubscribed(ButtonState(""))
    // endregion

    override val uiState = combine(
        staticPartFlow,
        searchField,
        regionDropdownField.fieldUIState.filterNotNull(),
        provinceDropdownField.fieldUIState.filterNotNull(),
        municipalityDropdownField.fieldUIState.filterNotNull(),
        remoteTextRepository.getLabelFlow("mobileapp_label_search_caption_label"),
        remoteTextRepository.getLabelFlow("mobileapp_label_search_cta_button").map { label -> ButtonState(label) },
        buttonStateFlow,
        searchStateFlow,
        ::buildUiState
    )
        .stateInViewModelScopeWhileSubscribed(DonateSchoolVouchersSelectSchoolUIState())

    /**
     * Returns null for a null id as well as for an id absent from the map.
     */
    private suspend fun findSchoolById(map: Map<String, SchoolVouchersSchool>, id: String?): SchoolVouchersSchool? =
        id?.let { schoolID -> map[schoolID] }

    /**
     * The text is passed through as received; blankness is judged later by
     * SchoolSearchCriteria.hasTextCriteria.
     */
    private suspend fun buildSchoolSearchCriteria(
        text: String?,
        region: DonateSchoolVouchersSelectSchoolUIState.SchoolRegion?,
        province: DonateSchoolVouchersSelectSchoolUIState.SchoolProvince?,
        city: DonateSchoolVouchersSelectSchoolUIState.SchoolCity?
    ) = SchoolSearchCriteria(text, region, province, city)

    /**
     * Assigns combine's positional values to named fields, so the parameter order must match the
     * order of the flows listed in uiState.
     */
    private suspend fun buildUiState(
        staticPart: DonateSchoolVouchersSelectSchoolUIState.StaticPart,
        searchField: BravetroTextFieldState,
        regionDropdownField: BravetroFieldWithSelectionDialogState<SelectableTerritory<SchoolRegion>>,
        provinceDropdownField: BravetroFieldWithSelectionDialogState<SelectableTerritory<SchoolProvince>>,
        municipalityDropdownField: BravetroFieldWithSelectionDialogState<SelectableTerritory<SchoolCity>>,
        caption: String,
        ctaButton: ButtonState,
        buttonState: ButtonState,
        searchState: DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState
    ) = DonateSchoolVouchersSelectSchoolUIState(
        staticPart = staticPart,
        searchFieldState = searchField,
        regionFieldState = regionDropdownField,
        provinceFieldState = provinceDropdownField,
        cityFieldState = municipalityDropdownField,
        noResultBottomText = caption,
        noResultBottomButton = ctaButton,
        bottomButton = buttonState,
        searchState = searchState
    )

    /**
     * Narrows the schools by the most specific selected territory, then by the text.
     */
    private fun filterResults(
        schools: Collection<SchoolVouchersSchool>,
        provincesByRegion: Map<DonateSchoolVouchersSelectSchoolUIState.SchoolRegion, List<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>>,
        citiesByProvince: Map<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince, List<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>,
        schoolsByCity: Map<DonateSchoolVouchersSelectSchoolUIState.SchoolCity, List<SchoolVouchersSchool>>,
        criteria: SchoolSearchCriteria
    ): List<SchoolVouchersSchool> {
        // With no usable text and no territory, the result is an empty list rather than the whole
        // dataset.
        if (criteria.isEmpty) return emptyList()

        // The branches are checked from city to region, so the deepest selection wins. For
        // example, with region A, province P1 and no city, the province branch collects the cities
        // of P1 and then all their schools.
        val resultsAfterGeo = when {
            criteria.city != null    -> {
                schoolsByCity[criteria.city] ?: emptyList()
            }

            criteria.province != null -> {
                citiesByProvince[criteria.province]?.flatMap { city ->
                    schoolsByCity[city] ?: emptyList()
                } ?: emptyList()
            }

            // Walks region → provinces → cities → schools through the three lookup maps. Any level
            // missing from its map contributes nothing.
            criteria.region != null  -> {
                provincesByRegion[criteria.region]
                    ?.flatMap { province -> citiesByProvince[province] ?: emptyList() }
                    ?.flatMap { city -> schoolsByCity[city] ?: emptyList() }
                    ?: emptyList()
            }

            else                     -> schools.toList()
        }

        // Applies a case-insensitive substring match on itemName whenever text is non-null;
        // schools with a null itemName are dropped. For example, "ros" matches "Scuola Rossi".
        return criteria.text?.let { searchText ->
            resultsAfterGeo.filter { school ->
                school.itemName?.lowercase()?.contains(searchText.lowercase()) == true
            }
        } ?: resultsAfterGeo
    }

    /**
     * The id is not checked here; lastSchoolSelectedFlow resolves it against the dataset.
     */
    fun onCardSelected(schoolID: String) {
        _lastSchoolSelectedIDFlow.value = schoolID
    }

    /**
     * Fetches the invite label asynchronously and emits it as SendInviteText for the screen to
     * send.
     */
    fun onInviteLinkClicked() = launchCoroutine {
        val text = remoteTextRepository.getLabelSuspend("mobileapp_label_invite_school_sms")
        propagateEvent(Event.SendInviteText(text))
    }

    /**
     * Reads the current selection once; when no school resolves, the call returns without tracking
     * or a request.
     */
    fun onSaveSchoolClicked() = launchCoroutineWithLoading {
        val schoolSelected = lastSchoolSelectedFlow.first() ?: return@launchCoroutineWithLoading

        // Tracked before the request, so the tap is recorded even when the update fails.
        trackingHelper.tapSuCtaSalvaScuola()

        // Only ApiErrorException is handled here; any other exception leaves this block.
        try {
            schoolVouchersRepository.updateFavoriteSchoolSuspend(schoolSelected)
            // FinishScreen is emitted only after the favorite school has been updated.
            propagateEvent(Event.FinishScreen)
        } catch (e: ApiErrorException) {
            Timber.e(e)
            // The dictionary is fetched only on failure, to fill the error bottom sheet texts.
            val dictionary = remoteTextRepository.getLabelDictionarySuspend()
            showBottomSheetSuspend(
                BravetroBottomSheetCommonState(
                    title = dictionary.get("mobileapp_label_search_modal_error_title"),
                    primaryButtonLabel = dictionary.get("mobileapp_label_search_modal_error_button"),
                    description = dictionary.get("mobileapp_label_search_modal_error_description")
                )
            )
        }
    }

    /**
     * Criteria of the school search
     *
     * @property text the text typed in the search field
     * @property region not null if the region field has been selected, null otherwise
     * @property province not null if the province field has been selected, null otherwise
     * @property city not null if the municipality field has been selected, null otherwise
     * @param text the text typed in the search field
     * @param region not null if the region field has been selected, null otherwise
     * @param province not null if the province field has been selected, null otherwise
     * @param city not null if the municipality field has been selected, null otherwise
     */
    data class SchoolSearchCriteria(
        val text: String? = null,
        val region: DonateSchoolVouchersSelectSchoolUIState.SchoolRegion? = null,
        val province: DonateSchoolVouchersSelectSchoolUIState.SchoolProvince? = null,
        val city: DonateSchoolVouchersSelectSchoolUIState.SchoolCity? = null,
    ) {
        /**
         * True when at least one territory level is selected.
         */
        val hasGeoCriteria = region != null || province != null || city != null
        /**
         * Whitespace-only text counts as no text criterion.
         */
        val hasTextCriteria = !text.isNullOrBlank()
        /**
         * For example, text "  " with no territory gives isEmpty = true, and filterResults then
         * returns an empty list.
         */
        val isEmpty = !hasTextCriteria && !hasGeoCriteria

        companion object {
            /**
             * Shared empty criteria, used as the initial value of schoolSearchCriteriaFlow.
             */
            val None = SchoolSearchCriteria()
        }
    }
}
