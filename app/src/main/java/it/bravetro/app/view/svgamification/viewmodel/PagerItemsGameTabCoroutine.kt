/*
 * Captures a fixed set of game tab inputs and, on invoke, hands them to the view model's
 * getGameTabSuspend, returning the built game tab state unchanged. Here timerSection is non-null,
 * while GameTabSuspendCoroutine accepts a nullable one, so callers must already have a timer
 * section. Every invoke reuses the same profile, user, dictionaries, config and consent flag.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.svgamification.state.CampaignTerminatingTimerSection
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class PagerItemsGameTabCoroutine(
    private val viewModel: GamificationDashboardViewModel,
    private val profile: SVGamificationProfile,
    private val user: User,
    private val dictionary: DictionaryWrapper,
    private val remoteImages: DictionaryWrapper,
    private val gamConfig: SustainabilityInitiative.Gamification,
    private val notOnboardedConsentsFlag: Boolean,
    private val timerSection: CampaignTerminatingTimerSection
) {
    /**
     * Each call builds the tab again from the captured values, so repeated calls repeat all of the
     * view model's work.
     */
    suspend operator fun invoke(): GamificationDashboardUIState.Live.Page.GameTab {
        return viewModel.getGameTabSuspend(
            profile = profile,
            user = user,
            dictionary = dictionary,
            remoteImages = remoteImages,
            gamConfig = gamConfig,
            notOnboardedConsentsFlag = notOnboardedConsentsFlag,
            timerSection = timerSection
        )
    }
}
