/*
 * Wires the add-card flow into Compose Navigation as a nested graph and gives its screens one
 * shared ViewModel. addCardGraph registers the nested graph under BravetroGraph.AddCardGraph and six
 * type-safe destinations inside it. Each destination is built the same way: an argument type map
 * from annotations, deep links from the destination class, and no transitions. addCardViewModel
 * finds the graph's own back stack entry and uses it as the ViewModel store owner, so every
 * destination that calls it while the graph is on the back stack gets the same instance. The first
 * caller in the flow must pass initializeSharedState = true, and later callers that find the state
 * not Initialized send the user to Home.
 */
package it.bravetro.app.view.addcard.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.viewmodel.AddCardSharedViewModel
import it.bravetro.app.view.main.destination.navigateToHome

/**
 * Resolves an instance of [AddCardSharedViewModel] in the compose environment.
 *
 * The ViewModel's store owner is the back stack entry of BravetroGraph.AddCardGraph; therefore the scope of this
 * [AddCardSharedViewModel] instance will be the navigation back stack entry related to this graph node.
 * In this way all children destinations of the card graph will be able to use/share the same [AddCardSharedViewModel] instance.
 *
 * @param navController the object that handles resolution of type safe navigation
 * @param navBackStackEntry the navigation back stack element used to solve the view model scoping
 * @param initializeSharedState value of flag: if true then initialize the shared state otherwise don't attempt to initialize it.
 */
@Composable
fun addCardViewModel(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
    initializeSharedState: Boolean = false
): AddCardSharedViewModel {
    // The lookup key is the graph route object, not the current destination. The nested graph
    // declared in addCardGraph is registered under this same type.
    val parentRoute: BravetroGraph = BravetroGraph.AddCardGraph
    // The lookup uses the controller from localNavController rather than the navController
    // parameter, which is only used for the Home redirect below.
    val parentEntry =
        localNavController.current.let { navHostController ->
            remember(navBackStackEntry) {
                // This is logged only when the remember block runs, so it appears once per
                // distinct navBackStackEntry rather than on every recomposition.
                composeNavigationLog(
                    "${AddCardSharedViewModel::class.simpleName ?: ""} scoped to nav graph with route: ${parentRoute::class.qualifiedName}"
                )
                // Keyed on navBackStackEntry, so the parent entry is resolved again only when the
                // calling destination changes. The graph entry must be on the back stack when this
                // runs, which holds for any destination declared inside addCardGraph.
                navHostController.getBackStackEntry(parentRoute)
            }
        }

    // Using the graph entry as owner is what makes the instance shared. For example,
    // AddPhysicalCardData and then Agreements both resolve the same store and get the same object,
    // whereas the default owner would give each destination its own ViewModel.
    val addCardSharedViewModel: AddCardSharedViewModel = hiltViewModel(viewModelStoreOwner = parentEntry)

    // The check runs as a side effect rather than in the composable body, so navigation is not
    // triggered directly during composition.
    UnitEffect {
        // Only the entry point of the flow should pass true. Passing it from a later screen would
        // reinitialize state that earlier screens had filled in.
        if (initializeSharedState) {
            addCardSharedViewModel.initializeSharedState()
        } else {
            // Without initialization the shared state must already be initialized; otherwise go back to Home.
            val uniqueState = addCardSharedViewModel.addCardState.value as? IAddCardSharedState.Initialized
            // This covers reaching a later step without going through the initializing screen, for
            // example through one of the deep links registered below. The cast also yields null
            // when the state is of any other IAddCardSharedState type.
            if (uniqueState == null) {
                navController.navigateToHome()
            }
        }
    }

    // The ViewModel is returned immediately, even when the effect has requested a redirect to
    // Home, so callers should tolerate a state that is not Initialized on the first composition.
    return addCardSharedViewModel
}

/**
 * Configures all the destinations which compose the feature around the add card process.
 *
 * The sub graph is declared using the [navigation] function, which is another way to group destinations.
 * The shared view model [AddCardSharedViewModel] used by all the sub destinations is resolved from the
 * BravetroGraph.AddCardGraph navigation back stack entry: all destinations within the same graph
 * share the same view model instance tied to that graph entry.
 */
fun NavGraphBuilder.addCardGraph() {
    // Registration logs run when the graph builder executes, which happens when the NavHost builds
    // its graph, not when the user navigates.
    composeNavigationLog("init nested graph: ${BravetroGraph.AddCardGraph::class.qualifiedName}")
    // Navigating to the AddCardGraph route lands on startDestination. The back stack entry created
    // for this graph is the store owner that addCardViewModel uses.
    navigation<BravetroGraph.AddCardGraph>(
        startDestination = BravetroGraph.AddCardGraph.startDestination,
    ) {
        // Every destination below repeats the same steps: log, build the type map, build the deep
        // links, register. A new step in the flow should follow this pattern so its arguments and
        // deep links are decoded consistently.
        composeNavigationLog("init route: ${BravetroGraph.AddCardGraph.Start::class.qualifiedName}")
        // The same type map is passed to both composable and navDeepLink, so arguments arriving
        // from a deep link are decoded with the same NavTypes as in-app navigation.
        val startTypeMap = BravetroGraph.AddCardGraph.Start::class.createNavTypeMapFromAnnotations() + emptyMap()
        // Each string returned by getDeepLinks becomes a basePath, and navDeepLink appends the
        // route's arguments to it to form the logged uriPattern. If no deep link is declared, the
        // list is empty and the destination is reachable only from inside the app.
        composable<BravetroGraph.AddCardGraph.Start>(
            typeMap = startTypeMap,
            deepLinks =
                BravetroGraph.AddCardGraph.Start::class.getDeepLinks().map { destinationDeepLink ->
                    navDeepLink<BravetroGraph.AddCardGraph.Start>(
                        basePath = destinationDeepLink,
                        typeMap = startTypeMap,
                    ) {}.also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
                },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = lambda1,
        )

        // Registered exactly like Start; only the route type and its own type map differ.
        composeNavigationLog("init route: ${BravetroGraph.AddCardGraph.NewDematerializedCardData::class.qualifiedName}")
        val newDematerializedCardDataTypeMap =
            BravetroGraph.AddCardGraph.NewDematerializedCardData::class.createNavTypeMapFromAnnotations() + emptyMap()
        // Passing null for every transition means the NavHost's default animations apply to this
        // destination, as they do for every other destination in the graph.
        composable<BravetroGraph.AddCardGraph.NewDematerializedCardData>(
            typeMap = newDematerializedCardDataTypeMap,
            deepLinks =
                BravetroGraph.AddCardGraph.NewDematerializedCardData::class.getDeepLinks().map { destinationDeepLink ->
                    navDeepLink<BravetroGraph.AddCardGraph.NewDematerializedCardData>(
                        basePath = destinationDeepLink,
                        typeMap = newDematerializedCardDataTypeMap,
                    ) {}.also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
                },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = lambda2,
        )

        // The type map is built from this destination's own annotations, so any argument declared
        // on AddPhysicalCardData gets its NavType here.
        composeNavigationLog("init route: ${BravetroGraph.AddCardGraph.AddPhysicalCardData::class.qualifiedName}")
        val addPhysicalCardDataTypeMap =
            BravetroGraph.AddCardGraph.AddPhysicalCardData::class.createNavTypeMapFromAnnotations() + emptyMap()
        composable<BravetroGraph.AddCardGraph.AddPhysicalCardData>(
            typeMap = addPhysicalCardDataTypeMap,
            deepLinks =
                BravetroGraph.AddCardGraph.AddPhysicalCardData::class.getDeepLinks().map { destinationDeepLink ->
                    navDeepLink<BravetroGraph.AddCardGraph.AddPhysicalCardData>(
                        basePath = destinationDeepLink,
                        typeMap = addPhysicalCardDataTypeMap,
                    ) {}.also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
                },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = lambda3,
        )

        // Any argument type on AddPhysicalCardCredentials that has no entry in its
        // annotation-derived map must be one the navigation library handles by default.
        composeNavigationLog("init route: ${BravetroGraph.AddCardGraph.AddPhysicalCardCredentials::class.qualifiedName}")
        val addPhysicalCardCredentialsTypeMap =
            BravetroGraph.AddCardGraph.AddPhysicalCardCredentials::class.createNavTypeMapFromAnnotations() + emptyMap()
        composable<BravetroGraph.AddCardGraph.AddPhysicalCardCredentials>(
            typeMap = addPhysicalCardCredentialsTypeMap,
            deepLinks =
                BravetroGraph.AddCardGraph.AddPhysicalCardCredentials::class.getDeepLinks().map { destinationDeepLink ->
                    navDeepLink<BravetroGraph.AddCardGraph.AddPhysicalCardCredentials>(
                        basePath = destinationDeepLink,
                        typeMap = addPhysicalCardCredentialsTypeMap,
                    ) {}.also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
                },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = lambda4,
        )

        // A deep link to Agreements opens this step directly, which is why addCardViewModel checks
        // the shared state and can redirect to Home.
        composeNavigationLog("init route: ${BravetroGraph.AddCardGraph.Agreements::class.qualifiedName}")
        val agreementsTypeMap = BravetroGraph.AddCardGraph.Agreements::class.createNavTypeMapFromAnnotations() + emptyMap()
        composable<BravetroGraph.AddCardGraph.Agreements>(
            typeMap = agreementsTypeMap,
            deepLinks =
                BravetroGraph.AddCardGraph.Agreements::class.getDeepLinks().map { destinationDeepLink ->
                    navDeepLink<BravetroGraph.AddCardGraph.Agreements>(
                        basePath = destinationDeepLink,
                        typeMap = agreementsTypeMap,
                    ) {}.also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
                },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = lambda5,
        )

        // End is the last destination registered. Leaving the graph pops its back stack entry, and
        // with it the shared ViewModel created by addCardViewModel.
        composeNavigationLog("init route: ${BravetroGraph.AddCardGraph.End::class.qualifiedName}")
        val endTypeMap = BravetroGraph.AddCardGraph.End::class.createNavTypeMapFromAnnotations() + emptyMap()
        composable<BravetroGraph.AddCardGraph.End>(
            typeMap = endTypeMap,
            deepLinks =
                BravetroGraph.AddCardGraph.End::class.getDeepLinks().map { destinationDeepLink ->
                    navDeepLink<BravetroGraph.AddCardGraph.End>(
                        basePath = destinationDeepLink,
                        typeMap = endTypeMap,
                    ) {}.also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
                },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = lambda6,
        )
    }
}
