/*
 * Adds the rewards navigation graph, which holds one destination, RewardsGraph.Rewards.
 */
package it.bravetro.app.view.rewards.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroGraph
import it.bravetro.app.view.rewards.destination.RewardsDestination

fun NavGraphBuilder.rewardsGraph() {
    bravetroGraph(
        graph = BravetroGraph.RewardsGraph,
    ) {
        // The destination's route type is Rewards, and its screen content is RewardsDestination.
        bravetroDestination<BravetroGraph.RewardsGraph.Rewards>(
        ) { RewardsDestination() }
    }
}
