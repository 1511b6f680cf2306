/*
 * Builds the card request bottom sheet state from the remote text dictionary, pairing four
 * dictionary labels with a fixed card image.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class HomeCardPlushRequestViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<BravetroBottomSheetCommonState, Unit>() {

    /**
     * The state is rebuilt on every dictionary emission, so updated texts reach the sheet. Before
     * the first emission, subscribers get the default state.
     */
    override val uiState: StateFlow<BravetroBottomSheetCommonState> =
        remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
            val title = dictionary["mobileapp_label_card_request_dialog_title"]
            val subtitle = dictionary["mobileapp_label_card_request_dialog_description"]
            val buttonText = dictionary["mobileapp_button_card_request_dialog_continue"]
            val buttonTextSecondary = dictionary["mobileapp_button_card_request_dialog_cancel"]
            // Title and description fill the sheet's text. The continue and cancel labels go to
            // the primary and secondary buttons.
            BravetroBottomSheetCommonState(
                title = title,
                description = subtitle,
                primaryButtonLabel = buttonText,
                secondaryButtonLabel = buttonTextSecondary,
                imageResId = R.drawable.carta_blu
            )
        }.stateInViewModelScopeWhileSubscribed(
            initialValue = BravetroBottomSheetCommonState()
        )

}
