/*
 * Hosts the app's Compose navigation for the activities that extend it. A launch intent may carry
 * a serialized navigable. putBravetroNavigable writes it, and onCreate reads it back to pick the
 * start destination, falling back to the splash graph. BravetroApp wraps the subclass's Content in
 * the theme and provides a nav controller through localNavController. MainNavHost builds the host
 * and starts three effects: one reacts to each back-stack change by setting status bar icons and
 * reporting the route to the rating helper, and two navigate to login or to a payment alert when
 * their flows emit while the activity is resumed.
 */
package it.bravetro.app.view.abstracts

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.BravetroNavHost
import it.bravetro.app.compose.navigation.BravetroNavigable
import it.bravetro.app.compose.navigation.DestinationConfig
import it.bravetro.app.compose.navigation.DestinationConfigs
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.theme.BravetroTheme
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEventManager
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.mobilepayment.destination.navigateToBravetroPayTransactionAlertDialog

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Abstraction for navigation activity to add support for Navigation.
 */
abstract class ANavActivity : ABravetroActivity() {

    companion object {
        private const val BUNDLE_KEY = "bundle_key"

        /**
         * Stores the navigable as a JSON string under BUNDLE_KEY and returns the same intent so
         * calls can be chained; onCreate decodes it with the same serializer.
         */
        fun Intent.putBravetroNavigable(navigable: BravetroNavigable): Intent {
            putExtra(
                BUNDLE_KEY,
                Json.encodeToString(
                    BravetroNavigable.serializer(),
                    navigable,
                ),
            )
            return this
        }
    }

    /**
     * Assigned in onCreate before setContent runs, so the composables that read it always find it
     * initialized.
     */
    private lateinit var startDestination: BravetroNavigable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat
            .getInsetsController(window, window.decorView)
            .systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Decoding uses the nullable serializer, so both a missing extra and a JSON null end up at
        // SplashGraph; a malformed string makes decodeFromString throw.
        startDestination = intent
            .getStringExtra(BUNDLE_KEY)
            ?.let { Json.decodeFromString(BravetroNavigable.serializer().nullable, it) }
            ?: BravetroGraph.SplashGraph
        // Clear the launch intent.
        intent = null
        setContent { BravetroApp() }
    }

    @Composable
    private fun BravetroApp() {
        BravetroTheme {
            val navController = rememberNavController()
            // Providing the controller here is what lets MainNavHost and its effects read
            // localNavController.current.
            CompositionLocalProvider(localNavController provides navController) {
                Content()
            }
        }
    }

    /**
     * Reads localNavController, so it must be called from Content(), which runs inside the
     * provider set up in BravetroApp.
     */
    @Composable
    protected fun MainNavHost(modifier: Modifier = Modifier) {
        BravetroNavHost(startDestination = startDestination, modifier = modifier)
        CurrentBackStackEntryEffect()
        SessionExitEffect()
        BravetroPayTransactionEffect()
    }

    @Composable
    private fun SessionExitEffect() {
        val navController = localNavController.current
        // Collects only while the lifecycle is at least RESUMED and, on each session exit,
        // navigates to login with flushBackStack applied in the navigation options.
        sessionRepository
            .sessionExitFlow
            .collectAsEffectWithLifecycle(
                state = Lifecycle.State.RESUMED,
            ) {
                navController.navigateToLogin {
                    flushBackStack()
                }
            }
    }

    @Composable
    abstract fun Content()

    @Composable
    private fun CurrentBackStackEntryEffect() = localNavController.current
        .currentBackStackEntryFlow
        .collectAsEffectWithLifecycle {
            currentBackStackEntryListener(it)
        }

    /**
     * Runs for every emitted back-stack entry. Destinations without a config use
     * DestinationConfig.default, so the status bar icon style is set again on each navigation
     * rather than carried over. Overrides should call super to keep these steps.
     */
    protected open suspend fun currentBackStackEntryListener(backStackEntry: NavBackStackEntry) {
        val route = backStackEntry.destination.route
        composeNavigationLog("current route: $route")
        val destinationConfig = DestinationConfigs.get(backStackEntry) ?: DestinationConfig.default

        window?.let { window ->
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            // A light status bar appearance means dark icons, which is why statusBarDarkIcons maps
            // straight onto it.
            insetsController.isAppearanceLightStatusBars = destinationConfig.statusBarDarkIcons
        }

        // Entries whose destination has no route are not reported to the rating helper.
        route?.let {
            inAppRatingHelper.onNavigation(backStackEntry.id, it)
        }
    }

    abstract val inAppRatingHelper: InAppRatingTriggerEventManager

    @Composable
    private fun BravetroPayTransactionEffect() {
        val navController = localNavController.current
        // Each transaction info emitted while resumed opens the payment alert dialog for its
        // transaction id.
        mobilePaymentForegroundNotificationManager
            .transactionInfoFlow
            .collectAsEffectWithLifecycle(state = Lifecycle.State.RESUMED) { transactionInfo ->
                navController.navigateToBravetroPayTransactionAlertDialog(
                    transactionInfo.transactionId,
                )
            }
    }

}
