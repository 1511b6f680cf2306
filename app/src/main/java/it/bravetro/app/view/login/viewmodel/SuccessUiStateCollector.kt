/*
 * Builds the success screen state for each dictionary emitted, reading the texts by key and
 * putting the user's name into the description.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.view.login.state.SocialAssociationSuccessUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SuccessUiStateCollector(
    private val collector: FlowCollector<SocialAssociationSuccessUIState>,
    private val uiState: Flow<SocialAssociationSharedViewModel.Data?>,
) : FlowCollector<DictionaryWrapper> {

    override suspend fun emit(value: DictionaryWrapper) {
        // Reads the user data once per dictionary, so a later name change shows up only when a new
        // dictionary arrives. With no data, $name becomes an empty string; for example "Hi $name"
        // becomes "Hi ".
        val data = uiState.first()

        collector.emit(
            SocialAssociationSuccessUIState(
                title = value["mobileapp_label_social_login_last_step_title"],
                description = value["mobileapp_label_social_login_last_step_description"]
                    .replace("\$name", data?.userName.orEmpty()),
                bottomLabel = value["mobileapp_label_social_login_last_step_receive_email"],
                buttonLabel = value["mobileapp_button_click_here"],
            )
        )
    }

}
