package it.bravetro.app.model.remote.interceptor

import it.bravetro.app.model.repository.DigitalTicketingTokenRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class DTDTokenInterceptor @Inject constructor(private val digitalTicketingTokenRepository: DigitalTicketingTokenRepository) : Interceptor {

    /**
     * runBlocking lets the suspend repository calls run inside OkHttp's synchronous interceptor,
     * blocking the calling thread until they finish.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {

        val originalRequest: Request = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder()

        val updatedURL = originalRequest.url.newBuilder()

        /*
            Se la chiave KEY_QUERY_SESSION_DTD_AUTH è presente in query param e il suo valore è differente da quello salvato nel repository,
            procedo rimuovendo tutti i parametri associati alla stessa chiave e, se il token è presente, riaggiungo la chiave con il nuovo valore
         */
        if (originalRequest.url.queryParameter(KEY_QUERY_SESSION_DTD_AUTH)?.let { it != getTokenValue() } == true) {
            updatedURL.apply {
                removeAllQueryParameters(KEY_QUERY_SESSION_DTD_AUTH)

                // With no stored token, the parameter stays removed and the request goes out
                // without it.
                if (hasToken()) {
                    addQueryParameter(
                        KEY_QUERY_SESSION_DTD_AUTH,
                        getTokenValue()
                    )
                } else {
                    Timber.d("Token required but not present (${originalRequest.url})")
                }
            }
        }

        // Requests without the parameter, or whose value already matches the stored token, keep
        // their URL unchanged.
        val request = requestBuilder
            .url(updatedURL.build())
            .build()

        chain.proceed(request)
    }

    private suspend fun getSessionToken(): String = digitalTicketingTokenRepository.getTokenSync()

    private suspend fun getTokenValue(): String = getSessionToken()

    private suspend fun hasToken(): Boolean = digitalTicketingTokenRepository.hasTokenSync()

    companion object {
        // Any value other than the stored token, this one included, is replaced before the request
        // is sent.
        const val PLACEHOLDER_VALUE_QUERY_DTD_AUTH = "<dtdSessionToken>"
        const val KEY_QUERY_SESSION_DTD_AUTH = "sessionToken"
    }
}
