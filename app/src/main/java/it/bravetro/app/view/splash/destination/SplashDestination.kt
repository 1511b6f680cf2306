/*
 * Drives the splash screen by connecting a SplashViewModel to the screen, a
 * notification-permission check and one-shot navigation events. manageUiState draws SplashScreen
 * and routes dialog callbacks by request code, which either goes home or runs startupJob again.
 * The notification result reaches the view model through updateNotificationPermissionState, either
 * from a runtime request or from reading the current setting. manageUiEvents turns each Redirect
 * into a navigation, or, for a blocked version, expands a bottom sheet whose content comes from
 * blockedVersionSheetContent.
 */
package it.bravetro.app.view.splash.destination

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.navOptions
import it.bravetro.app.compose.effect.PermissionsEffect
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.effect.rememberPermissionHandlerState
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.model.permission.OnResumeRequestType
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.card.destination.navigateToCardDematerialized
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.splash.SplashScreen
import it.bravetro.app.view.splash.viewmodel.SplashViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

@Composable
fun SplashDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    val viewModel: SplashViewModel = hiltViewModel()

    // region BLOCKED VERSION BOTTOM SHEET

    val sheetState = rememberBravetroSheetState(false)

    // The sheet at the end of this function reads this value, while sheetState alone controls
    // whether the sheet is expanded.
    val sheetContentState by viewModel.blockedVersionSheetContent.collectAsStateWithLifecycle()

    // endregion

    viewModel.manageUiState(
        onOkPressed = { reqCode, _ ->
            when (reqCode) {
                // For a logged user, confirming the courtesy page goes home instead of retrying.
                // The other two codes run startupJob again. Any other code does nothing and still
                // returns true.
                SplashViewModel.ReqCode.COURTESY_PAGE_FOR_LOGGED_USER.code -> {
                    viewModel.trackingHelper.track_Action_case_1_offline()
                    navController.navigateToHome()
                }

                SplashViewModel.ReqCode.COURTESY_PAGE_FOR_NOT_LOGGED_USER.code -> {
                    viewModel.trackingHelper.track_Action_case_2_retry()
                    viewModel.startupJob()
                }

                SplashViewModel.ReqCode.UNKNOWN.code -> {
                    viewModel.startupJob()
                }
            }
            true
        },
        onNavigate = { reqCode, _ ->
            when (reqCode) {
                // For a logged user, the navigate action is the retry that pairs with the OK
                // action above, which goes home. Other codes are ignored here.
                SplashViewModel.ReqCode.COURTESY_PAGE_FOR_LOGGED_USER.code -> {
                    viewModel.trackingHelper.track_Action_case_2_retry()
                    viewModel.startupJob()
                }
            }
            true
        },
        onBottomSheetUiStateChange = { foregroundEvent, _ ->
            when (foregroundEvent) {
                // Page tracking runs when the bottom-sheet state changes to one of the two
                // courtesy codes. Any other value falls into the empty branch.
                SplashViewModel.ReqCode.COURTESY_PAGE_FOR_LOGGED_USER.code -> {
                    viewModel.trackingHelper.trackPage_Courtesy_case_1()
                }

                SplashViewModel.ReqCode.COURTESY_PAGE_FOR_NOT_LOGGED_USER.code -> {
                    viewModel.trackingHelper.trackPage_Courtesy_case_2()
                }

                else -> {

                }
            }
        }
    ) { uiState ->
        SplashScreen(
            state = uiState, onQuickAccessCardClick = viewModel::redirectToCardQuickAccessJob
        )
    }

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older devices cannot
    // be asked, so the code reads the system setting instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The permission is requested on the first resume. Denial and dismissal both report false,
        // so the view model only sees granted or not granted.
        val permissionsState = rememberPermissionHandlerState(
            permissionsToRequest = listOf(
                PermissionHandlerBundle(
                    name = POST_NOTIFICATIONS, isOptional = false
                )
            ), type = OnResumeRequestType.ON_FIRST_RESUME, onGranted = {
                viewModel.updateNotificationPermissionState(true)
            }, onDenied = {
                viewModel.updateNotificationPermissionState(false)
            }, onDismissed = {
                viewModel.updateNotificationPermissionState(false)
            })
        PermissionsEffect(permissionsState)
    } else {
        UnitEffect {
            val isEnabled = AndroidUtils.isNotificationEnabled(context)
            viewModel.updateNotificationPermissionState(isEnabled)
        }
    }

    // back presses are consumed while the splash is shown
    BackHandler {

    }

    // Every Redirect ends in a navigation except BlockedVersionBottomSheet, which stays on the
    // splash and opens the sheet.
    viewModel.manageUiEvents {
        when (it) {
            is SplashViewModel.Redirect.Home, is SplashViewModel.Redirect.HomeGuest -> {
                // Home and HomeGuest lead to the same call, and nothing here tells them apart.
                navController.navigateToHome()
            }

            is SplashViewModel.Redirect.CardQuickAccess -> {
                // Unlike the onboarding, login, permission and deep-link branches, this navigation
                // passes no flushBackStack options.
                navController.navigateToCardDematerialized(true)
            }

            is SplashViewModel.Redirect.OnBoarding -> {
                navController.navigateToOnBoardingTutorial(true) {
                    flushBackStack()
                }
            }

            is SplashViewModel.Redirect.Login -> {
                navController.navigateToLogin {
                    flushBackStack()
                }
            }

            is SplashViewModel.Redirect.NotificationPermissionRequest -> {
                navController.navigateToSplashNotificationPermissionRequest {
                    flushBackStack()
                }
            }

            is SplashViewModel.Redirect.SplashDeepLink -> {
                val deepLinkUri = it.uri
                // A URI the graph cannot match falls back to login instead of being passed to
                // navigate, which throws for an unmatched deep link.
                if (navController.graph.hasDeepLink(deepLinkUri)) {
                    navController.navigate(deepLinkUri, navOptions {
                        flushBackStack()
                    })
                } else {
                    composeNavigationLog("no deepLink found, fallback to login")
                    navController.navigateToLogin {
                        flushBackStack()
                    }
                }
            }

            is SplashViewModel.Redirect.BlockedVersionBottomSheet -> {
                // bottom sheet attivata, vedi [sheetState] e [sheetContentState]
                viewModel.trackingHelper.dialogAggiornamentoApp()
                // Expanding the sheet is all this branch does. The sheet's primary button opens
                // the store page for this app's own package name, and dismissing it runs an empty
                // handler.
                sheetState.expand()
            }
        }
    }

    // region BLOCKED VERSION BOTTOM SHEET

    BravetroCommonBottomSheet(sheetState = sheetState,
        state = sheetContentState,
        onPrimaryButtonClicked = { _, _ ->
            viewModel.trackingHelper.tapSuCtaVaiAlloStore()
            ExternalIntentUtils.redirectToPlayStore(
                context, context.packageName
            )
        },
        onDismiss = { _, _ ->

        })

    // endregion
}
