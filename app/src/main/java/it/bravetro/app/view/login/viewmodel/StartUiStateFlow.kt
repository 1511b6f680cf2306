/*
 * Cold flow adapter that builds start screen states from the user data flow. Each collect
 * subscribes to the source through a new StartUiStateCollector. That collector gets the repository
 * and the view model whose cached start state it writes.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.login.state.SocialAssociationStartUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartUiStateFlow(
    private val source: Flow<SocialAssociationSharedViewModel.Data?>,
    private val remoteTextRepository: RemoteTextRepository,
    private val socialAssociationSharedViewModel: SocialAssociationSharedViewModel,
) : Flow<SocialAssociationStartUIState?> {

    override suspend fun collect(collector: FlowCollector<SocialAssociationStartUIState?>) {
        source.collect(
            collector = StartUiStateCollector(collector, remoteTextRepository, socialAssociationSharedViewModel)
        )
    }

}
