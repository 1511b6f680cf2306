/*
 * Backs the screen shown after a change to the user's stores by reading the route arguments and
 * building uiState from the dictionary flow. UiStateFlowCollector reads anacanId, action,
 * storesRepository and trackingHelper from this view model while it maps each emission.
 */
package it.bravetro.app.view.storelocator.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.storehandler.tracking.FavouriteStoreChangedStoreFragmentTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class YourStoresUpdatedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    val storesRepository: StoresRepository,
) : AComposeViewModel<OperationResultScreenUIState, Unit>() {

    /**
     * The route is decoded once at construction, so anacanId and action stay fixed for the view
     * model's whole life.
     */
    private val args: BravetroGraph.YourStoresUpdated =
        savedStateHandle.toRoute<BravetroGraph.YourStoresUpdated>()

    val anacanId: String = args.anacanId
    val action: Action = args.action

    val trackingHelper = FavouriteStoreChangedStoreFragmentTrackingHelper()

    /**
     * The fields declared above are initialized before this chain is built, so the collector finds
     * them set however early collection starts. The chain starts from a default
     * OperationResultScreenUIState.
     */
    override val uiState: StateFlow<OperationResultScreenUIState> = UiStateFlow(
        remoteTextRepository.dictionaryWrapperFlow,
        this
    )
        .manageErrorBottomSheet()
        .filterOnlySuccess()
        .stateInViewModelScopeWhileSubscribed(OperationResultScreenUIState())

    enum class Action {
        FAVORITE_REPLACED,
        SAVED_ADDED,
        SAVED_REMOVED
    }

}
