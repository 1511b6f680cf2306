/*
 * Adds a JSON Content-Type with UTF-8 charset and a JSON Accept header to every outgoing request,
 * then passes it down the chain.
 */
package it.bravetro.app.model.remote.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()
        // addHeader appends rather than replaces, so a request that already carries either header
        // ends up with two values for it.
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
            .addHeader(CONTENT_TYPE_KEY, "${CONTENT_TYPE_VALUE}; ${CHARSET_KEY}=UTF-8")
            .addHeader(HEADER_ACCEPT_KEY, HEADER_ACCEPT_VALUE)

        val request = requestBuilder
            .build()

        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_ACCEPT_KEY = "Accept"
        private const val HEADER_ACCEPT_VALUE = "application/json"
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val CONTENT_TYPE_VALUE = "application/json"
        private const val CHARSET_KEY = "charset"
    }
}
