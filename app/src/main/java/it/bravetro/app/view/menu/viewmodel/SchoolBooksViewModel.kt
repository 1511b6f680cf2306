/*
 * Turns each user result into a school books screen state. Guests get a fixed Guest state. Any
 * other result, including one with no user data, loads the labels and the info description and
 * builds a Logged state. Tracking fires when collection starts, and Invalid is the state before
 * the first mapped value.
 */
package it.bravetro.app.view.menu.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SchoolBooksRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.menu.state.SchoolBooksState
import it.bravetro.app.view.menu.tracking.SchoolBooksTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SchoolBooksViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val repository: SchoolBooksRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val trackingHelper: SchoolBooksTrackingHelper
) : AComposeViewModel<SchoolBooksState, Unit>() {

    override val uiState: StateFlow<SchoolBooksState> =
        userRepository.userResultFlow
            .map { currentUserResult ->
                currentUserResult.data?.let { currentUser ->
                    if (currentUser.isGuest) {
                        return@map SchoolBooksState.Guest
                    }
                }

                // This call suspends inside map, so each user emission waits for the dictionary
                // before the state updates.
                val labelDictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()
                // Any Throwable from the load is replaced by an error label, so the screen still
                // renders as Logged instead of failing the flow.
                val schoolBooksInfoDescription = try {
                    repository.getSchoolBooksInfoDescriptionSuspend()
                } catch (t: Throwable) {
                    labelDictionaryWrapper.get("mobileapp_label_schoolbooks_info_tab_error_description")
                }
                SchoolBooksState.Logged(
                    topBarState = BravetroTopBarState(title = labelDictionaryWrapper.get("mobileapp_label_schoolbooks_section_toolbar_title")),
                    header = SchoolBooksState.Logged.Header(
                        title = labelDictionaryWrapper.get("mobileapp_label_schoolbooks_section_title"),
                        subTitle = labelDictionaryWrapper.get("mobileapp_label_schoolbooks_section_subtitle"),
                        imageUrl = remoteConfig.get().assets?.urlSchoolBookshopImage.orEmpty()
                    ),
                    info = schoolBooksInfoDescription,
                    button = ButtonState(label = labelDictionaryWrapper.get("mobileapp_button_school_books_search_stores"))
                )
            }
            .onStart {
                // onStart runs each time the upstream starts being collected, before the first
                // user result is mapped.
                trackingHelper.trackState_PrenotazioneLibriDiTesto()
            }
            .stateInViewModelScopeWhileSubscribed(initialValue = SchoolBooksState.Invalid)
}
