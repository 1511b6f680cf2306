/*
 * Builds the registration nested navigation graph and provides the view model shared across its
 * screens. registrationGraph registers five destinations declared here (Start, StoreLocator, End,
 * Failure and EmailConfirmed) plus two sub-graphs. Each of the five gets a type map and deep links
 * derived from its route class. Screens inside the graph can call registrationViewModel, which
 * resolves the RegistrationGraph back stack entry so they all get the same
 * RegistrationSharedViewModel instance. That shared state also gates entry: a screen opened before
 * the registration has started is sent back to login.
 */
package it.bravetro.app.view.registration.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.registration.destination.RegistrationEmailConfirmedDestination
import it.bravetro.app.view.registration.destination.RegistrationFailedDestination
import it.bravetro.app.view.registration.destination.RegistrationFinalStepDestination
import it.bravetro.app.view.registration.destination.RegistrationStartDestination
import it.bravetro.app.view.registration.destination.RegistrationStoreLocatorDestination
import it.bravetro.app.view.registration.viewmodel.RegistrationSharedViewModel

// view model condiviso, legato al back stack entry del RegistrationGraph
@Composable
fun registrationViewModel(
    navBackStackEntry: NavBackStackEntry,
    startRegistration: Boolean = false
): RegistrationSharedViewModel {
    // navController and graphNavController read the same composition local, so they are the same
    // controller. The first drives the redirect to login, and the second resolves the graph entry.
    val navController = localNavController.current
    val graph: BravetroGraph = BravetroGraph.RegistrationGraph
    val graphNavController = localNavController.current
    // The lookup is keyed on the caller's entry, so it repeats only when a different destination
    // calls this function. getBackStackEntry throws if RegistrationGraph is not on the back stack,
    // so this function works only from destinations nested inside that graph.
    val graphBackStackEntry = remember(navBackStackEntry) {
        composeNavigationLog(
            "${RegistrationSharedViewModel::class.simpleName ?: ""} scoped to nav graph with route: ${graph::class.qualifiedName}"
        )
        graphNavController.getBackStackEntry(graph)
    }
    // Scoping to the graph entry rather than to navBackStackEntry gives every nested destination
    // the same instance. That instance lives until the whole graph is popped.
    val registrationSharedViewModel: RegistrationSharedViewModel = hiltViewModel(graphBackStackEntry)

    // Only a caller passing startRegistration = true marks the flow as started. Any other
    // destination reached while the flag is still false is redirected to login, for example one
    // opened through a deep link straight into a later step.
    UnitEffect {
        if (startRegistration) {
            // registrazione avviata da questa destinazione
            registrationSharedViewModel.setRegistrationStarted()
        } else  if (!registrationSharedViewModel.registrationState.value.isRegistrationStarted) {
            // stato non è registrationStarted: torna al login
            navController.navigateToLogin() {
                // torni al bridge
                popUpTo(BravetroGraph.LoginGraph.Bridge::class)
            }
        }
    }

    return registrationSharedViewModel
}

// graph annidato della registrazione:
// Start, light graph, bimodal graph, StoreLocator, End, Failure, EmailConfirmed
fun NavGraphBuilder.registrationGraph() {
    val graph: BravetroGraph = BravetroGraph.RegistrationGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.RegistrationGraph::class.qualifiedName}")
    // The nested graph's start destination is taken from BravetroGraph.RegistrationGraph, so changing
    // it there also changes where a plain navigation to this graph lands.
    navigation<BravetroGraph.RegistrationGraph>(startDestination = graph.startDestination) {

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.Start::class.qualifiedName}")
        // Every destination below follows the same pattern. Its argument NavTypes come from
        // annotations on the route class, and the same map is passed to both its deep links and
        // composable. This way, arguments parsed from a URI and from in-app navigation use the
        // same types.
        val startTypeMap = BravetroGraph.RegistrationGraph.Start::class.createNavTypeMapFromAnnotations()
        // Every URI pattern returned by getDeepLinks becomes one deep link, and each is logged. An
        // empty list leaves the destination reachable only through in-app navigation.
        val startDeepLinks = BravetroGraph.RegistrationGraph.Start::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.Start>(deepLink, startTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.Start>(
            typeMap = startTypeMap,
            deepLinks = startDeepLinks
        ) { navBackStackEntry ->
            RegistrationStartDestination(navBackStackEntry)
        }

        // Both sub-graphs are nested inside this navigation block. Their destinations therefore
        // sit below the RegistrationGraph entry on the back stack and can resolve the shared view
        // model.
        registrationLightGraph()

        registrationBimodalGraph()

        // ONLY EXTERNAL
        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.StoreLocator::class.qualifiedName}")
        val storeLocatorTypeMap = BravetroGraph.RegistrationGraph.StoreLocator::class.createNavTypeMapFromAnnotations()
        val storeLocatorDeepLinks = BravetroGraph.RegistrationGraph.StoreLocator::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.StoreLocator>(deepLink, storeLocatorTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.StoreLocator>(
            typeMap = storeLocatorTypeMap,
            deepLinks = storeLocatorDeepLinks
        ) { navBackStackEntry ->
            RegistrationStoreLocatorDestination(navBackStackEntry)
        }

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.End::class.qualifiedName}")
        val endTypeMap = BravetroGraph.RegistrationGraph.End::class.createNavTypeMapFromAnnotations()
        val endDeepLinks = BravetroGraph.RegistrationGraph.End::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.End>(deepLink, endTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.End>(
            typeMap = endTypeMap,
            deepLinks = endDeepLinks
        ) {
            // End forwards its back stack entry to the screen. Failure and EmailConfirmed below
            // ignore theirs, so any arguments in their type maps never reach those screens.
            RegistrationFinalStepDestination(it)
        }


        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.Failure::class.qualifiedName}")
        val failureTypeMap = BravetroGraph.RegistrationGraph.Failure::class.createNavTypeMapFromAnnotations()
        val failureDeepLinks = BravetroGraph.RegistrationGraph.Failure::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.Failure>(deepLink, failureTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.Failure>(
            typeMap = failureTypeMap,
            deepLinks = failureDeepLinks
        ) {
            RegistrationFailedDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.EmailConfirmed::class.qualifiedName}")
        val emailConfirmedTypeMap = BravetroGraph.RegistrationGraph.EmailConfirmed::class.createNavTypeMapFromAnnotations()
        val emailConfirmedDeepLinks = BravetroGraph.RegistrationGraph.EmailConfirmed::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.EmailConfirmed>(deepLink, emailConfirmedTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.EmailConfirmed>(
            typeMap = emailConfirmedTypeMap,
            deepLinks = emailConfirmedDeepLinks
        ) {
            RegistrationEmailConfirmedDestination()
        }

    }
}
