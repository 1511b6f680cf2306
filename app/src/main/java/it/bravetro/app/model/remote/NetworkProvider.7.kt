package it.bravetro.app.model.remote

import io.reactivex.Single
import it.bravetro.app.model.remote.data.ChangeEmailWithoutPasswordPutRequest
import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.InformativeGet
import it.bravetro.app.model.remote.data.InsuranceMyProtectionsGet
import it.bravetro.app.model.remote.data.LeafletListResponse
import it.bravetro.app.model.remote.data.RedisCacheDeleteRequest
import it.bravetro.app.model.remote.data.RefreshCouponChoicePost
import it.bravetro.app.model.remote.data.RegulationGet
import it.bravetro.app.model.remote.data.ShopResponseAnacanIdPutRequest
import it.bravetro.app.model.remote.data.ShopSearchGetResponse
import javax.inject.Singleton

// Suspending calls that wrap the REST API requests (dressing, cache deletion, informative,
// regulation, coupon, insurance, shop search, favorite shop and leaflet list), plus a helper
// for the change-email request.
// Members used here but declared elsewhere in this class:
//   private fun <T> Single<T>.injectRefreshToken(): Single<T>
//   private fun <T> getGamificationPdfSingle(nextSingle: (String) -> Single<T>): Single<T>
//   private suspend fun <T> Single<T>.toSuspend(): T
@Singleton
class NetworkProvider(private val mApi: IRestApi) {

    //region Virtual Dressing

    /**
     * Builds the change-email request and wraps it with the refresh token handling.
     *
     * @param provider the NetworkProvider instance
     * @param email the new email address
     */
    private fun performPutChangeEmailWithoutPasswordSuspendLambda(provider: NetworkProvider, email: String, flag: Boolean, token: String): Single<*> {
        // The with block makes provider the innermost receiver, so the member extension
        // injectRefreshToken is dispatched on the passed instance rather than this. The second
        // argument is the fixed confirmation page sent with every request.
        return with(provider) {
            provider.mApi.doChangeEmailWithoutPasswordPut(
                ChangeEmailWithoutPasswordPutRequest(email, flag, token),
                "https://my.store.example/conferma-nuova-email"
            ).injectRefreshToken()
        }
    }

    /**
     * Get Virtual Dressing
     *
     * @return the response
     */
    suspend fun performGetDressingSuspend(): DressingGet.Response {
        // This call is not wrapped with injectRefreshToken. The informative, regulation, insurance
        // and leaflet calls are not wrapped either.
        return mApi
            .doDressingGet()
            .toSuspend()
    }

    /**
     * Remove Cache from Next
     *
     * @param deleteRequest Current request
     * @return Response
     */
    suspend fun performDeleteBffCacheSuspend(deleteRequest: RedisCacheDeleteRequest): GenericResponse {
        // The bearer token comes from getGamificationPdfSingle, and copy puts it on a new request,
        // leaving the caller's deleteRequest unchanged. injectRefreshToken wraps the whole chain,
        // including the token step.
        return getGamificationPdfSingle { token ->
            mApi.doBffCacheDelete(deleteRequest.copy(bearerToken = token))
        }.injectRefreshToken().toSuspend()
    }

    suspend fun performGetInformativeSuspend(cooperativeCode: String): InformativeGet.Response {
        return mApi
            .doInformativeGet(cooperativeCode)
            .toSuspend()
    }

    suspend fun performGetRegulationSuspend(cooperativeCode: String): RegulationGet.Response {
        return mApi
            .doRegulationGet(cooperativeCode)
            .toSuspend()
    }

    /**
     * The request is passed through as given, and the call goes through injectRefreshToken.
     */
    suspend fun performRefreshCouponChoicePostSuspend(request: RefreshCouponChoicePost.Request): GenericResponse {
        return mApi.doRefreshCouponChoicePost(request)
            .injectRefreshToken()
            .toSuspend()
    }

    suspend fun doInsuranceProtectionsSuspend(fidelityCard: String): InsuranceMyProtectionsGet.Response {
        return mApi.doInsuranceProtectionsGet(fidelityCard).toSuspend()
    }

    /**
     * Get Shop List Request
     *
     * @param latitude    value of user latitude
     * @param longitude   value of user longitude
     * @param radius      value of radius user choice on map
     * @param address     value of shop address for searching
     * @return the response
     */
    suspend fun performDoShopListSearchGetSuspend(latitude: String,
                                                  longitude: String,
                                                  radius: String,
                                                  address: String? = null): ShopSearchGetResponse {
        // Only address varies between calls. The fourth argument is always null, the fifth is
        // always the string "true", and address stays null when omitted.
        return mApi.doShopSearchGet(latitude, longitude, radius, null, "true", address).toSuspend()
    }

    /**
     * Get Shop List Request
     *
     * @param latitude    value of user latitude
     * @param longitude   value of user longitude
     * @param radius      value of radius user choice on map
     * @return the response
     */
    suspend fun performDoMobilePaymentShopListSearchGetSuspend(latitude: String,
                                                               longitude: String,
                                                               radius: String): ShopSearchGetResponse {
        // Unlike the plain shop search, this call goes through injectRefreshToken.
        return mApi.doMobilePaymentShopSearchGet(latitude, longitude, radius)
            .injectRefreshToken()
            .toSuspend()
    }

    /**
     * Favorite shop
     *
     * @param anacanId anacanId of shop
     * @return Request Response
     */
    suspend fun performDoFavoriteShopPutSuspend(anacanId: String): GenericResponse =
        mApi.doFavoriteShopPut(
            ShopResponseAnacanIdPutRequest().let {
                // This let block sets anacanId and returns the same instance, so the put sends the
                // populated request.
                it.anacanId = anacanId
                it
            }
        ).injectRefreshToken().toSuspend()

    /**
     * Get leaflet list specialized department
     *
     * @return the response
     */
    suspend fun performGetLeafletListSpecializedDepartmentSuspend(page: String): LeafletListResponse =
        mApi.doLeafletListSpecializedDepartmentGet(page).toSuspend()

}
