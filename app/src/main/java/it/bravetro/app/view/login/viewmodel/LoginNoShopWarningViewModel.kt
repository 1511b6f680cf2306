/*
 * Builds the state of a result screen that asks the user to complete their profile, taking its
 * labels from the remote text dictionary and sharing the resulting state through the view model's
 * scope while it has subscribers.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The state depends only on the injected text repository: the title, description and button label
 * come from three fixed dictionary keys, and the image is one fixed drawable, so no user data or
 * other repository ever changes what this screen shows.
 */
class LoginNoShopWarningViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<OperationResultScreenUIState, Unit>() {

    /*
    ****************************************************************************************************
    * USER INTERFACE STATE
    ****************************************************************************************************
    */

    private val _uiState: Flow<OperationResultScreenUIState> = remoteTextRepository.dictionaryWrapperFlow.map {
        // Built again on every dictionary emission, so the texts follow later dictionary updates.
        OperationResultScreenUIState(
            title = it.get("mobileapp_label_complete_your_profile_title"),
            description = it.get("mobileapp_label_complete_your_profile_description"),
            buttonLabel = it.get("mobileapp_button_continue"),
            topImageResId = R.drawable.icona_registrazione,
        )
    }

    /**
     * Until the dictionary emits, subscribers see a default state with no labels or drawable.
     */
    override val uiState: StateFlow<OperationResultScreenUIState> = _uiState.stateInViewModelScopeWhileSubscribed(
        OperationResultScreenUIState()
    )

}
