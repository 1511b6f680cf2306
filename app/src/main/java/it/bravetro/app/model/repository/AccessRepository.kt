/*
 * Wraps the app's account-access backend calls and one local registration flag, exposing them as
 * RxJava Singles or suspend functions. The calls cover social login, social token exchange, social
 * association check and delete, password reset and resending the registration email. Most methods
 * build a request object from their arguments and pass it to NetworkProvider. Suspend variants
 * bridge Singles with await. Logout runs push unregistering and mobile payment logout in parallel,
 * then the server logout, then clears the session cache.
 */
package it.bravetro.app.model.repository

import io.reactivex.Single
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.LoginTokenPostResponse
import it.bravetro.app.model.remote.data.SocialLoginRequest
import it.bravetro.app.model.remote.data.SocialTokenPostResponse
import it.bravetro.app.model.remote.data.SocialTokenRequest
import it.bravetro.app.model.remote.data.socialassociation.SocialAssociationDeleteRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@Singleton
class AccessRepository @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val dataStore: BravetroDataStore,
    internal val notificationRepository: NotificationRepository,
    private val networkProvider: NetworkProvider
) {

    fun performLoginSocialSingle(socialToken: String): Single<LoginTokenPostResponse> {
        val request = SocialLoginRequest(socialToken)
        return networkProvider.performDoSocialLoginTokenPost(request)
    }

    fun performSocialTokenSingle(socialProvider: String, accessToken: String): Single<SocialTokenPostResponse> {
        // The request is built with no arguments and then filled through its properties, so both
        // fields must be set before the post.
        val request = SocialTokenRequest()
        request.socialProvider = socialProvider
        request.tokenProvider = accessToken
        return networkProvider.performDoSocialTokenPost(request)
    }

    fun performLoginSocialCheckAssociationSingle(socialToken: String): Single<GenericResponse> {
        val request = SocialLoginRequest(socialToken)
        return networkProvider.performDoSocialCheckAssociation(request)
    }

    // Failures of the single logout steps are ignored so the session cache is always flushed.
    suspend fun logoutSuspend(mobilePaymentAuthHelper: MobilePaymentAuthHelper?): Unit = coroutineScope {
        // joinAll suspends until both child coroutines finish, so the server logout starts only
        // after both cleanup calls have ended. The runCatching inside each launch keeps a failure
        // in one from cancelling the other and the scope.
        joinAll(
            launch {
                runCatching { notificationRepository.performPushUnRegisteringSingle().await() }
            },
            launch {
                // With a null helper the safe calls yield null, so this branch finishes at once.
                runCatching { mobilePaymentAuthHelper?.performMobilePaymentLogoutSingle()?.await() }
            }
        )
        runCatching { networkProvider.performDoLogoutPost().await() }
        // The flush sits outside runCatching, so an exception here reaches the caller.
        sessionRepository.flushSessionCacheSuspend()
    }

    fun performSocialAssociationDelete(socialProvider: String): Single<Boolean> {
        val request = SocialAssociationDeleteRequest(socialProvider)
        // The result is true on every success; a network error stays an error in the Single and is
        // never turned into false.
        return networkProvider.performSocialAssociationDelete(request)
            .map { true }
    }

    suspend fun performSocialAssociationDeleteSuspend(socialProvider: String) {
        // The true value is discarded, and a failed Single is thrown from await.
        performSocialAssociationDelete(socialProvider).await()
    }

    suspend fun performLoginSocialAssociationSuspend(socialToken: String): GenericResponse {
        val request = SocialLoginRequest(socialToken)
        return networkProvider.performLoginSocialAssociationSuspend(request)
    }

    /**
     * updateGccMail defaults to false, and the return type is whatever the provider returns.
     */
    suspend fun performResendRegistrationEmailSuspend(updateGccMail: Boolean = false) = networkProvider.performResendRegistrationEmailSuspend(updateGccMail)

    suspend fun resetPasswordSuspend(newPassword: String): GenericResponse = networkProvider.performResetChangePasswordPutSingle(newPassword).await()

    suspend fun setPrevRegistrationPerformedFlagSuspend(performed: Boolean) {
        // The key must match the one read in isPrevRegistrationPerformedSuspend.
        dataStore.updateBooleanSuspend("pref_prev_registration_performed_boolean", performed)
    }

    /**
     * A missing value reads as null and is reported as false.
     */
    suspend fun isPrevRegistrationPerformedSuspend() = dataStore.getBooleanSuspend("pref_prev_registration_performed_boolean") ?: false
}
