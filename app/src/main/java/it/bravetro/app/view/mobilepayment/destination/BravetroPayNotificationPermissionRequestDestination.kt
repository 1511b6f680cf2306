/*
 * Shows the notification permission request screen inside the mobile payment navigation graph and
 * connects its buttons to navigation and system settings. The effect block records a tracking
 * state and initializes the view model with the mobile payment notifications origin. The view
 * model's manageUiState then renders PermissionRequestScreen with the current state. The primary
 * button and back callbacks both leave by navigating up, while the last callback always opens the
 * app's notification settings.
 */
package it.bravetro.app.view.mobilepayment.destination

import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.mobilepayment.trackings.NotificationPermissionFragmentTrackingHelper
import it.bravetro.app.view.settings.screen.PermissionRequestScreen
import it.bravetro.app.view.settings.viewmodel.PermissionRequestScreenViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

/**
 * Navigates using the typed graph route object, not a string route.
 */
fun NavController.navigateToBravetroPayNotificationPermissionRequest() {
    navigate(BravetroGraph.BravetroPayGraph.NotificationPermissionRequest)
}

@Composable
fun BravetroPayNotificationPermissionRequestDestination() {

    val context = LocalContext.current

    val navController = localNavController.current
    val model = hiltViewModel<PermissionRequestScreenViewModel>()

    // remember keeps one tracking helper across recompositions.
    val trackingHelper = remember {
        NotificationPermissionFragmentTrackingHelper()
    }

    UnitEffect {
        trackingHelper.trackState_MobilePaymentNotificationPermission()
        model.init(PermissionRequestScreenViewModel.FROM.BRAVETRO_PAY_NOTIFICATIONS)
    }

    BackHandler(enabled = false) {}

    model.manageUiState { state ->
        PermissionRequestScreen(state,
            {
                trackingHelper.trackAction_CTA_TapLinkAttivaNotificheMp()

                //secondary button click
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // This check runs only below Android 13, and settings open only when
                    // notifications are off, so on newer versions this callback just records the
                    // tap.
                    if (!AndroidUtils.isNotificationEnabled(context)) {
                        redirectToSettings(context)
                    }
                }
            },
            {
                //primary button click
                redirectToNext(navController)
            },
            {
                //backPressed
                redirectToNext(navController)
            }, { redirectToSettings(context) })
    }
}

private fun redirectToNext(navController: NavHostController) {
    // navigateUp returns to the previous destination, so the primary button and back leave this
    // screen the same way.
    navController.navigateUp()
}

private fun redirectToSettings(context: Context) {
    ExternalIntentUtils.openAppNotificationPermissionSettings(context)
}
