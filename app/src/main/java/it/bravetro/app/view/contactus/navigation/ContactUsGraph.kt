/*
 * Builds the nested navigation graph for the contact-us section and attaches it to the enclosing
 * NavGraphBuilder. contactUsGraph makes a child builder, registers three routes through the
 * private helper, then adds the finished graph as a single destination. The helper reads each
 * route class's nav types and deep links, logs them, and registers a composable destination.
 * Routes must be registered before destination(graphBuilder) runs.
 */
package it.bravetro.app.view.contactus.navigation

import androidx.compose.animation.AnimatedContentScope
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
import it.bravetro.app.view.contactus.destination.ContactUsDestination
import it.bravetro.app.view.contactus.destination.CorporateDataDestination
import it.bravetro.app.view.contactus.destination.ReportAndSuggestionDestination

fun NavGraphBuilder.contactUsGraph() {
    val contactUsGraph: BravetroGraph = BravetroGraph.ContactUsGraph

    composeNavigationLog("init nested graph: ${BravetroGraph.ContactUsGraph::class.qualifiedName}")

    // The child builder is keyed by the ContactUsGraph class and given an empty type map, so the
    // graph route itself takes no arguments; its start destination has to be one of the routes
    // registered below for the graph to build.
    val graphBuilder = NavGraphBuilder(
        provider,
        contactUsGraph.startDestination,
        BravetroGraph.ContactUsGraph::class,
        emptyMap()
    )
    graphBuilder.contactUsDestination<BravetroGraph.ContactUsGraph.ContactUs> { ContactUsDestination() }
    graphBuilder.contactUsDestination<BravetroGraph.ContactUsGraph.CorporateData> { CorporateDataDestination() }
    graphBuilder.contactUsDestination<BravetroGraph.ContactUsGraph.ReportAndSuggestions> { ReportAndSuggestionDestination() }
    // Builds the child graph and adds it to the outer builder, so routes added to graphBuilder
    // after this line would not be part of it.
    destination(graphBuilder)
}

// Registers a composable destination for route T, with its annotated nav types and deep links and no transitions.
private inline fun <reified T : BravetroDestination> NavGraphBuilder.contactUsDestination(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composeNavigationLog("init route: ${T::class.qualifiedName}")
    val typeMap = T::class.createNavTypeMapFromAnnotations()
    // Each deep-link pattern becomes a NavDeepLink that uses the same type map as the destination,
    // so URI arguments are parsed with the route's custom nav types.
    val deepLinks = T::class.getDeepLinks().map { deepLink ->
        navDeepLink<T>(deepLink, typeMap) {}.also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    val destinationBuilder = ComposeNavigatorDestinationBuilder(
        provider.getNavigator(ComposeNavigator::class.java),
        T::class,
        typeMap,
        content
    )
    for (deepLink in deepLinks) {
        destinationBuilder.deepLink(deepLink)
    }
    // Null leaves these transitions to whatever the hosting NavHost supplies rather than setting
    // any per destination.
    destinationBuilder.enterTransition = null
    destinationBuilder.exitTransition = null
    destinationBuilder.popEnterTransition = null
    destinationBuilder.popExitTransition = null
    destinationBuilder.sizeTransform = null
    destination(destinationBuilder)
}
