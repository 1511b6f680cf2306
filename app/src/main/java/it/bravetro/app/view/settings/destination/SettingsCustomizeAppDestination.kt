/*
 * Shows the customize-app settings screen and, when a Dressing is picked, tracks the tap, hands
 * the Dressing to the view model and preloads its backgrounds through Coil's app-wide image
 * loader; a NavController extension opens the screen by its graph route.
 */
package it.bravetro.app.view.settings.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil3.SingletonImageLoader
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.preloadDressingBackgrounds
import it.bravetro.app.view.settings.screen.SettingsCustomizeAppScreen
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.settings.viewmodel.SettingsCustomizeAppViewModel

fun NavController.navigateToSettingsCustomizeApp() {
    navigate(BravetroGraph.ProfileGraph.SettingsGraph.CustomizeApp)
}

@Composable
fun SettingsCustomizeAppDestination() {
    val viewModel = hiltViewModel<SettingsCustomizeAppViewModel>()
    val context = LocalContext.current
    // Uses the process-wide Coil singleton rather than a new loader, so the backgrounds preloaded
    // below land in its shared cache.
    val imageLoader = SingletonImageLoader.get(context)


    // Page tracking sits inside UnitEffect instead of the composable body, which would run it
    // again on every recomposition.
    UnitEffect {
        viewModel.trackingManager.trackPage_CustomizeApp()
    }
    viewModel.manageUiState { uiState ->

        SettingsCustomizeAppScreen(uiState, onDressingSelected = { dressingEntry: Dressing ->
            viewModel.trackingManager.trackAction_TapCTAImpostaSfondo(dressingEntry.name)
            viewModel.setDressingJob(dressingEntry)
            imageLoader.preloadDressingBackgrounds(
                context = context,
                dressing = dressingEntry
            )
        })

    }
}
