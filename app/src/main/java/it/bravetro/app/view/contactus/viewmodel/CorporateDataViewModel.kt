/*
 * Exposes the corporate data screen state, built only from the remote text dictionary.
 */
package it.bravetro.app.view.contactus.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.contactus.state.CorporateDataState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class CorporateDataViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<CorporateDataState, Unit>() {

    /**
     * Every dictionary emission rebuilds the top bar label, title, address and description from
     * their four keys. CorporateDataState() is the value held before the first emission.
     */
    override val uiState: StateFlow<CorporateDataState> = remoteTextRepository.dictionaryWrapperFlow.map {
        CorporateDataState(
            topBarState = BravetroTopBarState(it.get("mobileapp_label_corporate_data")),
            title = it.get("mobileapp_label_corporate_data_title"),
            address = it.get("mobileapp_label_corporate_data_address"),
            description = it.get("mobileapp_label_corporate_data_description"))
    }.stateInViewModelScopeWhileSubscribed(CorporateDataState())


}
