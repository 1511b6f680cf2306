/*
 * Registers a nested navigation graph keyed by the BimodalGraph type and gives it three
 * destinations, each set up the same way. For each one it logs the route, builds its argument type
 * map from the route class's annotations, turns every URI pattern from getDeepLinks into a deep
 * link using that same map, and then registers the screen with both. The start destination is read
 * from BravetroGraph rather than chosen here.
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
import it.bravetro.app.view.registration.destination.RegistrationBimodalAddCardDestination
import it.bravetro.app.view.registration.destination.RegistrationBimodalAgreementsDestination
import it.bravetro.app.view.registration.destination.RegistrationBimodalCredentialsDestination

// Nested graph of the bimodal registration flow: add card, credentials and agreements.
fun NavGraphBuilder.registrationBimodalGraph() {
    // Typed as BravetroGraph only so that startDestination can be read; the nested graph itself is
    // keyed by the type argument below.
    val graph: BravetroGraph = BravetroGraph.RegistrationGraph.BimodalGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.RegistrationGraph.BimodalGraph::class.qualifiedName}")
    // The graph route itself gets an empty type map, so it declares no custom-typed arguments of
    // its own.
    navigation<BravetroGraph.RegistrationGraph.BimodalGraph>(
        startDestination = graph.startDestination,
        typeMap = emptyMap(),
    ) {
        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.BimodalGraph.AddCard::class.qualifiedName}")
        // Adding emptyMap() leaves the annotation-derived map unchanged.
        val addCardTypeMap =
            BravetroGraph.RegistrationGraph.BimodalGraph.AddCard::class.createNavTypeMapFromAnnotations() + emptyMap()
        // Deep links share the composable's type map, so arguments parsed from a URI decode the
        // same way as in-app navigation. If no patterns are returned, the list is empty and the
        // screen is reachable only in-app.
        val addCardDeepLinks =
            BravetroGraph.RegistrationGraph.BimodalGraph.AddCard::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.BimodalGraph.AddCard>(uriPattern, addCardTypeMap) {}.also {
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        // The content lambda hands its back stack entry to the AddCard screen.
        composable<BravetroGraph.RegistrationGraph.BimodalGraph.AddCard>(
            typeMap = addCardTypeMap,
            deepLinks = addCardDeepLinks,
        ) { RegistrationBimodalAddCardDestination(it) }

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.BimodalGraph.Credentials::class.qualifiedName}")
        // Same pattern as AddCard.
        val credentialsTypeMap =
            BravetroGraph.RegistrationGraph.BimodalGraph.Credentials::class.createNavTypeMapFromAnnotations() + emptyMap()
        val credentialsDeepLinks =
            BravetroGraph.RegistrationGraph.BimodalGraph.Credentials::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.BimodalGraph.Credentials>(uriPattern, credentialsTypeMap) {}.also {
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        composable<BravetroGraph.RegistrationGraph.BimodalGraph.Credentials>(
            typeMap = credentialsTypeMap,
            deepLinks = credentialsDeepLinks,
        ) { RegistrationBimodalCredentialsDestination(it) }

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.BimodalGraph.Agreements::class.qualifiedName}")
        // Same pattern as AddCard.
        val agreementsTypeMap =
            BravetroGraph.RegistrationGraph.BimodalGraph.Agreements::class.createNavTypeMapFromAnnotations() + emptyMap()
        val agreementsDeepLinks =
            BravetroGraph.RegistrationGraph.BimodalGraph.Agreements::class.getDeepLinks().map { uriPattern ->
                navDeepLink<BravetroGraph.RegistrationGraph.BimodalGraph.Agreements>(uriPattern, agreementsTypeMap) {}.also {
                    composeNavigationLog(" - deeplink: ${it.uriPattern}")
                }
            }
        // Registration order here does not decide the start screen; startDestination does.
        composable<BravetroGraph.RegistrationGraph.BimodalGraph.Agreements>(
            typeMap = agreementsTypeMap,
            deepLinks = agreementsDeepLinks,
        ) { RegistrationBimodalAgreementsDestination(it) }
    }
}
