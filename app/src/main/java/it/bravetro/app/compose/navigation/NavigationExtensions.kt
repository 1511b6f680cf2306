/*
 * Supplies Compose Navigation helpers for type-safe routes: a composition local holding the
 * NavHostController, back-stack shortcuts, banner routing, and registration of destinations,
 * dialogs and nested graphs. Each route's custom argument types and deep-link base paths come from
 * @NavType and @DeepLink annotations on its class. bravetroDestination and
 * bravetroDialogDestination turn those annotations into one type map, used both by the route and
 * by every deep link. toRouteWithNavTypes rebuilds the same map to decode arguments from a
 * SavedStateHandle, so it must get the same extra entries as at registration. Custom arguments
 * travel as Parcelables in Bundles and as URI-encoded JSON in route strings.
 */
package it.bravetro.app.compose.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.getParcelableCompat
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.routing.DeepLinksHelper
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.createType

/**
 * Reading current without a provider throws this error, so code that may run outside the NavHost
 * should use currentSafe.
 */
val localNavController: ProvidableCompositionLocal<NavHostController> =
    compositionLocalOf { error("No NavController found!") }

/** return the current [NavHostController], otherwise `null` if none is provided in the composition */
val ProvidableCompositionLocal<NavHostController>.currentSafe: NavHostController?
    @Composable
    get() = currentComposer.currentCompositionLocalMap.let { locals -> try {
        // The default factory of localNavController throws when nothing is provided, so the catch
        // turns a missing provider into null instead of a crash.
        locals[localNavController]
    } catch (e: Throwable) {
        null
    } }

/**
 * Pops inclusively up to the destination with id 0, so the back stack is emptied before the new
 * destination is pushed.
 */
fun NavOptionsBuilder.flushBackStack() {
    popUpTo(0) { inclusive = true }
}

/**
 * Home itself stays on the stack unless the builder sets inclusive, and the builder can also set
 * saveState.
 */
fun NavOptionsBuilder.popUpToHome(builder: PopUpToBuilder.() -> Unit = {}) {
    val popUpToRoute = BravetroGraph.HomeGraph.Home::class
    popUpTo(popUpToRoute, builder)
}

/**
 * Checks only the entry directly below the current one, and gives false when there is no previous
 * entry.
 */
fun NavController.isStartedFromHome(): Boolean {
    return previousBackStackEntry?.destination
        ?.hasRoute(BravetroGraph.HomeGraph.Home::class) ?: false
}

/**
 * A banner with a missing or empty url is only logged. A url matching a graph deep link that
 * DeepLinksHelper accepts navigates inside the app. Any other url opens the web view.
 */
fun NavController.navigateWithBanner(banner: BannerItem) {
    // takeIf turns an empty string into null, so empty urls take the log branch instead of
    // parsing.
    val bannerUrl = banner.urlInfo?.url?.takeIf { it.isNotEmpty() }
    val uri = bannerUrl?.toUri()
    if(uri != null){
        // Matches against every deep link registered anywhere in the graph, not only the current
        // destination's.
        val hasDeepLink = graph.hasDeepLink(uri)
        if(hasDeepLink && DeepLinksHelper.isBannerRedirectionUri(uri)){
            navigate(uri)
        } else {
            // open web
            val finalCopy = banner.urlInfo.copy(url = Uri.decode(banner.urlInfo.url))
            navigateToWebView(urlInfo = finalCopy)
        }
    } else {
        composeNavigationLog("No url redirection provided by banner")
    }
}

@PublishedApi
internal fun KClass<out BravetroDestination>.getDeepLinks(): List<String> {
    return annotations
        .filterIsInstance<DeepLink>()
        .map { it.value }
}

/**
 * Keys are built with the annotation's nullable flag, so they must match the route property's
 * declared nullability exactly, or Navigation won't find the custom type. If two annotations
 * produce the same KType, associate keeps the last one.
 */
@PublishedApi
internal fun KClass<out BravetroDestination>.createNavTypeMapFromAnnotations(): Map<KType, androidx.navigation.NavType<Parcelable?>> {
    return annotations
        .filterIsInstance<NavType>()
        .associate {
            val kType = it.value.createType(nullable = it.isNullableAllowed)
            // The unchecked cast lets one map hold NavTypes for different Parcelable classes.
            val nvType = createNavType(it.value, it.isNullableAllowed) as androidx.navigation.NavType<Parcelable?>
            kType to nvType
        }
}

/**
 * Builds a NavType that keeps the value as a Parcelable inside Bundles and as JSON inside route or
 * deep-link strings.
 */
@PublishedApi
internal fun <T : Parcelable> createNavType(clazz: KClass<T>, nullableAllowed: Boolean): androidx.navigation.NavType<T?> {
    val kType = clazz.createType(nullable = nullableAllowed)
    // The serializer is looked up for the exact KType, nullable or not, so T must be serializable
    // or this throws when the route is registered.
    val serializer = Json.serializersModule.serializer(kType) as KSerializer<T?>
    // Typed T? so that a route's null argument (e.g. WebView's interceptorHelper) reaches the
    // nullable serializer instead of failing Kotlin's non-null parameter check.
    return object : androidx.navigation.NavType<T?>(nullableAllowed) {
        override fun get(bundle: Bundle, key: String): T? {
            // Bundles hold the Parcelable form, so no JSON is involved when arguments are restored
            // from saved state.
            return bundle.getParcelableCompat(key, clazz)
        }

        override fun put(bundle: Bundle, key: String, value: T?) {
            bundle.putParcelable(key, value)
        }

        override fun parseValue(value: String): T {
            // Parses the JSON text taken from a route or deep-link string back into T.
            return Json.decodeFromString(serializer as DeserializationStrategy<T>, value)
        }

        override fun serializeAsValue(value: T?): String {
            // URI-encoding keeps JSON punctuation intact inside the route, for example {"a":1}
            // becomes %7B%22a%22%3A1%7D.
            val jsonResponse = Json.encodeToString(serializer, value)
            return Uri.encode(jsonResponse)
        }
    }
}

/**
 * Takes the start destination from the passed instance, so T needn't be an object.
 */
inline fun <reified T : BravetroGraph> NavGraphBuilder.bravetroGraph(
    graph: T,
    noinline builder: NavGraphBuilder.() -> Unit,
) {
    composeNavigationLog("init nested graph: ${T::class.qualifiedName}")

    navigation<T>(
        startDestination = graph.startDestination,
        builder = builder
    )
}

/**
 * Nested graph registered under the route [T]; it opens on the start destination of [T]'s object.
 */
inline fun <reified T : BravetroGraph> NavGraphBuilder.bravetroNestedGraph(
    composableRouteHostTypeMapping: Map<KType, androidx.navigation.NavType<*>> = emptyMap(),
    noinline builder: NavGraphBuilder.() -> Unit,
) {
    composeNavigationLog("init nested graph: ${T::class.qualifiedName}")

    // T must be a Kotlin object, since objectInstance is null for other classes and requireNotNull
    // then throws IllegalArgumentException.
    navigation<T>(
        startDestination = requireNotNull(T::class.objectInstance).startDestination,
        typeMap = composableRouteHostTypeMapping,
        builder = builder
    )
}

/**
 * Deep links of the destinations open on the VIEW action.
 */
val bravetroDestinationDeepLinkConfig: NavDeepLinkDslBuilder.() -> Unit = { action = Intent.ACTION_VIEW }

/**
 * The map must equal the one used at registration, including the extra entries, or decoding a
 * custom-typed argument fails.
 */
inline fun <reified T : BravetroDestination> SavedStateHandle.toRouteWithNavTypes(
    additionalTypeMapEntries: Map<KType, androidx.navigation.NavType<*>> = emptyMap(),
): T =
    toRoute<T>(
        typeMap = T::class.createNavTypeMapFromAnnotations()
                + additionalTypeMapEntries
    )

/**
 * popEnterTransition and popExitTransition default to the enter and exit transitions, so back
 * navigation animates the same way unless overridden.
 */
inline fun <reified T: BravetroDestination> NavGraphBuilder.bravetroDestination(
    additionalTypeMapEntries: Map<KType, androidx.navigation.NavType<*>> = emptyMap(),
    noinline enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    noinline exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    noinline popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    noinline popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    noinline content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit),
) {
    composeNavigationLog("init route: ${T::class.qualifiedName}")

    // On a duplicate KType, Map plus keeps the entry from additionalTypeMapEntries.
    val typeMap = T::class.createNavTypeMapFromAnnotations() + additionalTypeMapEntries
    val uriPatterns = T::class.getDeepLinks()
    // Each @DeepLink value becomes a base path for T's route, built with the same type map, so
    // deep-link arguments parse like route arguments. Each link only matches VIEW intents.
    val deepLinks = uriPatterns.map { pattern ->
        navDeepLink<T>(
            basePath = pattern,
            typeMap = typeMap
        ) { action = Intent.ACTION_VIEW }.also { navDeepLink ->
            composeNavigationLog(" - deeplink: ${navDeepLink.uriPattern}")
        }
    }

    composable<T>(
        typeMap = typeMap,
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        sizeTransform = null,
        content = content,
    )
}

/**
 * Dialog version of bravetroDestination with no transitions, and by default the dialog is not
 * limited to the platform width and does not fit system windows.
 */
inline fun <reified T: BravetroDestination> NavGraphBuilder.bravetroDialogDestination(
    additionalTypeMapEntries: Map<KType, androidx.navigation.NavType<*>> = emptyMap(),
    dialogProperties: DialogProperties = DialogProperties(
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false,
    ),
    noinline content: @Composable (NavBackStackEntry) -> Unit,
) {
    composeNavigationLog("init route: ${T::class.qualifiedName}")

    val typeMap = T::class.createNavTypeMapFromAnnotations() + additionalTypeMapEntries
    val uriPatterns = T::class.getDeepLinks()
    val deepLinks = uriPatterns.map { pattern ->
        navDeepLink<T>(
            basePath = pattern,
            typeMap = typeMap
        ) { action = Intent.ACTION_VIEW }.also { navDeepLink ->
            composeNavigationLog(" - deeplink: ${navDeepLink.uriPattern}")
        }
    }

    dialog<T>(
        typeMap = typeMap,
        deepLinks = deepLinks,
        dialogProperties = dialogProperties,
        content = content,
    )
}

@PublishedApi
internal fun composeNavigationLog(string: String) {
}
