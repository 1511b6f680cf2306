/*
 * Builds the UI state of the community daisy counter on the credits page from a counter mode, the
 * current daisy count and the two goals. Dictionary strings that several variants share are read
 * once up front, and the formatted goal numbers are substituted into the $smallgoal and $biggoal
 * placeholders. The mode then picks which state variant is constructed, and Hidden yields null.
 * The teams state and the teams button label are passed unchanged to every non-hidden variant.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.utils.formatThousandsWithDots
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel.DaisiesCounterMode
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The caller picks the mode; counterMode in this package returns After9DaysMode when its flag is
 * set, and otherwise compares the count with the two thresholds, checking the higher one first.
 */
internal suspend fun gamificationDaisiesState(
    followTeamsEnabled: Boolean,
    dictionary: DictionaryWrapper,
    remoteConfig: SustainabilityInitiative.Gamification?,
    mode: DaisiesCounterMode,
    daisiesCount: Long,
    smallGoal: Long,
    bigGoal: Long,
    teamsState: SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.TeamsState
): SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState? {
    // The ratio is not clamped: 2500 of 10000 gives 0.25, while 12000 of 10000 gives 1.2 in the
    // modes that use it. A bigGoal of 0 makes the float division give Infinity, or NaN when the
    // count is also 0.
    val progressBarPercentage = daisiesCount.toFloat() / bigGoal
    // Only the Initial variant reads this, and it shows the follow-teams label only when
    // gamification config exists and followTeamsEnabled is true.
    val hasTeamsPageButtonVisible = remoteConfig != null
    // the show-teams button is hidden only when static ranking is explicitly disabled
    val showTeamsButton =
        dictionary.get("mobileapp_button_sustainability_credits_show_teams").takeIf {
            remoteConfig?.showStaticRanking ?: true
        }
    // The same formatted small goal fills $smallgoal in the descriptions and is the half-target
    // label on the daisy.
    val teamsDaisyCountText = smallGoal.formatThousandsWithDots()
    val bigDaisyGoalText = bigGoal.formatThousandsWithDots()
    val bottomText = dictionary.get(
        "mobileapp_label_sustainability_credits_community_bottom_label"
    )
    val daisyTabTitle = dictionary.get(
        "mobileapp_label_sustainability_credits_community_title"
    )
    // This is built eagerly because both AfterThreshold2 and After9Days show it as their first
    // description.
    val bigGoalReachedDescription = dictionary.get(
        "mobileapp_label_sustainability_credits_community_description1_big_goal_reached"
    )
        .replace(
            oldValue = "\$biggoal",
            newValue = bigDaisyGoalText
        )
    // The label may be null, and it goes unchanged to all four non-hidden variants.
    val teamsButton = showTeamsButton

    return when (mode) {
        DaisiesCounterMode.Hidden -> null

        // Initial uses its own bottom label instead of the shared bottomText. It is also the only
        // variant that carries the follow-teams label.
        DaisiesCounterMode.InitialMode -> {
            SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.Initial(
                description1Text = dictionary.get(
                    "mobileapp_label_sustainability_credits_community_description1_initial"
                ).replace(
                    oldValue = "\$smallgoal",
                    newValue = teamsDaisyCountText
                ),
                followTeamsInUnityLabel = if (hasTeamsPageButtonVisible && followTeamsEnabled) {
                    dictionary.get("mobileapp_button_sustainability_credits_community_follow_teams")
                } else null,
                description2Text = dictionary.get(
                    "mobileapp_label_sustainability_credits_community_description2_initial"
                )
                    .replace(
                        oldValue = "\$biggoal",
                        newValue = bigDaisyGoalText
                    ),
                bottomText = dictionary.get(
                    "mobileapp_label_sustainability_credits_community_bottom_label_initial"
                ),
                titleText = daisyTabTitle,
                teamsButtonLabel = teamsButton,
                bigDaisyState = SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.BigDaisyState(
                    halfTargetLabel = teamsDaisyCountText,
                    daisyCompletionRatio = progressBarPercentage,
                    daisiesCount = daisiesCount,
                    animate = true
                ),
                teamsState = teamsState
            )
        }

        // After the first threshold, the daisy keeps the live ratio and count and still animates,
        // but there is no follow-teams label.
        DaisiesCounterMode.AfterThreshold1Mode -> {
            SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.AfterThreshold1(
                titleText = daisyTabTitle,
                description1Text = dictionary.get(
                    "mobileapp_label_sustainability_credits_community_description1_small_goal_reached"
                ).replace(
                    oldValue = "\$smallgoal",
                    newValue = teamsDaisyCountText
                ),
                description2Text = dictionary.get(
                    "mobileapp_label_sustainability_credits_community_description2_small_goal_reached"
                ).replace(
                    oldValue = "\$biggoal",
                    newValue = bigDaisyGoalText
                ),
                bottomText = bottomText,
                teamsButtonLabel = teamsButton,
                bigDaisyState = SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.BigDaisyState(
                    halfTargetLabel = teamsDaisyCountText,
                    daisyCompletionRatio = progressBarPercentage,
                    daisiesCount = daisiesCount,
                    animate = true
                ),
                teamsState = teamsState
            )
        }

        // The daisy is pinned full: the ratio is 1.0f and the count shown is bigGoal, with no
        // animation. A count of 12000 against a goal of 10000 therefore displays as 10000 on a
        // full daisy.
        DaisiesCounterMode.AfterThreshold2Mode -> {
            SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.AfterThreshold2(
                titleText = daisyTabTitle,
                description1Text = bigGoalReachedDescription,
                description2Text = dictionary.get(
                    "mobileapp_label_sustainability_credits_community_description2_big_goal_reached"
                ),
                bottomText = bottomText,
                teamsButtonLabel = teamsButton,
                bigDaisyState = SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.BigDaisyState(
                    halfTargetLabel = teamsDaisyCountText,
                    daisyCompletionRatio = 1.0f,
                    daisiesCount = bigGoal,
                    animate = false
                ),
                teamsState = teamsState
            )
        }

        // This variant has no title and no daisy state, and the shared bottom label moves into the
        // second description slot.
        DaisiesCounterMode.After9DaysMode -> {
            SustainabilityHomeUIState.Enabled.Page.Credits.Available.DaisyCounterState.DaysAfterThreshold2(
                description1Text = bigGoalReachedDescription,
                description2Text = bottomText,
                teamsButtonLabel = teamsButton,
                teamsState = teamsState
            )
        }
    }
}
