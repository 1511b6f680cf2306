/*
 * Cold flow that turns dictionary emissions into success screen states. Each collect runs the
 * source through a new SuccessUiStateCollector, which also reads the user data flow passed in
 * here.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.view.login.state.SocialAssociationSuccessUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessUiStateFlow(
    private val source: Flow<DictionaryWrapper>,
    private val uiState: Flow<SocialAssociationSharedViewModel.Data?>,
) : Flow<SocialAssociationSuccessUIState> {

    override suspend fun collect(collector: FlowCollector<SocialAssociationSuccessUIState>) {
        source.collect(
            collector = SuccessUiStateCollector(collector, uiState)
        )
    }

}
