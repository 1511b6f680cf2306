/*
 * Non-suspending wrapper that forwards user, dictionary, gamification and remote config to the
 * view model's rules-tab builder, which needs no profile or image dictionary, and returns its
 * result.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun rulesTabPage(
    viewModel: GamificationDashboardViewModel,
    userData: User,
    dictionary: DictionaryWrapper,
    gamification: SustainabilityInitiative.Gamification,
    remoteConfig: RemoteConfigModel,
) = viewModel.getRulesTab(
    userData,
    dictionary,
    gamification,
    remoteConfig,
)
