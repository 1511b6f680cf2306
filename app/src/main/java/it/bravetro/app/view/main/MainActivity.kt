package it.bravetro.app.view.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute

import dagger.hilt.android.AndroidEntryPoint

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEventManager
import it.bravetro.app.view.main.state.BravetroNavigationBarState
import it.bravetro.app.view.main.widget.BravetroNavigationBar
import it.bravetro.app.view.routing.DeepLinksHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Launcher, deep-link and push target. It hosts MainNavHost above the bottom bar, which is shown
 * only on the start destinations of the nav-bar graphs, and hands the launch uri to DeepLinksHelper.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var deepLinksHelper: DeepLinksHelper

    @Inject
    override lateinit var inAppRatingHelper: InAppRatingTriggerEventManager

    @Inject
    override lateinit var sessionRepository: SessionRepository

    @Inject
    override lateinit var mobilePaymentHelper: MobilePaymentActivityHelper

    @Inject
    override lateinit var mobilePaymentForegroundNotificationManager: MobilePaymentForegroundNotificationManager

    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which clears the launch intent. A null uri is handed on too,
        // so whoever waits for the route is released.
        val uri = intent?.data
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            deepLinksHelper.manageIntentUriSuspend(uri)
        }
    }

    @Composable
    override fun Content() {
        val state by mainViewModel.uiState.collectAsStateWithLifecycle()
        val navController = localNavController.current
        Scaffold(
            contentWindowInsets = WindowInsets(0),
            bottomBar = {
                BravetroNavigationBar(
                    state = state,
                    onNavBarItemClicked = { action ->
                        mainViewModel.closeMainFab()
                        navController.navigate(action.graph) {
                            // Nav-bar graphs replace each other above Home instead of piling up.
                            if (action is BravetroNavigationBarState.Action.NavBar) {
                                popUpTo(BravetroGraph.HomeGraph.Home)
                                launchSingleTop = true
                            }
                        }
                    },
                    onMainFabClicked = mainViewModel::fabClicked,
                    onTooltipDismissed = { mainViewModel.updateTooltipStatusAsSeenJob(it) },
                )
            },
        ) { padding ->
            MainNavHost(Modifier.padding(padding))
        }
    }

    override suspend fun currentBackStackEntryListener(backStackEntry: NavBackStackEntry) {
        super.currentBackStackEntryListener(backStackEntry)
        val action = BravetroNavigationBarState.DEFAULT_ACTIONS.firstOrNull {
            backStackEntry.destination.hasRoute(it.graph.startDestination::class)
        }
        mainViewModel.updateBottomBarVisibility(action != null)
        action?.let { mainViewModel.updateNavBar(it) }
        mainViewModel.closeMainFab()
    }

    companion object {

        /**
         * Opens the app from its start in a new task, with [uri] as the deep link to route.
         */
        fun createIntent(context: Context, uri: Uri? = null): Intent =
            Intent(context, MainActivity::class.java)
                .setData(uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        /**
         * Drops the screens of the ended session and opens the login graph.
         */
        fun startAfterLogout(context: Context) {
            context.startActivity(
                createIntent(context).putBravetroNavigable(BravetroGraph.LoginGraph)
            )
        }
    }
}
