/*
 * Builds the screen state for a three-page QR tutorial from the remote text dictionary. Each
 * dictionary emission is mapped into a TutorialFullScreenState with skip and final button labels,
 * a fixed background image and three pages of title, description and local image. The result is
 * exposed as uiState through the base class's stateInViewModelScopeWhileSubscribed.
 */
package it.bravetro.app.view.digitalticketing.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.TutorialFullScreenState
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * The Unit event type means this ViewModel never propagates events. Both injected values override
 * members declared by AComposeViewModel, and the dictionary flow is the only data it reads.
 */
class DigitalTicketingTutorialViewModel @Inject constructor(
        override val remoteConfig: RemoteConfig,
        override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<TutorialFullScreenState, Unit>() {

    /**
     * Rebuilt on each dictionary emission while the UI is subscribed. Until the first emission,
     * the UI gets the default TutorialFullScreenState().
     */
    override val uiState =
            stateInViewModelScopeWhileSubscribed(
                    remoteTextRepository.dictionaryWrapperFlow.map {
                        // Only texts come from the dictionary; the background and page images are
                        // fixed drawable resources, so a dictionary change alters wording but
                        // never images. The pages are listed in the order tutorial1, tutorial2,
                        // tutorial3, each with its matching tutorial_qr drawable.
                        TutorialFullScreenState(
                                backgroundImageResId = R.drawable.wallpaper_profile_extended,
                                skipLabel = it["mobileapp_button_lds_tutorial_skip"],
                                finalLabel = it["mobileapp_button_lds_tutorial_start"],
                                pageList =
                                listOf(
                                        TutorialPageState(
                                                title = it["mobileapp_label_dtd_qr_tutorial1_title"],
                                                description = it["mobileapp_label_dtd_qr_tutorial1_description"],
                                                localImageResId = R.drawable.tutorial_qr_01
                                        ),
                                        TutorialPageState(
                                                title = it["mobileapp_label_dtd_qr_tutorial2_title"],
                                                description = it["mobileapp_button_dtd_qr_tutorial2_description"],
                                                localImageResId = R.drawable.tutorial_qr_02
                                        ),
                                        TutorialPageState(
                                                title = it["mobileapp_label_dtd_qr_tutorial3_title"],
                                                description = it["mobileapp_label_dtd_qr_tutorial3_description"],
                                                localImageResId = R.drawable.tutorial_qr_03
                                        )
                                )
                        )

                    },
                    TutorialFullScreenState()
            )

}
