/*
 * Turns a Facebook access token into a signed token for the shared social login. A Graph "me"
 * request fetches the user's id, first name, last name and email. getJwtFb packs these as claims
 * into an HS256-signed JWT, which socialLoginSuspend sends with the "facebook" label. The returned
 * redirect is emitted as a navigation event. The Graph request reports back through a callback, so
 * it is bridged into the coroutine with suspendCancellableCoroutine and the login step waits for
 * its response.
 */
package it.bravetro.app.view.login.viewmodel

import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.GraphRequest
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import it.bravetro.app.commons.extensions.safeResume
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.login.abstracts.ASocialLoginViewModel
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import timber.log.Timber

class LoginFacebookViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val accessRepository: AccessRepository,
    override val mobilePaymentProvider: MobilePaymentProvider,
    override val networkProvider: NetworkProvider
) : ASocialLoginViewModel<Unit>() {

    /**
     * This ViewModel has no screen state of its own: uiState only meets the base class contract
     * and always holds Unit.
     */
    override val uiState: StateFlow<Unit> = flowOf(Unit).stateInViewModelScopeWhileSubscribed(
        Unit
    )

    fun socialLoginJob(accessToken: AccessToken): Job {

            return launchCoroutineWithLoading {
                // Suspends until the Graph callback resumes it with either the token or an
                // exception. An exception ends this block before socialLoginSuspend runs.
                val jwt = suspendCancellableCoroutine<String> { continuation ->
                    // Grab user info and propagate it to login to signin or signup flow
                    GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
                        if (jsonObject != null) Timber.d("FacebookLogin MeRequestResponse: $jsonObject")
                        // getJwtFb returns null only when the response is null. optString gives
                        // empty strings for missing fields, so a response without an email still
                        // produces a token.
                        val jwt = jsonObject?.getJwtFb()
                        if (!jwt.isNullOrEmpty()) {
                            continuation.safeResume(jwt)
                        } else {
                            continuation.resumeWithException(RuntimeException("jwt must not be null"))
                        }
                    }.apply {
                        // Requests only the four fields getJwtFb reads, as one comma-joined
                        // "fields" value: "id,first_name,last_name,email".
                        parameters = bundleOf(FB_REQUEST_FIELDS to "$FB_FIELD_ID,$FB_FIELD_FIRST_NAME,$FB_FIELD_LAST_NAME,$FB_FIELD_EMAIL")
                    }.executeAsync()
                }
                val redirect = socialLoginSuspend("facebook", jwt)
                // navigate to the next destination
                propagateEvent(event = redirect)
            }

    }

    /**
     * Copies the four profile fields into claims with matching names and signs them with HS256
     * using the literal key also used by the Google flow.
     */
    private fun JSONObject?.getJwtFb(): String? {
        this ?: return null
        val signKey = "key_login_social"
        val id = optString(FB_FIELD_ID)
        val email = optString(FB_FIELD_EMAIL)
        val firstName = optString(FB_FIELD_FIRST_NAME)
        val lastName = optString(FB_FIELD_LAST_NAME)

        return Jwts.builder()
            .claim("id", id)
            .claim("email", email)
            .claim("first_name", firstName)
            .claim("last_name", lastName)
            .signWith(SignatureAlgorithm.HS256, signKey)
            .compact()
    }

    companion object {
        private const val FB_REQUEST_FIELDS = "fields"
        private const val FB_FIELD_ID = "id"
        private const val FB_FIELD_FIRST_NAME = "first_name"
        private const val FB_FIELD_LAST_NAME = "last_name"
        private const val FB_FIELD_EMAIL = "email"
    }
}
