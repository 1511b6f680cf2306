/*
 * Short-circuits network calls while remote config reports a valid maintenance interval, returning
 * a locally built response instead of contacting the server. Otherwise the request goes through
 * unchanged.
 */
package it.bravetro.app.model.remote.interceptor

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class OfflineForcedInterceptor @Inject constructor(private val remoteConfig: RemoteConfig) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {

        // During a valid maintenance interval, answer locally instead of calling the server
        remoteConfig.get().run {
            // A null interval, or one whose isValidInterval() is false, falls through to the real
            // network call in the elvis branch.
            serviceMaintenanceInterval?.takeIf { interval -> interval.isValidInterval() }
                ?.let {

                    // The synthetic response uses the non-standard status 99, so callers can tell
                    // it apart from real HTTP statuses.
                    Response.Builder()
                        .protocol(Protocol.HTTP_1_1)
                        .message("Offline Forced")
                        .request(chain.request())
                        .body(RESPONSE_BODY_CONTENT.toResponseBody(null))
                        .code(RESPONSE_CODE_OFFLINE_FORCED).build()

                } ?: chain.proceed(chain.request())
        }

    }

    companion object {
        private const val RESPONSE_CODE_OFFLINE_FORCED = 99

        /**
         * Serialized once, when the companion is initialized. Only errorCode is set, so other
         * GenericResponse fields keep their defaults.
         */
        private val RESPONSE_BODY_CONTENT: String =
            JsonMapperManager.MAPPER.writeValueAsString(GenericResponse().apply {
                errorCode = "RESPONSE_CODE_OFFLINE_FORCED"
            })
    }
}
