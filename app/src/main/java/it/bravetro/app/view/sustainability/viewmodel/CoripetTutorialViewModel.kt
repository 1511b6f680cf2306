/*
 * Builds the three-page tutorial state from remote text and the sustainability data. The two flows
 * are combined, so each new dictionary or coripet value rebuilds the whole TutorialState. The
 * result is exposed as a StateFlow that starts from a default TutorialState until the combined
 * flow first emits.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.R
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.common.tutorial.state.TutorialState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class CoripetTutorialViewModel @Inject internal constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    sustainabilityRepository: SustainabilityRepository
) : AComposeViewModel<TutorialState, Unit>() {


    /**
     * Labels are looked up by key in the dictionary t, and the coripet value k may be null.
     */
    override val uiState: StateFlow<TutorialState> =
        remoteTextRepository.dictionaryWrapperFlow
            .combine(sustainabilityRepository.coripetFlow) { t, k ->
                val coripetPage1 = TutorialPageState(
                    t["mobileapp_label_coripet_tutorial_first_title_label"],
                    t["mobileapp_label_coripet_tutorial_first_description_label"],
                    localImageResId = R.drawable.icona_tutorial_coripet_1
                )
                val coripetPage2 = TutorialPageState(
                    t["mobileapp_label_coripet_tutorial_second_title_label"],
                    t["mobileapp_label_coripet_tutorial_second_description_label"],
                    localImageResId = R.drawable.icona_tutorial_coripet_2
                )
                // "\$bottles" is the literal text $bottles, escaped so Kotlin does not read it as
                // a template. It is replaced by couponThreshold, which goes through orZero when k
                // is null.
                val coripetPage3 = TutorialPageState(
                    t["mobileapp_label_coripet_tutorial_third_title_label"],
                    t["mobileapp_label_coripet_tutorial_third_description_label"].replace(
                        "\$bottles",
                        k?.couponThreshold.orZero().toString()
                    ),
                    localImageResId = R.drawable.icona_tutorial_coripet_3
                )
                // Pages are shown in list order, and the skip and final buttons reuse the lds
                // tutorial labels.
                TutorialState(
                    null,
                    skipLabel = t["mobileapp_button_lds_tutorial_skip"],
                    finalLabel = t["mobileapp_button_lds_tutorial_start"],
                    pageList = listOf(coripetPage1, coripetPage2, coripetPage3)
                )
            }.stateInViewModelScopeWhileSubscribed(TutorialState())

}
