/*
 * Builds the digital stamps hub screen state by merging remote labels, remote images and the
 * visible hub cards into one StateFlow. A top-bar title plus header text and image form a static
 * part. Each visible card becomes an editorial key paired with the full text and image
 * dictionaries. Both parts are combined into uiState, which starts from a default state and is
 * shared in the view model scope while subscribed.
 */
package it.bravetro.app.view.digitalstamp.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.HubCard
import it.bravetro.app.model.repository.CollectionsRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.digitalstamp.state.DigitalStampHubUIState
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsHubTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The remote config and text repository override members of the base view model, while the image
 * and collections repositories are used only to build the flows below.
 */
class DigitalStampHubViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    val trackingHelper: DigitalStampsHubTrackingHelper,
    remoteImagesRepository: RemoteImagesRepository,
    collectionsRepository: CollectionsRepository,
) : AComposeViewModel<DigitalStampHubUIState, Unit>() {

    /**
     * Starts from an empty BravetroTopBarState, so the top bar has a value before the label loads.
     */
    private val topBarFlow: StateFlow<BravetroTopBarState> =
        remoteTextRepository
            .getLabelFlow("mobileapp_label_digital_stamps_hub_topbar")
            .map { label ->
                BravetroTopBarState(title = label)
            }
            .stateInViewModelScopeWhileSubscribed(initialValue = BravetroTopBarState())

    /**
     * Keeps the repository's card order, and holds an empty list until the repository emits.
     */
    private val enabledCardsFlow = collectionsRepository.allVisibleHubCardsFlow.map { cardList ->
        cardList.map {
            // This when is an expression with no else branch, so a new HubCard case will not
            // compile until it is mapped here.
            when (it) {
                HubCard.Catalog -> DigitalStampHubUIState.HubCardEditorialKeys.Rewards
                HubCard.YourStamps -> DigitalStampHubUIState.HubCardEditorialKeys.YourStamps
                HubCard.YourVouchers -> DigitalStampHubUIState.HubCardEditorialKeys.CommunityStamps
            }
        }
    }.stateInViewModelScopeWhileSubscribed(emptyList())
    /**
     * combine waits for a first value from all three sources, and topBarFlow's empty initial state
     * keeps the top bar from delaying it.
     */
    private val staticPartFlow =
        combine(
            topBarFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteImagesRepository.flow
        ) { topBar, textWrapper, imageWrapper ->
            DigitalStampHubUIState.StaticPart(
                topBarState = topBar,
                headerImage = imageWrapper.getImageUrl("collectionsHubPlaceholder"),
                headerText = textWrapper.get("mobileapp_label_digital_stamps_hub_text"),
            )
        }

    /**
     * Each card gets the whole text and image dictionaries rather than resolved strings, so any
     * dictionary update rebuilds every card.
     */
    private val cardsFlow =
        combine(
            enabledCardsFlow,
            remoteTextRepository.dictionaryWrapperFlow,
            remoteImagesRepository.flow
        ) { editorialKeys, textWrapper, imageWrapper ->
            editorialKeys.map { key ->
                DigitalStampHubUIState.HubCardState(
                    key = key,
                    labels = textWrapper,
                    images = imageWrapper
                )
            }
        }.stateInViewModelScopeWhileSubscribed(emptyList())

    /**
     * Until staticPartFlow first emits, uiState stays at the default DigitalStampHubUIState, even
     * though cardsFlow already offers an empty list.
     */
    override val uiState: StateFlow<DigitalStampHubUIState> =
        combine(staticPartFlow, cardsFlow) { staticPart, cardsPart ->
            DigitalStampHubUIState(
                staticPart = staticPart,
                hubCards = cardsPart
            )
        }
            .stateInViewModelScopeWhileSubscribed(DigitalStampHubUIState())
}
