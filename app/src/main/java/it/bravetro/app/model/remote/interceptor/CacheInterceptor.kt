/*
 * Overwrites each response's Cache-Control header to allow public caching for one hour (3600
 * seconds), replacing whatever the server sent.
 */
package it.bravetro.app.model.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .header(
                "Cache-Control",
                "public, max-age=3600"
            )
            .build()
    }
}
