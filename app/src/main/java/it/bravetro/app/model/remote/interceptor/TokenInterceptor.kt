/*
 * Rewrites the Authorization header of outgoing OkHttp requests so that it carries the current
 * session token as a Bearer value. intercept blocks on the suspending SessionRepository calls,
 * builds the request with the New Relic OkHttp3Instrumentation builder, then passes it on down the
 * chain.
 */
package it.bravetro.app.model.remote.interceptor

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import it.bravetro.app.model.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
class TokenInterceptor @Inject constructor(
    private val sessionRepository: SessionRepository
) : Interceptor {

    companion object {
        const val KEY_HEADER_AUTH = "Authorization"
        const val PLACEHOLDER_VALUE_HEADER_AUTH = "<$KEY_HEADER_AUTH>"
    }

    /**
     * runBlocking lets the suspending repository calls run inside OkHttp's synchronous interceptor
     * API, and it holds the calling thread until the token has been read.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val builder = chain.request().newBuilder()

        //Sostituisco l'Authorization solo se presente e diversa dal token corrente
        chain.request().headers[KEY_HEADER_AUTH]?.takeIf { it != getTokenValue() }?.let {
            // Only requests that already carry the header get here, and requests without it are
            // sent unchanged. The old value is removed first because addHeader appends rather than
            // replacing.
            builder.removeHeader(KEY_HEADER_AUTH)
            if (hasToken()) {
                builder.addHeader(KEY_HEADER_AUTH, getTokenValue())
            } else {
                // The header has already been removed, so the request goes out with no
                // Authorization at all.
                Timber.d("Token required but not present (${chain.request().url})")
            }
        }

        val request = OkHttp3Instrumentation.build(builder)

        return@runBlocking chain.proceed(request)
    }

    private suspend fun getTokenValue(): String {
        return getTokenValue(getSessionToken())
    }

    private suspend fun getSessionToken(): String {
        return sessionRepository.getTokenSuspend()
    }

    /**
     * For example, token abc123 gives "Bearer abc123", the exact string compared with the incoming
     * header.
     */
    private fun getTokenValue(tokenId: String): String {
        return "Bearer $tokenId"
    }

    suspend fun hasToken(): Boolean {
        return sessionRepository.hasTokenSuspend()
    }
}
