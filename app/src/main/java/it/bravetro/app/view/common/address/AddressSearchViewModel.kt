/*
 * Drives an address search screen. Text typed into one shared text buffer is debounced, sent to
 * the places repository and turned into rows whose matched part is wrapped in bold tags. These
 * rows, a search field with a remotely loaded hint and a cancel button label are combined into a
 * single UI state. When a row is picked, its place id passes through a shared flow that
 * reverse-geocodes it and pairs the point with that row's label stripped of HTML. The pick handler
 * reads the same row list the UI shows, so the label it reports matches what the user tapped only
 * while the list is unchanged.
 */
package it.bravetro.app.view.common.address

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.getTextFlow
import it.bravetro.app.model.repository.PlacesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.HtmlUtils
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.common.address.state.AddressSearchUIState
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalFoundationApi::class, FlowPreview::class)
@HiltViewModel
class AddressSearchViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val placesRepository: PlacesRepository,
) : AComposeViewModel<AddressSearchUIState, Unit>() {

    /**
     * The single text buffer behind the search field shown to the UI and behind the query flow, so
     * typing drives the queries and clearText empties both.
     */
    private val textFieldState = TextFieldState()

    /**
     * Until the hint label arrives, the field starts with an empty hint and without the two icon
     * resources set in the mapped value.
     */
    private val searchTextFieldState: StateFlow<BravetroTextFieldStateImpl> =
        remoteTextRepository
            .getLabelFlow("mobileapp_address_search_hint")
            .map { text ->
                BravetroTextFieldState(
                    state = textFieldState,
                    hint = text,
                    leftIconResId = R.drawable.ic_search_grey,
                    rightIconResId = R.drawable.ic_close_grey
                )
            }
            .stateInViewModelScopeWhileSubscribed(
                BravetroTextFieldState(hint = "", state = textFieldState)
            )

    /**
     * Only text left unchanged for 500 ms is queried, so typing "Rom" quickly issues one request
     * for "Rom" rather than three.
     */
    private val addressListState: Flow<List<AddressSearchUIState.AddressRow>> =
        textFieldState.getTextFlow()
            .debounce(500.milliseconds)
            .map { inputText: String ->
                if (inputText.isEmpty()) {
                    // Empty input clears the rows without calling the repository.
                    emptyList<AddressSearchUIState.AddressRow>()
                } else {
                    try {
                        placesRepository.getAddressListSuspend(inputText).map { suggestion ->
                            AddressSearchUIState.AddressRow(
                                id = suggestion.placeId,
                                label = boldingSelection(suggestion.placeName, inputText)
                            )
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so a stopped collection ends normally instead
                        // of being turned into an empty list.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure shows no rows and keeps the flow alive for the next
                        // input.
                        emptyList<AddressSearchUIState.AddressRow>()
                    }
                }
            }
            .catch { emptyList<AddressSearchUIState.AddressRow>() }
            .stateInViewModelScopeWhileSubscribed(emptyList())

    private val _addressResultFlow = MutableSharedFlow<String>()
    val addressResultFlow: SharedFlow<AddressSearchResult> =
        _addressResultFlow.asSharedFlow()
            .mapLoading { placeId ->
                val point = placesRepository.getReverseGeocodingByPlaceIdSuspend(placeId)
                // addressListState is a state flow, so first() returns the current rows at once;
                // if the picked id is no longer listed, address is null and becomes an empty
                // string below.
                val address = addressListState.first()
                    .firstOrNull { it.id == placeId }
                    ?.let { HtmlUtils.stripHtml(it.label) }
                AddressSearchResult(address.orEmpty(), placeId, point)
            }
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .shareInViewModelScopeWhileSubscribed()

    /**
     * combine emits only once each of the three sources has produced a value; until then the
     * default AddressSearchUIState is exposed.
     */
    override val uiState: StateFlow<AddressSearchUIState> =
        combine(
            remoteTextRepository.getLabelFlow("mobileapp_button_cancel")
                .map { ButtonState(label = it) },
            searchTextFieldState,
            addressListState
        ) { buttonCancel, searchTextFieldState, addressList ->
            AddressSearchUIState(
                closeButton = buttonCancel,
                searchTextFieldState = searchTextFieldState,
                addressList = addressList
            )
        }
            .stateInViewModelScopeWhileSubscribed(AddressSearchUIState())

    /**
     * emit suspends, so it runs in a coroutine; with no collector of addressResultFlow at that
     * moment, the id is not replayed later.
     */
    fun performAddressPointJob(placeId: String): Job = launchCoroutine {
        _addressResultFlow.emit(placeId)
    }

    fun clearText() = textFieldState.clearText()

    // Wraps the first case-insensitive occurrence of inputString in <b> tags.
    private fun boldingSelection(placeName: String, inputString: String): String {
        // Matching ignores case but the bolded text keeps the place name's case: "Via Roma" with
        // "rom" gives index 4, endIndex 7 and "Via <b>Rom</b>a".
        val index = placeName.indexOf(inputString, ignoreCase = true)

        if (index >= 0) {
            val endIndex = index + inputString.length
            val firstPart = placeName.substring(0, index)
            val boldedHighlight = placeName.substring(index, endIndex)
            val lastPart = placeName.substring(endIndex)
            return "$firstPart<b>$boldedHighlight</b>$lastPart"
        }

        // No match leaves the name unchanged.
        return placeName
    }

    companion object { const val ADDRESS_SEARCH_RESULT_KEY = "address_search_result_key" }
}
