/*
 * Builds the Tuday screen state from two remote dictionaries: text keys supply the top bar title,
 * card description and button label, and the image dictionary supplies the card icon. The flow
 * stays active in the view model scope only while it has collectors, and the tracking helper is
 * held as a public property without being called here.
 */
package it.bravetro.app.view.menu.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.menu.state.SelfShoppingUIState
import it.bravetro.app.view.menu.tracking.AppTudayTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Reuses SelfShoppingUIState to show a single card for the Tuday app.
 */
class AppTudayViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    remoteImagesRepository: RemoteImagesRepository,
    val trackingHelper: AppTudayTrackingHelper
) : AComposeViewModel<SelfShoppingUIState, Unit>() {

    /**
     * Rebuilt whenever the text or the image dictionary emits. combine waits until both have
     * emitted once, so until then subscribers see the empty initial state.
     */
    override val uiState: StateFlow<SelfShoppingUIState> =
        combine(
            remoteTextRepository.dictionaryWrapperFlow,
            remoteImagesRepository.flow
        ) { textDictionary, imagesDictionary ->
            SelfShoppingUIState(
                BravetroTopBarState(textDictionary.get(AppTudayViewModel.APP_TUDAY_TITLE)),
                listOf(
                    SelfShoppingUIState.Card(
                        iconUrl = imagesDictionary.getImageUrl(
                            AppTudayViewModel.APP_TUDAY_IMAGE_KEY
                        ),
                        description = textDictionary.get(AppTudayViewModel.APP_TUDAY_DESCRIPTION),
                        packageName = "",
                        uriRedirection = AppTudayViewModel.APP_TUDAY_GO_TO_THE_APP_LINK,
                        buttonState = ButtonState(
                            label = textDictionary.get(AppTudayViewModel.APP_TUDAY_BUTTON_TEXT)
                        ),
                        tag = AppTudayViewModel.APP_TUDAY_IMAGE_KEY
                    )
                )
            )
        }.stateInViewModelScopeWhileSubscribed(initialValue = SelfShoppingUIState())

    /**
     * Holds the lookup keys and the fixed link used when uiState is rebuilt.
     */
    companion object {
        // Text dictionary keys, resolved through textDictionary.get on every emission, so a
        // renamed remote key changes what the screen shows.
        private const val APP_TUDAY_TITLE = "mobileapp_label_app_tuday_title"
        private const val APP_TUDAY_DESCRIPTION = "mobileapp_label_app_tuday_description"
        private const val APP_TUDAY_BUTTON_TEXT = "mobileapp_button_go_to_the_App"
        // The only public constant here, so code outside this class can reuse the same key.
        const val APP_TUDAY = "appTuday"
        // The image is looked up under the public APP_TUDAY key, which also serves as the card
        // key.
        private val APP_TUDAY_IMAGE_KEY = APP_TUDAY
        // The card's redirect target is fixed in code rather than read from remote text or config,
        // so changing it needs a new build.
        private const val APP_TUDAY_GO_TO_THE_APP_LINK = "https://dynamic-links.sensei.tech/tuday"
    }
}
