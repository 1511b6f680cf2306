/*
 * Shows a web page full screen inside a Scaffold whose optional top bar can close it, and swaps
 * the page for an error panel whenever the state carries an error. One WebView is remembered and
 * set up only inside the AndroidView factory. The setup covers its settings, the user agent
 * suffix, download handling, a CustomWebViewClient that reports loading and errors through the
 * callbacks, and a chrome client that sends image file requests to the supplied picker. The first
 * request is a GET with headers, or a form-encoded POST when post parameters exist. Back presses
 * go to WebUtils first and close the screen only when it returns false.
 */
package it.bravetro.app.view.common.web.screen

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.state.BravetroWebViewState
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.widget.web.CustomWebViewClient
import it.bravetro.app.view.widget.web.WebUtils
import java.net.URLEncoder
import timber.log.Timber

@Composable
fun BravetroWebViewScreen(
    state: BravetroWebViewState,
    manageUrlPropagation: Function1<String, Boolean>,
    showSingleImagePicker: Function1<ValueCallback<Array<Uri>>?, Unit>,
    closeWebView: Function0<Unit>,
    isLoading: Function1<Boolean, Unit>,
    isError: Function1<Boolean, Unit>,
    onTopBarAction: Function1<String, Unit>? = null
) {
    // Nothing is drawn, not even the top bar, until both values exist; the later `!!` on webInfo
    // depends on this check.
    if (state.webInfo == null || state.userAgentSuffix == null) return

    Scaffold(
        topBar = {
            state.topBarState?.let {
                val onAction = CustomToolbar.ToolbarAction { menuId ->
                    if (menuId == "top_bar_action_close") {
                        closeWebView()
                    }
                    onTopBarAction?.invoke(menuId)
                }
                BravetroTopBar(
                    state = it,
                    action = onAction,
                )
            }
        }
    ) { paddings ->
        WebViewScreen(
            state = state,
            manageUrlPropagation = manageUrlPropagation,
            showSingleImagePicker = showSingleImagePicker,
            closeWebView = closeWebView,
            isLoading = isLoading,
            isError = isError,
            modifier = Modifier.padding(paddings)
        )
    }
}

@Composable
private fun WebViewScreen(
    state: BravetroWebViewState,
    manageUrlPropagation: Function1<String, Boolean>,
    showSingleImagePicker: Function1<ValueCallback<Array<Uri>>?, Unit>,
    closeWebView: Function0<Unit>,
    isLoading: Function1<Boolean, Unit>,
    isError: Function1<Boolean, Unit>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember keeps one WebView across recompositions. If the content branch is left for the
    // error panel and entered again, the factory runs again on this same instance and repeats the
    // whole setup and initial request.
    val webView = remember { WebView(context) }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (state.errorState != null) {
            // Retry reloads the hidden WebView. The panel goes away only when state.errorState is
            // cleared, presumably through the isError and isLoading callbacks.
            ErrorScreen(
                state = state.errorState!!,
                onButtonClick = webView::reload
            )
        } else {
            // update is empty, so later changes to webInfo or the callbacks never reach the view;
            // only the values captured when the factory ran are used.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { _ ->
                    val webInfo = state.webInfo!!
                    Timber.d("WebView starting url: ${webInfo.url}")
                    webView.apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        val customWvClient = CustomWebViewClient(
                            isLoading = isLoading,
                            isError = isError,
                            headerMap = webInfo.headerMap,
                            shouldOverrideUrlLoadingCustom = manageUrlPropagation
                        )
                        initWebView(
                            webInfo,
                            state.userAgentSuffix ?: "",
                            showSingleImagePicker,
                            customWvClient
                        )

                        // For postParamsMap {"q": "a b", "n": "1"}, the body becomes q=a+b&n=1.
                        // Only the values are URL-encoded, not the keys. postUrl takes no header
                        // map, so headerMap is not attached to this POST here.
                        if (webInfo.postParamsMap.isEmpty()) {
                            loadUrl(webInfo.url, webInfo.headerMap)
                        } else {
                            val paramsEntries: Set<Map.Entry<String, String>> =
                                webInfo.postParamsMap.entries
                            val requestPayload: String = paramsEntries.joinToString("&") {
                                it.key + "=" + URLEncoder.encode(it.value, "UTF-8")
                            }
                            postUrl(webInfo.url, requestPayload.toByteArray())
                        }
                    }

                },
                update = {}
            )
        }

        // This sits outside the if/else, so the spinner overlays both the error panel and the
        // page.
        if (state.isLoading) {
            CircularProgressIndicator(color = BravetroColor.primary_orange)
        }
    }

    /*
     * Intercept back pressed.
     */
    BackHandler {
        // manageWebViewBack returning false means it did not consume the press, so the screen is
        // closed instead.
        if (!WebUtils.manageWebViewBack(webView)) {
            closeWebView()
        }
    }
}

@Composable
private fun ErrorScreen(
    state: BravetroWebViewState.ErrorState,
    onButtonClick: () -> Unit
) {
    // Shows the state's image, title, description and a stroke button. The button calls
    // onButtonClick directly and holds no state of its own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 20.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(state.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(.4f),
            contentScale = ContentScale.FillWidth
        )

        BravetroText(
            text = state.title,
            style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        BravetroShortLineDivider()
        BravetroText(
            text = state.description,
            style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        // The weighted spacer takes the leftover height and pins the button to the bottom of the
        // column.
        Spacer(modifier = Modifier.weight(1f))
        BravetroButton.Stroke(
            state = state.button,
            onClick = onButtonClick
        )
    }
}

/**
 * Configures the receiver in place and returns it. It must run before the first load so the
 * client, chrome client and user agent apply to that request.
 */
private fun WebView.initWebView(
    webInfo: WebSectionInfo,
    userAgentSuffix: String,
    showSingleImagePicker: Function1<ValueCallback<Array<Uri>>?, Unit>,
    customWvClient: CustomWebViewClient
): WebView {
    settings.let { webSettings ->
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above this stops WebView from auto-darkening pages in dark theme;
            // older versions skip the call.
            webSettings.setAlgorithmicDarkeningAllowed(false)
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.javaScriptEnabled = true
        var userAgent = webSettings.userAgentString ?: ""
        // The suffix is added only while the agent still equals the platform default. On a
        // repeated setup of the remembered WebView, "default" has already become "default"+suffix,
        // so the check fails and the suffix is not added twice.
        if (userAgent == WebSettings.getDefaultUserAgent(context)) {
            userAgent += userAgentSuffix
        }
        webSettings.userAgentString = userAgent

        webSettings.domStorageEnabled = true
        // Pinch zoom is enabled without the on-screen zoom buttons; when zoomEnabled is false the
        // settings keep their defaults.
        if (webInfo.zoomEnabled) {
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
        }
    }

    // Downloads are handed to any app that can view the URL. If none resolves, the download is
    // silently dropped.
    setDownloadListener { url, _, _, _, _ ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
    webViewClient = customWvClient
    webChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A null list, or any accept type that contains "image" or is empty, goes to the image
            // picker. Returning true means the picker now owns filePathCallback and must complete
            // it. For example, ["application/pdf"] falls through to the base class, which returns
            // false, so no chooser is shown.
            val acceptTypes = fileChooserParams?.acceptTypes
            if (acceptTypes != null) {
                for (s in acceptTypes) {
                    if (s.contains("image") || s.isEmpty()) {
                        showSingleImagePicker(filePathCallback)
                        return true
                    }
                }
            } else {
                showSingleImagePicker(filePathCallback)
                return true
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
    return this
}
