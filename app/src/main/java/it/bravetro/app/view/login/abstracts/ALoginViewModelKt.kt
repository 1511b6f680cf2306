/*
 * Turns login redirect events from an ALoginViewModel into UI actions: Main, Migration and
 * NoShopWarning navigate, TooManyAttempts expands a bottom sheet, and any other redirect goes to
 * the caller's callback. The sheet's retry and dismiss only collapse it, while its password
 * recovery action starts the view model's recovery job with the too-many-attempts flag set.
 */
@file:JvmName("ALoginViewModelKt")

package it.bravetro.app.view.login.abstracts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.login.bottomsheet.TooManyAttemptsBottomSheet
import it.bravetro.app.view.login.destination.navigateToLoginMigration
import it.bravetro.app.view.login.destination.navigateToLoginNoShopWarning
import it.bravetro.app.view.main.destination.navigateToHome

/**
 * Reads composition locals and remembers state, so it must run inside composition; the default
 * callback silently drops unmatched redirects.
 */
@Composable
internal fun <T : Any> ALoginViewModel<T>.manageLoginRedirect(
    onNotManaged: (LoginRedirect) -> Unit = {}
) {
    val context = LocalContext.current
    val navController = localNavController.current
    val tooManyAttemptSheetState = rememberBravetroSheetState(false)

    // Keyed so the handler is rebuilt only when the nav controller, sheet state or callback
    // change.
    manageUiEvents(remember(navController, tooManyAttemptSheetState, onNotManaged) {
        {
            // Only the NoShopWarning route also calls flushBackStack in its navigation builder;
            // Main and Migration navigate without it.
            when (it) {
                is LoginRedirect.TooManyAttempts -> tooManyAttemptSheetState.expand()
                is LoginRedirect.Main -> navController.navigateToHome()
                is LoginRedirect.Migration -> navController.navigateToLoginMigration()
                is LoginRedirect.NoShopWarning -> navController.navigateToLoginNoShopWarning { flushBackStack() }
                else -> onNotManaged(it)
            }
        }
    })

    // The sheet is always composed and starts collapsed; TooManyAttempts only expands its state.
    TooManyAttemptsBottomSheet(
        sheetState = tooManyAttemptSheetState,
        onRetry = remember(tooManyAttemptSheetState) {
            { tooManyAttemptSheetState.collapse() }
        },
        onDismiss = remember(tooManyAttemptSheetState) {
            { tooManyAttemptSheetState.collapse() }
        },
        onPasswordRecoveryClicked = remember(this) {
            { recoveryPasswordFromTooManyAttemptsJob() }
        },
    )
}
