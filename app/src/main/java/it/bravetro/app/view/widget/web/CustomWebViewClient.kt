/*
 * Drives a WebView's navigation and reports page state through two callbacks, isLoading and
 * isError. shouldOverrideUrlLoading sends PDFs, dial links and store links to other apps and
 * reloads https links itself with extra headers; it consumes every navigation. onPageStarted
 * resets a resource counter and onLoadResource counts resources. onReceivedError uses that count
 * to decide whether a failure breaks the page. onPageFinished turns the recorded outcome into the
 * final callbacks and clears the per-page flags.
 */
package it.bravetro.app.view.widget.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import it.bravetro.app.view.utils.ExternalIntentUtils
import timber.log.Timber

/**
 * headerMap is sent with every https load made in shouldOverrideUrlLoading.
 * shouldOverrideUrlLoadingCustom can consume a URL before any built-in rule runs.
 * onWebErrorIntercepted receives failing URLs from both error hooks.
 */
class CustomWebViewClient(private val isLoading : (status : Boolean) -> Unit,
                          private val isError : (status : Boolean) -> Unit,
                          private val headerMap : Map<String,String> = mapOf(),
                          private val shouldOverrideUrlLoadingCustom : (url : String)->Boolean = {
                              false
                          },
                          private val onWebErrorIntercepted : (url : String)->Unit = {}
) : WebViewClient() {

    // Set when an https link is loaded here and cleared in onPageFinished; while it is set,
    // further https links are dropped.
    private var mIsPageLoading = false
    // Set by onReceivedError, read and reset by onPageFinished.
    private var isReceivedError = false
    // Resources loaded since the last onPageStarted.
    private var onLoadResourceCount: Int = 0

    private val ssCertificateHelper = WebViewSslCertificateHelper()

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A request without a URL is consumed, so nothing loads.
        val uri: Uri = request.url ?: return true

        val urlString = uri.toString()
        Timber.d("shouldOverrideUrlLoading perform: $urlString")

        // URLs containing this marker, or accepted by the caller's hook, are swallowed before any
        // other rule.
        if (urlString.contains("it-it.refreshToken.json")|| shouldOverrideUrlLoadingCustom(urlString)) {
            return true
        }
        return when {
            urlString.contains(".pdf") -> {
                ExternalIntentUtils.openPdfReader(view.context, urlString)
                true
            }
            urlString.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL, uri)
                view.context.startActivity(intent)
                true
            }
            urlString.startsWith("http://play.google.com/store/apps/details?id=") || urlString.startsWith(
                "https://play.google.com/store/apps/details?id="
            ) || urlString.startsWith(
                "market://details?id="
            ) -> {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                view.context.startActivity(intent)
                true
            }
            // The first https link since the last finished page is reloaded here with headerMap.
            // Any other URL, plain http included, falls to else and is dropped.
            urlString.startsWith("https:") && !mIsPageLoading -> {
                mIsPageLoading = true
                 view.loadUrl(urlString, headerMap)
                true
            }
            else -> true
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (ssCertificateHelper.isSkipCertificateEnabled()) {
            ssCertificateHelper.skipCertificate(handler)

        } else {
            // Skipping is off in the helper, so the default handling runs, and that cancels the
            // load.
            super.onReceivedSslError(view, handler, error)
        }
        Timber.d("onReceivedSslError perform: $error")
    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        onLoadResourceCount++
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Timber.d("onReceivedError perform: $description")
        if (failingUrl.contains("favicon.ico")) {
            return
        }

        // A failure counts as a page error only when at most one resource has loaded since
        // onPageStarted. A count of 0 or 1 flags it; a count of 5 means the page mostly loaded,
        // and the error is ignored.
        isReceivedError = onLoadResourceCount <= 1

        if (isReceivedError) {
            showError()
            onWebErrorIntercepted(failingUrl)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // HTTP error responses are only reported; the loading and error state stay as they are.
        request?.url?.let {
            onWebErrorIntercepted(it.toString())
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageStarted perform: $url")
        // Restarting the count lets onReceivedError judge each page on its own.
        onLoadResourceCount = 0
        isLoading(true)
        isError(false)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        Timber.d("onPageFinished perform: $url")
        // An error flagged in onReceivedError is applied again here, so the page-finished state
        // cannot hide it.
        if (!isReceivedError) {
            isLoading(false)
            isError(false)
        } else {
            showError()
        }
        // Clears the per-page flags so the next page starts fresh and https links are accepted
        // again.
        isReceivedError = false
        mIsPageLoading = false
    }

    private fun showError() {
        isLoading(false)
        isError(true)
    }

    // Its switch is fixed to false, so onReceivedSslError never reaches proceed().
    private class WebViewSslCertificateHelper {
        fun isSkipCertificateEnabled(): Boolean = false

        fun skipCertificate(handler: SslErrorHandler) {
            handler.proceed()
        }
    }
}
