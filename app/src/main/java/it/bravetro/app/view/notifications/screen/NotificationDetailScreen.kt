/*
 * Shows a notification's detail page: a top bar, then an optional image and optional HTML content
 * inside one vertically scrolling column. NotificationDetailScreen reads everything from the UI
 * state and passes both callbacks to InnerWebView. InnerWebView creates a WebView, loads the HTML
 * bundle into it and routes link handling back to the caller. Back presses go first to
 * WebUtils.manageWebViewBack and reach closeWebView only when that call returns false.
 */
package it.bravetro.app.view.notifications.screen

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.notifications.state.NotificationDetailUIState
import it.bravetro.app.view.widget.web.WebUtils
import it.bravetro.app.view.widget.web.WebViewWrapContentHeightClient

@Composable
fun NotificationDetailScreen(
    state: NotificationDetailUIState,
    manageUrlPropagation: (String) -> Boolean,
    closeWebView: () -> Unit
) {
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 15.dp)
                .verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image fills the column width but is capped at 200dp tall, so a tall image cannot
            // push the HTML content far down.
            state.imageUrl?.let { imageUrl ->
                BravetroAsyncImage(
                    model = imageUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 200.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
            // With no HTML bundle in the state, no WebView is created at all.
            state.htmlBundle?.let {
                InnerWebView(
                    bundle = it,
                    manageUrlPropagation = manageUrlPropagation,
                    closeWebView = closeWebView,
                    modifier = Modifier.weight(1f, false) // takes the remaining Column area without being forced to fill it
                )
            }
        }
    }
}

@Composable
private fun InnerWebView(
    bundle: NotificationDetailUIState.HtmlBundle,
    manageUrlPropagation: (String) -> Boolean,
    closeWebView: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Remembering the WebView keeps one instance across recompositions, so the factory and the
    // back handler both act on the same view.
    val view = remember {
        WebView(context)
    }

    // AndroidView runs its factory only when it first creates the view, so a later change to these
    // keys does not reload the content already on screen.
    AndroidView(modifier = modifier, factory = remember(
        view, context, manageUrlPropagation, bundle) {
        {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The client is set only when an Activity is found in the context chain; otherwise
            // link navigation never reaches manageUrlPropagation.
            context.findClosestActivity()?.let {
                view.webViewClient = WebViewWrapContentHeightClient(
                    it, webView = view, true, listener = {
                        manageUrlPropagation(it)
                    }
                )
            }
            // loadData is given the bundle's data together with its own mime type and encoding.
            view.loadData(
                bundle.data,
                bundle.mimeType,
                bundle.encoding
            )
            view
        }
    })

    // Back dispatcher
    BackHandler(onBack = remember(view, closeWebView) {
        {
            // A true result means the WebView consumed the press, so the screen stays open.
            val handled = WebUtils.manageWebViewBack(view)
            if (!handled) {
                closeWebView()
            }
        }
    })
}
