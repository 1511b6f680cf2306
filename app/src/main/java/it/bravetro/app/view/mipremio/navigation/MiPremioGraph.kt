/*
 * Registers a nested navigation graph of four type-safe routes and attaches it to the receiving
 * builder. A child NavGraphBuilder shares the receiver's navigator provider. Each route goes
 * through the same steps: build a NavType map from its annotations, turn its declared base paths
 * into deep links, create a Compose destination with both, set its transitions, then add it to the
 * child. The graph is attached to the receiver only after all four routes are added, so that
 * attach call must stay last.
 */
package it.bravetro.app.view.mipremio.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.widget.destinationSlideInTransition
import it.bravetro.app.compose.widget.destinationSlideOutTransition
import it.bravetro.app.view.mipremio.destination.MipremioEntryDestination
import it.bravetro.app.view.mipremio.destination.MipremioProductDetailDestination
import it.bravetro.app.view.mipremio.destination.MipremioProductsListDestination
import it.bravetro.app.view.mipremio.viewmodel.MiPremioBarcodeViewModel
import it.bravetro.app.view.rewardbarcode.destination.RewardBarcodeDestination
import kotlin.reflect.KType

fun NavGraphBuilder.miPremioGraph() {
    val graph: BravetroGraph = BravetroGraph.MiPremioGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.MiPremioGraph::class.qualifiedName}")
    // The child builder takes its start destination from the graph object. That start destination
    // should name one of the routes registered below, because the graph opens there. The empty map
    // means the graph route itself carries no typed arguments.
    val builder = NavGraphBuilder(
        provider,
        graph.startDestination,
        BravetroGraph.MiPremioGraph::class,
        emptyMap()
    )

    // Entry
    composeNavigationLog("init route: ${BravetroGraph.MiPremioGraph.Entry::class.qualifiedName}")
    // Adding the empty map leaves the annotation-derived map as it is. The same map goes to both
    // the deep links and the destination, so arguments parsed from a URI and from a typed route
    // decode the same way.
    val entryTypeMap = BravetroGraph.MiPremioGraph.Entry::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    // Each base path becomes one deep link, and the route's serialized arguments are appended to
    // its URI pattern. If no paths are declared, the list is empty and the route can only be
    // reached through in-app navigation.
    val entryDeepLinks = BravetroGraph.MiPremioGraph.Entry::class.getDeepLinks().map { basePath ->
        navDeepLink<BravetroGraph.MiPremioGraph.Entry>(basePath, entryTypeMap) {}.also { link ->
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
        }
    }
    // The Compose navigator is taken from the shared provider, so this destination is handled by
    // the same navigator as the host. The lambda is the screen content shown for the entry.
    val entryBuilder = ComposeNavigatorDestinationBuilder(
        builder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.MiPremioGraph.Entry::class,
        entryTypeMap
    ) { MipremioEntryDestination() }
    // Deep links must be attached before the builder is passed to destination(), which builds the
    // node from its current state.
    for (link in entryDeepLinks) {
        entryBuilder.deepLink(link)
    }
    // Null transitions set no animation for this destination, so whatever transitions are in
    // effect around it apply instead.
    entryBuilder.enterTransition = null
    entryBuilder.exitTransition = null
    entryBuilder.popEnterTransition = null
    entryBuilder.popExitTransition = null
    entryBuilder.sizeTransform = null
    // Builds the destination and adds it to the child graph only, not directly to the receiver.
    builder.destination(entryBuilder)

    // ProductsList
    composeNavigationLog("init route: ${BravetroGraph.MiPremioGraph.ProductsList::class.qualifiedName}")
    val productsListTypeMap = BravetroGraph.MiPremioGraph.ProductsList::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    val productsListDeepLinks = BravetroGraph.MiPremioGraph.ProductsList::class.getDeepLinks().map { basePath ->
        navDeepLink<BravetroGraph.MiPremioGraph.ProductsList>(basePath, productsListTypeMap) {}.also { link ->
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
        }
    }
    val productsListBuilder = ComposeNavigatorDestinationBuilder(
        builder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.MiPremioGraph.ProductsList::class,
        productsListTypeMap
    ) { MipremioProductsListDestination() }
    for (link in productsListDeepLinks) {
        productsListBuilder.deepLink(link)
    }
    productsListBuilder.enterTransition = null
    productsListBuilder.exitTransition = null
    productsListBuilder.popEnterTransition = null
    productsListBuilder.popExitTransition = null
    productsListBuilder.sizeTransform = null
    builder.destination(productsListBuilder)

    // ProductDetail
    composeNavigationLog("init route: ${BravetroGraph.MiPremioGraph.ProductDetail::class.qualifiedName}")
    val productDetailTypeMap = BravetroGraph.MiPremioGraph.ProductDetail::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    val productDetailDeepLinks = BravetroGraph.MiPremioGraph.ProductDetail::class.getDeepLinks().map { basePath ->
        navDeepLink<BravetroGraph.MiPremioGraph.ProductDetail>(basePath, productDetailTypeMap) {}.also { link ->
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
        }
    }
    val productDetailBuilder = ComposeNavigatorDestinationBuilder(
        builder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.MiPremioGraph.ProductDetail::class,
        productDetailTypeMap
    ) { MipremioProductDetailDestination() }
    for (link in productDetailDeepLinks) {
        productDetailBuilder.deepLink(link)
    }
    productDetailBuilder.enterTransition = null
    productDetailBuilder.exitTransition = null
    productDetailBuilder.popEnterTransition = null
    productDetailBuilder.popExitTransition = null
    productDetailBuilder.sizeTransform = null
    builder.destination(productDetailBuilder)

    // Barcode: slides in and out, also when popping
    val slideIn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
        { destinationSlideInTransition }
    val slideOut: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
        { destinationSlideOutTransition }
    // The slide lambdas ignore their scope and always return the same shared transitions. Because
    // they are reused for pop, returning to the barcode screen slides in just as pushing it does,
    // and leaving it slides out both ways.
    composeNavigationLog("init route: ${BravetroGraph.MiPremioGraph.Barcode::class.qualifiedName}")
    val barcodeTypeMap = BravetroGraph.MiPremioGraph.Barcode::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    val barcodeDeepLinks = BravetroGraph.MiPremioGraph.Barcode::class.getDeepLinks().map { basePath ->
        navDeepLink<BravetroGraph.MiPremioGraph.Barcode>(basePath, barcodeTypeMap) {}.also { link ->
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
        }
    }
    // The barcode screen is reused from the reward barcode package. It is specialised here through
    // its view model type parameter.
    val barcodeBuilder = ComposeNavigatorDestinationBuilder(
        builder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.MiPremioGraph.Barcode::class,
        barcodeTypeMap
    ) { RewardBarcodeDestination<MiPremioBarcodeViewModel>() }
    for (link in barcodeDeepLinks) {
        barcodeBuilder.deepLink(link)
    }
    barcodeBuilder.enterTransition = slideIn
    barcodeBuilder.exitTransition = slideOut
    barcodeBuilder.popEnterTransition = slideIn
    barcodeBuilder.popExitTransition = slideOut
    barcodeBuilder.sizeTransform = null
    builder.destination(barcodeBuilder)

    // This builds the child graph and adds it to the receiver. Routes added to the child builder
    // after this call would not be part of the graph.
    destination(builder)
}
