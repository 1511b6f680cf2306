/*
 * Sets the User-Agent header of each request that passes through to the injected string, then
 * forwards the rebuilt request down the chain.
 */
package it.bravetro.app.model.remote.interceptor

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import it.bravetro.app.model.di.UserAgent
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor @Inject constructor(
    @UserAgent private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any existing User-Agent value instead of adding a second one.
        builder.header("User-Agent", userAgent)
        val request = OkHttp3Instrumentation.build(builder)
        return chain.proceed(request)
    }
}
