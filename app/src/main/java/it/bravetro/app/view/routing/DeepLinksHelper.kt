/*
 * Holds pending deep-link routes in two state flows and sorts URIs into categories by prefix.
 * manageIntentUriSuspend resolves an incoming URI through Firebase Dynamic Links, falling back to
 * the raw URI. It fires tracking in a child coroutine and publishes a Route that
 * getRouteUriSuspend waits for. navigateThroughLogin and navigateThroughAddCard park a URI in the
 * second flow before navigating, so the destination can read it with getLoginRouteUriSuspend. The
 * consume methods and flush reset both flows to None, and the companion's lists decide which
 * category a URI belongs to.
 */
package it.bravetro.app.view.routing

import android.net.Uri
import androidx.navigation.NavController
import com.adobe.marketing.mobile.CampaignClassic
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import it.bravetro.app.commons.extensions.orUndefined
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.login.destination.navigateToLogin
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Keeps the pending deep-link routes received by the app.
 *
 * This class is to help managing the most tricky part of the deep-link logics.
 */
class DeepLinksHelper @Inject constructor(
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) : IFlushableRepository {

    /**
     * [Valid] holds the deep-link [Uri] to route to, [None] means no route is pending.
     */
    sealed interface Route {
        data class Valid(val uri: Uri) : Route
        data object None : Route
    }

    /**
     * A null start value means nothing has been decided yet; routeFlow drops nulls, so
     * getRouteUriSuspend suspends until manageIntentUriSuspend or consumeRoute sets a Route.
     */
    private val _routeFlow = MutableStateFlow<Route?>(null)
    private val routeFlow = _routeFlow.asStateFlow().filterNotNull()

    /**
     * This flow is not null-filtered, so getLoginRouteUriSuspend returns at once, with null, when
     * nothing has been stored.
     */
    private val _loginRouteFlow = MutableStateFlow<Route?>(null)
    private val loginRouteFlow = _loginRouteFlow.asStateFlow()

    /**
     * coroutineScope keeps this call from returning until the launched tracking job ends, and all
     * the work runs on the injected IO dispatcher. A null uri still publishes None so that waiters
     * resume with null instead of hanging.
     */
    suspend fun manageIntentUriSuspend(uri: Uri?): Unit = coroutineScope {
        withContext(dispatcher) {
            if (uri == null) _routeFlow.value = Route.None
            else {
                composeNavigationLog("trying to handle deepLink: $uri")
                // falls back to the original uri when it can't be resolved as a dynamic link
                val deepLink = runCatching {
                    // checkNotNull turns a resolved result without a link into a failure, so
                    // runCatching yields null and the elvis operator falls back to the incoming
                    // uri; any exception from the lookup takes the same path.
                    checkNotNull(FirebaseDynamicLinks.getInstance().getDynamicLink(uri).await().link)
                }.onSuccess {
                    composeNavigationLog("firebase dynamic link resolved: $uri")
                }.getOrNull() ?: uri

                // Tracking runs as a child job, so the route below is published without waiting
                // for it, while the function itself still returns only after tracking ends.
                launch {
                    trackClickedNotificationIfNeeded(deepLink)
                    trackActionAperturaDeepLink(deepLink)
                }
                _routeFlow.value = Route.Valid(deepLink)
            }
        }
    }

    fun navigateThroughLogin(
        navController: NavController,
        uri: Uri
    ) {
        // A URI the current navigation graph can't match leaves the stored login route untouched
        // and does not navigate.
        if (!navController.graph.hasDeepLink(uri)) {
            composeNavigationLog("no deepLink found")
            return
        }
        // Stored before navigating so the login destination can already read it through
        // getLoginRouteUriSuspend.
        _loginRouteFlow.value = Route.Valid(uri)
        navController.navigateToLogin()
    }

    fun navigateThroughAddCard(
        navController: NavController,
        uri: Uri
    ) {
        if (!navController.graph.hasDeepLink(uri)) {
            composeNavigationLog("no deepLink found")
            return
        }
        // The add-card path writes the same flow as the login path, so both share
        // getLoginRouteUriSuspend and consumeLoginRoute, and the later call overwrites the earlier
        // one.
        _loginRouteFlow.value = Route.Valid(uri)
        navController.navigateToAddCard()
    }

    /**
     * Suspends until a non-null Route exists, then yields its uri, or null for None.
     */
    suspend fun getRouteUriSuspend(): Uri? =
        (routeFlow.first() as? Route.Valid)?.uri

    /**
     * Yields null both when nothing was ever stored and after consumeLoginRoute.
     */
    suspend fun getLoginRouteUriSuspend(): Uri? =
        (loginRouteFlow.first() as? Route.Valid)?.uri

    fun consumeRoute() {
        // Sets None rather than null, so a later getRouteUriSuspend returns null at once instead
        // of waiting for a new intent.
        _routeFlow.value = Route.None
    }

    fun consumeLoginRoute() {
        _loginRouteFlow.value = Route.None
    }

    /**
     * Clears both pending routes.
     */
    override val flush: suspend () -> Unit = {
        consumeRoute()
        consumeLoginRoute()
    }

    private fun trackClickedNotificationIfNeeded(uri: Uri) {
        // The Campaign Classic click is sent only when _mId is present, and a missing _dId is sent
        // as an empty string.
        uri.getQueryParameter("_mId")?.let {
            CampaignClassic.trackNotificationClick(
                mapOf(
                    "_mId" to it,
                    "_dId" to (uri.getQueryParameter("_dId") ?: ""),
                )
            )
        }

        val isRich = uri.getQueryParameter("notification_is_rich")
        val notificationName = uri.getQueryParameter("notification_name")
        val exitLink = uri.getQueryParameter("notification_exit_link")

        // Tracking is skipped only when all three parameters are missing or empty; one present
        // value is enough to track.
        if (isRich.isNullOrEmpty() && notificationName.isNullOrEmpty() && exitLink.isNullOrEmpty())
            return

        // toBoolean is true only for "true" in any letter case, so notification_is_rich=TRUE gives
        // true and a missing value gives false.
        TrackingManager.NOTIFICATION.trackAction_TapSuNotificaPush(
            isRich.orEmpty().toBoolean(),
            notificationName.orEmpty(),
            exitLink.fromBravetroApp()
        )
    }

    private fun trackActionAperturaDeepLink(uri: Uri) {
        uri.run {
            // Joins the six parameters in this fixed order with ":", and each missing one is
            // replaced by orUndefined(); for example, only utm_source=a gives "a" followed by five
            // orUndefined() results.
            TrackingManager.NOTIFICATION.trackAction_AperturaDeepLink(
                listOf(
                    getQueryParameter("utm_source"),
                    getQueryParameter("utm_medium"),
                    getQueryParameter("utm_term"),
                    getQueryParameter("utm_content"),
                    getQueryParameter("utm_campaign"),
                    getQueryParameter("keyword")
                ).joinToString(separator = ":") { it.orUndefined() }
            )
        }
    }

    companion object {
        private val splashUris = listOf(
            "https://app.store.example/conferma-email",
            "https://www.store.example/registrazione/conferma-email.html",
            "https://app.store.example/conferma-nuova-email",
            "https://app.store.example/conferma-associazione-utenza-social",
            "https://app.store.example/cambia-password",
        )

        private val welcomePageRedirectionUris = listOf(
            "internal://update_privacy",
            "internal://recipes_landing",
            "internal://couponing_landing",
            "internal://mobilepayment/landing",
            "internal://sustainability",
            "internal://online_shopping",
        )

        private val bannerRedirectionUris = listOf(
            "internal://route/digital_preferences",
            "internal://route/space_anniversary",
            "internal://route/bravetro_days",
            "auth://web",
            "internal://redirect/volantini",
            "internal://redirect/volantinobassiefissi",
            "internal://redirect/volantino",
            "internal://redirect/couponing_landing",
            "internal://redirect/mobilepayment/landing",
            "internal://redirect/sustainability",
            "internal://redirect/online_shopping",
            "internal://redirect/transparency_manifest",
            "internal://redirect/digital_stamp",
            "internal://redirect/school_books",
            "internal://route/asd_initiative"
        )

        private val notificationRedirectionUris = listOf(
            "internal://aggiuntaCarta",
            "internal://dettaglioCarta",
            "internal://schedaPdv",
            "internal://volantino",
            "internal://ricetta",
            "internal://route/couponing_landing",
            "internal://route/couponing_detail"
        )

        private val guestUris = listOf(
            "cndmob",
            "https://app.store.example/home_page",
            "https://app.store.example/home_leaflets",
            "https://www.store.example/ricette",
            "https://app.store.example/app-internal/sustainability",
            "https://app.store.example/sustainability/aworld",
            "internal://redirect/volantinobassiefissi",
            "internal://route/leaflet_promotion",
            "internal://redirect/volantini",
            "internal://redirect/volantino",
            "internal://volantino",
            "internal://redirect/online_shopping",
            "internal://route/online_shopping",
            "internal://online_shopping",
            "internal://route/access_bridge",
            "internal://redirect/bravetro_url",
            "internal://redirect/sustainability",
            "internal://route/sustainability/home",
            "internal://sustainability",
            "internal://route/store_detail",
            "internal://schedaPdv",
            "internal://route/recipes",
            "internal://recipes_landing",
            "internal://ricetta",
            "internal://route/insurances_my_protections",
            "internal://route/insurances_services",
            "internal://route/reports_and_suggestions"
        )

        fun isSplashUri(uri: Uri) = uri.check(splashUris)
        fun isBannerRedirectionUri(uri: Uri) = uri.check(bannerRedirectionUris)
        fun isWelcomePageRedirectionUri(uri: Uri) = uri.check(welcomePageRedirectionUris)
        fun isNotificationRedirectionUri(uri: Uri) = uri.check(notificationRedirectionUris)
        fun isGuestUri(uri: Uri) = uri.check(guestUris)

        private fun Uri.check(uris: List<String>): Boolean =
            uris.any { toString().startsWith(it, ignoreCase = true) }
    }
}
