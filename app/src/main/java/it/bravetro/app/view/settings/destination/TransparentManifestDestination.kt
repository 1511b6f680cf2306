/*
 * The transparent manifest screen draws nothing itself; it only follows redirects from its view
 * model, popping the back stack on Back or opening the web view on WebView.
 */
package it.bravetro.app.view.settings.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.settings.viewmodel.TransparentManifestViewModel
import it.bravetro.app.view.settings.viewmodel.TransparentManifestViewModel.Redirect

/**
 * Pushes the TransparentManifest route from the settings graph onto this controller's back stack.
 */
fun NavController.navigateToTransparentManifest() = navigate(BravetroGraph.ProfileGraph.SettingsGraph.TransparentManifest)

@Composable
fun TransparentManifestDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<TransparentManifestViewModel>()

    viewModel.redirect.collectAsEffectWithLifecycle { redirect ->
        when (redirect) {
            is Redirect.Back -> navController.popBackStack()
            is Redirect.WebView -> {
                navController.navigateToWebView(redirect.urlInfo)
                // Only this branch calls consumeRedirect, and only after navigating; the Back
                // branch pops without it.
                viewModel.consumeRedirect()
            }
        }
    }
}
