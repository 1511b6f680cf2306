/*
 * Builds the screen state for one incoming sustainability initiative, chosen by the initiative
 * string carried in the navigation route. The uiState combines the remote text dictionary with the
 * product disposal and product recognition flows. It recomputes whenever any of the three emits,
 * but only after each has emitted at least once. Each result maps the route value either to a
 * Valid state with an icon and dictionary texts, or to Back. The mapped flow is handed to
 * stateInViewModelScopeWhileSubscribed together with Invalid.
 */
package it.bravetro.app.view.sustainability.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.sustainability.state.SustainabilityIncomingInitiativeUIState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class SustainabilityIncomingInitiativeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val sustainabilityRepository: SustainabilityRepository,
) : AComposeViewModel<SustainabilityIncomingInitiativeUIState, Unit>() {

    /**
     * Read once at construction from the typed route in the SavedStateHandle, so every later
     * emission takes the same branch of the when below.
     */
    private val initiative =
        savedStateHandle.toRoute<BravetroGraph.SustainabilityGraph.IncomingInitiative>().initiative

    override val uiState: StateFlow<SustainabilityIncomingInitiativeUIState> =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            sustainabilityRepository.productDisposalFlow,
            sustainabilityRepository.productRecognitionFlow
        ) { wrapper, productDisposalResponse, productRecognitionResponse ->
            val productDisposal = productDisposalResponse?.info
            // Either response may be null; then imageUrl is null while title and description still
            // come from the dictionary.
            val productRecognition = productRecognitionResponse?.info

            // Only the exact strings "recycling" and "recognition" produce content; any other
            // value, including a different letter case, yields Back.
            when (initiative) {
                "recycling" ->
                    SustainabilityIncomingInitiativeUIState.Valid(
                        imageUrl = productDisposal?.iconUrl,
                        title = wrapper["mobileapp_label_sustainability_disposal_section_title_label"],
                        description = wrapper["mobileapp_label_sustainability_disposal_section_description_label"],
                    )

                "recognition" ->
                    SustainabilityIncomingInitiativeUIState.Valid(
                        imageUrl = productRecognition?.iconUrl,
                        title = wrapper["mobileapp_label_sustainability_product_recognition_section_title_label"],
                        description = wrapper["mobileapp_label_sustainability_product_recognition_section_description_label"],
                    )

                else -> SustainabilityIncomingInitiativeUIState.Back
            }
        }.stateInViewModelScopeWhileSubscribed(SustainabilityIncomingInitiativeUIState.Invalid)
}
