/*
 * Builds the nested navigation graph for the add-card-plus flow and gives its screens a shared
 * view model. Each of the eight destinations is registered through addCardPlusDestination, which
 * attaches the route's annotated nav types and deep links. Screens call addCardPlusViewModel to
 * get one AddCardPlusSharedViewModel scoped to the graph's back stack entry, so every step reads
 * and writes the same state. A screen must initialize that shared state before the others use it;
 * a screen that finds it uninitialized leaves for home.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusAgreementsDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusEndDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusGCCAgreementsDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStartDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep1Destination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep2Destination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep3Destination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusTutorialDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusSharedViewModel
import it.bravetro.app.view.main.destination.navigateToHome

fun NavGraphBuilder.addCardPlusGraph() {
    composeNavigationLog("init nested graph: ${BravetroGraph.AddCardPlusGraph::class.qualifiedName}")
    // The start destination comes from BravetroGraph.AddCardPlusGraph. Tutorial and End ignore the
    // back stack entry the lambda receives.
    navigation<BravetroGraph.AddCardPlusGraph>(startDestination = BravetroGraph.AddCardPlusGraph.startDestination) {
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.Start> {
            AddCardPlusStartDestination(it)
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.Tutorial> {
            AddCardPlusTutorialDestination()
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.Step1> {
            AddCardPlusStep1Destination(it)
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.Step2> {
            AddCardPlusStep2Destination(it)
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.Step3> {
            AddCardPlusStep3Destination(it)
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.GCCAgreements> {
            AddCardPlusGCCAgreementsDestination(it)
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.Agreements> {
            AddCardPlusAgreementsDestination(it)
        }
        addCardPlusDestination<BravetroGraph.AddCardPlusGraph.End> {
            AddCardPlusEndDestination()
        }
    }
}

/**
 * Returns the graph-scoped shared view model. Pass initializeSharedState = true from the screen
 * that sets up the flow. Any other screen that finds the state Uninitialized navigates home
 * instead.
 */
@Composable
fun addCardPlusViewModel(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    initializeSharedState: Boolean = false
): AddCardPlusSharedViewModel {
    val parentGraphRoute: BravetroGraph = BravetroGraph.AddCardPlusGraph
    // The graph entry is found through the composition-local controller. Navigating home uses the
    // navController parameter instead.
    val localNavController = localNavController.current
    // Keyed on navBackStackEntry, so the lookup reruns only when the caller's entry changes.
    // getBackStackEntry throws if the graph is not on the back stack.
    val parentEntry = remember(navBackStackEntry) {
        composeNavigationLog(
            "${AddCardPlusSharedViewModel::class.simpleName.orEmpty()} scoped to nav graph with route: ${parentGraphRoute::class.qualifiedName}"
        )
        localNavController.getBackStackEntry(parentGraphRoute)
    }

    // Scoping to the parent graph entry rather than the screen's entry gives every destination in
    // the flow the same instance. That instance lives until the graph is popped.
    val viewModel: AddCardPlusSharedViewModel =
        hiltViewModel(parentEntry)

    UnitEffect {
        if (initializeSharedState) {
            viewModel.initializeSharedState()
        } else {
            // The state is read once, when the effect runs, not observed afterwards.
            if (viewModel.addCardPlusState.value is IAddCardPlusSharedState.Uninitialized) {
                navController.navigateToHome() // Shared state was never set up, leave the flow
            }
        }
    }

    return viewModel
}

// Registers a destination with its annotated nav types and deep links, logging each step
private inline fun <reified T : BravetroDestination> NavGraphBuilder.addCardPlusDestination(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composeNavigationLog("init route: ${T::class.qualifiedName}")
    // The same type map is passed to the composable and to every deep link, so arguments parse the
    // same way on both paths.
    val typeMap = T::class.createNavTypeMapFromAnnotations()
    // One deep link is built per base path. If the route declares no paths, it gets no deep links.
    val deepLinks = T::class.getDeepLinks().map { basePath ->
        navDeepLink<T>(basePath = basePath, typeMap = typeMap).also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    composable<T>(typeMap = typeMap, deepLinks = deepLinks, content = content)
}
