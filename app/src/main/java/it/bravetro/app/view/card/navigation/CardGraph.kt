/*
 * Builds the card feature's nested navigation graph and attaches it to the parent builder.
 * cardGraph creates a child NavGraphBuilder keyed by the CardGraph class and its start
 * destination, registers three typed routes through cardDestination, then adds the finished graph
 * to the receiver. cardDestination reads nav types and deep links from each route class's
 * annotations, wires them into a ComposeNavigatorDestinationBuilder, and adds the result to the
 * builder it is called on. Routes must therefore be registered before destination(graphBuilder)
 * runs.
 */
package it.bravetro.app.view.card.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink

import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.widget.destinationSlideInTransition
import it.bravetro.app.compose.widget.destinationSlideOutTransition
import it.bravetro.app.view.card.destination.CardDematerializedDestination
import it.bravetro.app.view.card.destination.CardDetailDestination
import it.bravetro.app.view.card.destination.CardDetailExpensesDestination

fun NavGraphBuilder.cardGraph() {
    val graph: BravetroGraph = BravetroGraph.CardGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.CardGraph::class.qualifiedName}")
    // Reusing the parent's provider lets child routes reach the same ComposeNavigator; the empty
    // map means the graph route itself declares no typed arguments.
    val graphBuilder = NavGraphBuilder(
        provider,
        graph.startDestination,
        BravetroGraph.CardGraph::class,
        emptyMap(),
    )
    // Only this route slides in and out; the other two pass no lambdas, so their transitions stay
    // null.
    graphBuilder.cardDestination<BravetroGraph.CardGraph.Dematerialized>(
        enterTransition = { destinationSlideInTransition },
        exitTransition = { destinationSlideOutTransition },
    ) {
        CardDematerializedDestination()
    }
    graphBuilder.cardDestination<BravetroGraph.CardGraph.Detail> {
        CardDetailDestination()
    }
    graphBuilder.cardDestination<BravetroGraph.CardGraph.DetailExpenses> {
        CardDetailExpensesDestination()
    }
    // Builds the child graph and adds it as a single nested destination, so routes must already be
    // on graphBuilder by this point.
    destination(graphBuilder)
}

// Registers a composable route together with the nav types and deep links declared on its class;
// the given transitions are also used when popping back.
private inline fun <reified T : BravetroDestination> NavGraphBuilder.cardDestination(
    noinline enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    noinline exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composeNavigationLog("init route: ${T::class.qualifiedName}")
    val typeMap = T::class.createNavTypeMapFromAnnotations()
    // Each deep link gets the same type map, so URI arguments parse with the same nav types as
    // route arguments.
    val deepLinks = T::class.getDeepLinks().map { deepLink ->
        navDeepLink<T>(deepLink, typeMap) {}.also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    val builder = ComposeNavigatorDestinationBuilder(
        provider.getNavigator(ComposeNavigator::class.java),
        T::class,
        typeMap,
        content,
    )
    deepLinks.forEach { builder.deepLink(it) }
    builder.enterTransition = enterTransition
    builder.exitTransition = exitTransition
    builder.popEnterTransition = enterTransition
    builder.popExitTransition = exitTransition
    // A null sizeTransform means no size animation runs between contents.
    builder.sizeTransform = null
    destination(builder)
}
