package it.bravetro.app.model.remote

import android.os.SystemClock
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.model.di.DeviceId
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.di.IpAddress
import it.bravetro.app.model.di.UserAgent
import it.bravetro.app.model.remote.data.AssociateCardLightPutRequest
import it.bravetro.app.model.remote.data.CardCheckPostRequest
import it.bravetro.app.model.remote.data.CardCheckPostResponse
import it.bravetro.app.model.remote.data.CardDematerializedRequestCheck
import it.bravetro.app.model.remote.data.EmailPutRequest
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.LabelsResponse
import it.bravetro.app.model.remote.data.LoginTokenPostRequest
import it.bravetro.app.model.remote.data.LoginTokenPostResponse
import it.bravetro.app.model.remote.data.PaymentModifyPhoneNumberRequest
import it.bravetro.app.model.remote.data.RefreshTokenPostRequest
import it.bravetro.app.model.remote.data.ShopSearchGetResponse
import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse
import it.bravetro.app.model.remote.data.TogetherCardPointsGetResponse
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.UserDeleteRequest
import it.bravetro.app.model.remote.data.UserPostRequest
import it.bravetro.app.model.remote.data.UserPostResponse
import it.bravetro.app.model.remote.data.UserPutRequest
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import timber.log.Timber

@Singleton
class NetworkProvider @Inject constructor(
    val sessionRepository: SessionRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val mApi: IRestApi,
    val remoteConfig: RemoteConfig,
    @DeviceId private val deviceId: String,
    @IpAddress private val ipAddress: String,
    @UserAgent private val userAgent: String
) {

    /**
     * One dedicated thread for every token read and refresh, so the blocking repository calls
     * never run on the caller's thread.
     */
    private val refreshTokenThread: Scheduler = Schedulers.newThread()

    private fun refreshToken(): Single<LoginTokenPostResponse> {
        // Read when refreshToken() is called, not when the Single is subscribed. If another caller
        // refreshes first, this value no longer matches inside the lock, and this caller skips its
        // own refresh.
        var blockToken: String? = sessionTokenBlocking
        return Single
            .defer<LoginTokenPostResponse> {
                // Only one refresh runs at a time on this instance. Later callers wait here, then
                // take the skip branch below instead of sending the same refresh again.
                synchronized(this) {
                    // Another caller already refreshed the token while this one waited for the lock
                    if (blockToken != sessionTokenBlocking) {
                        Timber.d("refresh token SKIP - already updated [${SystemClock.elapsedRealtimeNanos()}")
                        blockToken = sessionTokenBlocking
                        Single.just(LoginTokenPostResponse(token = sessionTokenBlocking))
                    } else {
                        Timber.d("refresh token START [${SystemClock.elapsedRealtimeNanos()}")
                        val request = RefreshTokenPostRequest(
                            token = sessionTokenBlocking,
                            refreshToken = runBlocking(refreshTokenThread.asCoroutineDispatcher()) {
                                sessionRepository.refreshTokenSuspend()
                            }
                        )

                        try {
                            // The call blocks inside the lock, so waiting callers re-read the
                            // token only after updateToken() has stored the new one.
                            val newToken = mApi.doRefreshToken(request).updateToken().blockingGet()
                            Single.just(newToken)
                        } catch (ex: Exception) {
                            // Only errors that isRefreshTokenCriticalError accepts reach the
                            // repository. The error is still passed on to the subscriber in every
                            // case.
                            if (isRefreshTokenCriticalError(ex)) {
                                runBlocking(refreshTokenThread.asCoroutineDispatcher()) {
                                    sessionRepository.refreshTokenCriticalSuspend()
                                }
                            }
                            Single.error<LoginTokenPostResponse>(ex)
                        }
                    }
                }
            }
            .subscribeOn(refreshTokenThread)
            .doOnError { Timber.d("refresh token END - error [${SystemClock.elapsedRealtimeNanos()}]") }
            .doOnSuccess { Timber.d("refresh token END - success [${SystemClock.elapsedRealtimeNanos()}]") }
            .observeOn(Schedulers.io())
    }

    /**
     * Every access runs a new blocking repository read, so two reads can return different tokens
     * if a refresh happens between them.
     */
    private val sessionTokenBlocking: String?
        get() = runBlocking(refreshTokenThread.asCoroutineDispatcher()) {
            sessionRepository.getTokenSuspend()
        }

    suspend fun performLabelsGetSuspend(): LabelsResponse {
        return mApi
            .doLabels()
            .map { it.copy(dictionary = it.dictionary.mapValues { (_, v) -> normalizeLabel(v) }) }
            .toSuspend()
    }

    suspend fun performErrorLabelsGetSuspend(): LabelsResponse {
        return mApi
            .doErrorLabels()
            .map { it.copy(dictionary = it.dictionary.mapValues { (_, v) -> normalizeLabel(v) }) }
            .toSuspend()
    }

    fun performDoLoginTokenPost(email: String, password: String): Single<LoginTokenPostResponse> {
        // The request is built inside the lambda, because the gamificationPdf value only arrives
        // as `it`.
        return getGamificationPdfSingle {
            mApi.doLoginTokenPost(LoginTokenPostRequest(email, password, it))
                .updateToken()
        }
    }

    fun performDoUserGet(): Single<User> {
        return mApi
            .doUserGet(ipAddress = ipAddress, userAgent = userAgent, deviceId = deviceId)
            .injectRefreshToken()
    }

    fun performDoUserPost(request: UserPostRequest): Single<UserPostResponse> {
        return getGamificationPdfSingle {
            mApi
                .doUserPost(
                    "https://account.example/conferma-email",
                    request.apply {
                        ipAddress = this@NetworkProvider.ipAddress
                        userAgent = this@NetworkProvider.userAgent
                        gamificationPdf = it
                    }
                )
                .injectRefreshToken()
        }
    }

    fun performDoUserPut(user: User): Single<GenericResponse> {
        return getGamificationPdfSingle {
            mApi
                .doUserPut(UserPutRequest.fromUser(user, ipAddress = ipAddress, userAgent = userAgent, gamificationPdf = it))
                .injectRefreshToken()
        }
    }

    fun performDoUserDelete(): Single<GenericResponse> {
        return getGamificationPdfSingle {
            mApi
                .doUserDelete(UserDeleteRequest(userAgent = userAgent, ipAddress = ipAddress, gamificationPdf = it))
                .injectRefreshToken()
        }
    }

    fun performDoCardCheckPost(
        name: String,
        surname: String,
        birthDate: Long,
        cardCode: String
    ): Single<CardCheckPostResponse> {
        // Not wrapped in injectRefreshToken, so a failure here reaches the caller without a token
        // refresh.
        return mApi.doCardCheckPost(
            CardCheckPostRequest().apply {
                this.name = name
                this.surname = surname
                this.birthDate = birthDate
                this.cardCode = cardCode
                this.userAgent = this@NetworkProvider.userAgent
            }
        )
    }

    fun performDoCardDematerializedRequestPut(check: CardDematerializedRequestCheck): Single<GenericResponse> {
        return getGamificationPdfSingle {
            mApi
                .doCardDematerializedRequestCheck(
                    check.copy(ipAddress = ipAddress, userAgent = userAgent, gamificationPdf = it)
                )
        }
    }

    fun performDoShopSearchGet(anacanId: String): Single<ShopSearchGetResponse> {
        // Every filter except anacanId goes as an empty string, and the flag is sent as the string
        // "false" rather than a Boolean.
        return mApi.doShopSearchGet("", "", "", anacanId, "false", null)
    }

    fun performDoMobilePaymentModifyPhoneNumberPut(phoneNumber: String): Single<GenericResponse> {
        return mApi
            .doMobilePaymentModifyPhoneNumberPut(PaymentModifyPhoneNumberRequest(phoneNumber))
            .injectRefreshToken()
    }

    fun performDoTogetherCardPointsGet(
        startDate: Long,
        endDate: Long
    ): Single<TogetherCardPointsGetResponse> {
        // Both bounds go as decimal strings of the Long, for example 1500 becomes "1500".
        return mApi
            .doTogetherCardPointsGet(startDate.toString(), endDate.toString())
            .injectRefreshToken()
    }

    fun performDoTogetherCardExpensesGet(
        startDate: Long,
        endDate: Long,
        yearTotal: String
    ): Single<TogetherCardExpensesGetResponse> {
        return mApi
            .doTogetherCardExpensesGet(
                startDate.toString(),
                endDate.toString(),
                yearTotal
            )
            .injectRefreshToken()
    }

    fun performDoAssociateCardLightPut(request: AssociateCardLightPutRequest): Single<GenericResponse> {
        return mApi
            .doAssociateCardLightPut(
                request.apply {
                    ipAddress = this@NetworkProvider.ipAddress
                    userAgent = this@NetworkProvider.userAgent
                }
            )
            .injectRefreshToken()
    }

    fun performDoEmailPut(
        email: String,
        cce: String,
        updateGccMail: Boolean,
        toAddress: String? = null,
        digitalSign: String? = null
    ): Single<GenericResponse> {
        // The arguments are positional, so their order must match the EmailPutRequest constructor.
        return mApi
            .doEmailPut(EmailPutRequest(cce, digitalSign, email, ipAddress, toAddress, userAgent, updateGccMail))
    }

}
