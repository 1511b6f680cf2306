package it.bravetro.app.model.remote

import io.reactivex.Single
import it.bravetro.app.model.remote.data.DigitalStampAnacanGet
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet
import it.bravetro.app.model.remote.data.DigitalStampDonationPost
import it.bravetro.app.model.remote.data.DigitalStampUserCollectionHistoryGet
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.UserBalanceGet
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeRequest
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceTokenPost
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

// This part of the class holds the suspending wrappers that run the REST calls for
// e-commerce orders, tokens, digital stamps, balances and e-mail changes.
// Members used here but declared in other parts of the class:
//   private fun putChangeEmailWithoutPasswordSingle(provider: NetworkProvider, s: String, z: Boolean, s1: String): Single<GenericResponse>
//   private fun <T> Single<T>.injectRefreshToken(): Single<T>
//   private fun <T> getGamificationPdfSingle(nextSingle: (String) -> Single<T>): Single<T>
//   private suspend fun <T> Single<T>.toSuspend(): T
@Singleton
class NetworkProvider @Inject internal constructor(
    private val mApi: IRestApi
) {

    suspend fun performEcommerceOrdersCodeGetSuspend(
        request: EcommerceOrdersCodeRequest
    ): EcommerceOrdersCodeResponse =
        mApi.performEcommerceOrdersCodeGet(
            request.sessionId, request.code, request.fields, request.language
        ).injectRefreshToken().toSuspend()

    /**
     * Same request type as the order lookup, but request.fields is not sent, and the body comes
     * back unparsed as a ResponseBody.
     */
    suspend fun performEcommerceOrdersCodeReceiptGetSuspend(
        request: EcommerceOrdersCodeRequest
    ): ResponseBody =
        mApi.performEcommerceOrdersCodeReceiptGet(
            request.sessionId, request.code, request.language
        ).injectRefreshToken().toSuspend()

    suspend fun performEcommerceTokenPostSuspend(
        request: EcommerceTokenPost.Request
    ): EcommerceTokenPost.Response =
        getGamificationPdfSingle {
            // The String passed in by getGamificationPdfSingle replaces gcmToken on a copy; the
            // caller's request object keeps its own value.
            mApi.performEcommerceTokenPost(request.copy(gcmToken = it))
        }.injectRefreshToken().toSuspend()

    /**
     * The guest variant skips injectRefreshToken, unlike performEcommerceTokenPostSuspend, so this
     * call is never routed through it.
     */
    suspend fun performEcommerceTokenPostGuestSuspend(
        request: EcommerceTokenPost.Request
    ): EcommerceTokenPost.Response =
        getGamificationPdfSingle {
            mApi.performEcommerceTokenGuestPost(request.copy(gcmToken = it))
        }.toSuspend()

    suspend fun performGetDigitalStampCatalogSuspend(
        collection: String
    ): DigitalStampCatalogGet.Response =
        mApi.doDigitalStampCatalogGet(collection).injectRefreshToken().toSuspend()

    suspend fun performUserBalanceGetSuspend(
        request: UserBalanceGet.Request
    ): UserBalanceGet.Response =
        mApi.doUserBalanceGet(request.fidelityCard, request.initiativeCode)
            .injectRefreshToken().toSuspend()

    suspend fun performGetDigitalStampUserCollectionHistorySuspend(
        collection: String
    ): DigitalStampUserCollectionHistoryGet.Response =
        mApi.doDigitalStampUserCollectionHistoryGet(collection)
            .injectRefreshToken().toSuspend()

    /**
     * Unlike the token post, injectRefreshToken wraps only the inner donation Single, not the
     * getGamificationPdfSingle chain, so it applies just to the POST itself.
     */
    suspend fun performPostDigitalStampUserDonationSuspend(
        request: DigitalStampDonationPost.Request
    ) : GenericResponse =
        getGamificationPdfSingle {
            mApi.doDigitalStampUserDonationPost(
                request.copy(fcmToken = it)
            ).injectRefreshToken()
        }.toSuspend()

    suspend fun performGetDigitalStampAnacanIdSuspend(): DigitalStampAnacanGet.Response =
        mApi.doDigitalStampAnacanIdGet().injectRefreshToken().toSuspend()

    /**
     * Neither this call nor the getGamificationPdfSingle chain goes through injectRefreshToken
     * here.
     */
    suspend fun performPutChangeEmailWithoutPasswordSuspend(
        email: String,
        updateGccMail: Boolean
    ): GenericResponse =
        getGamificationPdfSingle {
            // The String from getGamificationPdfSingle is passed as the last argument of
            // putChangeEmailWithoutPasswordSingle.
            putChangeEmailWithoutPasswordSingle(this, email, updateGccMail, it)
        }.toSuspend()

}
