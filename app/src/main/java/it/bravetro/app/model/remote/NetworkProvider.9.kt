package it.bravetro.app.model.remote

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import it.bravetro.app.model.remote.data.ASDDonationPost
import it.bravetro.app.model.remote.data.ASDSearchGet
import it.bravetro.app.model.remote.data.FavoriteASDGet
import it.bravetro.app.model.remote.data.FavoriteASDPut
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.GiftGetItem
import it.bravetro.app.model.remote.data.LoginTokenPostResponse
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.SustainabilityV2CreditsGet
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class NetworkProvider(
    private val dispatcher: CoroutineDispatcher,
    private val mApi: IRestApi,
    internal val remoteConfig: RemoteConfig,
) {

    public suspend fun performGiftsSuspend(anacanId: String): List<GiftGetItem> =
        toSuspend(mApi.doGiftsGet(anacanId))


    public suspend fun doASDSearchGetSuspend(
        datasetReference: String? = null
    ): ASDSearchGet.Response =
        toSuspend(mApi.doASDSearchGet(datasetReference))

    public suspend fun doFavoriteAsdGetSuspend(): FavoriteASDGet.Response =
        toSuspend(mApi.doFavoriteAsdGet())

    public suspend fun doFavoriteAsdPutSuspend(id: String): GenericResponse =
        toSuspend(mApi.doFavoriteAsdPut(FavoriteASDPut.Body(id)))

    public suspend fun performSustainabilityV2CreditsGetSuspend(
        initiativeCodes: String
    ): SustainabilityV2CreditsGet.Response =
        toSuspend(injectRefreshToken(mApi.doSustainabilityV2CreditsGet(initiativeCodes)))

    public suspend fun performASDDonationPost(
        requestBody: ASDDonationPost.Request,
    ): ASDDonationPost.Response =
        toSuspend(getGamificationPdfSingle {
            val newRequest = requestBody.copy(gamificationPromoPdf = it)
            // The refresh-and-retry wraps only the donation post, not the config read, so a retry
            // re-sends the same request with the same PDF value.
            injectRefreshToken(mApi.doASDDonationPost(newRequest))
        })

    // MARK: - Private

    private fun updateToken(source: Single<LoginTokenPostResponse>): Single<LoginTokenPostResponse> =
        source.flatMap {
            rxSingle {
                authTokenRepository.updateTokenBody(it)
            }
        }

    private fun <T: Any> injectRefreshToken(source: Single<T>): Single<T> =
        Single.defer {
            source.compose(createSingleTransformerRefreshToken<T>())
        }

    private fun <T: Any> createSingleTransformerRefreshToken(): SingleTransformer<T, T> =
        RefreshTokenSingleTransformer<T>()

    // Retries the upstream after a token refresh when the session has expired
    private inner class RefreshTokenSingleTransformer<T: Any> : SingleTransformer<T, T> {
        override fun apply(upstream: Single<T>): SingleSource<T> {
            // Each 401 triggers a refresh, and a successful refresh resubscribes the upstream, so
            // the call is sent again; any other error, or a failed refresh, ends the chain with
            // that error.
            return upstream.retryWhen { errorFlowable ->
                errorFlowable.flatMapSingle { error ->
                    if (isTokenSessionExpired(error)) {
                        refreshToken()
                    } else {
                        Single.error(error)
                    }
                }
            }
        }
    }

    private fun isTokenSessionExpired(error: Throwable): Boolean =
        Result.fromError(error).errorCode == 401

    private fun isRefreshTokenCriticalError(error: Throwable): Boolean {
        // Falls back to the cause's apiError when the error itself carries none.
        val apiErrorCode =
            Result.fromError(error).apiError ?: error.cause?.let { Result.fromError(it).apiError }

        // Any API error code other than -1 and -909 is critical
        return when (apiErrorCode?.apiErrorCode) {
            // No API error code at all is not critical.
            null -> false
            -1 -> false
            -909 -> false
            else -> true
        }
    }

    /**
     * Turns literal backslash-n pairs into real newlines, so "a\\nb" becomes "a", a line break,
     * then "b"; null becomes "".
     */
    private fun normalizeLabel(str: String?): String = (str ?: "").replace("\\n", "\n")

    private fun <T: Any> getGamificationPdfSingle(nextSingle: (String) -> Single<T>): Single<T> =
        rxSingle {
            // Falls back to an empty string when any level of the config chain is null, so
            // nextSingle always receives a non-null value.
            remoteConfig.get().sustainability
                ?.initiatives
                ?.gamification
                ?.gamificationPdf ?: ""
        }.flatMap {
            nextSingle(it)
        }

    private suspend fun <T> toSuspend(source: Single<T>): T =
        withContext(dispatcher) {
            source.await()
        }
}
