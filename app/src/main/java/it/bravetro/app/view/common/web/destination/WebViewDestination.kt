/*
 * Opens web content and hosts the in-app web view screen. The navigation helpers choose between
 * the external browser, a PDF reader or the in-app route. When the interceptor accepts a URL,
 * WebViewDestination stores it in the previous back stack entry's saved state under a private key
 * and pops. interceptFromWebView, composed in that previous entry, reads the URL and then clears
 * it. WebViewCommonDestination connects a web view model to the screen's callbacks for URL
 * handling, image picking and closing.
 */
package it.bravetro.app.view.common.web.destination

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.screen.BravetroWebViewScreen
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import it.bravetro.app.view.common.web.viewmodel.AWebViewViewModel
import it.bravetro.app.view.common.web.viewmodel.WebViewViewModel
import it.bravetro.app.view.extensions.finishWithCompletion
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.utils.toFragmentActivitySafe

import kotlinx.coroutines.CoroutineScope

fun NavController.navigateToWebView(
    webSectionInfo: WebSectionInfo,
    interceptor: IUrlInterceptorHelper? = null,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // An empty URL is ignored, so no browser, reader or navigation is started.
    if (webSectionInfo.url.isEmpty()) return

    when {
        webSectionInfo.isExternal -> ExternalIntentUtils.redirectToBrowser(context, webSectionInfo.url)
        webSectionInfo.url.contains(".pdf") -> ExternalIntentUtils.openPdfReader(context, webSectionInfo.url)
        else -> navigate(
            route = BravetroGraph.WebView(
                webSectionInfo = webSectionInfo,
                interceptorHelper = interceptor
            ),
            builder = builder
        )
    }
}

fun NavController.navigateToWebView(
    urlInfo: UrlInfo,
    interceptor: IUrlInterceptorHelper? = null,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Converts the config entry and delegates, so the empty-URL and routing rules above apply to
    // both overloads.
    val webSectionInfo = WebSectionInfo.fromUrlInfo(urlInfo)
    this.navigateToWebView(
        webSectionInfo = webSectionInfo,
        interceptor = interceptor,
        builder = builder
    )
}


/**
 * The writer in WebViewDestination and the reader in interceptFromWebView must use this same key.
 */
private const val WEB_VIEW_DESTINATION_RESULT_CLOSE_ON_INTERCEPT = "web_view_destination_result_close_on_intercept"

// Delivers the URL intercepted by a web view opened from this entry, then clears it
@Composable
fun NavController.interceptFromWebView(block: (CoroutineScope, String) -> Unit) {
    // When there is no current entry, nothing is collected and block is never called.
    currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
        savedStateHandle.getStateFlow<String?>(WEB_VIEW_DESTINATION_RESULT_CLOSE_ON_INTERCEPT, null).collectAsEffectWithLifecycle { capturedUrl ->
            capturedUrl?.let {
                block.invoke(this, it)
            }
            // Resetting to null stops the same URL from being delivered again when collection
            // restarts. The resulting null emission is skipped by the let above.
            savedStateHandle.set(WEB_VIEW_DESTINATION_RESULT_CLOSE_ON_INTERCEPT, null)
        }
    }
}

@Composable
fun WebViewDestination() {
    val navController = localNavController.current
    val viewModel: WebViewViewModel = hiltViewModel()
    // The propagation callback returns true only when an interceptor exists and accepts the URL. A
    // missing interceptor yields false.
    WebViewCommonDestination(
        viewModel = viewModel,
        manageUrlPropagation = { url ->
            viewModel.interceptor?.intercept(null, url)?.also { canIntercept ->
                if (canIntercept) {
                    // Hand the intercepted URL back to the previous entry and close the web view
                    (navController.previousBackStackEntry)?.savedStateHandle?.also {
                        it[WEB_VIEW_DESTINATION_RESULT_CLOSE_ON_INTERCEPT] = url
                    }
                    // When the web view is the only entry and nothing can be popped, the hosting
                    // activity is finished instead.
                    if (!navController.popBackStack()) {
                        navController.context.toFragmentActivitySafe()?.finishWithCompletion()
                    }
                }
            } ?: false
        }
    )
}

@Composable
fun <EVENT> WebViewCommonDestination(
    viewModel: AWebViewViewModel<EVENT>,
    manageUrlPropagation: (String) -> Boolean = { false },
    onTopBarAction: (String) -> Unit = { },
) {
    val navController = localNavController.current
    // The launcher is registered during composition, and picker results go straight to
    // managePickerResult.
    val pickImageLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia(), onResult = viewModel::managePickerResult)
    viewModel.manageUiState {
        // managePropagatedUrl always runs before the caller's handler, and the caller's boolean is
        // what the screen gets back. The picker callback is stored before launching so that the
        // result can reach it.
        BravetroWebViewScreen(
            state = it,
            manageUrlPropagation = {
                viewModel.managePropagatedUrl(it)
                manageUrlPropagation(it)
            },
            showSingleImagePicker = {
                viewModel.setPickerCallback(it)
                pickImageLauncher.launch(PickVisualMediaRequest())
            },
            closeWebView = {
                if (!navController.popBackStack()) {
                    // Closing follows the same pop-or-finish rule but finishes the closest
                    // activity found from the context.
                    navController.context.findClosestActivity()?.finish()
                }
            },
            isLoading = viewModel::isLoading,
            isError = viewModel::isError,
            onTopBarAction = onTopBarAction
        )
    }
}
