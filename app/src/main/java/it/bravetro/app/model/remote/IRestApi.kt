/*
 * Declares the app's backend REST API as a Retrofit service interface, covering labels, login and
 * account, cards, messages, flyers, e-commerce, cookbooks, sustainability, ticketing and store
 * search. Retrofit generates the implementation. Each method's path is resolved against the base
 * URL, and each @Body object is serialized by the configured converter. @Query and @Header
 * arguments are added to the request, and the reply is decoded into the declared type and
 * delivered through an RxJava Single. Nothing is sent until the Single is subscribed, and each
 * subscription sends a new request. The interface keeps no state: many methods take an
 * Authorization header parameter, and its Kotlin default string is sent unchanged whenever the
 * caller leaves it out.
 */
package it.bravetro.app.model.remote

import io.reactivex.Single

import it.bravetro.app.model.remote.data.ASDDonationPost
import it.bravetro.app.model.remote.data.ASDSearchGet
import it.bravetro.app.model.remote.data.AssociateCardLightPutRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPlusPostRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostResponse
import it.bravetro.app.model.remote.data.BannerListResponse
import it.bravetro.app.model.remote.data.CardCheckPostRequest
import it.bravetro.app.model.remote.data.CardCheckPostResponse
import it.bravetro.app.model.remote.data.CardDematerializedRequestCheck
import it.bravetro.app.model.remote.data.CardPlusCheckPutRequest
import it.bravetro.app.model.remote.data.CardPlusCheckPutResponse
import it.bravetro.app.model.remote.data.ChangeEmailPutRequest
import it.bravetro.app.model.remote.data.ChangeEmailWithoutPasswordPutRequest
import it.bravetro.app.model.remote.data.ChangePasswordPutRequest
import it.bravetro.app.model.remote.data.ChangePasswordV2PutRequest
import it.bravetro.app.model.remote.data.ChefSaporieGetResponse
import it.bravetro.app.model.remote.data.CookBookDeleteRequest
import it.bravetro.app.model.remote.data.CookBookFavRecipePostResponse
import it.bravetro.app.model.remote.data.CookBookGetResponse
import it.bravetro.app.model.remote.data.CookBookPostRequest
import it.bravetro.app.model.remote.data.CookBookPostResponse
import it.bravetro.app.model.remote.data.CookBookPutRequest
import it.bravetro.app.model.remote.data.CookBookRecipeDeleteRequest
import it.bravetro.app.model.remote.data.CookBookRecipePutRequest
import it.bravetro.app.model.remote.data.CookbookDigitalRecipeDeleteReq
import it.bravetro.app.model.remote.data.CouponListResponse
import it.bravetro.app.model.remote.data.DigitalStampAnacanGet
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet
import it.bravetro.app.model.remote.data.DigitalStampDonationPost
import it.bravetro.app.model.remote.data.DigitalStampUserCollectionHistoryGet
import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.EmailPutRequest
import it.bravetro.app.model.remote.data.EmailVerificationRequest
import it.bravetro.app.model.remote.data.FavoriteASDGet
import it.bravetro.app.model.remote.data.FavoriteASDPut
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.GiftGetItem
import it.bravetro.app.model.remote.data.IbanVerifyRequestBody
import it.bravetro.app.model.remote.data.InformativeGet
import it.bravetro.app.model.remote.data.InitiativesConsentPostRequest
import it.bravetro.app.model.remote.data.InsuranceMyProtectionsGet
import it.bravetro.app.model.remote.data.LabelsResponse
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.LeafletDetailRequest
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsDelete
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsPost
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsRetrievePost
import it.bravetro.app.model.remote.data.LeafletListProductsResponse
import it.bravetro.app.model.remote.data.LeafletListResponse
import it.bravetro.app.model.remote.data.LeafletLowFixedDetailRequest
import it.bravetro.app.model.remote.data.LeafletSearchProductsV2Post
import it.bravetro.app.model.remote.data.LoginTokenPostRequest
import it.bravetro.app.model.remote.data.LoginTokenPostResponse
import it.bravetro.app.model.remote.data.MiPremioRewardListResponse
import it.bravetro.app.model.remote.data.PaymentModifyPhoneNumberRequest
import it.bravetro.app.model.remote.data.PersonalizedProductsResponse
import it.bravetro.app.model.remote.data.ProductBrandResponse
import it.bravetro.app.model.remote.data.ProductCategoriesGetResponse
import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import it.bravetro.app.model.remote.data.ProductsSearchPostRequest
import it.bravetro.app.model.remote.data.ProductsSearchPostResponse
import it.bravetro.app.model.remote.data.ProximityNotificationRequest
import it.bravetro.app.model.remote.data.RecipePostRequest
import it.bravetro.app.model.remote.data.RecipesCategoriesResponse
import it.bravetro.app.model.remote.data.RecipesCookBookDigitalPostBody
import it.bravetro.app.model.remote.data.RecipesCookBookPostBody
import it.bravetro.app.model.remote.data.RecipesFiltersGetResponse
import it.bravetro.app.model.remote.data.RecipesPostResponse
import it.bravetro.app.model.remote.data.RedisCacheDeleteRequest
import it.bravetro.app.model.remote.data.RefreshCouponChoicePost
import it.bravetro.app.model.remote.data.RefreshTokenPostRequest
import it.bravetro.app.model.remote.data.RegulationGet
import it.bravetro.app.model.remote.data.SchoolBooksInfoDescriptionResponse
import it.bravetro.app.model.remote.data.ShopResponseAnacanIdPutRequest
import it.bravetro.app.model.remote.data.ShopSearchGetResponse
import it.bravetro.app.model.remote.data.ShopWishlistRequest
import it.bravetro.app.model.remote.data.SocialConfirmRequest
import it.bravetro.app.model.remote.data.SocialLoginRequest
import it.bravetro.app.model.remote.data.SocialTokenPostResponse
import it.bravetro.app.model.remote.data.SocialTokenRequest
import it.bravetro.app.model.remote.data.SpotlightListResponse
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import it.bravetro.app.model.remote.data.SustainabilityV2CreditsGet
import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse
import it.bravetro.app.model.remote.data.TogetherCardPointsGetResponse
import it.bravetro.app.model.remote.data.UploadDigitalRecipeRequest
import it.bravetro.app.model.remote.data.UploadDigitalRecipeResponse
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.UserBalanceGet
import it.bravetro.app.model.remote.data.UserDeleteRequest
import it.bravetro.app.model.remote.data.UserPostRequest
import it.bravetro.app.model.remote.data.UserPostResponse
import it.bravetro.app.model.remote.data.UserPutRequest
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDDepartementsListGetResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDStartSessionPostRequest
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDStartSessionPostResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDTicketDeleteResponse
import it.bravetro.app.model.remote.data.digitalticketingdesks.DTDTicketGetResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersHistoryGetResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceTokenGetResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceTokenPost
import it.bravetro.app.model.remote.data.ecommerce.ExternalBrowserTokenResponse
import it.bravetro.app.model.remote.data.leaflet.LeafletTutorialResponse
import it.bravetro.app.model.remote.data.notification.NotificationHistoryResponse
import it.bravetro.app.model.remote.data.notification.NotificationUpdateRequest
import it.bravetro.app.model.remote.data.onboarding.OnBoardingTutorialResponse
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.model.remote.data.privacy.PrivacyResponse
import it.bravetro.app.model.remote.data.recommendation.RecommendationResponse
import it.bravetro.app.model.remote.data.socialassociation.SocialAssociationDeleteRequest
import it.bravetro.app.model.remote.data.sustainability.SVGamificationPartnersResponse
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.sustainability.SVGamificationTokenResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityAworldTokenResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityAworldVerifySubscriptionResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCoripetUserInfoRequest
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCoripetUserInfoResponse
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse
import it.bravetro.app.model.remote.data.sustainability.ThunValidateAndAddPlayPost
import it.bravetro.app.model.remote.data.territory.MunicipalitiesGetResponse
import it.bravetro.app.model.remote.data.territory.ProvincesGetResponse
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltipsRequest
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltipsResponse
import it.bravetro.app.model.remote.data.welcomepage.WelcomePageGetResponse
import it.bravetro.app.model.remote.data.welcomepage.WelcomePagePostRequest
import it.bravetro.app.view.favoriteProducts.FavoriteProductsGetResponse
import it.bravetro.app.view.travel.TravelBookingsGetResponse
import it.bravetro.app.view.travel.TravelFavoritesGetResponse
import it.bravetro.app.view.travel.TravelWishlistDeleteRequest

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The do and perform prefixes differ only in name; the annotations alone shape each request. No
 * path starts with a slash, so Retrofit appends each path to the base URL's own path instead of
 * replacing it. Retrofit therefore requires the base URL to end with a slash.
 */
interface IRestApi {

    /**
     * No Authorization header is declared, so this request carries no header from a login session.
     */
    @GET("labels")
    fun doLabels(): Single<LabelsResponse>

    /**
     * This call decodes into the same LabelsResponse as doLabels, so both endpoints must return
     * JSON of one shape. Only the path differs.
     */
    @GET("labels-error")
    fun doErrorLabels(): Single<LabelsResponse>

    /**
     * The body is returned directly rather than wrapped in Response. With the usual RxJava call
     * adapter, a non-2xx status therefore reaches the subscriber as an error, not as a
     * CardCheckPostResponse.
     */
    @POST("card-check")
    fun doCardCheckPost(
        @Body body: CardCheckPostRequest
    ): Single<CardCheckPostResponse>

    /**
     * This call returns LoginTokenPostResponse, the same type as doSocialLoginPost and
     * doRefreshToken, so code that handles that type serves all three sign-in paths.
     */
    @POST("login/token")
    fun doLoginTokenPost(
        @Body body: LoginTokenPostRequest
    ): Single<LoginTokenPostResponse>

    /**
     * notificationUrl is a non-null String with no default, so every caller must supply it; it is
     * sent as the Notification-Url header. doSocialSigninPost declares the same header and body
     * types.
     */
    @POST("user")
    fun doUserPost(
        @Header("Notification-Url") notificationUrl: String,
        @Body body: UserPostRequest
    ): Single<UserPostResponse>

    /**
     * The body comes first and headerAuth last with a default, so a caller can pass only the body
     * and notificationUrl by position. The default Authorization string is then sent as written.
     */
    @PUT("change-mail")
    fun doChangeEmailPut(
        @Body body: ChangeEmailPutRequest,
        @Header("Notification-Url") notificationUrl: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call has the same header pair as doChangeEmailPut but uses the v2 path and a different
     * body type. The two bodies are not interchangeable, because each method accepts only its own
     * class.
     */
    @PUT("v2/change-mail")
    fun doChangeEmailWithoutPasswordPut(
        @Body body: ChangeEmailWithoutPasswordPutRequest,
        @Header("Notification-Url") notificationUrl: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The v3 path takes ChangePasswordPutRequest, while doResetChangePasswordPut sends
     * ChangePasswordV2PutRequest to v2. The type system keeps each body tied to its own path.
     */
    @PUT("v3/change-password")
    fun doChangePasswordPut(
        @Body body: ChangePasswordPutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This method is the v2 counterpart of doChangePasswordPut and declares the same Authorization
     * parameter with the same default.
     */
    @PUT("v2/change-password")
    fun doResetChangePasswordPut(
        @Body body: ChangePasswordV2PutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The PUT sends no body. The Boolean is written into the query as text, so updateGccMail =
     * true produces ?updateGccMail=true.
     */
    @PUT("resend-registration-email")
    fun doResendRegistrationEmailPut(
        @Query("updateGccMail") updateGccMail: Boolean,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The outcome arrives as a GenericResponse. With the usual adapter, a non-2xx status arrives
     * instead as an error on the Single.
     */
    @PUT("iban-verify")
    fun doIbanVerifyPut(
        @Body body: IbanVerifyRequestBody,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * Unlike doChangeEmailPut, no Authorization or Notification-Url header is declared, so the
     * serialized EmailPutRequest is the only input sent.
     */
    @PUT("email")
    fun doEmailPut(
        @Body body: EmailPutRequest
    ): Single<GenericResponse>

    /**
     * The serialized EmailVerificationRequest is the only input; no header parameters are
     * declared.
     */
    @PUT("email-verification")
    fun doEmailVerificationPut(
        @Body body: EmailVerificationRequest
    ): Single<GenericResponse>

    /**
     * Only the light-card body and the Authorization header are sent. The reply is a
     * GenericResponse rather than a card-specific type.
     */
    @PUT("associate-card")
    fun doAssociateCardLightPut(
        @Body body: AssociateCardLightPutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * No Authorization parameter is declared here, unlike the association calls around it. The
     * check therefore sends only its body.
     */
    @PUT("associate-card-check")
    fun doCardDematerializedRequestCheck(
        @Body body: CardDematerializedRequestCheck
    ): Single<GenericResponse>

    /**
     * headerAuth comes before body and has a default. To keep the default, a caller must name the
     * body, as in doAssociateDematerializedCardPost(body = request). Passing the request alone by
     * position would fill the String parameter and fail to compile.
     */
    @POST("associate-dematerialized-card")
    fun doAssociateDematerializedCardPost(
        @Header("Authorization") headerAuth: String = "<Authorization>",
        @Body body: AssociateDematerializedCardPostRequest
    ): Single<AssociateDematerializedCardPostResponse>

    /**
     * The parameter order matches doAssociateDematerializedCardPost, so the body must also be
     * passed by name here to keep the default header. The reply is only a GenericResponse.
     */
    @POST("associate-dematerialized-card-plus")
    fun doAssociateDematerializedCardPlusPost(
        @Header("Authorization") headerAuth: String = "<Authorization>",
        @Body body: AssociateDematerializedCardPlusPostRequest
    ): Single<GenericResponse>

    /**
     * This is a PUT with no Authorization parameter. Its reply is decoded into
     * CardPlusCheckPutResponse rather than GenericResponse.
     */
    @PUT("card-plus-check")
    fun doCardPlusCheckPut(
        @Body body: CardPlusCheckPutRequest
    ): Single<CardPlusCheckPutResponse>

    @HTTP(method = "DELETE", path = "user", hasBody = true)
    fun doUserDelete(
        @Body body: UserDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * counterOnly defaults to false and is sent as counterOnly=false. notificationId defaults to
     * null and is then left out, because Retrofit skips null query values. For example,
     * counterOnly = true with id "7" produces ?counterOnly=true&notificationId=7.
     */
    @GET("user-messages")
    fun doUserMessagesGet(
        @Query("counterOnly") counterOnly: Boolean = false,
        @Query("notificationId") notificationId: String? = null,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<NotificationHistoryResponse>

    /**
     * This call shares the user-messages path with the GET. It sends NotificationUpdateRequest and
     * replies only with a GenericResponse, so updated message data must be read again through
     * doUserMessagesGet.
     */
    @PUT("user-messages")
    fun doUserMessagesPut(
        @Body body: NotificationUpdateRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call reads the page content and sends only the Authorization header.
     */
    @GET("welcome-page")
    fun doWelcomePageGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<WelcomePageGetResponse>

    /**
     * The POST on the same path replies with a GenericResponse, not a WelcomePageGetResponse, so
     * it does not return the updated page.
     */
    @POST("welcome-page")
    fun doWelcomePagePost(
        @Body body: WelcomePagePostRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The POST has no body; the Authorization header is its only input.
     */
    @POST("logout")
    fun doLogoutPost(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * All three query values are non-null Strings, so each one always appears in the URL. Retrofit
     * escapes them, so a user agent that contains spaces or slashes is sent encoded.
     */
    @GET("user")
    fun doUserGet(
        @Query("ipAddress") ipAddress: String,
        @Query("userAgent") userAgent: String,
        @Query("idDevice") idDevice: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<User>

    /**
     * The body parameter is named user. The reply is a GenericResponse, not the User type that
     * doUserGet returns.
     */
    @PUT("user")
    fun doUserPut(
        @Body user: UserPutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * No Authorization header is declared, so this request carries no session data.
     */
    @GET("spotlight")
    fun doSpotlightGet(): Single<SpotlightListResponse>

    /**
     * Both query values are required Strings. The reply is decoded into the nested
     * UserBalanceGet.Response type.
     */
    @GET("user/balance-recovery")
    fun doUserBalanceGet(
        @Query("fidelityCard") fidelityCard: String,
        @Query("initiativeCode") initiativeCode: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<UserBalanceGet.Response>

    /**
     * The notification body and the Authorization header are sent; the reply is a GenericResponse.
     */
    @POST("proximity-notification")
    fun doProximityNotification(
        @Body body: ProximityNotificationRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * anacanId is nullable but has no default, so callers must pass it explicitly. A null value
     * drops the parameter from the URL instead of sending an empty one.
     */
    @GET("petrol-stations-search")
    fun doPetrolStationsSearchGet(
        @Query("anacanId") anacanId: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<PetrolStationSearchResponse>

    /**
     * The dates are sent as plain strings with no format checked here, so the caller's formatting
     * reaches the server unchanged.
     */
    @GET("together-card-points")
    fun doTogetherCardPointsGet(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<TogetherCardPointsGetResponse>

    /**
     * yearTotal is a String rather than a Boolean and defaults to the text "false". Passing "true"
     * produces &yearTotal=true, and any other text is forwarded unchecked.
     */
    @GET("together-card-expenses")
    fun doTogetherCardExpensesGet(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("yearTotal") yearTotal: String = "false",
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<TogetherCardExpensesGetResponse>

    /**
     * This call sends only the Authorization header and decodes into a type declared in the travel
     * view package.
     */
    @GET("travel/booking")
    fun doTravelBookingsGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<TravelBookingsGetResponse>

    /**
     * This call reads the travel wishlists. Entries are removed through doTravelFavoritesDelete,
     * which targets the same path.
     */
    @GET("travel/wishlists")
    fun doTravelFavoritesGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<TravelFavoritesGetResponse>

    /**
     * This call reads the product wishlists that doFavoriteProductDelete later edits by wishlistId
     * and productId.
     */
    @GET("ecommerce/wishlists")
    fun doFavoriteProductsGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<FavoriteProductsGetResponse>

    /**
     * The Response<Void> return type gives the subscriber the status and headers without parsing
     * any body. With the usual RxJava adapter, a non-2xx status also arrives as a Response rather
     * than an error, so callers must check isSuccessful.
     */
    @DELETE("ecommerce/wishlists/entries")
    fun doFavoriteProductDelete(
        @Query("wishlistId") wishlistId: String,
        @Query("productId") productId: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "travel/wishlists", hasBody = true)
    fun doTravelFavoritesDelete(
        @Body body: TravelWishlistDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<Response<Void>>

    // FLYER API
    @GET("flyers-config")
    fun doLeafletConfigsGet(): Single<LeafletConfigResponse>

    /**
     * idFlyer defaults to null and is then omitted, leaving only anacanId. For example, anacanId
     * "12" with no flyer produces ?anacanId=12.
     */
    @GET("flyers-pdf")
    fun doLeafletListGet(
        @Query("anacanId") anacanId: String,
        @Query("idFlyer") idFlyer: String? = null
    ): Single<LeafletListResponse>

    /**
     * page is a String sent as written, and no Authorization header is declared.
     */
    @GET("flyers-page")
    fun doLeafletListSpecializedDepartmentGet(
        @Query("page") page: String
    ): Single<LeafletListResponse>

    /**
     * This call returns LeafletListProductsResponse, the same type as
     * doLeafletLowFixedProductsPost, so both product lists decode the same way.
     */
    @POST("flyers/search")
    fun doLeafletProductsPost(
        @Body body: LeafletDetailRequest
    ): Single<LeafletListProductsResponse>

    /**
     * Only the request body type and the path differ from doLeafletProductsPost; the reply type is
     * shared.
     */
    @POST("flyers/search-fixed-low")
    fun doLeafletLowFixedProductsPost(
        @Body body: LeafletLowFixedDetailRequest
    ): Single<LeafletListProductsResponse>

    // E-COMMERCE
    @GET("ecommerce/orders/code")
    fun performEcommerceOrdersCodeGet(
        @Header("sessionId") sessionId: String?,
        @Query("code") code: String,
        @Query("fields") fields: String?,
        @Query("language") language: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<EcommerceOrdersCodeResponse>

    @Streaming
    @GET("ecommerce/orders/code/receipt")
    fun performEcommerceOrdersCodeReceiptGet(
        @Header("sessionId") sessionId: String?,
        @Query("code") code: String,
        @Query("language") language: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ResponseBody>

    /**
     * All nine request values are nullable, and each null is omitted. For example, currentPage =
     * 0, pageSize = 20 and the rest null produce only ?currentPage=0&pageSize=20, with no
     * sessionId header. Int values are written in decimal.
     */
    @GET("ecommerce/orders/history")
    fun performEcommerceOrdersHistoryGet(
        @Header("sessionId") sessionId: String?,
        @Query("currentPage") currentPage: Int?,
        @Query("fields") fields: String?,
        @Query("language") language: String?,
        @Query("pageSize") pageSize: Int?,
        @Query("serviceType") serviceType: String?,
        @Query("sort") sort: String?,
        @Query("statuses") statuses: String?,
        @Query("time") time: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<EcommerceOrdersHistoryGetResponse>

    /**
     * This token request is a GET whose only input is the Authorization header.
     */
    @GET("ecommerce/token")
    fun getEcommerceToken(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<EcommerceTokenGetResponse>

    // ON BOARDING TUTORIAL
    @GET("on-boarding-tutorial")
    fun doOnBoardingTutorialGet(): Single<OnBoardingTutorialResponse>

    /**
     * Of the three association steps, only this one sends the Notification-Url header. It also
     * shares SocialLoginRequest with doSocialCheckAssociation and doSocialLoginPost.
     */
    @PUT("social-request-association")
    fun doSocialRequestAssociation(
        @Header("Notification-Url") notificationUrl: String,
        @Body body: SocialLoginRequest
    ): Single<GenericResponse>

    /**
     * This call takes the same body type as doSocialRequestAssociation but declares no headers.
     */
    @PUT("social-check-association")
    fun doSocialCheckAssociation(
        @Body body: SocialLoginRequest
    ): Single<GenericResponse>

    /**
     * This step uses its own SocialConfirmRequest body and, like the check, declares no
     * Authorization header.
     */
    @PUT("social-confirm-association")
    fun doSocialConfirmAssociation(
        @Body body: SocialConfirmRequest
    ): Single<GenericResponse>

    @HTTP(method = "DELETE", path = "social-delete-association", hasBody = true)
    fun doSocialAssociationDelete(
        @Body body: SocialAssociationDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call needs no Authorization header and yields the same LoginTokenPostResponse as
     * password login.
     */
    @POST("social-login")
    fun doSocialLoginPost(
        @Body body: SocialLoginRequest
    ): Single<LoginTokenPostResponse>

    /**
     * Apart from the path, the signature matches doUserPost: the Notification-Url header, a
     * UserPostRequest body and a UserPostResponse reply.
     */
    @POST("social-signin")
    fun doSocialSigninPost(
        @Header("Notification-Url") notificationUrl: String,
        @Body body: UserPostRequest
    ): Single<UserPostResponse>

    /**
     * No parameters are declared, so the request is a bare GET on the path.
     */
    @GET("chef-saporie")
    fun doChefSaporieGet(): Single<ChefSaporieGetResponse>

    // COUPON
    @POST("refresh-coupon-choice")
    fun doRefreshCouponChoicePost(
        @Body body: RefreshCouponChoicePost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * cooperativeCode is required and non-null, so it always appears in the query.
     */
    @GET("v2/couponing")
    fun doCouponing(
        @Query("cooperativeCode") cooperativeCode: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<CouponListResponse>

    /**
     * Library Api
     */
    @GET("product-brands")
    fun doProductBrandsGet(): Single<ProductBrandResponse>

    /**
     * This call reads the products-suggested path and decodes the reply as
     * ProductsFilterGetResponse.
     */
    @GET("products-suggested")
    fun doProductFilterListGet(): Single<ProductsFilterGetResponse>

    /**
     * This is a GET with no parameters and no Authorization header.
     */
    @GET("product-categories")
    fun doProductCategoriesGet(): Single<ProductCategoriesGetResponse>

    /**
     * The search criteria travel in the POST body rather than the query string, and no
     * Authorization header is declared.
     */
    @POST("products-search")
    fun doProductSearchPost(
        @Body body: ProductsSearchPostRequest
    ): Single<ProductsSearchPostResponse>

    // MI PREMIO API
    @GET("mipremio/products-list")
    fun doMiPremioRewardsListGet(
        @Query("provinceCode") provinceCode: String?,
        @Query("cooperativeCode") cooperativeCode: String?
    ): Single<MiPremioRewardListResponse>

    // SCHOOL BOOKS API
    @GET("textbooks-reservation")
    fun doSchoolBooksInfoDescriptionGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SchoolBooksInfoDescriptionResponse>

    /**
     * The coordinates and radius are nullable Strings; each null is dropped from the URL. Because
     * they are text, the caller controls the number format: a locale that writes 45,1 instead of
     * 45.1 would send the comma as written.
     */
    @GET("school-books/shop-search")
    fun doSchoolBooksShopSearchGet(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("radius") radius: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ShopSearchGetResponse>

    // MOBILE PAYMENT API
    @GET("mobile-payment/shop-search")
    fun doMobilePaymentShopSearchGet(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("radius") radius: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ShopSearchGetResponse>

    /**
     * The phone-number body and the Authorization header are sent; the reply is a GenericResponse.
     */
    @PUT("mobile-payment/phone-number")
    fun doMobilePaymentModifyPhoneNumberPut(
        @Body body: PaymentModifyPhoneNumberRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * Tutorial API
     */
    @GET("flyer-tutorial")
    fun doLeafletTutorialGet(): Single<LeafletTutorialResponse>

    /**
     * Personalized products
     */
    @GET("flyers/suggested-products")
    fun performGetPersonalizedProducts(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<PersonalizedProductsResponse>

    /**
     * No Authorization parameter is declared, so the RefreshTokenPostRequest body is the only
     * input the caller supplies. The reply type matches a fresh login. The parameter name apply
     * has no effect on the request.
     */
    @POST("login/refresh-token")
    fun doRefreshToken(@Body apply: RefreshTokenPostRequest): Single<LoginTokenPostResponse>

    /**
     * Sustainability API
     */
    @GET("sustainability/credits")
    fun performSustainabilityCreditsGet(
        @Query("initiativeCodes") initiativeCodes: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SustainabilityCreditsGetResponse>

    /**
     * Unlike the v1 credits call, initiativeCodes here is required and non-null, and the reply is
     * decoded into the nested SustainabilityV2CreditsGet.Response.
     */
    @GET("sustainability/v2/credits")
    fun doSustainabilityV2CreditsGet(
        @Query("initiativeCodes") initiativeCodes: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SustainabilityV2CreditsGet.Response>

    /**
     * This call has the same nullable coordinate and radius parameters as the school-books search
     * and decodes into the same ShopSearchGetResponse.
     */
    @GET("sustainability/coripet-shop-search")
    fun doSustainabilityCoripetShopSearchGet(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("radius") radius: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ShopSearchGetResponse>

    /**
     * The user-info request goes in the body, and a typed response is returned.
     */
    @POST("sustainability/coripet-user-info")
    fun doSustainabilityCoripetUserInfoPost(
        @Body body: SustainabilityCoripetUserInfoRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SustainabilityCoripetUserInfoResponse>

    /**
     * Aworld API
     */
    @GET("aworld/token")
    fun doAworldTokenGet(
        @Query("name") name: String,
        @Query("surname") surname: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SustainabilityAworldTokenResponse>

    /**
     * Two credentials are sent: the required JwtAuth header and the Authorization header.
     * campaignCode travels in the query, and the POST has no body.
     */
    @POST("aworld/subscription")
    fun doAworldPrivacySubscribePost(
        @Header("JwtAuth") jwtAuth: String,
        @Query("campaignCode") campaignCode: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call takes the same inputs as doAworldPrivacySubscribePost but uses a GET and decodes a
     * verification response.
     */
    @GET("aworld/verify-subscription")
    fun doAworldPrivacyVerifySubscriptionGet(
        @Header("JwtAuth") jwtAuth: String,
        @Query("campaignCode") campaignCode: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SustainabilityAworldVerifySubscriptionResponse>

    /**
     * StudioVatore API
     */

    @GET("studiovatore/token")
    fun performSVGamificationTokenGet(
        @Header("name") name: String,
        @Header("fidelityCard") fidelityCard: String,
        @Header("birthDate") birthDate: Long,
        @Header("regionName") regionName: String,
        @Header("anacanId") anacanId: String,
        @Header("thresholdReached") thresholdReached: Long?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SVGamificationTokenResponse>

    /**
     * The studiovatoreJwt header is nullable, and Retrofit omits a header whose value is null.
     */
    @GET("gamification/sv/profile")
    fun performSVGamificationProfileGet(
        @Header("studiovatoreJwt") studioVatoreJwt: String?,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<SVGamificationProfile>

    /**
     * No parameters are declared, so the request is a bare GET.
     */
    @GET("gamification/partners")
    fun doSVGamificationPartnersGet(): Single<SVGamificationPartnersResponse>

    // TERRITORY
    @GET("territory/provinces")
    fun doProvincesGet(): Single<ProvincesGetResponse>

    /**
     * provinceCode is nullable; passing null drops it from the query.
     */
    @GET("territory/municipalities")
    fun doMunicipalitiesGet(
        @Query("provinceCode") provinceCode: String?
    ): Single<MunicipalitiesGetResponse>

    /**
     * Both componentId and pageId are required query values, sent along with the Authorization
     * header.
     */
    @GET("recommendations")
    fun doRecommendation(
        @Query("componentId") componentId: String,
        @Query("pageId") pageId: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<RecommendationResponse>

    /**
     * The search criteria go in the body, and the reply type is shared with both cookbook recipe
     * listings.
     */
    @POST("recipes-search")
    fun doRecipeSearchPost(@Body body: RecipePostRequest, @Header("Authorization") headerAuth: String = "<Authorization>"): Single<RecipesPostResponse>

    // COOK BOOK RECIPES

    @POST("digital/cookbook-recipes")
    fun doCookBookDigitalRecipePost(
        @Body body: RecipesCookBookDigitalPostBody,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<CookBookFavRecipePostResponse>

    /**
     * recipeType is a required query value here. doCookBookDigitalRecipePost has no such
     * parameter, even though both decode into CookBookFavRecipePostResponse.
     */
    @POST("cookbook-recipes")
    fun doCookBookRecipePost(
        @Query("recipeType") recipeType: String,
        @Body body: RecipesCookBookPostBody,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<CookBookFavRecipePostResponse>

    @HTTP(method = "DELETE", path = "digital/cookbook-recipes", hasBody = true)
    fun doCookBookDigitalRecipeDelete(
        @Body body: CookbookDigitalRecipeDeleteReq,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call mirrors doCookBookDigitalRecipeDelete for the non-digital path, but its body type
     * is CookBookRecipeDeleteRequest.
     */
    @HTTP(method = "DELETE", path = "cookbook-recipes", hasBody = true)
    fun doCookBookRecipeDelete(
        @Body body: CookBookRecipeDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The reply is decoded as RecipesPostResponse, like recipe search, so a cookbook's recipes and
     * search results share one model.
     */
    @GET("cookbook-recipes")
    fun doCookBookRecipesGet(@Query("cookbookId") cookbookId: String, @Header("Authorization") headerAuth: String = "<Authorization>"): Single<RecipesPostResponse>

    /**
     * This is the digital counterpart of doCookBookRecipesGet, with the same cookbookId query and
     * reply type.
     */
    @GET("digital/cookbook-recipes")
    fun doCookBookDigitalRecipesGet(
        @Query("cookbookId") cookbookId: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<RecipesPostResponse>

    // COOK BOOK

    // digital

    @HTTP(method = "DELETE", path = "digital/cookbook", hasBody = true)
    fun doDigitalCookbookDelete(
        @Body body: CookBookDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call sends the same CookBookDeleteRequest body as doDigitalCookbookDelete, so only the
     * path selects which set of cookbooks is affected.
     */
    @HTTP(method = "DELETE", path = "cookbook", hasBody = true)
    fun doCookbookDelete(
        @Body body: CookBookDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call reads the digital cookbooks into the same CookBookGetResponse type that
     * doCookbookGet uses.
     */
    @GET("digital/cookbook")
    fun doDigitalCookbookGet(@Header("Authorization") headerAuth: String = "<Authorization>"): Single<CookBookGetResponse>

    /**
     * A create request replies with CookBookPostResponse, while an update through
     * doDigitalCookbookPut replies only with a GenericResponse.
     */
    @POST("digital/cookbook")
    fun doDigitalCookbookPost(@Body body: CookBookPostRequest, @Header("Authorization") headerAuth: String = "<Authorization>"): Single<CookBookPostResponse>

    /**
     * This PUT sends CookBookPutRequest, the same body type that the duplicate call uses.
     */
    @PUT("digital/cookbook")
    fun doDigitalCookbookPut(@Body body: CookBookPutRequest, @Header("Authorization") headerAuth: String = "<Authorization>"): Single<GenericResponse>

    /**
     * This call takes the same CookBookRecipePutRequest body as doCookbookRecipePut but targets
     * the digital path.
     */
    @PUT("digital/cookbook-recipes")
    fun doCookbookDigitalRecipePut(
        @Body body: CookBookRecipePutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * Duplication takes CookBookPutRequest as its body and replies with CookBookPostResponse, the
     * same reply type as creating a cookbook.
     */
    @POST("digital/cookbook-duplicate")
    fun doCookbookDigitalDuplicatePost(
        @Body body: CookBookPutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<CookBookPostResponse>

    // not digital

    @GET("cookbook")
    fun doCookbookGet(@Header("Authorization") headerAuth: String = "<Authorization>"): Single<CookBookGetResponse>

    /**
     * This is the non-digital create and matches doDigitalCookbookPost apart from the path.
     */
    @POST("cookbook")
    fun doCookbookPost(@Body body: CookBookPostRequest, @Header("Authorization") headerAuth: String = "<Authorization>"): Single<CookBookPostResponse>

    /**
     * This is the non-digital update and replies only with a GenericResponse.
     */
    @PUT("cookbook")
    fun doCookbookPut(@Body body: CookBookPutRequest, @Header("Authorization") headerAuth: String = "<Authorization>"): Single<GenericResponse>

    /**
     * This call sends the recipe update for non-digital cookbooks.
     */
    @PUT("cookbook-recipes")
    fun doCookbookRecipePut(
        @Body body: CookBookRecipePutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * This call duplicates a non-digital cookbook with the same body and reply types as the
     * digital duplicate.
     */
    @POST("cookbook-duplicate")
    fun doCookbookDuplicatePost(
        @Body body: CookBookPutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<CookBookPostResponse>

    // Digital Stamp API
    @GET("digital-stamps/catalog")
    fun doDigitalStampCatalogGet(
        @Query("collection") collection: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DigitalStampCatalogGet.Response>

    /**
     * collection is required and is sent in the query along with the Authorization header.
     */
    @GET("digital-stamps/user/collections/history")
    fun doDigitalStampUserCollectionHistoryGet(
        @Query("collection") collection: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DigitalStampUserCollectionHistoryGet.Response>

    /**
     * The Authorization header is the only input to this call.
     */
    @GET("digital-stamps/anacan")
    fun doDigitalStampAnacanIdGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DigitalStampAnacanGet.Response>

    /**
     * The donation body is the nested DigitalStampDonationPost.Request type; the reply is a
     * GenericResponse.
     */
    @POST("user/digital-stamps/donation")
    fun doDigitalStampUserDonationPost(
        @Body body: DigitalStampDonationPost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    // digital ticketing desks api

    @POST("digital-ticketing/department/start-session")
    fun doDigitalTicketingDeskStartSessionPost(
        @Body body: DTDStartSessionPostRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DTDStartSessionPostResponse>

    /**
     * sessionToken defaults to a fixed string that is sent as written unless the caller passes a
     * value.
     */
    @GET("digital-ticketing/department/departments-list")
    fun doDigitalTicketingDeskDepartementsListGet(
        @Query("sessionToken") sessionToken: String = "<dtdSessionToken>",
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DTDDepartementsListGetResponse>

    @HTTP(method = "DELETE", path = "digital-ticketing/department/ticket", hasBody = false)
    fun doDigitalTicketingDeskTicketDelete(
        @Query("departmentKey") depKey: String,
        @Query("sessionToken") sessionToken: String = "<dtdSessionToken>",
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DTDTicketDeleteResponse>

    /**
     * This call takes the same query pair and sessionToken default as the ticket delete but reads
     * the ticket instead.
     */
    @GET("digital-ticketing/department/ticket")
    fun doDigitalTicketingDeskTicketGet(
        @Query("departmentKey") depKey: String,
        @Query("sessionToken") sessionToken: String = "<dtdSessionToken>",
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<DTDTicketGetResponse>

    /**
     * No parameters are declared, so the request is a bare GET.
     */
    @GET("dressing")
    fun doDressingGet(): Single<DressingGet.Response>


    // ASD api
    @GET("asd/search")
    fun doASDSearchGet(
        @Query("datasetReference") datasetReference: String? = null,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ASDSearchGet.Response>

    /**
     * The request body and the decoded reply are the nested Request and Response types of
     * ASDDonationPost.
     */
    @POST("asd/donation")
    fun doASDDonationPost(
        @Body body: ASDDonationPost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ASDDonationPost.Response>

    // config category transcoding api
    @GET("config-category-transcoding")
    fun doConfigCategoryTranscodingGet(): Single<ConfigCategoryTranscodingResponse>

    // digital recipe api
    @POST("digital/recipe")
    fun uploadDigitalRecipe(
        @Body body: UploadDigitalRecipeRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<UploadDigitalRecipeResponse>

    // regulation
    @GET("regulations")
    fun doRegulationGet(
        @Query("cooperativeCode") cooperativeCode: String
    ): Single<RegulationGet.Response>

    // social token
    @POST("social-token")
    fun doSocialTokenPost(
        @Body body: SocialTokenRequest
    ): Single<SocialTokenPostResponse>

    // shop wishlist
    @PUT("shop-search/wishlist")
    fun doShopWishlistPut(
        @Body request: ShopWishlistRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * No Authorization header is declared. all is a required String. anacanId and address are
     * nullable and omitted when null, so all = "true" with both null sends only latitude,
     * longitude, radius and all.
     */
    @GET("shop-search")
    fun doShopSearchGet(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("radius") radius: String,
        @Query("anacanId") anacanId: String?,
        @Query("all") all: String,
        @Query("address") address: String?
    ): Single<ShopSearchGetResponse>


    /**
     * This call sends only the Authorization header and decodes the store-locator filter list.
     */
    @GET("store-filters")
    fun performStoreLocatorFilterGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<StoreLocatorFilterResponse>

    // E-COMMERCE

    @GET("external-browser/token")
    fun performExternalBrowserTokenGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<ExternalBrowserTokenResponse>

    // informatives
    @GET("informatives")
    fun doInformativeGet(
        @Query("cooperativeCode") cooperativeCode: String
    ): Single<InformativeGet.Response>

    // recipe
    @GET("recipes-categories")
    fun doRecipesCategories(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<RecipesCategoriesResponse>

    /**
     * This call sends only the Authorization header and decodes the recipe filters.
     */
    @GET("recipes-filters")
    fun doRecipesFiltersGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<RecipesFiltersGetResponse>

    // insurance
    @GET("discovery/insurance-policies")
    fun doInsuranceProtectionsGet(
        @Query("fidelityCard") fidelityCard: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<InsuranceMyProtectionsGet.Response>

    // favorite asd
    @GET("favorite-asd")
    fun doFavoriteAsdGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<FavoriteASDGet.Response>

    /**
     * This call writes the favourite with a FavoriteASDPut.Body; doFavoriteAsdGet reads it back
     * through the same path.
     */
    @PUT("favorite-asd")
    fun doFavoriteAsdPut(
        @Body body: FavoriteASDPut.Body,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    // banner
    @GET("banners")
    fun doBannersGet(
        @Query("componentId") componentId: String,
        @Query("cooperativeName") cooperativeName: String,
        @Query("anacanId") anacanId: String,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<BannerListResponse>

    /**
     * cooperativeCode is nullable and omitted when null, while userTypology is always sent. No
     * Authorization header is declared.
     */
    @GET("privacy")
    fun doPrivacy(
        @Query("cooperativeCode") cooperativeCode: String?,
        @Query("userTypology") userTypology: String
    ): Single<PrivacyResponse>

    @HTTP(method = "DELETE", path = "redis-cache", hasBody = true)
    fun doBffCacheDelete(
        @Body body: RedisCacheDeleteRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    // tooltip
    @GET("recommendations-tooltips")
    fun doRecommendationsTooltipsGet(
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<RecommendationsTooltipsResponse>

    /**
     * The POST reply is decoded into the same RecommendationsTooltipsResponse as the GET on this
     * path.
     */
    @POST("recommendations-tooltips")
    fun doRecommendationsTooltipsPost(
        @Body body: RecommendationsTooltipsRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<RecommendationsTooltipsResponse>

    /**
     * The request body is the nested ThunValidateAndAddPlayPost.Request type; the reply is a
     * GenericResponse.
     */
    @POST("jakala/validate-key-and-add-play")
    fun doThunValidateAndAddPlay(
        @Body request: ThunValidateAndAddPlayPost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The reply is decoded from a bare JSON array into List<GiftGetItem>, so an empty array yields
     * an empty list. No Authorization header is declared.
     */
    @GET("gifts")
    fun doGiftsGet(
        @Query("anacanId") anacanId: String
    ): Single<List<GiftGetItem>>

    /**
     * The shop body and the Authorization header are sent; the reply is a GenericResponse.
     */
    @PUT("favorite-shop")
    fun doFavoriteShopPut(
        @Body body: ShopResponseAnacanIdPutRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    /**
     * The consent body and the Authorization header are sent; the reply is a GenericResponse.
     */
    @POST("initiatives-consent")
    fun performInitiativesConsentPost(
        @Body request: InitiativesConsentPostRequest,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<GenericResponse>

    // ECOMMERCE V2

    @POST("v2/ecommerce/token")
    fun performEcommerceTokenPost(
        @Body body: EcommerceTokenPost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<EcommerceTokenPost.Response>

    /**
     * This call has the same path, body and reply as performEcommerceTokenPost but declares no
     * Authorization parameter, so this method adds no such header.
     */
    @POST("v2/ecommerce/token")
    fun performEcommerceTokenGuestPost(@Body body: EcommerceTokenPost.Request)
            : Single<EcommerceTokenPost.Response>

    // Mi Premio Config
    @GET("mipremio-config")
    fun performMiPremioConfigGet()
            : Single<MiPremioConfigResponse>

    // Leaflet favorite products
    @POST("user/flyers/products-retrieve")
    fun performLeafletFavoriteProductsRetrievePost(
        @Body body: LeafletFavoriteProductsRetrievePost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<LeafletFavoriteProductsRetrievePost.Response>

    /**
     * The search uses the nested Request and Response types of LeafletSearchProductsV2Post.
     */
    @POST("flyers/v2/search-products")
    fun performLeafletSearchProductsV2Post(
        @Body body: LeafletSearchProductsV2Post.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<LeafletSearchProductsV2Post.Response>

    /**
     * This call adds favourites with a typed reply; performLeafletFavoriteProductsRetrievePost
     * reads them back through a POST on its own path.
     */
    @POST("user/flyers/products")
    fun performLeafletFavoriteProductsPost(
        @Body body: LeafletFavoriteProductsPost.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<LeafletFavoriteProductsPost.Response>

    @HTTP(method = "DELETE", path = "user/flyers/products", hasBody = true)
    fun performLeafletFavoriteProductsDelete(
        @Body body: LeafletFavoriteProductsDelete.Request,
        @Header("Authorization") headerAuth: String = "<Authorization>"
    ): Single<LeafletFavoriteProductsDelete.Response>

}
