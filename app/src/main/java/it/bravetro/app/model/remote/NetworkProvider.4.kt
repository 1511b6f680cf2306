package it.bravetro.app.model.remote

import io.reactivex.Single
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPlusPostRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostResponse
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.IbanVerifyRequestBody
import it.bravetro.app.model.remote.data.MiPremioRewardListResponse
import it.bravetro.app.model.remote.data.PersonalizedProductsResponse
import it.bravetro.app.model.remote.data.SchoolBooksInfoDescriptionResponse
import it.bravetro.app.model.remote.data.ShopSearchGetResponse
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse
import it.bravetro.app.model.remote.data.territory.MunicipalitiesGetResponse
import it.bravetro.app.model.remote.data.territory.Municipality
import javax.inject.Inject
import javax.inject.Singleton

// Wraps the remote REST API, exposing its calls as Single observables and suspending functions.
@Singleton
class NetworkProvider @Inject constructor(
    private val mApi: IRestApi,
    private val ipAddress: String,
    private val userAgent: String
) {

    /**
     * Get municipalities
     *
     * @param provinceCode the province code we want to obtain the list of municipalities
     * @return the list of municipalities from the GET REST API
     */
    suspend fun getMunicipalitiesSuspend(provinceCode: String?): List<Municipality> {
        // Like the MiPremio calls, this call is not wrapped in injectRefreshToken, while most
        // calls in this class are. The provinceCode value, including null, goes straight through
        // to the API call without any check or default.
        val response: MunicipalitiesGetResponse = mApi.doMunicipalitiesGet(provinceCode).toSuspend()
        // Only the list is returned, so any other fields on the response are dropped here.
        return response.municipalitiesList
    }

    /**
     * POST request to associate new dematerialized card
     *
     * @param request the request data
     * @return the single observable that will provide the result
     */
    fun performDoAssociateDematerializedCardPost(request: AssociateDematerializedCardPostRequest): Single<AssociateDematerializedCardPostResponse> =
        mApi.doAssociateDematerializedCardPost(
            requestBody = request.apply {
                // The apply block changes the caller's own request object before it is sent, so
                // the same instance comes back holding this provider's ipAddress and userAgent.
                // Any values the caller had already put in these two fields are overwritten. The
                // this@NetworkProvider label is needed because inside apply a bare ipAddress means
                // the request's property. Without the label, the line would assign that property
                // to itself and the injected constructor value would never be used.
                ipAddress = this@NetworkProvider.ipAddress
                // The same qualified receiver is needed here. A bare userAgent would read the
                // request's own field instead of the injected constructor value. This card request
                // type is the only one filled in this way; the Plus and IBAN requests are passed
                // on exactly as the caller built them.
                userAgent = this@NetworkProvider.userAgent
            }
        ).injectRefreshToken()

    /**
     * POST request to associate new dematerialized card
     *
     * @param request the request data
     * @return the single observable that will provide the result
     */
    fun performDoAssociateDematerializedCardPlusPost(request: AssociateDematerializedCardPlusPostRequest): Single<GenericResponse> =
        mApi.doAssociateDematerializedCardPlusPost(
            requestBody = request
        ).injectRefreshToken()

    /**
     * PUT request to verify a dematerialized iban
     *
     * @param request the request data
     * @return the single observable that will provide the result
     */
    fun performIbanVerifyPutSingle(request: IbanVerifyRequestBody): Single<GenericResponse> =
        mApi.doIbanVerifyPut(
            requestBody = request
        ).injectRefreshToken()

    /**
     * GET request to retrieve the user's personalized products
     *
     * @return a PersonalizedProductsResponse response
     */
    suspend fun performGetPersonalizedProducts(): PersonalizedProductsResponse =
        mApi.performGetPersonalizedProducts()
            .injectRefreshToken()
            .toSuspend()

    /**
     * GET request to retrieve the store locator filters
     *
     * @return the store locator filter object
     */
    suspend fun performStoreLocatorFilterGetSuspend(): StoreLocatorFilterResponse =
        mApi.performStoreLocatorFilterGet()
            .injectRefreshToken()
            .toSuspend()


    /**
     * GET request to retrieve the MiPremio setup info
     *
     * @return a MiPremioConfigResponse response
     */
    suspend fun performMiPremioConfigGetSuspend(): MiPremioConfigResponse =
        mApi.performMiPremioConfigGet().toSuspend()

    /**
     * GET request to retrieve the stores list for the school books feature
     *
     * @return the data of the request
     */
    suspend fun performSchoolBooksShopSearchGetSuspend(
        latitude: String?,
        longitude: String?,
        radius: String?
    ): ShopSearchGetResponse =
        mApi.doSchoolBooksShopSearchGet(
            latitude = latitude,
            longitude = longitude,
            radius = radius
        ).injectRefreshToken().toSuspend()

    /**
     * GET request to retrieve information about School Books feature
     *
     * @return the data of the request
     */
    suspend fun performSchoolBooksInfoDescriptionGetSuspend(): SchoolBooksInfoDescriptionResponse =
        mApi.doSchoolBooksInfoDescriptionGet()
            .injectRefreshToken()
            .toSuspend()

    /**
     * GET request to retrieve the Coripet stores list for the sustainability feature
     *
     * @return the data of the request
     */
    suspend fun performSustainabilityCoripetShopSearchGetSuspend(
        latitude: String?,
        longitude: String?,
        radius: String?
    ): ShopSearchGetResponse =
        mApi.doSustainabilityCoripetShopSearchGet(
            latitude = latitude,
            longitude = longitude,
            radius = radius
        ).injectRefreshToken().toSuspend()

    /**
     * GET request to retrieve the rewards list for the MiPremio feature
     *
     * @return the data of the request
     */
    suspend fun performGetMiPremioRewardsListSuspend(
        provinceCode: String?,
        cooperativeCode: String?
    ): MiPremioRewardListResponse =
        mApi.doMiPremioRewardsListGet(
            provinceCode = provinceCode,
            cooperativeCode = cooperativeCode
        ).toSuspend()

    /**
     * GET request to retrieve the sustainability credits
     *
     * @return the data of the request
     */
    suspend fun performSustainabilityCreditsGetSuspend(initiativeCodes: String?): SustainabilityCreditsGetResponse =
        mApi.performSustainabilityCreditsGet(initiativeCodes).injectRefreshToken().toSuspend()

    /**
     * GET request to retrieve the profile info for the Sustainability Voucher Gamification feature.
     *
     * @return the data of the request
     */
    suspend fun performSVGamificationProfileGetSuspend(studioVatoreJwt: String?): SVGamificationProfile =
        mApi.performSVGamificationProfileGet(studioVatoreJwt).injectRefreshToken().toSuspend()

}
