/*
 * Reports certificate skipping as off; skipCertificate does nothing.
 */
package it.bravetro.app.view.widget.web

import android.webkit.SslErrorHandler

class WebViewSslCertificateHelper {

    fun isSkipCertificateEnabled(): Boolean = false

    fun skipCertificate(handler: SslErrorHandler) {
    }
}
