/*
 * Adapts the view model's gamification snackbar lookup into a suspend function taking an
 * initiative, a profile and a dictionary.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.GamificationSnackbarState
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

@Suppress("CanConvertToMultiDollarString")
class GamificationSnackbarsFunction(
    private val viewModel: HomeViewModel
) : suspend (SustainabilityInitiative.Gamification, SVGamificationProfile, DictionaryWrapper) -> List<GamificationSnackbarState?> {
    /**
     * All work happens in the view model; entries in the returned list may be null.
     */
    override suspend operator fun invoke(
        gamification: SustainabilityInitiative.Gamification,
        profile: SVGamificationProfile,
        dictionary: DictionaryWrapper
    ): List<GamificationSnackbarState?> = viewModel.getGamificationSnackbarsSuspend(gamification, profile, dictionary)
}
