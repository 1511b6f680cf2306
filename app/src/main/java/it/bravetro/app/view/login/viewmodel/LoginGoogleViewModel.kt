/*
 * Builds the social login token from a Google ID token. It base64url-decodes the token's payload
 * segment and reads the subject, email, given name and family name. It re-signs these as an HS256
 * JWT with the same literal key as the Facebook flow and hands it to socialLoginSuspend with the
 * "google" label. The resulting redirect is emitted for navigation. propagateSdkError routes
 * failures reported by the sign-in SDK through the same coroutine launcher.
 */
package it.bravetro.app.view.login.viewmodel

import android.util.Base64
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.login.abstracts.ASocialLoginViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

class LoginGoogleViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val accessRepository: AccessRepository,
    override val mobilePaymentProvider: MobilePaymentProvider,
    override val networkProvider: NetworkProvider
) : ASocialLoginViewModel<Unit>() {

    override val uiState: StateFlow<Unit> = flowOf(Unit).stateInViewModelScopeWhileSubscribed(
        Unit
    )

    fun socialLoginJob(idToken: String?): Job {
            return launchCoroutineWithLoading {
                // Throws IllegalArgumentException inside the coroutine for a null or empty token.
                // It also smart-casts idToken to String for the split below.
                require(!idToken.isNullOrEmpty())
                // A JWT has the form header.payload.signature, so index 1 is the payload. A token
                // without a dot throws IndexOutOfBoundsException here.
                val base64Payload = idToken.split(".")[1]
                val payload: String = String(Base64.decode(base64Payload, Base64.URL_SAFE))
                // Gson binds given_name and family_name through @SerializedName. It ignores the
                // Jackson @JsonProperty annotations, so sub and email bind by their property
                // names.
                val tokenId = Gson().fromJson(payload, GoogleSignInTokenId::class.java)
                val jwt = Jwts.builder()
                    .claim(GOOGLE_TOKEN_FIELD_SUB, tokenId.sub)
                    .claim(GOOGLE_TOKEN_EMAIL, tokenId.email)
                    .claim(GOOGLE_TOKEN_FIELD_GIVEN_NAME, tokenId.name)
                    .claim(GOOGLE_TOKEN_FIELD_FAMILY_NAME, tokenId.surname)
                    .signWith(SignatureAlgorithm.HS256, "key_login_social")
                    .compact()
                    .takeIf { it.isNotEmpty() }
                val redirect = socialLoginSuspend("google", jwt!!)
                // navigate to the next destination
                propagateEvent(event = redirect)
            }
    }


    /**
     * Rethrows the SDK's throwable inside launchCoroutine, so the failure goes through that
     * launcher's error handling like any other failure in this ViewModel.
     */
    fun propagateSdkError(throwable: Throwable): Job {
        return launchCoroutine {
            throw throwable
        }
    }


    private data class GoogleSignInTokenId(
        @JsonProperty("sub") val sub: String,
        @SerializedName("given_name") @JsonProperty("given_name") val name: String,
        @SerializedName("family_name") @JsonProperty("family_name") val surname: String,
        @JsonProperty("email") val email: String
    )

    companion object {
        private const val GOOGLE_TOKEN_EMAIL = "email"
        private const val GOOGLE_TOKEN_FIELD_GIVEN_NAME = "given_name"
        private const val GOOGLE_TOKEN_FIELD_FAMILY_NAME = "family_name"
        private const val GOOGLE_TOKEN_FIELD_SUB = "sub"
    }
}
