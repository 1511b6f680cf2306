/*
 * Sizes a WebView to its page content. It enables JavaScript and exposes ResizeInterface as
 * "Android". After each page finishes, it runs a script that sends the body height back to resize,
 * which rewrites the view's layout params. Link handling goes to an optional listener, then to the
 * external-browser default.
 */
package it.bravetro.app.view.widget.web

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import it.bravetro.app.view.utils.ExternalIntentUtils

class WebViewWrapContentHeightClient(private val activity: Activity,
                                     private val webView: WebView,
                                     private val isExternalRedirectionDefault : Boolean = false,
                                     private val listener : IOverrideUrlLoadingListener?=null
) : WebViewClient() {

    init {
        // Needed both for the javascript: URL in onPageFinished and for calls into the "Android"
        // interface.
        webView.settings.javaScriptEnabled = true
        //Add JS Interface
        webView.addJavascriptInterface(ResizeInterface(activity, webView), "Android")
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Measures the rendered body after load and passes its CSS-pixel height to
        // ResizeInterface.resize.
        view.loadUrl("javascript:Android.resize(document.body.getBoundingClientRect().height)")
        super.onPageFinished(view, url)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) : Boolean {
        // The listener gets the first say; if it returns false, the external default decides next.
        // Returning false lets the WebView load the URL itself.
        if(listener != null) {
            if( !url.isNullOrEmpty() && listener.onUrlRedirection(url)) {
                return true
            }
        }
        if(isExternalRedirectionDefault) {
            ExternalIntentUtils.redirectToBrowser(activity, url)
            return true
        }
        return false
    }

    fun interface IOverrideUrlLoadingListener {
        fun onUrlRedirection(url : String) : Boolean
    }

    class ResizeInterface(private val activity: Activity, private val webView: WebView) {

        /** Called from JS as Android.resize(contentHeight). */
        @JavascriptInterface
        fun resize(height: Float) {
            // Bridge calls come in off the main thread, so layout changes are posted to the UI
            // thread.
            activity.runOnUiThread {
                //Set the WebView Layout parameters of width and height
                val webViewLayoutParams = webView.layoutParams
                webViewLayoutParams.width = activity.resources.displayMetrics.widthPixels
                // CSS pixels times density give device pixels; a height of 500 at density 2.75
                // becomes 1375.
                webViewLayoutParams.height = (height * activity.resources.displayMetrics.density).toInt()
                //Apply them on the WebView control
                webView.layoutParams = webViewLayoutParams
            }
        }
    }

}
