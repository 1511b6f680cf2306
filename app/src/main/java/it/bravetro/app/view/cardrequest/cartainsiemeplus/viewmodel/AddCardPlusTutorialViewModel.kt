/*
 * Supplies the three-page tutorial for the card-plus request, with text taken from the remote
 * label dictionary. The backing flow starts at null, and the first collection fills it once with
 * the pages and the skip and final button labels. After that, later emissions pass the stored
 * state through unchanged. uiState is what the screen observes, and TutorialState() is passed as
 * its starting value.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.R
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.common.tutorial.state.TutorialState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.updateAndGet

class AddCardPlusTutorialViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<TutorialState, Unit>() {

    /**
     * Null means the pages have not been built yet, and mapNotNull depends on this.
     */
    private val _tutorialFlow = MutableStateFlow<TutorialState?>(null)
    /**
     * Because the built state is written back into _tutorialFlow, the dictionary fetch is not
     * repeated for later subscribers while this view model lives.
     */
    override val uiState: StateFlow<TutorialState> = _tutorialFlow.asStateFlow()
        .mapNotNull { tutorialState ->
            // On first collection the pages are built from the remote labels and stored
            tutorialState ?: _tutorialFlow.updateAndGet {
                // This suspending fetch runs inside updateAndGet, which is allowed because the
                // call sits in the suspending mapNotNull lambda.
                val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
                TutorialState(
                    pageList = getTutorialListDefaultSuspend(
                        labelDictionary = labelDictionary
                    ),
                    skipLabel = labelDictionary.get("mobileapp_button_lds_tutorial_skip"),
                    finalLabel = labelDictionary.get("mobileapp_button_lds_tutorial_start")
                )
            }
        }
        .stateInViewModelScopeWhileSubscribed(TutorialState())

    /**
     * All three pages share one title key. Each description is the bolded step subtitle, two HTML
     * line breaks, then the step description, and each page pairs that text with its own local
     * drawable.
     */
    internal fun getTutorialListDefaultSuspend(labelDictionary: DictionaryWrapper): List<TutorialPageState> =
        listOf(
            TutorialPageState(
                title = labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step_title"),
                description = "${
                    labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step1_subtitle").toBold()
                }<br><br>${labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step1_description")}",
                localImageResId = R.drawable.icona_foglio_matita
            ),

            TutorialPageState(
                title = labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step_title"),
                description = "${
                    labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step2_subtitle").toBold()
                }<br><br>${labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step2_description")}",
                localImageResId = R.drawable.icona_registrazione_attiva
            ),

            TutorialPageState(
                title = labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step_title"),
                description = "${
                    labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step3_subtitle").toBold()
                }<br><br>${labelDictionary.get("mobileapp_label_request_card_plus_tutorial_step3_description")}",
                localImageResId = R.drawable.icone_carta
            )

        )
}
