package it.bravetro.app.model.remote

import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.SpotlightListResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersHistoryGetResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersHistoryRequest
import it.bravetro.app.model.remote.data.ecommerce.EcommerceTokenGetResponse
import it.bravetro.app.model.remote.data.ecommerce.ExternalBrowserTokenResponse
import it.bravetro.app.model.remote.data.sustainability.SVGamificationPartnersResponse
import it.bravetro.app.model.remote.data.sustainability.SVGamificationTokenResponse
import it.bravetro.app.model.remote.data.sustainability.ThunValidateAndAddPlayPost
import it.bravetro.app.view.favoriteProducts.FavoriteProductsGetResponse
import it.bravetro.app.view.travel.TravelBookingsGetResponse
import it.bravetro.app.view.travel.TravelFavoritesGetResponse
import it.bravetro.app.view.travel.TravelWishlistDeleteRequest
import javax.inject.Singleton

/**
 * Wraps IRestApi calls and turns each into a suspend result with toSuspend, mostly after
 * injectRefreshToken.
 */
@Singleton
class NetworkProvider(private val mApi: IRestApi) {

    /**
     * thresholdReached may be null and is forwarded unchanged.
     */
    suspend fun performSVGamificationTokenGetSuspend(name: String, fidelityCard: String, birthDate: Long, regionName: String, anacanId: String, thresholdReached: Long?): SVGamificationTokenResponse =
        mApi.performSVGamificationTokenGet(
            name,
            fidelityCard,
            birthDate,
            regionName,
            anacanId,
            thresholdReached
        ).injectRefreshToken().toSuspend()

    /**
     * Unlike most calls here, this call and the spotlight call below are not passed through
     * injectRefreshToken.
     */
    suspend fun performSVGamificationPartnersGetSuspend(): SVGamificationPartnersResponse = mApi.doSVGamificationPartnersGet().toSuspend()

    suspend fun performSpotlightGetSuspend(): SpotlightListResponse = mApi.doSpotlightGet().toSuspend()

    // The PDF obtained first is put into the request before it is sent
    suspend fun performThunValidateAndAddPlaySuspend(request: ThunValidateAndAddPlayPost.Request): GenericResponse = getGamificationPdfSingle {
        // copy leaves the caller's request unchanged, and any pdf the caller already set is
        // replaced by the one just fetched.
        mApi.doThunValidateAndAddPlay(request.copy(pdf = it))
    }.injectRefreshToken().toSuspend()

    suspend fun performGetTravelFavoritesSuspend(): TravelFavoritesGetResponse = mApi.doTravelFavoritesGet().injectRefreshToken().toSuspend()

    /**
     * A single wishlist id is wrapped in a one-element list, since the delete request body holds a
     * list.
     */
    suspend fun performDeleteTravelFavoriteSuspend(wishlistId: String) = TravelWishlistDeleteRequest(listOf(wishlistId)).let { requestBody ->
        mApi.doTravelFavoritesDelete(requestBody).injectRefreshToken().toSuspend()
    }

    suspend fun performGetTravelBookingsSuspend(): TravelBookingsGetResponse = mApi.doTravelBookingsGet().injectRefreshToken().toSuspend()

    suspend fun performEcommerceTokenSuspend(): EcommerceTokenGetResponse = mApi.getEcommerceToken().injectRefreshToken().toSuspend()

    suspend fun performExternalBrowserTokenGetSuspend(): ExternalBrowserTokenResponse = mApi.performExternalBrowserTokenGet().injectRefreshToken().toSuspend()

    suspend fun performGetFavoriteProductsSuspend(): FavoriteProductsGetResponse = mApi.doFavoriteProductsGet().injectRefreshToken().toSuspend()

    suspend fun performDeleteFavoriteProductSuspend(wishlistId: String, productId: String) = mApi.doFavoriteProductDelete(wishlistId, productId).injectRefreshToken().toSuspend()

    suspend fun performEcommerceOrdersHistoryGetSuspend(request: EcommerceOrdersHistoryRequest): EcommerceOrdersHistoryGetResponse = request.let {
        // serviceType and time are sent as their ids; when either is null, null is passed rather
        // than a default.
        mApi.performEcommerceOrdersHistoryGet(
            it.sessionId,
            it.currentPage,
            it.fields,
            it.language,
            it.pageSize,
            it.serviceType?.id,
            it.sort,
            it.statuses,
            it.time?.id
        )
    }.injectRefreshToken().toSuspend()
}
