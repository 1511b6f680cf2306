/*
 * Shows the welcome page from the view model's UI state and turns the view model's events into
 * navigation. The screen's callbacks are remembered per view model instance. The event handler is
 * remembered per nav controller. A redirect event opens the link in one of three ways. A dismiss
 * event only pops the back stack.
 */
package it.bravetro.app.view.welcomepage.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.popUpToHome
import it.bravetro.app.view.common.web.viewmodel.WebViewViewModel
import it.bravetro.app.view.routing.DeepLinksHelper
import it.bravetro.app.view.welcomepage.WelcomePageViewModel
import it.bravetro.app.view.welcomepage.screen.WelcomePageScreen
import kotlinx.coroutines.CoroutineScope

@Composable
fun WelcomePageDestination() {
    val navController = localNavController.current
    val uriHandler = LocalUriHandler.current
    val viewModel = hiltViewModel<WelcomePageViewModel>()

    viewModel.manageUiState { uiState ->
        WelcomePageScreen(
            state = uiState,
            onButtonClick = remember<() -> Unit>(viewModel) { { viewModel.onButtonClickJob() } },
            onCheckBoxChange = remember(viewModel) { viewModel::onCheckBoxChange },
            onCloseRequest = remember<() -> Unit>(viewModel) { { viewModel.onCloseEventJob() } },
        )
    }

    // Keyed on navController, so the handler is rebuilt only when the controller changes.
    val onUiEvent = remember(navController) {
        val block: suspend CoroutineScope.(WelcomePageViewModel.Event) -> Unit = { event ->
            when (event) {
                is WelcomePageViewModel.Event.DoRedirect -> {
                    // If ctaLink is null or toUri yields null, nothing happens and the page stays
                    // open.
                    event.ctaLink?.toUri()?.let { uri ->
                        when {
                            // CASO 1: navigazione interna all’App con deeplink
                            navController.graph.hasDeepLink(uri) &&
                                DeepLinksHelper.isWelcomePageRedirectionUri(uri) -> {
                                // This case is checked first, so a link that is both an allowed
                                // deep link and a shop URL navigates in the app.
                                navController.navigate(uri, navOptions { popUpToHome() })
                            }

                            // CASO 2 : link proautenticato
                            // se il link punta al sito web genera il link proautenticato.
                            event.ctaLink.startsWith("https://www.shop.example/", true) -> {
                                // The shop prefix match ignores case. The raw ctaLink, not the
                                // parsed uri, is passed to getAuthUri.
                                navController.navigate(
                                    deepLink = WebViewViewModel.getAuthUri(event.ctaLink),
                                    navOptions = navOptions { popUpToHome() },
                                )
                            }

                            // CASO 3 : link esterni
                            // navigazione esterna all’App
                            else -> {
                                // The link is handed to the system URI handler first, and then the
                                // welcome page is popped so it is not shown again on return.
                                uriHandler.openUri(uri.toString())
                                navController.popBackStack()
                            }
                        }
                    }
                }

                is WelcomePageViewModel.Event.DoDismiss -> {
                    navController.popBackStack()
                }
            }
        }
        // The suspend lambda itself is the remembered value.
        block
    }

    // The handler is handed to manageUiEvents.
    viewModel.manageUiEvents(block = onUiEvent)
}
