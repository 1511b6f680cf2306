/*
 * Builds the nested navigation graph for the social association flow and provides the view model
 * that its screens share. socialAssociationGraph fills a separate builder with four destinations
 * (Start, Success, Failure, EmailConfirmed). Each one gets an argument type map read from its
 * class annotations, deep links built with that same map, and no transitions of its own. The
 * finished graph is then added to the caller's builder. socialAssociationViewModel looks up this
 * graph's back stack entry, so it only works while a screen inside the graph is showing.
 */
package it.bravetro.app.view.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.destination.SocialAssociationEmailConfirmedDestination
import it.bravetro.app.view.login.destination.SocialAssociationFailureDestination
import it.bravetro.app.view.login.destination.SocialAssociationStartDestination
import it.bravetro.app.view.login.destination.SocialAssociationSuccessDestination
import it.bravetro.app.view.login.viewmodel.SocialAssociationSharedViewModel

// The shared view model is scoped to the nested graph's back stack entry
@Composable
fun socialAssociationViewModel(
    navBackStackEntry: NavBackStackEntry,
): SocialAssociationSharedViewModel {
    // The graph's route object is the key for the back stack lookup below, so it must be the same
    // class passed as route when the graph is built.
    val graphRoute = BravetroGraph.LoginGraph.SocialAssociationGraph
    val navController = localNavController.current
    // Keyed on the calling screen's entry, so the lookup and its log line run again only when that
    // entry changes, not on every recomposition.
    val parentEntry = remember(navBackStackEntry) {
        composeNavigationLog("${SocialAssociationSharedViewModel::class.simpleName ?: ""} scoped to nav graph with route: ${graphRoute::class.qualifiedName}")
        // getBackStackEntry throws when the graph is not on the back stack, so callers outside
        // this graph would crash here.
        navController.getBackStackEntry(graphRoute)
    }

    // Using the graph entry as the owner gives every screen in the graph the same instance, which
    // lives until the whole graph is popped.
    return hiltViewModel(parentEntry)
}

/**
 * Builds the nested graph in its own builder and adds it to the receiver only at the end, after
 * every destination is registered.
 */
@Suppress("RestrictedApi")
fun NavGraphBuilder.socialAssociationGraph() {
    val graphRoute = BravetroGraph.LoginGraph.SocialAssociationGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.LoginGraph.SocialAssociationGraph::class.qualifiedName}")

    // The graph's start destination comes from the route object, so navigating to the graph route
    // opens that screen; the graph route itself declares no custom argument types.
    val navigation = NavGraphBuilder(
        provider = provider,
        startDestination = graphRoute.startDestination,
        route = BravetroGraph.LoginGraph.SocialAssociationGraph::class,
        typeMap = emptyMap(),
    )

    run {
        // The Start screen decodes the entry's arguments into the Start class. This needs the
        // typeMap registered for the same class.
        val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            SocialAssociationStartDestination(it)
        }
        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.SocialAssociationGraph.Start::class.qualifiedName}")
        // The map comes from the Start class annotations and is shared by its deep links and its
        // destination, so both parse arguments the same way.
        val typeMap = BravetroGraph.LoginGraph.SocialAssociationGraph.Start::class.createNavTypeMapFromAnnotations() + emptyMap()
        // Each pattern becomes one deep link; a class with no declared patterns yields an empty
        // list and no deep links.
        val deepLinks = BravetroGraph.LoginGraph.SocialAssociationGraph.Start::class.getDeepLinks().map { uriPattern ->
            val link = navDeepLink(uriPattern, BravetroGraph.LoginGraph.SocialAssociationGraph.Start::class, typeMap) {}
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
            link
        }
        // The navigator comes from the nested builder's provider, the same provider the graph was
        // created with.
        val compose = ComposeNavigatorDestinationBuilder(
            navigation.provider.getNavigator(ComposeNavigator::class.java),
            BravetroGraph.LoginGraph.SocialAssociationGraph.Start::class,
            typeMap,
            content,
        )
        deepLinks.forEach { compose.deepLink(it) }

        // Null transitions leave the choice of animation to the NavHost defaults rather than
        // setting one for this screen.
        compose.enterTransition = null
        compose.exitTransition = null
        compose.popEnterTransition = null
        compose.popExitTransition = null
        compose.sizeTransform = null

        // Registers the screen in the nested builder, so it is reachable only through this graph.
        navigation.destination(compose)
    }

    // Success follows the same steps as Start, with its own class, type map and deep links.
    run {
        val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            SocialAssociationSuccessDestination(it)
        }
        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.SocialAssociationGraph.Success::class.qualifiedName}")
        val typeMap = BravetroGraph.LoginGraph.SocialAssociationGraph.Success::class.createNavTypeMapFromAnnotations() + emptyMap()
        val deepLinks = BravetroGraph.LoginGraph.SocialAssociationGraph.Success::class.getDeepLinks().map { uriPattern ->
            val link = navDeepLink(uriPattern, BravetroGraph.LoginGraph.SocialAssociationGraph.Success::class, typeMap) {}
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
            link
        }
        val compose = ComposeNavigatorDestinationBuilder(
            navigation.provider.getNavigator(ComposeNavigator::class.java),
            BravetroGraph.LoginGraph.SocialAssociationGraph.Success::class,
            typeMap,
            content,
        )
        deepLinks.forEach { compose.deepLink(it) }

        compose.enterTransition = null
        compose.exitTransition = null
        compose.popEnterTransition = null
        compose.popExitTransition = null
        compose.sizeTransform = null

        navigation.destination(compose)
    }

    // Failure is registered the same way; its screen also receives the back stack entry to read
    // its arguments.
    run {
        val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            SocialAssociationFailureDestination(it)
        }
        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.SocialAssociationGraph.Failure::class.qualifiedName}")
        val typeMap = BravetroGraph.LoginGraph.SocialAssociationGraph.Failure::class.createNavTypeMapFromAnnotations() + emptyMap()
        val deepLinks = BravetroGraph.LoginGraph.SocialAssociationGraph.Failure::class.getDeepLinks().map { uriPattern ->
            val link = navDeepLink(uriPattern, BravetroGraph.LoginGraph.SocialAssociationGraph.Failure::class, typeMap) {}
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
            link
        }
        val compose = ComposeNavigatorDestinationBuilder(
            navigation.provider.getNavigator(ComposeNavigator::class.java),
            BravetroGraph.LoginGraph.SocialAssociationGraph.Failure::class,
            typeMap,
            content,
        )
        deepLinks.forEach { compose.deepLink(it) }

        compose.enterTransition = null
        compose.exitTransition = null
        compose.popEnterTransition = null
        compose.popExitTransition = null
        compose.sizeTransform = null

        navigation.destination(compose)
    }

    run {
        // This content ignores the entry and passes nothing to the screen, but its type map is
        // still built so any deep link arguments parse.
        val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            SocialAssociationEmailConfirmedDestination()
        }
        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.SocialAssociationGraph.EmailConfirmed::class.qualifiedName}")
        val typeMap = BravetroGraph.LoginGraph.SocialAssociationGraph.EmailConfirmed::class.createNavTypeMapFromAnnotations() + emptyMap()
        val deepLinks = BravetroGraph.LoginGraph.SocialAssociationGraph.EmailConfirmed::class.getDeepLinks().map { uriPattern ->
            val link = navDeepLink(uriPattern, BravetroGraph.LoginGraph.SocialAssociationGraph.EmailConfirmed::class, typeMap) {}
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
            link
        }
        val compose = ComposeNavigatorDestinationBuilder(
            navigation.provider.getNavigator(ComposeNavigator::class.java),
            BravetroGraph.LoginGraph.SocialAssociationGraph.EmailConfirmed::class,
            typeMap,
            content,
        )
        deepLinks.forEach { compose.deepLink(it) }

        compose.enterTransition = null
        compose.exitTransition = null
        compose.popEnterTransition = null
        compose.popExitTransition = null
        compose.sizeTransform = null

        navigation.destination(compose)
    }

    // Builds the nested graph and adds it to the outer graph; any destination added to the nested
    // builder after this call would not be included.
    destination(navigation)
}
