/*
 * Builds the screen state shown when the card plus request is completed. When the private state
 * flow emits, the labels dictionary is fetched, and its title, description and continue-button
 * texts go into an AddCardCompletedUIState with a fixed card image and no secondary button. The
 * result goes to stateInViewModelScopeWhileSubscribed with an empty AddCardCompletedUIState() as
 * its initial value.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.AddCardCompletedImageState
import it.bravetro.app.view.addcard.state.AddCardCompletedUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class AddCardPlusEndViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<AddCardCompletedUIState, Unit>() {
    /**
     * A StateFlow emits its current value to each new collector, so the null start value is enough
     * to make the map below run once.
     */
    private val _uiState = MutableStateFlow<AddCardCompletedUIState?>(null)

    // The upstream value is ignored: each emission rebuilds the screen from the remote labels
    override val uiState: StateFlow<AddCardCompletedUIState> = _uiState
        .map {
            // The dictionary is fetched inside map, so the suspend call repeats on each upstream
            // emission rather than running once at construction.
            val labelsDictionary = remoteTextRepository.getLabelDictionarySuspend()

            val description =
                labelsDictionary.get("mobileapp_label_request_card_plus_feedback_description")

            AddCardCompletedUIState(
                title = labelsDictionary["mobileapp_label_request_card_plus_feedback_title"],
                description = description,
                imageState = AddCardCompletedImageState.GeneratedCard("", "", R.drawable.carta_insieme_plus),
                bottomButtonState = ButtonState(
                    label = labelsDictionary["mobileapp_button_continue_navigation"]
                ),
                secondaryButtonState = null
            )
        }
        .stateInViewModelScopeWhileSubscribed(AddCardCompletedUIState())

}
