/*
 * Captures the inputs for the game tab's partner section and, when invoked, passes them unchanged
 * to the view model's suspend builder, returning its result as is. The arguments are fixed at
 * construction, so every call to invoke reuses the same profile, dictionaries and gamification
 * config.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class GameTabPartnerSectionCoroutine(
    private val viewModel: GamificationDashboardViewModel,
    private val profile: SVGamificationProfile,
    private val dictionary: DictionaryWrapper,
    private val remoteImages: DictionaryWrapper,
    private val gamConfig: SustainabilityInitiative.Gamification
) {
    suspend operator fun invoke(): GamificationDashboardUIState.Live.Page.GameTab.PartnerSection {
        return viewModel.getPartnersSectionSuspend(
            profile = profile,
            dictionary = dictionary,
            remoteImages = remoteImages,
            gamConfig = gamConfig
        )
    }
}
