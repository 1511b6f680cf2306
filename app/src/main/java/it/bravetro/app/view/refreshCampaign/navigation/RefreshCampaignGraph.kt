/*
 * Adds a nested navigation graph under the home graph with two destinations, the update form and
 * the thank-you page, starting at whatever startDestination RefreshCampaignGraph declares. Each
 * destination gets a nav type map built from its route class's annotations. Each base path from
 * getDeepLinks becomes a typed deep link that uses that map, and its pattern is logged. The
 * destination is then registered with that map and those links. Only the update form sets its own
 * transitions.
 */
package it.bravetro.app.view.refreshCampaign.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.widget.destinationSlideInTransition
import it.bravetro.app.compose.widget.destinationSlideOutTransition
import it.bravetro.app.view.refreshCampaign.destination.RefreshCampaignThankYouPageDestination
import it.bravetro.app.view.refreshCampaign.destination.RefreshCampaignUpdateFormDestination

fun NavGraphBuilder.refreshCampaignGraph() {
    val graph: BravetroGraph = BravetroGraph.HomeGraph.RefreshCampaignGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.HomeGraph.RefreshCampaignGraph::class.qualifiedName}")
    // The serializable type itself is the graph's route, so callers navigate to this graph by type
    // rather than by a string route.
    navigation<BravetroGraph.HomeGraph.RefreshCampaignGraph>(
        startDestination = graph.startDestination
    ) {
        // Slide only when coming from / going back to the home destination
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
            if (initialState.destination.hasRoute<BravetroGraph.HomeGraph.Home>()) destinationSlideInTransition else null
        }
        // This lambda also serves as popExitTransition, so it checks only the target: going back
        // from the update form to Home also slides out.
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
            if (targetState.destination.hasRoute<BravetroGraph.HomeGraph.Home>()) destinationSlideOutTransition else null
        }

        composeNavigationLog("init route: ${BravetroGraph.HomeGraph.RefreshCampaignGraph.UpdateForm::class.qualifiedName}")
        // The same map goes to both navDeepLink and composable, so arguments from a deep link URI
        // decode the same way as arguments from in-app navigation.
        val updateFormTypeMap =
            BravetroGraph.HomeGraph.RefreshCampaignGraph.UpdateForm::class.createNavTypeMapFromAnnotations()
        // Each base path yields one deep link, and an empty list means the destination can't be
        // reached by URI.
        val updateFormDeepLinks =
            BravetroGraph.HomeGraph.RefreshCampaignGraph.UpdateForm::class.getDeepLinks().map { basePath ->
                navDeepLink<BravetroGraph.HomeGraph.RefreshCampaignGraph.UpdateForm>(basePath, updateFormTypeMap) {}
                    .also { link -> composeNavigationLog(" - deeplink: ${link.uriPattern}") }
            }
        // The pop transitions reuse the same lambdas because the checks depend only on whether
        // Home is the other side, not on direction. Null results fall back to outer transitions.
        composable<BravetroGraph.HomeGraph.RefreshCampaignGraph.UpdateForm>(
            typeMap = updateFormTypeMap,
            deepLinks = updateFormDeepLinks,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition,
            sizeTransform = null
        ) {
            // The back stack entry isn't passed, so the screen doesn't get its arguments here.
            RefreshCampaignUpdateFormDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage::class.qualifiedName}")
        val thankYouPageTypeMap =
            BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage::class.createNavTypeMapFromAnnotations()
        val thankYouPageDeepLinks =
            BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage::class.getDeepLinks().map { basePath ->
                navDeepLink<BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage>(basePath, thankYouPageTypeMap) {}
                    .also { link -> composeNavigationLog(" - deeplink: ${link.uriPattern}") }
            }
        // With all transitions null, the thank-you page uses the outer defaults for every
        // direction.
        composable<BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage>(
            typeMap = thankYouPageTypeMap,
            deepLinks = thankYouPageDeepLinks,
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null
        ) {
            RefreshCampaignThankYouPageDestination()
        }
    }
}
