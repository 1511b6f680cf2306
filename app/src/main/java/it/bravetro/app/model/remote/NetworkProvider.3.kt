package it.bravetro.app.model.remote

import io.reactivex.Single
import it.bravetro.app.model.remote.data.BannerListResponse
import it.bravetro.app.model.remote.data.ChangePasswordV2PutRequest
import it.bravetro.app.model.remote.data.CouponListResponse
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.LeafletDetailRequest
import it.bravetro.app.model.remote.data.LeafletListProductsResponse
import it.bravetro.app.model.remote.data.LeafletListResponse
import it.bravetro.app.model.remote.data.LeafletLowFixedDetailRequest
import it.bravetro.app.model.remote.data.ProductBrandResponse
import it.bravetro.app.model.remote.data.RecipePostRequest
import it.bravetro.app.model.remote.data.RecipesCategoriesResponse
import it.bravetro.app.model.remote.data.RecipesFiltersGetResponse
import it.bravetro.app.model.remote.data.RecipesPostResponse
import it.bravetro.app.model.remote.data.ShopWishlistRequest
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDDepartementsListGetResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDStartSessionPostRequest
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDStartSessionPostResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDTicketDeleteResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDTicketGetResponse
import it.bravetro.app.model.remote.data.leaflet.LeafletTutorialResponse
import it.bravetro.app.model.remote.data.notification.NotificationHistoryResponse
import it.bravetro.app.model.remote.data.notification.NotificationUpdateRequest
import it.bravetro.app.model.remote.data.onboarding.OnBoardingTutorialResponse
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.model.remote.data.socialassociation.SocialAssociationDeleteRequest
import it.bravetro.app.model.remote.data.sustainability.SustainabilityAworldTokenResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityAworldVerifySubscriptionResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCoripetUserInfoRequest
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCoripetUserInfoResponse
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltipsRequest
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltipsResponse
import it.bravetro.app.model.remote.data.welcomepage.WelcomePageGetResponse
import it.bravetro.app.model.remote.data.welcomepage.WelcomePagePostRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection component, so every screen shares this provider and the same mApi.
 */
@Singleton
class NetworkProvider @Inject constructor(

    //    | ||
    //    ***  RETROFIT REST API  ***
    //    | ||
    private val mApi: IRestApi
) {

    // Inbox and Notications

    fun performDoUserMessagesGet(counterOnly: Boolean): Single<NotificationHistoryResponse> {
        // Most calls here pass the Single from mApi through injectRefreshToken; the leaflet and
        // tutorial calls return it unwrapped.
        return injectRefreshToken(mApi.doUserMessagesGet(counterOnly))
    }

    fun performDoUserMessageDetailGet(notificationId: String): Single<NotificationHistoryResponse> {
        // Only notificationId is named, so counterOnly takes whatever default doUserMessagesGet
        // declares; the response type is the same as the list call.
        return injectRefreshToken(mApi.doUserMessagesGet(notificationId = notificationId))
    }

    fun performDoUserMessagesPut(notificationId: String, read:Boolean, deleted:Boolean): Single<GenericResponse> {
        // Both flags are always set on the request, so the caller cannot send just one of them.
        return injectRefreshToken(mApi.doUserMessagesPut(NotificationUpdateRequest().apply {
            this.notificationId = notificationId
            this.read = read
            this.deleted = deleted
        }))
    }

    // Recipes
    fun performDoRecipesCategories(): Single<RecipesCategoriesResponse> {
        return injectRefreshToken(mApi.doRecipesCategories())
    }

    /**
     * Every argument may be null and is copied as is; lastYear goes into lastYearRandom.
     */
    fun performDoRecipeSearchPost(recipeUrl: List<String>?,
                                  textSearch: String?,
                                  tagAnd: List<String>?,
                                  tagOr: List<String>?,
                                  lastYear : Int?) : Single<RecipesPostResponse> {
        return injectRefreshToken(mApi.doRecipeSearchPost(RecipePostRequest().apply {
            this.textToSearch = textSearch
            this.recipesUrl = recipeUrl
            this.tagsToSearchOr = tagOr
            this.tagsToSearchAnd = tagAnd
            this.lastYearRandom = lastYear
        }))
    }

    /**
     * Same endpoint as the plain search, but only the chef path, node name, URLs and text are set;
     * every other field keeps the RecipePostRequest default.
     */
    fun performChefRecipeSearchPost(saporieChefPath: String?,
                                    saporieNodeName: String?,
                                    recipesUrl : List<String>?,
                                    textToSearch: String?) : Single<RecipesPostResponse> {

        return injectRefreshToken(mApi.doRecipeSearchPost(RecipePostRequest().apply {
            this.saporieChefPath = saporieChefPath
            this.saporieNodeName = saporieNodeName
            this.recipesUrl = recipesUrl
            this.textToSearch = textToSearch
        }))
    }

    /**
     * Only the EAN code is set on the shared search request; a null code is still sent.
     */
    fun performProductDetailRecipeSearchPost(eanCode: String?) : Single<RecipesPostResponse> {
        return injectRefreshToken(mApi.doRecipeSearchPost(RecipePostRequest().apply {
            this.eanCode = eanCode
        }))
    }

    fun performDoRecipesFiltersGet() : Single<RecipesFiltersGetResponse> {
        return injectRefreshToken(mApi.doRecipesFiltersGet())
    }

    /**
     * Suspend variants go through toSuspend instead of injectRefreshToken.
     */
    suspend fun performProductBrandsGetSuspend(): ProductBrandResponse {
        return toSuspend(mApi.doProductBrandsGet())
    }

    // Leaflets
    fun performDoLeafletProductsPost(leafletId: String,
                                     anacanId: String?): Single<LeafletListProductsResponse> {

        // LeafletDetailRequest takes anacanId first, the reverse of this method's parameter order.
        return (mApi.doLeafletProductsPost(LeafletDetailRequest(anacanId, leafletId)))
    }

    fun performDoLeafletLowFixedProductsPost(): Single<LeafletListProductsResponse> {

        // The request is built with no arguments.
        return (mApi.doLeafletLowFixedProductsPost(LeafletLowFixedDetailRequest()))
    }

    /**
     * leafletId defaults to null, so callers that omit it pass null to doLeafletListGet.
     */
    fun performDoLeafletListGet(anacanId: String, leafletId: String? = null): Single<LeafletListResponse> {
        return mApi.doLeafletListGet(anacanId, leafletId)
    }

    suspend fun performLeafletConfigGetSuspend(): LeafletConfigResponse {
        return toSuspend(mApi.doLeafletConfigsGet())
    }

    // Banner order
    fun performDoBannersGet(componentId: String, cooperativeCode: String, anacanId: String): Single<BannerListResponse> {
        return injectRefreshToken(mApi.doBannersGet(componentId, cooperativeCode, anacanId))
    }

    // Config
    suspend fun performConfigCategoryTranscodingSuspend(): ConfigCategoryTranscodingResponse {
        return toSuspend(mApi.doConfigCategoryTranscodingGet())
    }

    //Digital Ticketing Desks step 1
    fun performDigitalTicketingDeskStartSessionPost(request: DTDStartSessionPostRequest):
            Single<DTDStartSessionPostResponse> {
        // Steps 1 to 4 are separate calls; this provider does not enforce their order or pass
        // session data between them.
        return (injectRefreshToken(mApi.doDigitalTicketingDeskStartSessionPost(request)))
    }

    //Digital Ticketing Desks step 2
    fun performDigitalTicketingDeskDepartementsListGet():
            Single<DTDDepartementsListGetResponse> {
        return (injectRefreshToken(mApi.doDigitalTicketingDeskDepartementsListGet()))
    }

    //Digital Ticketing Desks step 3
    fun performDigitalTicketingDeskTicketGet(depKey: String):
            Single<DTDTicketGetResponse> {
        // The same depKey identifies the ticket in both the get and the delete call.
        return (injectRefreshToken(mApi.doDigitalTicketingDeskTicketGet(depKey)))
    }

    //Digital Ticketing Desks step 4
    fun performDigitalTicketingDeskTicketDelete(depKey: String):
            Single<DTDTicketDeleteResponse> {
        return (injectRefreshToken(mApi.doDigitalTicketingDeskTicketDelete(depKey)))
    }

    // Coupons
    fun performCouponingSingle(cooperativeCode: String): Single<CouponListResponse> {
        return injectRefreshToken(mApi.doCouponing(cooperativeCode))
    }

    fun performResetChangePasswordPutSingle(password: String): Single<GenericResponse> {
        return injectRefreshToken(mApi.doResetChangePasswordPut(ChangePasswordV2PutRequest(password)))
    }

    // Petrol station
    fun performPetrolStationsSearchGet(anacanId: String): Single<PetrolStationSearchResponse> {
        return injectRefreshToken(mApi.doPetrolStationsSearchGet(anacanId))
    }

    // Onboarding recommendations
    fun performRecommendationsTooltipsGet(): Single<RecommendationsTooltipsResponse> = injectRefreshToken(mApi.doRecommendationsTooltipsGet())
    /**
     * Get and post share the response type RecommendationsTooltipsResponse.
     */
    fun performRecommendationsTooltipsPost(request: RecommendationsTooltipsRequest): Single<RecommendationsTooltipsResponse> = injectRefreshToken(mApi.doRecommendationsTooltipsPost(request))

    // Sustainability
    fun performSustainabilityCoripetUserInfoPost(bravetroCardNumber: String): Single<SustainabilityCoripetUserInfoResponse> = injectRefreshToken(mApi.doSustainabilityCoripetUserInfoPost(SustainabilityCoripetUserInfoRequest(bravetroCardNumber)))
    fun performSocialAssociationDelete(request: SocialAssociationDeleteRequest) : Single<GenericResponse> =  injectRefreshToken(mApi.doSocialAssociationDelete(request))

    //Onboarding tutorial
    fun performOnBoardingTutorialGet(): Single<OnBoardingTutorialResponse> =
            mApi.doOnBoardingTutorialGet()

    /**
     * Like the onboarding tutorial, this is returned without injectRefreshToken.
     */
    fun performLeafletTutorialGet(): Single<LeafletTutorialResponse> =
            mApi.doLeafletTutorialGet()

    // Welcome page
    fun performWelcomePageGet(): Single<WelcomePageGetResponse> = injectRefreshToken(mApi.doWelcomePageGet())
    fun performWelcomePagePost(request: WelcomePagePostRequest): Single<GenericResponse> = injectRefreshToken(mApi.doWelcomePagePost(request))

    /**
     * Name and surname go straight to the request, unvalidated.
     */
    fun performAworldTokenGet(name: String, surname: String): Single<SustainabilityAworldTokenResponse> = injectRefreshToken(mApi.doAworldTokenGet(name, surname))
    /**
     * jwtAuth and campaignCode are passed unchanged to both the verify and the subscribe call.
     */
    fun performAworldPrivacyVerifySubscriptionGet(jwtAuth: String, campaignCode : String): Single<SustainabilityAworldVerifySubscriptionResponse> =
            injectRefreshToken(mApi.doAworldPrivacyVerifySubscriptionGet(jwtAuth, campaignCode))
    fun performAworldPrivacySubscribePost(jwtAuth: String, campaignCode : String): Single<GenericResponse> = injectRefreshToken(mApi.doAworldPrivacySubscribePost(jwtAuth, campaignCode))



    // Shop wishlist
    fun performDoShopWishlistPut(request: ShopWishlistRequest) : Single<GenericResponse> = injectRefreshToken(mApi.doShopWishlistPut(request))


    // Territory
    suspend fun getProvincesSuspend(): List<Province> {
        // Only provincesList is kept; the rest of the response is dropped.
        return toSuspend(mApi.doProvincesGet()).provincesList
    }

    // Returns null when the province has no code
    suspend fun getMunicipalitiesSuspend(province: Province): List<Municipality>? {
        // When code is null the let block is skipped, so no municipality request is made.
        return province.code?.let { getMunicipalitiesSuspend(it) }
    }

}
