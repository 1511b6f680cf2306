/*
 * Composable destination that waits for its view model to produce an app URL and a store URL. It
 * then leaves this screen and hands both URLs to ExternalIntentUtils to open the app or its store
 * page. The effect is keyed on the emitted value, so it reruns only when that value changes. It
 * does nothing while the value is null. The outcome is only logged.
 */
package it.bravetro.app.view.asdInitiative.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.asdInitiative.viewmodel.ASDInitiativeViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlin.collections.contentDeepToString
import timber.log.Timber

@Composable
fun ASDInitiativeDestination() {
    val navController = localNavController.current
    val viewModel: ASDInitiativeViewModel = hiltViewModel()
    val context = LocalContext.current
    // The lambda receives the current state, which is either null or a value that destructures
    // into the app URL and the store URL.
    viewModel.manageUiState {
        LaunchedEffect(it) {
            if (it == null) return@LaunchedEffect
            val (appUrl, storeUrl) = it
            // Popping first removes this destination whether or not the redirect below succeeds.
            navController.popBackStack()
            Timber.d("attempt to redirectToAppOrStore ${arrayOf(appUrl).contentDeepToString()}")
            Timber.d(
                "redirect result: ${
                    ExternalIntentUtils.redirectToAppOrStore(
                        context,
                        appUrl,
                        storeUrl
                    )
                }")
        }
    }
}
