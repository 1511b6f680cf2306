/*
 * Chooses which teams result the daisy counter shows, from the gamification profile and the
 * counter mode. A null profile, or the Hidden and Initial modes, gives NoOneWon. After the first
 * threshold the top ten ranked teams are shown. After the second threshold or nine days, those ten
 * are paired with the teams outside them. The lazy values run the sorting and the dictionary
 * lookup only on branches that read them.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun teamsStateFunction(
    wrapper: DictionaryWrapper,
    profile: SVGamificationProfile?,
    mode: SustainabilityHomeViewModel.DaisiesCounterMode,
): SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.TeamsState {
    return if (profile == null) {
        SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.TeamsState.NoOneWon
    } else {
        // Full ranking by frozen position, read only to collect the teams outside the top ten.
        val sortedTeams by lazy { profile.teams?.sortedBy { it.freezedPosition } }
        val everybodyWins by lazy { wrapper.get("mobileapp_label_sustainability_credits_show_teams_dialog_title") }
        // Empty as soon as any team has no frozen position yet
        val bestTeams by lazy {
            // An absent team list, or one with any unranked team, gives an empty list, so no
            // partial ranking is ever shown.
            profile.teams.takeIf { it?.all { team -> team.freezedPosition != null } == true }
                ?.sortedBy { it.freezedPosition }
                ?.take(10)
                ?: emptyList()
        }
        when (mode) {
            SustainabilityHomeViewModel.DaisiesCounterMode.Hidden,
            SustainabilityHomeViewModel.DaisiesCounterMode.InitialMode,
            -> {
                SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.TeamsState.NoOneWon
            }

            SustainabilityHomeViewModel.DaisiesCounterMode.AfterThreshold1Mode -> {
                // A missing avatar becomes an empty string here and in AllWon.
                SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.TeamsState.FirstTenWon(
                    dialogTitle = everybodyWins,
                    iconUrl = profile.avatar ?: "",
                    first10Teams = bestTeams,
                )
            }

            SustainabilityHomeViewModel.DaisiesCounterMode.AfterThreshold2Mode,
            SustainabilityHomeViewModel.DaisiesCounterMode.After9DaysMode,
            -> {
                // With fewer than ten ranked teams, e.g. seven, both lists are empty. With
                // fourteen, the first ten fill the first list and the other four fill the second.
                val (firstTeams, losingTeams) = if (bestTeams.size < 10) {
                    emptyList<SVGamificationProfile.RegionTeam>() to emptyList()
                } else {
                    // Teams are excluded by name, so any team sharing a name with a top-ten team
                    // is left out of the second list as well.
                    bestTeams to (sortedTeams?.filter { s -> bestTeams.none { it.name == s.name } }
                        ?: emptyList())
                }
                SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.TeamsState.AllWon(
                    dialogTitle = everybodyWins,
                    iconUrl = profile.avatar ?: "",
                    first10Teams = firstTeams,
                    second10Teams = losingTeams,
                )
            }
        }
    }
}
