/*
 * Builds the rewards tab page by passing profile, user, both dictionaries, gamification and remote
 * config straight to the view model's suspending rewards-tab builder and returning its result.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Keep dictionary before imageDictionary, because both are DictionaryWrapper and a swapped call
 * would still compile.
 */
internal suspend fun rewardsTabPage(
    viewModel: GamificationDashboardViewModel,
    profile: SVGamificationProfile,
    userData: User,
    dictionary: DictionaryWrapper,
    gamification: SustainabilityInitiative.Gamification,
    remoteConfig: RemoteConfigModel,
    imageDictionary: DictionaryWrapper,
) = viewModel.getRewardsTabSuspend(
    profile,
    userData,
    dictionary,
    gamification,
    remoteConfig,
    imageDictionary,
)
