package it.bravetro.app.view.registration.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
import it.bravetro.app.view.registration.viewmodel.RegistrationSharedViewModel

// view model condiviso, legato al back stack entry del RegistrationGraph
@Composable
fun registrationViewModel(
    navBackStackEntry: NavBackStackEntry,
    startRegistration: Boolean = false
): RegistrationSharedViewModel {
    val navController = localNavController.current
    val graph: BravetroGraph = BravetroGraph.RegistrationGraph
    val graphNavController = localNavController.current
    // The graph entry is looked up once per destination entry. RegistrationGraph must already be
    // on the back stack, or the lookup fails.
    val graphBackStackEntry = remember(navBackStackEntry) {
        composeNavigationLog(
            "${RegistrationSharedViewModel::class.simpleName ?: ""} scoped to nav graph with route: ${graph::class.qualifiedName}"
        )
        graphNavController.getBackStackEntry(graph)
    }
    // Scoping to the graph entry gives every destination in RegistrationGraph, including the
    // nested light and bimodal graphs, one shared instance. That instance is cleared when the
    // graph leaves the back stack.
    val registrationSharedViewModel: RegistrationSharedViewModel = hiltViewModel(graphBackStackEntry)

    // Only a destination that passes startRegistration = true marks the flow as started. Any other
    // destination reached without that state is sent to login, with the back stack popped to the
    // Bridge.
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
        // The same type map is passed to the deep links and the composable. This keeps arguments
        // from a deep link decoded the same way as those from in-app navigation.
        val startTypeMap = createNavTypeMapFromAnnotations(BravetroGraph.RegistrationGraph.Start::class)
        val startDeepLinks = getDeepLinks(BravetroGraph.RegistrationGraph.Start::class).map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.Start>(deepLink, startTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.Start>(
            typeMap = startTypeMap,
            deepLinks = startDeepLinks
        ) { navBackStackEntry ->
            val navController = localNavController.current

            // On success the launcher is popped, so back from the light graph does not rerun the
            // start step.
            RegistrationGraph.Initial.RegistrationLauncherScreen(
                modifier = Modifier,
                onSuccess = {
                    navController.navigateToRegistrationLightGraph(popCurrentScreen = true)
                },
                onFailure = {
                    navController.navigateToRegistrationFailure(data = it)

                }
            )

        }

        // These graphs are registered inside this navigation block, so their entries sit under the
        // RegistrationGraph entry that the shared view model is scoped to.
        registrationLightGraph()

        registrationBimodalGraph()

        // ONLY EXTERNAL
        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.StoreLocator::class.qualifiedName}")
        val storeLocatorTypeMap = createNavTypeMapFromAnnotations(BravetroGraph.RegistrationGraph.StoreLocator::class)
        val storeLocatorDeepLinks = getDeepLinks(BravetroGraph.RegistrationGraph.StoreLocator::class).map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.StoreLocator>(deepLink, storeLocatorTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.StoreLocator>(
            typeMap = storeLocatorTypeMap,
            deepLinks = storeLocatorDeepLinks
        ) { navBackStackEntry ->
            val navController = localNavController.current

            RegistrationGraph.Approver.RegistrationGraphApprover(
                modifier = Modifier,
                onSuccess = { data ->
                    data?.let {

                        if (it.confirmedStoreSuccess) {
                            // The store locator is popped before entering the light graph, so back
                            // does not return to it.
                            navController.navigateToRegistrationLightGraph(popCurrentScreen = true)
                        } else {
                            navController.navigateToDismiss()
                        }
                    }
                },
                onFailure = {
                    navController.navigateToRegistrationEnd(data = it)
                }
            )
        }

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.End::class.qualifiedName}")
        val endTypeMap = createNavTypeMapFromAnnotations(BravetroGraph.RegistrationGraph.End::class)
        val endDeepLinks = getDeepLinks(BravetroGraph.RegistrationGraph.End::class).map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.End>(deepLink, endTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        // Both callbacks of the end screen dismiss the flow.
        composable<BravetroGraph.RegistrationGraph.End>(
            typeMap = endTypeMap,
            deepLinks = endDeepLinks
        ) {
            val navController = localNavController.current
            RegistrationGraph.Failure.RegistrationEndScreen(
                onConfirm = {
                    navController.navigateToDismiss()
                },
                onDismiss = navController::navigateToDismiss
            )
        }


        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.Failure::class.qualifiedName}")
        val failureTypeMap = createNavTypeMapFromAnnotations(BravetroGraph.RegistrationGraph.Failure::class)
        val failureDeepLinks = getDeepLinks(BravetroGraph.RegistrationGraph.Failure::class).map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.Failure>(deepLink, failureTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        composable<BravetroGraph.RegistrationGraph.Failure>(
            typeMap = failureTypeMap,
            deepLinks = failureDeepLinks
        ) {
            val navController = localNavController.current
            RegistrationGraph.Failure.RegistrationFailureScreen(
                onConfirm = {
                    navController.navigateToDismiss()
                },
                onDismiss = navController::navigateToDismiss
            )
        }

        composeNavigationLog("init route: ${BravetroGraph.RegistrationGraph.EmailConfirmed::class.qualifiedName}")
        val emailConfirmedTypeMap = createNavTypeMapFromAnnotations(BravetroGraph.RegistrationGraph.EmailConfirmed::class)
        val emailConfirmedDeepLinks = getDeepLinks(BravetroGraph.RegistrationGraph.EmailConfirmed::class).map { deepLink ->
            navDeepLink<BravetroGraph.RegistrationGraph.EmailConfirmed>(deepLink, emailConfirmedTypeMap) {}
                .also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
        }
        // A confirmed email resumes the flow in the light graph and drops this screen from the
        // back stack.
        composable<BravetroGraph.RegistrationGraph.EmailConfirmed>(
            typeMap = emailConfirmedTypeMap,
            deepLinks = emailConfirmedDeepLinks
        ) {
            val navController = localNavController.current
            RegistrationGraph.EmailConfirmed.EmailConfirmedScreen(
                onConfirm = {
                    navController.navigateToRegistrationLightGraph(popCurrentScreen = true)
                },
                onDismiss = navController::navigateToDismiss

            )
        }

    }
}
