/*
 * Turns a social provider access token into a login redirect. socialLoginSuspend exchanges the
 * access token for a social token, asks the backend whether that token is associated, and then
 * branches: an association prompt, a registration prefilled from the token's decoded payload, a
 * completed social login, or an error passed to getAfterLoginFailure. The repository calls are Rx
 * Singles awaited inside a coroutine, and subclasses only supply the dependencies.
 */
package it.bravetro.app.view.login.abstracts

import android.util.Base64
import io.reactivex.Single
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.commons.rx.toResult
import it.bravetro.app.commons.rx.triggerNoApiErrorResult
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.managePushRegistration
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.manageUserRefreshChainPropagation
import it.bravetro.app.view.loginregistration.modelview.SocialTokenInfoModelView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.nio.charset.StandardCharsets
import java.util.Locale

abstract class ASocialLoginViewModel<T : Any> : ALoginViewModel<T>() {

    companion object {
        const val KEY_LOGIN_SOCIAL = "key_login_social"
    }

    /**
     * Used for all three backend calls: token exchange, association check and social login.
     */
    abstract val accessRepository : AccessRepository

    /**
     * userRepository, mobilePaymentProvider and networkProvider are read only by
     * performSocialLoginSingle, which passes them to the user refresh chain.
     */
    abstract val userRepository : UserRepository

    abstract val mobilePaymentProvider : MobilePaymentProvider

    abstract val networkProvider: NetworkProvider

    suspend fun socialLoginSuspend(
        provider: String,
        accessToken: String
    ) : LoginRedirect {

        return coroutineScope {

            // An empty access token stops here with IllegalArgumentException, before any request
            // is made.
            require( accessToken.length > 0 ) { Timber.d("no socialToken returned") }

            // Upper-casing with Locale.ROOT does not depend on the device language, so "google"
            // always becomes "GOOGLE".
            accessRepository
                    .performSocialTokenSingle(provider.uppercase(Locale.ROOT), accessToken)
                    .toResult()
                    .triggerNoApiErrorResult()
                    .flatMap {

                        // If the exchange succeeded, the backend's social token is checked;
                        // otherwise the original access token is checked instead, so the
                        // association check runs in both cases.
                        performSocialCheckAssociationSingle(
                                provider = provider,
                                socialToken =
                                    if ( it.isSuccess ) it.data?.socialToken!! else accessToken
                        )
                    }
                    .await()
                    .let {

                        when {

                            // A successful check leads to Association, with empty strings for any
                            // email or name missing from the payload.
                            it.result.isSuccess -> {

                                LoginSocialRedirect.Association(
                                        socialProvider = provider,
                                        email = it.socialTokenInfo.email ?: "",
                                        userName = it.socialTokenInfo.name ?: "",
                                        socialToken = it.socialToken
                                )
                            }

                            else -> {

                                // User not found leads to registration, an existing association
                                // leads straight to a social login, and any other label is treated
                                // as a failure.
                                when (it.result.errorCodeLabel) {
                                    "SCL_CHK_ASSC_PUT_USER_NOT_FOUND_404",
                                    ->{

                                        LoginSocialRedirect.Registration(
                                                socialToken = it.socialToken,
                                                email = it.socialTokenInfo.email ?: "",
                                                userName = it.socialTokenInfo.name ?: "",
                                                userSurname = it.socialTokenInfo.surname ?: "",
                                        )
                                    }

                                    "SCL_CHK_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_409",
                                    "SCL_CHK_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_TO_SOCIAL_409",
                                    ->{

                                        // The login is awaited inline, and its User is passed to
                                        // getAfterLoginSuccess to choose the redirect.
                                        performSocialLoginSingle(
                                                socialToken = it.socialToken
                                        )
                                                .await()
                                                .let { getAfterLoginSuccess(it) }
                                    }
                                    else->{

                                        val responseError = it.result.error

                                        // If getAfterLoginFailure returns null, the original error
                                        // is thrown out of socialLoginSuspend.
                                        getAfterLoginFailure(responseError!!)
                                            ?: throw responseError
                                    }

                                }
                            }
                        }

                    }
        }
    }

    /**
     * Keeps the token that was actually checked and its decoded payload next to the result, so
     * each branch builds its redirect without decoding again.
     */
    internal data class SocialCheckAssociationResponseBundle(
            val result : Result<GenericResponse>,
            val socialToken : String,
            val socialTokenInfo : SocialTokenInfoModelView
    )

    /**
     * The caller's provider name, not upper-cased, is set on the decoded payload.
     */
    internal fun performSocialCheckAssociationSingle(
            provider: String,
            socialToken : String
    ) : Single<SocialCheckAssociationResponseBundle> {

        return accessRepository
                .performLoginSocialCheckAssociationSingle(socialToken = socialToken)
                .toResult()
                .triggerNoApiErrorResult()
                .map {

                    //retrieve social provider info from socialToken if is present

                    val socialTokenInfo = decodeSocialTokenInfo(socialToken)
                            .apply { this.provider = provider }

                    SocialCheckAssociationResponseBundle(
                            result = it,
                            socialToken = socialToken,
                            socialTokenInfo = socialTokenInfo
                    )
                }
    }

    // The token is expected as dot-separated parts, the second one being the Base64 JSON payload
    private fun decodeSocialTokenInfo( socialToken : String ) : SocialTokenInfoModelView {

        // Example: "aaa.bbb.ccc" splits into three parts and "bbb" is taken; a token without a dot
        // gives one part and no payload.
        val infoPartString = socialToken.split(".")
                .let {
                    if ( it.size <= 1 ) {
                        null
                    } else {
                        it[1]
                    }
                }

        return if ( infoPartString == null ) {

            Timber.d("social token info not extracted for infoPartString not well split.")
            // A missing payload gives an empty info object, so the redirects get empty strings
            // rather than an error.
            SocialTokenInfoModelView()
        }
        else {
            // Only the JSON parsing below is inside runCatching; a Base64 decoding error
            // propagates out of the map as an error of the Single.
            val socialTokenInfoString = String(Base64.decode(infoPartString, Base64.URL_SAFE), StandardCharsets.UTF_8)

            runCatching {

                JsonMapperManager.MAPPER.readValue(socialTokenInfoString, SocialTokenInfoModelView::class.java)
            }
                    .onFailure {

                        Timber.d("social token info not extracted for json parsing error: ${it.message}")
                    }
                    .getOrDefault(SocialTokenInfoModelView())
        }
    }

    /**
     * Runs the social login, then the user refresh chain, then push registration, in that order;
     * the Single emits the logged-in User.
     */
    internal fun performSocialLoginSingle( socialToken : String ) : Single<User> {

        return accessRepository
                .performLoginSocialSingle(socialToken = socialToken)
                .manageUserRefreshChainPropagation(
                        userRepository = userRepository,
                        mobilePaymentProvider = mobilePaymentProvider,
                        networkProvider = networkProvider,
                )
                .managePushRegistration()
    }
}
