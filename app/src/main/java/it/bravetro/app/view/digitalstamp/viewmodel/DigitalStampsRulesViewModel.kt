/*
 * Builds the digital stamp rules screen by combining remote texts, the remote image registry and
 * the regulation list into one state. The state is recomputed whenever any of the three sources
 * emits and is held in the view model scope while subscribed.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import it.bravetro.app.model.repository.DigitalStampRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampRulesState
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class DigitalStampsRulesViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    digitalStampRepository: DigitalStampRepository,
    remoteImagesRepository: RemoteImagesRepository,
) : AComposeViewModel<DigitalStampRulesState, Unit>() {
    /**
     * Until all three flows have emitted, the default empty rules state is exposed.
     */
    override val uiState = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        digitalStampRepository.digitalStampRegulationFlow.map {
            // Each regulation entry becomes a card; a null title or description becomes empty text
            // rather than dropping the card.
            it.map { data ->
                DigitalStampRulesState.Card(
                    title = data.title.orEmpty(),
                    description = data.description.orEmpty()
                )
            }
        }
    ) { textModels, imageUrlRegistry, regulations ->
        val imageUrl = imageUrlRegistry.getImageUrl("digitalStampsRulesIcon")
        // An empty dictionary value becomes null, so the state receives null instead of an empty
        // bottom text.
        val description = textModels["mobileapp_label_your_stamps_dialog_description"]
            .ifEmpty { null }
        val buttonLabel =
            textModels["mobileapp_label_digital_stamp_regulation_button"]
        DigitalStampRulesState(
            bottomImageUrl = imageUrl,
            cards = regulations,
            bottomText = description,
            bottomButtonLabel = buttonLabel
        )
    }.stateInViewModelScopeWhileSubscribed(DigitalStampRulesState())
}
