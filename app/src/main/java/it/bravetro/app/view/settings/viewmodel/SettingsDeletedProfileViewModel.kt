/*
 * Supplies the result screen shown after a profile is deleted, mapping each dictionary emission to
 * the title, description and button texts, with a fixed positive-outcome image.
 */
package it.bravetro.app.view.settings.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class SettingsDeletedProfileViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<OperationResultScreenUIState, Unit>() {

    override val uiState: StateFlow<OperationResultScreenUIState> =
        stateInViewModelScopeWhileSubscribed(
            remoteTextRepository
                .dictionaryWrapperFlow
                .map {
                    // Each dictionary emission rebuilds the whole state, so a newer dictionary
                    // replaces all three texts at once, while the image resource stays the same.
                    OperationResultScreenUIState(
                        title = it.get("mobileapp_label_deleted_profile_title"),
                        description = it.get("mobileapp_label_deleted_profile_description"),
                        buttonLabel = it.get("mobileapp_button_continue"),
                        topImageResId = R.drawable.icona_esito_positivo
                    )
                },
            OperationResultScreenUIState()
        )
}
