/*
 * Registers the settings screens as a nested navigation graph under the profile graph. A child
 * graph builder is created with the settings graph's start destination and its class as the route,
 * and each screen route type is bound to its content composable. Only the geolocation permission
 * request gets explicit transitions, for both forward and back navigation. The child builder is
 * then built and added to the receiving graph.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.widget.destinationSlideInTransition
import it.bravetro.app.compose.widget.destinationSlideOutTransition

fun NavGraphBuilder.settingsGraph() {
    val graph: BravetroGraph = BravetroGraph.ProfileGraph.SettingsGraph
    // Logs the nested graph's qualified class name before any of its destinations are registered.
    composeNavigationLog("init nested graph: ${BravetroGraph.ProfileGraph.SettingsGraph::class.qualifiedName}")
    // destination() builds the child builder into a graph and adds it here, so the screens below
    // are reachable only through the settings graph route; the shared provider and empty type map
    // mean no custom argument types.
    destination(
        NavGraphBuilder(
            provider,
            graph.startDestination,
            BravetroGraph.ProfileGraph.SettingsGraph::class,
            emptyMap(),
        ).apply {
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.Settings> { SettingsRouteContent(it) }
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.Biometric> { SettingsBiometricRouteContent(it) }
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.CustomizeApp> { SettingsCustomizeAppRouteContent(it) }
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.ProfileDeleted> { SettingsDeletedProfileRouteContent(it) }
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.Agreements> { SettingsAgreementsRouteContent(it) }
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.SocialUnpair> { SettingsSocialUnpairRouteContent(it) }

            // The geolocation request slides in and out, also when popping back
            val slideIn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
                { destinationSlideInTransition }
            val slideOut: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
                { destinationSlideOutTransition }
            // Reusing slideIn for popEnter means coming back to this screen from one above it
            // animates like the first arrival.
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.GeolocationPermissionRequest>(
                enterTransition = slideIn,
                exitTransition = slideOut,
                popEnterTransition = slideIn,
                popExitTransition = slideOut,
            ) { SettingsGeolocationPermissionRequestRouteContent(it) }

            // Passes no transition arguments, as with the first six screens.
            bravetroDestination<BravetroGraph.ProfileGraph.SettingsGraph.TransparentManifest> { TransparentManifestRouteContent(it) }
        }
    )
}
