/*
 * Builds the light registration nested graph on a NavGraphBuilder with four routes, each keyed by
 * a BravetroGraph type. Every route goes through the same steps. It builds a NavType map from its
 * class annotations, turns each URI pattern from getDeepLinks into a navDeepLink with that map,
 * then registers a composable whose content is a prebuilt singleton lambda. The start destination
 * comes from graph.startDestination and must match one of the four routes registered in the block.
 * All log lines are written while the graph is built, not when a screen is opened.
 */
package it.bravetro.app.view.registration.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks

// Nested graph of the light registration flow: credentials, card request, card data and agreements.
fun NavGraphBuilder.registrationLightGraph() {
    // Used only for startDestination; the log and navigation calls name the LightGraph type
    // directly.
    val graph: BravetroGraph = BravetroGraph.RegistrationGraph.LightGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.RegistrationGraph.LightGraph::class.qualifiedName}")
    // The empty typeMap means the graph route itself declares no custom-typed arguments.
    navigation<BravetroGraph.RegistrationGraph.LightGraph>(
        startDestination = graph.startDestination,
        typeMap = emptyMap(),
    ) {
        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.LightGraph.Credentials::class.qualifiedName}")
        // Adding emptyMap() contributes no entries. The same map serves both the deep links and
        // the composable, so arguments parse with identical NavTypes either way.
        val credentialsTypeMap =
            BravetroGraph.RegistrationGraph.LightGraph.Credentials::class.createNavTypeMapFromAnnotations() + emptyMap()
        // One deep link per pattern. An empty pattern list leaves the route reachable only by
        // in-app navigation.
        val credentialsDeepLinks =
            BravetroGraph.RegistrationGraph.LightGraph.Credentials::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.LightGraph.Credentials>(uriPattern, credentialsTypeMap) {}.also {
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        // Each route takes its own lambda from the singleton holder, numbered in registration
        // order.
        composable<BravetroGraph.RegistrationGraph.LightGraph.Credentials>(
            typeMap = credentialsTypeMap,
            deepLinks = credentialsDeepLinks,
            content = `ComposableSingletons$RegistrationLightGraphKt`.lambda_1,
        )

        // Same sequence as Credentials, applied to the card request route.
        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.LightGraph.RequestCard::class.qualifiedName}")
        val requestCardTypeMap =
            BravetroGraph.RegistrationGraph.LightGraph.RequestCard::class.createNavTypeMapFromAnnotations() + emptyMap()
        val requestCardDeepLinks =
            BravetroGraph.RegistrationGraph.LightGraph.RequestCard::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.LightGraph.RequestCard>(uriPattern, requestCardTypeMap) {}.also {
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        composable<BravetroGraph.RegistrationGraph.LightGraph.RequestCard>(
            typeMap = requestCardTypeMap,
            deepLinks = requestCardDeepLinks,
            content = `ComposableSingletons$RegistrationLightGraphKt`.lambda_2,
        )

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.LightGraph.CardData::class.qualifiedName}")
        val cardDataTypeMap =
            BravetroGraph.RegistrationGraph.LightGraph.CardData::class.createNavTypeMapFromAnnotations() + emptyMap()
        val cardDataDeepLinks =
            BravetroGraph.RegistrationGraph.LightGraph.CardData::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.LightGraph.CardData>(uriPattern, cardDataTypeMap) {}.also {
                    // Logs each pattern as it is built, so a missing deep link shows up as a
                    // missing log line.
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        composable<BravetroGraph.RegistrationGraph.LightGraph.CardData>(
            typeMap = cardDataTypeMap,
            deepLinks = cardDataDeepLinks,
            content = `ComposableSingletons$RegistrationLightGraphKt`.lambda_3,
        )

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.LightGraph.Agreements::class.qualifiedName}")
        val agreementsTypeMap =
            BravetroGraph.RegistrationGraph.LightGraph.Agreements::class.createNavTypeMapFromAnnotations() + emptyMap()
        val agreementsDeepLinks =
            BravetroGraph.RegistrationGraph.LightGraph.Agreements::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.LightGraph.Agreements>(uriPattern, agreementsTypeMap) {}.also {
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        // Registration order does not choose the first screen; only startDestination does.
        composable<BravetroGraph.RegistrationGraph.LightGraph.Agreements>(
            typeMap = agreementsTypeMap,
            deepLinks = agreementsDeepLinks,
            content = `ComposableSingletons$RegistrationLightGraphKt`.lambda_4,
        )
    }
}
