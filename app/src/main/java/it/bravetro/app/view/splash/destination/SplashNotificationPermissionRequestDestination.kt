/*
 * Provides the navigation entry to the splash notification-permission step and the composable
 * shown there. The composable initializes the permission view model with the splash origin and
 * renders its UI state through PermissionRequestScreen. Back press, the second button, success and
 * a granted permission all lead to home, while denial paths open the app's notification settings.
 * On Android 13 and above the first button runs a runtime permission check; below that it only
 * reads whether notifications are already enabled.
 */
package it.bravetro.app.view.splash.destination

import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.effect.PermissionEffectState
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.settings.screen.PermissionRequestScreen
import it.bravetro.app.view.settings.viewmodel.PermissionRequestScreenViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The builder lets callers add navigation options; the empty default navigates with none.
 */
fun NavController.navigateToSplashNotificationPermissionRequest(
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    navigate(BravetroGraph.SplashGraph.NotificationPermissionRequest,
        navOptions = navOptions(builder))
}

@Composable
fun SplashNotificationPermissionRequestDestination() {
    val context = LocalContext.current
    val navController = localNavController.current
    val viewModel: PermissionRequestScreenViewModel = hiltViewModel()

    // Keying the remembered block on viewModel gives the effect the same lambda across
    // recompositions, so it changes only when the view model instance does.
    UnitEffect(block = remember<suspend CoroutineScope.() -> Unit>(viewModel) {
        {
            viewModel.init(
                from = PermissionRequestScreenViewModel.FROM.SPLASH_NOTIFICATION)
        }
    })

    // Back press moves on to the next screen
    BackHandler {
        redirectToNext(navController)
    }

    viewModel.manageUiState {
        PermissionRequestScreen(
            state = it,
            onFirstButtonClick = remember(context, navController) {
                { effectState: PermissionEffectState ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        effectState.check(
                            context = context,
                            doOnGranted = {
                                redirectToNext(navController)
                            },
                            doOnPermanentlyDenied = {
                                redirectToSettings(context)
                            }
                        )
                    } else {
                        // Without a runtime prompt, the button either moves on when notifications
                        // are already on or sends the user to settings to turn them on.
                        if (AndroidUtils.isNotificationEnabled(context)) {
                            redirectToNext(navController)
                        } else {
                            redirectToSettings(context)
                        }
                    }
                }
            },
            onSecondButtonClick = remember(navController) {
                { redirectToNext(navController) }
            },
            onSuccess = remember(navController) {
                { redirectToNext(navController) }
            },
            onSettings = remember(context) {
                { redirectToSettings(context) }
            }
        )
    }
}

///////////////////////////////////////////////////////////////////////////////////////////////////

private fun redirectToNext(controller: NavHostController) {
    controller.navigateToHome()
}

/**
 * Used by both the permanently-denied branch and the screen's settings callback.
 */
private fun redirectToSettings(context: Context) {
    ExternalIntentUtils.openAppNotificationPermissionSettings(context = context)
}
