/*
 * Supplies the leaflet tutorial screen with its pages and button labels as a state flow. The first
 * time uiState is collected while no state is stored, it loads the label dictionary and the remote
 * tutorial and turns remote entries into pages. If the remote call fails or returns no entries, it
 * uses four built-in pages with local images instead. The built state is kept in the private flow,
 * so later emissions reuse it rather than loading again.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.LeafletRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.TutorialFullScreenState
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.updateAndGet

/**
 * The two overridden properties serve the base class; leafletRepository is only read inside the
 * uiState builder.
 */
class LeafletTutorialViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    leafletRepository: LeafletRepository
) : AComposeViewModel<TutorialFullScreenState, Unit>() {

    /**
     * Null means the tutorial has not been built yet; this class never sets it back to null.
     */
    private val _tutorialFlow = MutableStateFlow<TutorialFullScreenState?>(null)

    // While no state is stored yet, builds it from the remote tutorial or the default pages
    override val uiState = _tutorialFlow.asStateFlow()
        .mapNotNull { value ->
            value ?: _tutorialFlow.updateAndGet {
                // The dictionary is loaded first because the button labels and the fallback pages
                // both read from it.
                val dictionary = remoteTextRepository.getLabelDictionarySuspend()
                // runCatching turns any failure of the remote fetch into null, so the screen falls
                // back to the default pages instead of failing.
                val remoteTutorials: List<TutorialPageState>? = runCatching {
                    leafletRepository.getLeafletTutorialSuspend()
                }.getOrNull()?.leafletTutorial?.map {
                    // Missing fields become empty strings, so an entry with no image gets an
                    // imageUrl of "".
                    TutorialPageState(
                        title = it.title.orEmpty(),
                        description = it.description.orEmpty(),
                        imageUrl = it.image.orEmpty()
                    )
                }
                // Both a null list and an empty list pick the defaults: a remote reply of [] still
                // shows the four built-in pages.
                TutorialFullScreenState(
                    pageList = remoteTutorials.takeIf { !it.isNullOrEmpty() }
                        ?: getTutorialListDefaultSuspend(dictionary),
                    skipLabel = dictionary.get("mobileapp_button_lds_tutorial_skip"),
                    finalLabel = dictionary.get("mobileapp_button_lds_tutorial_start"),
                )
            }
        }
        .stateInViewModelScopeWhileSubscribed(TutorialFullScreenState())

    /**
     * This is not a suspend function. It builds pages 1 to 4, each with its own label keys and
     * drawable in the same order.
     */
    private fun getTutorialListDefaultSuspend(dictionary: DictionaryWrapper): List<TutorialPageState> =
        listOf(
            TutorialPageState(
                title = dictionary.get("mobileapp_label_leaflet_tutorial_1_title"),
                description = dictionary.get("mobileapp_label_leaflet_tutorial_1_description"),
                localImageResId = R.drawable.tutorialstep1
            ),
            TutorialPageState(
                title = dictionary.get("mobileapp_label_leaflet_tutorial_2_title"),
                description = dictionary.get("mobileapp_label_leaflet_tutorial_2_description"),
                localImageResId = R.drawable.tutorialstep2
            ),
            TutorialPageState(
                title = dictionary.get("mobileapp_label_leaflet_tutorial_3_title"),
                description = dictionary.get("mobileapp_label_leaflet_tutorial_3_description"),
                localImageResId = R.drawable.tutorialstep3
            ),
            TutorialPageState(
                title = dictionary.get("mobileapp_label_leaflet_tutorial_4_title"),
                description = dictionary.get("mobileapp_label_leaflet_tutorial_4_description"),
                localImageResId = R.drawable.tutorialstep4
            )
        )
}
