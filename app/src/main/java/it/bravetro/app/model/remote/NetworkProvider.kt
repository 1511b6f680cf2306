/*
 * Exposes the app's REST calls, each wrapping one IRestApi call either as an RxJava Single or as a
 * suspending function that awaits that Single on the injected dispatcher. Most calls pass through
 * injectRefreshToken, whose transformer catches a first 401, runs refreshToken under a lock on
 * this singleton, and then resubscribes so the request is sent again. Calls that need the
 * gamification PDF value read it from remote config through getGamificationPdfSingle and build
 * their body from it at subscription time. Login and refresh responses go through updateToken,
 * which hands each response to updateTokenSession before the subscriber sees it. Device id, IP
 * address and user agent injected at construction are stamped onto several request bodies or sent
 * as call parameters.
 */
package it.bravetro.app.model.remote

import android.os.SystemClock
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.constants.C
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
import android.content.Context
import it.bravetro.app.model.remote.data.ChangeEmailPutRequest
import it.bravetro.app.model.remote.data.ChangePasswordPutRequest
import it.bravetro.app.model.remote.data.ChefSaporieGetResponse
import it.bravetro.app.model.remote.data.CookBookDeleteRequest
import it.bravetro.app.model.remote.data.CookBookDigitalRecipeDeleteRequest
import it.bravetro.app.model.remote.data.CookBookFavRecipePostResponse
import it.bravetro.app.model.remote.data.CookBookGetResponse
import it.bravetro.app.model.remote.data.CookBookPostRequest
import it.bravetro.app.model.remote.data.CookBookPostResponse
import it.bravetro.app.model.remote.data.CookBookPutRequest
import it.bravetro.app.model.remote.data.CookBookRecipeBodyRequest
import it.bravetro.app.model.remote.data.CookBookRecipeDeleteRequest
import it.bravetro.app.model.remote.data.CookBookRecipePutRequest
import it.bravetro.app.model.remote.data.CookbookDigitalRecipeDeleteReq
import it.bravetro.app.model.remote.data.EmailVerificationRequest
import it.bravetro.app.model.remote.data.ProductCategoriesGetResponse
import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import it.bravetro.app.model.remote.data.ProductsSearchPostRequest
import it.bravetro.app.model.remote.data.ProductsSearchPostResponse
import it.bravetro.app.model.remote.data.ProximityItemRequest
import it.bravetro.app.model.remote.data.ProximityNotificationRequest
import it.bravetro.app.model.remote.data.RecipesCookBookDigitalPostBody
import it.bravetro.app.model.remote.data.RecipesCookBookPostBody
import it.bravetro.app.model.remote.data.RecipesPostResponse
import it.bravetro.app.model.remote.data.SocialConfirmRequest
import it.bravetro.app.model.remote.data.SocialLoginRequest
import it.bravetro.app.model.remote.data.SocialTokenPostResponse
import it.bravetro.app.model.remote.data.SocialTokenRequest
import it.bravetro.app.model.remote.data.UploadDigitalRecipeRequest
import it.bravetro.app.model.remote.data.UploadDigitalRecipeResponse
import it.bravetro.app.model.remote.data.recommendation.RecommendationResponse
import kotlinx.coroutines.rx2.await
import it.bravetro.app.model.remote.data.BannerListResponse
import it.bravetro.app.model.remote.data.ChangePasswordV2PutRequest
import it.bravetro.app.model.remote.data.CouponListResponse
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.model.remote.data.LeafletDetailRequest
import it.bravetro.app.model.remote.data.LeafletListProductsResponse
import it.bravetro.app.model.remote.data.LeafletListResponse
import it.bravetro.app.model.remote.data.LeafletLowFixedDetailRequest
import it.bravetro.app.model.remote.data.ProductBrandResponse
import it.bravetro.app.model.remote.data.RecipePostRequest
import it.bravetro.app.model.remote.data.RecipesCategoriesResponse
import it.bravetro.app.model.remote.data.RecipesFiltersGetResponse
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
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPlusPostRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostRequest
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostResponse
import it.bravetro.app.model.remote.data.IbanVerifyRequestBody
import it.bravetro.app.model.remote.data.MiPremioRewardListResponse
import it.bravetro.app.model.remote.data.PersonalizedProductsResponse
import it.bravetro.app.model.remote.data.SchoolBooksInfoDescriptionResponse
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse
import it.bravetro.app.model.remote.data.territory.MunicipalitiesGetResponse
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
import it.bravetro.app.model.remote.data.DigitalStampAnacanGet
import it.bravetro.app.model.remote.data.DigitalStampCatalogGet
import it.bravetro.app.model.remote.data.DigitalStampDonationPost
import it.bravetro.app.model.remote.data.DigitalStampUserCollectionHistoryGet
import it.bravetro.app.model.remote.data.UserBalanceGet
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeRequest
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.model.remote.data.ecommerce.EcommerceTokenPost
import okhttp3.ResponseBody
import it.bravetro.app.model.remote.data.ChangeEmailWithoutPasswordPutRequest
import it.bravetro.app.model.remote.data.DressingGet
import it.bravetro.app.model.remote.data.InformativeGet
import it.bravetro.app.model.remote.data.InsuranceMyProtectionsGet
import it.bravetro.app.model.remote.data.RedisCacheDeleteRequest
import it.bravetro.app.model.remote.data.RefreshCouponChoicePost
import it.bravetro.app.model.remote.data.RegulationGet
import it.bravetro.app.model.remote.data.ShopResponseAnacanIdPutRequest
import it.bravetro.app.model.remote.data.CardPlusCheckPutRequest
import it.bravetro.app.model.remote.data.InitiativesConsentPostRequest
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsDelete
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsPost
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsRetrievePost
import it.bravetro.app.model.remote.data.LeafletSearchProductsV2Post
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import it.bravetro.app.model.remote.data.ASDDonationPost
import it.bravetro.app.model.remote.data.ASDSearchGet
import it.bravetro.app.model.remote.data.FavoriteASDGet
import it.bravetro.app.model.remote.data.FavoriteASDPut
import it.bravetro.app.model.remote.data.GiftGetItem
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.SustainabilityV2CreditsGet
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle

/**
 * One instance is shared by every injection site, so the synchronized(this) lock taken in
 * refreshToken is a single lock for all requests made through this provider. sessionRepository and
 * remoteConfig are public; the other dependencies are private and used only by the wrappers in
 * this class.
 */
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
     * Used to subscribe token refreshes and, wrapped as a coroutine dispatcher, to run the
     * runBlocking reads of the session token and of the gamification PDF value.
     * Schedulers.newThread starts a new thread for each worker it creates, so it gives no ordering
     * by itself; mutual exclusion between refreshes comes from the lock in refreshToken.
     */
    private val refreshTokenThread: Scheduler = Schedulers.newThread()

    /**
     * Refreshes the session token and emits the response; RefreshTokenSingleTransformer calls it
     * after a 401. Example: requests A and B both fail holding token t1; A takes the lock, still
     * sees t1 and asks the server for a new token; if that changes the stored token to t2, B then
     * takes the lock, sees t2 differs from its t1 and emits t2 without calling the API again.
     */
    private fun refreshToken(): Single<LoginTokenPostResponse> {
        // Captured when refreshToken is called, not when the returned Single is subscribed, so a
        // caller that waits for the lock still compares against the token it failed with.
        var blockToken: String? = sessionTokenBlocking
        // subscribeOn moves the blocking work, including the wait for the lock, off the caller's
        // thread onto refreshTokenThread, and observeOn hands the result to the io scheduler,
        // where retryWhen resubscribes the original request.
        return Single
            .defer<LoginTokenPostResponse> {
                // The whole server refresh, blockingGet included, runs while this lock is held, so
                // later callers wait until the refresh call and updateTokenSession have finished
                // or the refresh has failed before they read the token.
                synchronized(this) {
                    // Another caller already refreshed the token while this one waited for the lock
                    if (blockToken != sessionTokenBlocking) {
                        Timber.d("refresh token SKIP - already updated [${SystemClock.elapsedRealtimeNanos()}")
                        // Updating the captured value only matters if this deferred Single is
                        // subscribed again, which then compares against the token just emitted.
                        blockToken = sessionTokenBlocking
                        // Emits the current token wrapped in a response, so the transformer
                        // resubscribes the failed request without a second server call.
                        Single.just(LoginTokenPostResponse(tokenId = sessionTokenBlocking))
                    } else {
                        Timber.d("refresh token START [${SystemClock.elapsedRealtimeNanos()}")
                        // The request carries the token being replaced together with the
                        // gamification PDF value, which is obtained by blocking this thread on
                        // refreshTokenThread's dispatcher until fetchGamificationPdf returns.
                        val request = RefreshTokenPostRequest(
                            tokenId = sessionTokenBlocking,
                            gamificationPdf = runBlocking(refreshTokenThread.asCoroutineDispatcher()) {
                                fetchGamificationPdf()
                            }
                        )

                        try {
                            // updateToken runs updateTokenSession before blockingGet returns, so
                            // that call has finished before the lock is released. blockingGet
                            // rethrows runtime errors as they are and wraps checked ones in a
                            // RuntimeException, which is why isRefreshTokenCriticalError also
                            // inspects the error's cause.
                            val newToken = mApi.doRefreshToken(request).updateToken().blockingGet()
                            Single.just(newToken)
                        } catch (ex: Exception) {
                            // Only errors that isRefreshTokenCriticalError accepts reach the
                            // repository, and only when there was a session to end (a call made
                            // after the token was cleared doesn't end the next one). The error is
                            // still passed on to the subscriber in every case.
                            if (isRefreshTokenCriticalError(ex) && !blockToken.isNullOrEmpty()) {
                                // propagateSessionExit runs to completion while the lock is still
                                // held and before the error is emitted, so a caller waiting for
                                // the lock reads the token only after the session exit has run.
                                runBlocking(refreshTokenThread.asCoroutineDispatcher()) {
                                    propagateSessionExit()
                                }
                            }
                            // The caught exception itself is emitted, so retryWhen in the
                            // transformer ends with it and the subscriber of the original request
                            // receives it.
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
     * Each read blocks the calling thread until SessionRepository.getTokenSuspend returns, running
     * that coroutine on refreshTokenThread's dispatcher. Nothing is cached: every access queries
     * the repository again, which is what lets the comparison inside the lock see a token changed
     * by another refresh.
     */
    private val sessionTokenBlocking: String?
        get() = runBlocking(refreshTokenThread.asCoroutineDispatcher()) {
            sessionRepository.getTokenSuspend()
        }

    /**
     * Each dictionary value passes through normalizeLabel before the response reaches the caller,
     * so escaped line breaks arrive as real ones and null values as empty strings; keys are kept
     * unchanged and no refresh-token retry is applied.
     */
    suspend fun performLabelsGetSuspend(): LabelsResponse {
        return mApi
            .doLabels()
            .map { it.copy(dictionary = it.dictionary.mapValues { (_, v) -> normalizeLabel(v) }) }
            .toSuspend()
    }

    /**
     * Same value normalization as performLabelsGetSuspend, applied to the error-label dictionary.
     */
    suspend fun performErrorLabelsGetSuspend(): LabelsResponse {
        return mApi
            .doErrorLabels()
            .map { it.copy(dictionary = it.dictionary.mapValues { (_, v) -> normalizeLabel(v) }) }
            .toSuspend()
    }

    /**
     * Reads the gamification PDF value first, sends it with the credentials, and runs the response
     * through updateToken so updateTokenSession has handled it before the subscriber gets it. No
     * 401 retry is attached, so a failed login reaches the caller directly.
     */
    fun performDoLoginTokenPost(email: String, password: String): Single<LoginTokenPostResponse> {
        return getGamificationPdfSingle {
            mApi.doLoginTokenPost(LoginTokenPostRequest(email, password, it))
                .updateToken()
        }
    }

    /**
     * Sends the injected IP address, user agent and device id as call parameters; a 401 triggers
     * one token refresh and one resend.
     */
    fun performDoUserGet(): Single<User> {
        return mApi
            .doUserGet(ipAddress = ipAddress, userAgent = userAgent, idDevice = deviceId)
            .injectRefreshToken()
    }

    /**
     * apply sets ipAddress, userAgent and gamificationPdf on the caller's request object itself,
     * and does so each time the Single is subscribed, because the lambda runs only after the PDF
     * value has been read.
     */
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

    /**
     * UserPutRequest.fromUser builds the body from the user plus the injected IP and user agent
     * and the PDF value; the refresh wrapper sits inside the lambda, so a resend after a refresh
     * reuses that body without reading the PDF value again.
     */
    fun performDoUserPut(user: User): Single<GenericResponse> {
        return getGamificationPdfSingle {
            mApi
                .doUserPut(UserPutRequest.fromUser(user, ipAddress = ipAddress, userAgent = userAgent, gamificationPdf = it))
                .injectRefreshToken()
        }
    }

    /**
     * The delete body is built at subscription time from the injected IP and user agent and the
     * remote-config PDF value, then the call is retried once on 401 like the other wrapped calls.
     */
    fun performDoUserDelete(): Single<GenericResponse> {
        return getGamificationPdfSingle {
            mApi
                .doUserDelete(UserDeleteRequest(userAgent = userAgent, ipAddress = ipAddress, gamificationPdf = it))
                .injectRefreshToken()
        }
    }

    /**
     * Builds a new request from the four arguments plus the injected user agent; birthDate is
     * passed on as the Long given, with no conversion, and no refresh-token handling is added.
     */
    fun performDoCardCheckPost(
        name: String,
        surname: String,
        birthDate: Long,
        cardCode: String
    ): Single<CardCheckPostResponse> {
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

    /**
     * Sends a copy of the check with IP, user agent and PDF value filled in; the result is
     * returned without the refresh-token wrapper, so a 401 reaches the subscriber as an error.
     */
    fun performDoCardDematerializedRequestPut(check: CardDematerializedRequestCheck): Single<GenericResponse> {
        return getGamificationPdfSingle {
            mApi
                .doCardDematerializedRequestCheck(
                    check.copy(ipAddress = ipAddress, userAgent = userAgent, gamificationPdf = it)
                )
        }
    }

    /**
     * Searches by shop id alone: latitude, longitude and radius are empty strings, the flag
     * argument is "false" and the address is null, whereas performDoShopListSearchGetSuspend sends
     * coordinates, a null id and "true".
     */
    fun performDoShopSearchGet(anacanId: String?): Single<ShopSearchGetResponse> {
        return mApi.doShopSearchGet("", "", "", anacanId, "false", null)
    }

    /**
     * Wraps the number in a request body and retries once after a token refresh on 401.
     */
    fun performDoMobilePaymentModifyPhoneNumberPut(phoneNumber: String): Single<GenericResponse> {
        return mApi
            .doMobilePaymentModifyPhoneNumberPut(PaymentModifyPhoneNumberRequest(phoneNumber))
            .injectRefreshToken()
    }

    /**
     * Both bounds are sent as decimal strings of the given Long values, for example 1234L becomes
     * "1234", because the API call takes strings.
     */
    fun performDoTogetherCardPointsGet(
        startDate: Long,
        endDate: Long
    ): Single<TogetherCardPointsGetResponse> {
        return mApi
            .doTogetherCardPointsGet(startDate.toString(), endDate.toString())
            .injectRefreshToken()
    }

    /**
     * Same conversion of the two bounds as performDoTogetherCardPointsGet; yearTotal is passed
     * through unchanged as the third argument.
     */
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

    /**
     * Stamps IP address and user agent onto the caller's request object in place as soon as this
     * method is called, before the Single is even created.
     */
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
        // The constructor arguments are positional, in the order cce, digitalSign, email,
        // ipAddress, toAddress, userAgent, updateGccMail, so reordering the request class's
        // parameters would swap values without a compile error. toAddress and digitalSign default
        // to null and are then sent as null; no refresh-token retry is applied.
        return mApi
            .doEmailPut(EmailPutRequest(cce, digitalSign, email, ipAddress, toAddress, userAgent, updateGccMail))
    }

    //Email Verification
    suspend fun performEmailVerificationSuspend(email: String?): GenericResponse {
        // Awaits the Single directly in the caller's coroutine, without the switch to the injected
        // dispatcher that toSuspend performs, and without refresh handling.
        return mApi.doEmailVerificationPut(body = EmailVerificationRequest(
            email

        )).await()
    }

    //Change email
    fun performDoChangeEmailPut( email: String,  password: String,  updateAlsoGcc: Boolean): Single<GenericResponse> {
        // Builds the body from the new email, the password and the GCC flag and passes a fixed
        // confirmation URL string as the second argument; a 401 refreshes the token once and
        // resends the same body.
        return injectRefreshToken(mApi.doChangeEmailPut(ChangeEmailPutRequest().apply {
            this.email = email
            this.password = password
            this.updateGccMail = updateAlsoGcc
        },
            "https://account.example/conferma-nuova-email"))
    }

    //Change password, sending the token obtained by getGamificationPdfSingle along with the passwords
    fun performDoChangePasswordPut( currentPassword: String,  newPassword: String): Single<GenericResponse> {
        // The body takes the new password before the current one; the refresh wrapper sits inside
        // the lambda, so a resend after a refresh reuses the value already read.
        return getGamificationPdfSingle { gccToken ->
            injectRefreshToken(
                mApi.doChangePasswordPut(
                    ChangePasswordPutRequest(newPassword, currentPassword, gccToken)
                )
            )
        }
    }

    //PRODUCTS

    fun performProductsSearchPost(body: ProductsSearchPostRequest): Single<ProductsSearchPostResponse> {
        // Plain pass-through: no refresh-token retry and no fields added to the caller's body.
        return mApi.doProductSearchPost(body)
    }

    /**
     * Awaited through toSuspend on the injected dispatcher, with no refresh handling; the filter
     * call below works the same way.
     */
    suspend fun performProductCategoriesGetSuspend(): ProductCategoriesGetResponse {
        return mApi.doProductCategoriesGet().toSuspend()
    }

    suspend fun performProductFilterGetSuspend(): ProductsFilterGetResponse {
        return mApi.doProductFilterListGet().toSuspend()
    }

    //CookBook
    //Get CookBook
    fun performDoCookBookGet(): Single<CookBookGetResponse> {
        // Every cookbook call from here on goes through injectRefreshToken, which composes the
        // retry at subscription time and allows one refresh-and-resend per subscription.
        return injectRefreshToken(mApi.doCookbookGet())
    }

    //CookBook Post
    fun performDoCookBookPost(cookbookName: String): Single<CookBookPostResponse> {
        return injectRefreshToken(mApi.doCookbookPost(CookBookPostRequest(cookbookName)))
    }

    //Cookbook Put
    fun performDoCookbookPut(cookbookId: String, cookbookName: String): Single<GenericResponse> {
        // The id and the new name are passed positionally to CookBookPutRequest, id first.
        return injectRefreshToken(mApi.doCookbookPut(
            CookBookPutRequest(
                cookbookId,
                cookbookName
            )
        ))
    }

    //Cookbook Delete
    fun performDoCookbookDelete(cookbookId: String): Single<GenericResponse> {
        // The id is set on a newly built request after construction rather than passed to a
        // constructor.
        return injectRefreshToken(mApi.doCookbookDelete(CookBookDeleteRequest().apply {
            this.cookbookId = cookbookId
        }))
    }


    //Digital Cookbook
    //Digital CB get
    fun performDoCookBookDigitalGet(): Single<CookBookGetResponse> {
        // Digital cookbooks use their own endpoints but the same request and response types as the
        // plain cookbook calls above.
        return injectRefreshToken(mApi.doDigitalCookbookGet())
    }

    //Digital CB POST
    fun performDoCookBookDigitalPost(cookbookName: String): Single<CookBookPostResponse> {
        return injectRefreshToken(mApi.doDigitalCookbookPost(CookBookPostRequest(cookbookName)))
    }

    //Digital Cookbook Put
    fun performDoCookbookDigitalPut(cookbookId: String, cookbookName: String): Single<GenericResponse> {
        return injectRefreshToken(mApi.doDigitalCookbookPut(
            CookBookPutRequest(
                cookbookId,
                cookbookName
            )
        ))
    }

    //Digital Cookbook Delete
    fun performDoCookbookDigitalDelete(cookbookId: String): Single<GenericResponse> {
        return injectRefreshToken(mApi.doDigitalCookbookDelete(CookBookDeleteRequest().apply {
            this.cookbookId = cookbookId
        }))
    }

    //Cookbook duplicate
    fun performDoCookbookDuplicatePost(cookbookId: String, cookbookName: String): Single<CookBookPostResponse> {
        // Duplication reuses CookBookPutRequest, carrying an id and a name, and answers with the
        // same response type as cookbook creation.
        return injectRefreshToken(mApi.doCookbookDuplicatePost(
            CookBookPutRequest(
                cookbookId,
                cookbookName
            )
        ))
    }

    //Digital Cookbook duplicate
    fun performDoCookbookDigitalDuplicatePost(cookbookId: String, cookbookName: String): Single<CookBookPostResponse> {
        return injectRefreshToken(mApi.doCookbookDigitalDuplicatePost(
            CookBookPutRequest(
                cookbookId,
                cookbookName
            )
        ))
    }

    //Get the recipes belonging to CookBook ID
    fun performDoCookBookRecipesGet(cookBookId: String): Single<RecipesPostResponse> {
        // The id travels as a call argument, not in a body.
        return injectRefreshToken(mApi.doCookBookRecipesGet(cookBookId))
    }


    //Add url to the cookBook specified by the request body
    fun performDoCookBookRecipePost(recipeType: String, cookbookId: String?, recipeUrl: String): Single<CookBookFavRecipePostResponse> {
        // recipeType is sent as its own argument, separate from the body; a null cookbookId is
        // sent as null inside the body.
        return injectRefreshToken(mApi.doCookBookRecipePost(
            recipeType,
            RecipesCookBookPostBody().apply {
                this.cookbookId = cookbookId
                this.recipeUrl = recipeUrl
            }
        ))
    }

    //Update recipes within cookbooks
    fun performDoCookbookRecipePut(
        list: List<CookBookRecipeBodyRequest>
    ): Single<GenericResponse> {
        // Sends the whole list in one request; an empty list is sent as given.
        return injectRefreshToken(mApi.doCookbookRecipePut(
            CookBookRecipePutRequest().apply { this.list = list  }
        ))
    }

    //Cook Book Recipe Delete
    fun performDoCookBookRecipeDelete(recipeIdList: List<String>): Single<GenericResponse> {
        // All ids go in one request body; the list is assigned exactly as passed.
        return injectRefreshToken(mApi.doCookBookRecipeDelete(CookBookRecipeDeleteRequest().apply {
            recipesId = recipeIdList
        }))
    }

    //Get the recipes belonging to Digital CookBook ID
    fun performDoCookBookDigitalRecipesGet(cookBookId: String): Single<RecipesPostResponse> {
        return injectRefreshToken(mApi.doCookBookDigitalRecipesGet(cookBookId))
    }

    fun performDoCookBookDigitalRecipePost(cookbookId: String?, recipeId: String): Single<CookBookFavRecipePostResponse> {
        // Digital recipes are referred to by recipeId where the plain cookbook uses recipeUrl;
        // cookbookId may be null.
        return injectRefreshToken(mApi.doCookBookDigitalRecipePost(
            RecipesCookBookDigitalPostBody().apply {
                this.cookbookId = cookbookId
                this.recipeId = recipeId
            }
        ))
    }

    //Update recipes within digital cookbooks
    fun performDoCookbookDigitalRecipePut(list: List<CookBookRecipeBodyRequest>): Single<GenericResponse> {
        return injectRefreshToken(mApi.doCookbookDigitalRecipePut(
            CookBookRecipePutRequest().apply { this.list = list }
        ))
    }


    //Digital Cook Book Recipe Delete
    fun performDoCookBookDigitalRecipeDelete(cookBookId: String, recipeId: String): Single<GenericResponse> {
        // The delete endpoint takes a list of cookbook-recipe pairs; this method always sends a
        // one-element list for the single recipe it is given.
        return injectRefreshToken(
            mApi.doCookBookDigitalRecipeDelete(
                CookbookDigitalRecipeDeleteReq().apply {
                    recipes = arrayListOf(
                        CookBookDigitalRecipeDeleteRequest().apply {
                            this.cookbookId = cookBookId
                            this.recipeId = recipeId
                        }
                    )
                }
            )
        )
    }

    fun performUploadDigitalRecipe(
        request: UploadDigitalRecipeRequest
    ): Single<UploadDigitalRecipeResponse> {
        // Sends the upload body as given, retrying once after a refresh on 401.
        return injectRefreshToken(mApi.uploadDigitalRecipe(request))
    }

    //Chef Saporie
    fun performDoChefSaporieGet(): Single<ChefSaporieGetResponse> {
        // Not wrapped for refresh: a 401 is passed straight to the caller.
        return mApi.doChefSaporieGet()
    }


    /**
     * Runs the social login response through updateToken like the password login, but reads no PDF
     * value and adds no 401 retry.
     */
    fun performDoSocialLoginTokenPost(socialLoginPostRequest: SocialLoginRequest): Single<LoginTokenPostResponse> {
        return this.updateToken(
            mApi.doSocialLoginPost(socialLoginPostRequest)
        )
    }


    fun performDoSocialTokenPost(socialTokenPostRequest: SocialTokenRequest): Single<SocialTokenPostResponse> {
        // Returns the raw response; the token it carries is not passed through updateToken here.
        return mApi.doSocialTokenPost(socialTokenPostRequest)
    }

    //Logout
    fun performDoLogoutPost(): Single<GenericResponse> {
        // Logout is itself wrapped, so an expired session is refreshed once and the logout is then
        // sent again.
        return injectRefreshToken(mApi.doLogoutPost())
    }


    @Deprecated(message = "return type maybe not correct")
    fun performDoSocialCheckAssociation(socialCheckAssociationPutRequest: SocialLoginRequest): Single<GenericResponse> {
        // Passes the request through without refresh handling; the deprecation only warns callers
        // at compile time.
        return mApi.doSocialCheckAssociation(socialCheckAssociationPutRequest)
    }

    fun performDoSocialConfirmAssociation(socialConfirmAssociationRequest: SocialConfirmRequest): Single<GenericResponse> {
        return mApi.doSocialConfirmAssociation(socialConfirmAssociationRequest)
    }

    /**
     * Unlike performDoUserPost, IP and user agent are set on the caller's request immediately, at
     * call time, and neither a PDF value nor refresh handling is added.
     */
    fun performDoSocialSignin(request: UserPostRequest): Single<UserPostResponse> {
        request.ipAddress = ipAddress
        request.userAgent = userAgent
        return mApi.doSocialSigninPost(
            "https://account.example/conferma-email",
            request
        )
    }

    fun performDoRecommendation(componentId: String, pageId: String): Single<RecommendationResponse> {
        return injectRefreshToken(mApi.doRecommendation(componentId, pageId))
    }

    /**
     * The deviceId parameter shadows the injected device id field inside this method, so the
     * request carries the value the caller passes.
     */
    fun performDoProximityNotification(deviceId: String,
                                        shopList: List<ProximityItemRequest>): Single<GenericResponse> {
        return injectRefreshToken(mApi.doProximityNotification(
            ProximityNotificationRequest(deviceId, shopList)
        ))
    }

    // Inbox and Notications

    fun performDoUserMessagesGet(counterOnly: Boolean): Single<NotificationHistoryResponse> {
        // counterOnly is passed positionally as the first argument of the messages call.
        return injectRefreshToken(mApi.doUserMessagesGet(counterOnly))
    }

    /**
     * Uses the same endpoint as performDoUserMessagesGet, selecting one message by naming only
     * notificationId and leaving the other parameters at their defaults.
     */
    fun performDoUserMessageDetailGet(notificationId: String): Single<NotificationHistoryResponse> {
        return injectRefreshToken(mApi.doUserMessagesGet(notificationId = notificationId))
    }

    /**
     * read and deleted are sent as given, so one call can mark a message both read and deleted.
     */
    fun performDoUserMessagesPut(notificationId: String, read:Boolean, deleted:Boolean): Single<GenericResponse> {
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
     * All five filters are nullable and are set on one RecipePostRequest; tagAnd goes to
     * tagsToSearchAnd, tagOr to tagsToSearchOr and lastYear to lastYearRandom, and filters left
     * null are sent as null.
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
     * Uses the same endpoint and body type as performDoRecipeSearchPost, filling the chef path and
     * node name instead of tags.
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
     * Searches recipes by EAN code alone; every other field of the body keeps its default.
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
     * Uses the function form of toSuspend, so it awaits on the injected dispatcher without refresh
     * handling.
     */
    suspend fun performProductBrandsGetSuspend(): ProductBrandResponse {
        return toSuspend(mApi.doProductBrandsGet())
    }

    // Leaflets
    fun performDoLeafletProductsPost(leafletId: String,
                                     anacanId: String?): Single<LeafletListProductsResponse> {

        // The body takes anacanId first and leafletId second, the reverse of this method's
        // parameters; neither leaflet product call is wrapped for refresh.
        return (mApi.doLeafletProductsPost(LeafletDetailRequest(anacanId, leafletId)))
    }

    fun performDoLeafletLowFixedProductsPost(): Single<LeafletListProductsResponse> {

        // Sends a request built entirely from its defaults.
        return (mApi.doLeafletLowFixedProductsPost(LeafletLowFixedDetailRequest()))
    }

    /**
     * leafletId defaults to null and is then sent as null.
     */
    fun performDoLeafletListGet(anacanId: String, leafletId: String? = null): Single<LeafletListResponse> {
        return mApi.doLeafletListGet(anacanId, leafletId)
    }

    suspend fun performLeafletConfigGetSuspend(): LeafletConfigResponse {
        return toSuspend(mApi.doLeafletConfigsGet())
    }

    // Banner order
    fun performDoBannersGet(componentId: String, cooperativeCode: String, anacanId: String): Single<BannerListResponse> {
        // The three identifiers are sent as given, with one refresh-and-resend on 401.
        return injectRefreshToken(mApi.doBannersGet(componentId, cooperativeCode, anacanId))
    }

    // Config
    suspend fun performConfigCategoryTranscodingSuspend(): ConfigCategoryTranscodingResponse {
        return toSuspend(mApi.doConfigCategoryTranscodingGet())
    }

    //Digital Ticketing Desks step 1
    fun performDigitalTicketingDeskStartSessionPost(request: DTDStartSessionPostRequest):
            Single<DTDStartSessionPostResponse> {
        // Each digital ticketing desk call is a refresh-wrapped pass-through; the step numbers in
        // these comments give no ordering that the code enforces.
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
        // depKey is passed as given; the delete call below takes it the same way.
        return (injectRefreshToken(mApi.doDigitalTicketingDeskTicketGet(depKey)))
    }

    //Digital Ticketing Desks step 4
    fun performDigitalTicketingDeskTicketDelete(depKey: String):
            Single<DTDTicketDeleteResponse> {
        return (injectRefreshToken(mApi.doDigitalTicketingDeskTicketDelete(depKey)))
    }

    // Coupons
    fun performCouponingSingle(cooperativeCode: String): Single<CouponListResponse> {
        // The cooperative code is the only input; a 401 refreshes once and resends.
        return injectRefreshToken(mApi.doCouponing(cooperativeCode))
    }

    /**
     * Sends only the new password, wrapped in ChangePasswordV2PutRequest, with refresh handling.
     */
    fun performResetChangePasswordPutSingle(password: String): Single<GenericResponse> {
        return injectRefreshToken(mApi.doResetChangePasswordPut(ChangePasswordV2PutRequest(password)))
    }

    // Petrol station
    fun performPetrolStationsSearchGet(anacanId: String?): Single<PetrolStationSearchResponse> {
        // anacanId may be null and is then sent as null.
        return injectRefreshToken(mApi.doPetrolStationsSearchGet(anacanId))
    }

    // Onboarding recommendations
    fun performRecommendationsTooltipsGet(): Single<RecommendationsTooltipsResponse> = injectRefreshToken(mApi.doRecommendationsTooltipsGet())
    /**
     * The post variant sends the caller's request as given and returns the same response type as
     * the get above.
     */
    fun performRecommendationsTooltipsPost(request: RecommendationsTooltipsRequest): Single<RecommendationsTooltipsResponse> = injectRefreshToken(mApi.doRecommendationsTooltipsPost(request))

    // Sustainability
    fun performSustainabilityCoripetUserInfoPost(bravetroCardNumber: String): Single<SustainabilityCoripetUserInfoResponse> = injectRefreshToken(mApi.doSustainabilityCoripetUserInfoPost(SustainabilityCoripetUserInfoRequest(bravetroCardNumber)))
    /**
     * The caller's request is sent unchanged, retried once after a refresh on 401.
     */
    fun performSocialAssociationDelete(request: SocialAssociationDeleteRequest) : Single<GenericResponse> =  injectRefreshToken(mApi.doSocialAssociationDelete(request))

    //Onboarding tutorial
    fun performOnBoardingTutorialGet(): Single<OnBoardingTutorialResponse> =
            mApi.doOnBoardingTutorialGet()

    /**
     * Neither tutorial call is wrapped for refresh, so they do not depend on a valid session being
     * renewable.
     */
    fun performLeafletTutorialGet(): Single<LeafletTutorialResponse> =
            mApi.doLeafletTutorialGet()

    // Welcome page
    fun performWelcomePageGet(): Single<WelcomePageGetResponse> = injectRefreshToken(mApi.doWelcomePageGet())
    /**
     * The caller's body is sent as given, with refresh handling like the get above.
     */
    fun performWelcomePagePost(request: WelcomePagePostRequest): Single<GenericResponse> = injectRefreshToken(mApi.doWelcomePagePost(request))

    /**
     * name and surname are sent as call arguments, not in a body.
     */
    fun performAworldTokenGet(name: String, surname: String): Single<SustainabilityAworldTokenResponse> = injectRefreshToken(mApi.doAworldTokenGet(name, surname))
    /**
     * jwtAuth and campaignCode are passed positionally in that order; the subscribe call below
     * takes the same two values.
     */
    fun performAworldPrivacyVerifySubscriptionGet(jwtAuth: String, campaignCode : String): Single<SustainabilityAworldVerifySubscriptionResponse> =
            injectRefreshToken(mApi.doAworldPrivacyVerifySubscriptionGet(jwtAuth, campaignCode))
    fun performAworldPrivacySubscribePost(jwtAuth: String, campaignCode : String): Single<GenericResponse> = injectRefreshToken(mApi.doAworldPrivacySubscribePost(jwtAuth, campaignCode))



    // Shop wishlist
    fun performDoShopWishlistPut(request: ShopWishlistRequest) : Single<GenericResponse> = injectRefreshToken(mApi.doShopWishlistPut(request))


    // Territory
    suspend fun getProvincesSuspend(): List<Province>? {
        // Returns the list field of the response, which is nullable; no refresh handling applies.
        return toSuspend(mApi.doProvincesGet()).provincesList
    }

    // Returns null when the province has no code
    suspend fun getMunicipalitiesSuspend(province: Province): List<Municipality>? {
        // A non-null code resolves to the String? overload below, not to this method again.
        return province.code?.let { getMunicipalitiesSuspend(it) }
    }

// Wraps the remote REST API, exposing its calls as Single observables and suspending functions.

    /**
     * Get municipalities
     *
     * @param provinceCode the province code we want to obtain the list of municipalities
     * @return the list of municipalities from the GET REST API
     */
    suspend fun getMunicipalitiesSuspend(provinceCode: String?): List<Municipality>? {
        // provinceCode is sent as given, null included; the response's list is returned and may be
        // null, and no refresh handling applies.
        val response: MunicipalitiesGetResponse = mApi.doMunicipalitiesGet(provinceCode).toSuspend()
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
            body = request.apply {
                // apply stamps IP and user agent on the caller's request object at call time,
                // before the Single is created.
                ipAddress = this@NetworkProvider.ipAddress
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
            body = request
        ).injectRefreshToken()

    /**
     * PUT request to verify a dematerialized iban
     *
     * @param request the request data
     * @return the single observable that will provide the result
     */
    fun performIbanVerifyPutSingle(request: IbanVerifyRequestBody): Single<GenericResponse> =
        mApi.doIbanVerifyPut(
            body = request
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

    /**
     * The six values are passed positionally in the order declared here; thresholdReached may be
     * null and is then sent as null.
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
     * Neither this call nor the spotlight call below has refresh handling; both await on the
     * injected dispatcher.
     */
    suspend fun performSVGamificationPartnersGetSuspend(): SVGamificationPartnersResponse = mApi.doSVGamificationPartnersGet().toSuspend()

    suspend fun performSpotlightGetSuspend(): SpotlightListResponse = mApi.doSpotlightGet().toSuspend()

    // The PDF obtained first is put into the request before it is sent
    suspend fun performThunValidateAndAddPlaySuspend(request: ThunValidateAndAddPlayPost.Request): GenericResponse = getGamificationPdfSingle {
        // injectRefreshToken wraps the whole chain, so a resend after a refresh reads the PDF
        // value again and sends a new copy of the request.
        mApi.doThunValidateAndAddPlay(request.copy(gamificationPdf = it))
    }.injectRefreshToken().toSuspend()

    /**
     * The travel calls are all refresh-wrapped and awaited on the injected dispatcher.
     */
    suspend fun performGetTravelFavoritesSuspend(): TravelFavoritesGetResponse = mApi.doTravelFavoritesGet().injectRefreshToken().toSuspend()

    /**
     * Removes one favourite by sending a list that holds only its id; the return type is inferred
     * from the API call.
     */
    suspend fun performDeleteTravelFavoriteSuspend(wishlistId: String) = TravelWishlistDeleteRequest(listOf(wishlistId)).let { requestBody ->
        mApi.doTravelFavoritesDelete(requestBody).injectRefreshToken().toSuspend()
    }

    suspend fun performGetTravelBookingsSuspend(): TravelBookingsGetResponse = mApi.doTravelBookingsGet().injectRefreshToken().toSuspend()

    /**
     * The token get takes no arguments and is retried once after a refresh on 401.
     */
    suspend fun performEcommerceTokenSuspend(): EcommerceTokenGetResponse = mApi.getEcommerceToken().injectRefreshToken().toSuspend()

    suspend fun performExternalBrowserTokenGetSuspend(): ExternalBrowserTokenResponse = mApi.performExternalBrowserTokenGet().injectRefreshToken().toSuspend()

    suspend fun performGetFavoriteProductsSuspend(): FavoriteProductsGetResponse = mApi.doFavoriteProductsGet().injectRefreshToken().toSuspend()

    /**
     * Both ids are passed positionally, wishlist first, and the return type is inferred from the
     * API call.
     */
    suspend fun performDeleteFavoriteProductSuspend(wishlistId: String, productId: String) = mApi.doFavoriteProductDelete(wishlistId, productId).injectRefreshToken().toSuspend()

    /**
     * serviceType and time are sent by their id, or as null when absent; the other fields go
     * positionally in the order the API call declares.
     */
    suspend fun performEcommerceOrdersHistoryGetSuspend(request: EcommerceOrdersHistoryRequest): EcommerceOrdersHistoryGetResponse = request.let {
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

// This part of the class holds the suspending wrappers that run the REST calls for
// e-commerce orders, tokens, digital stamps, balances and e-mail changes.
// Members used here but declared in other parts of the class:
//   private fun putChangeEmailWithoutPasswordSingle(provider: NetworkProvider, email: String, flag: Boolean, token: String): Single<GenericResponse>
//   private fun <T> Single<T>.injectRefreshToken(): Single<T>
//   private fun <T> getGamificationPdfSingle(nextSingle: (String) -> Single<T>): Single<T>
//   private suspend fun <T> Single<T>.toSuspend(): T

    suspend fun performEcommerceOrdersCodeGetSuspend(
        request: EcommerceOrdersCodeRequest
    ): EcommerceOrdersCodeResponse =
        mApi.performEcommerceOrdersCodeGet(
            request.sessionId, request.code, request.fields, request.language
        ).injectRefreshToken().toSuspend()

    /**
     * Returns the raw OkHttp ResponseBody for the receipt; the caller must read and close it.
     */
    suspend fun performEcommerceOrdersCodeReceiptGetSuspend(
        request: EcommerceOrdersCodeRequest
    ): ResponseBody =
        mApi.performEcommerceOrdersCodeReceiptGet(
            request.sessionId, request.code, request.language
        ).injectRefreshToken().toSuspend()

    /**
     * The refresh wrapper is outside getGamificationPdfSingle, so after a 401 the PDF value is
     * read again and a new copy of the request is sent.
     */
    suspend fun performEcommerceTokenPostSuspend(
        request: EcommerceTokenPost.Request
    ): EcommerceTokenPost.Response =
        getGamificationPdfSingle {
            mApi.performEcommerceTokenPost(request.copy(gamificationPdf = it))
        }.injectRefreshToken().toSuspend()

    /**
     * The guest variant has no refresh handling, so a 401 fails the call at once.
     */
    suspend fun performEcommerceTokenPostGuestSuspend(
        request: EcommerceTokenPost.Request
    ): EcommerceTokenPost.Response =
        getGamificationPdfSingle {
            mApi.performEcommerceTokenGuestPost(request.copy(gamificationPdf = it))
        }.toSuspend()

    /**
     * The collection name is the only argument, sent as given.
     */
    suspend fun performGetDigitalStampCatalogSuspend(
        collection: String
    ): DigitalStampCatalogGet.Response =
        mApi.doDigitalStampCatalogGet(collection).injectRefreshToken().toSuspend()

    /**
     * Only fidelityCard and initiativeCode from the request are sent.
     */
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
     * Here the refresh wrapper is inside the lambda, so a resend reuses the copy already built
     * with the first PDF value.
     */
    suspend fun performPostDigitalStampUserDonationSuspend(
        request: DigitalStampDonationPost.Request
    ) : GenericResponse =
        getGamificationPdfSingle {
            mApi.doDigitalStampUserDonationPost(
                request.copy(gamificationPdf = it)
            ).injectRefreshToken()
        }.toSuspend()

    /**
     * Takes no arguments; retried once after a refresh on 401.
     */
    suspend fun performGetDigitalStampAnacanIdSuspend(): DigitalStampAnacanGet.Response =
        mApi.doDigitalStampAnacanIdGet().injectRefreshToken().toSuspend()

    /**
     * Hands this provider, the email, the flag and the PDF value to
     * putChangeEmailWithoutPasswordSingle, which attaches refresh handling itself.
     */
    suspend fun performPutChangeEmailWithoutPasswordSuspend(
        email: String,
        updateGccMail: Boolean
    ): GenericResponse =
        getGamificationPdfSingle {
            putChangeEmailWithoutPasswordSingle(this, email, updateGccMail, it)
        }.toSuspend()

// Suspending calls that wrap the REST API requests (dressing, cache deletion, informative,
// regulation, coupon, insurance, shop search, favorite shop and leaflet list), plus a helper
// for the change-email request.
// Members used here but declared elsewhere in this class:
//   private fun <T> Single<T>.injectRefreshToken(): Single<T>
//   private fun <T> getGamificationPdfSingle(nextSingle: (String) -> Single<T>): Single<T>
//   private suspend fun <T> Single<T>.toSuspend(): T
    //region Virtual Dressing

    /**
     * Builds the change-email request and wraps it with the refresh token handling.
     *
     * @param provider the NetworkProvider instance
     * @param email the new email address
     */
    private fun putChangeEmailWithoutPasswordSingle(provider: NetworkProvider, email: String, flag: Boolean, token: String): Single<GenericResponse> {
        // performPutChangeEmailWithoutPasswordSuspend passes this instance as provider, so
        // with(provider) and provider.mApi reach the same objects as this; token fills the body's
        // third field and a fixed confirmation URL string goes as the second argument.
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
        // No refresh handling; awaited on the injected dispatcher.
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
        // The PDF value is copied into the delete request; the refresh wrapper also covers the PDF
        // read, so a resend rebuilds the request.
        return getGamificationPdfSingle { token ->
            mApi.doBffCacheDelete(deleteRequest.copy(gamificationPdf = token))
        }.injectRefreshToken().toSuspend()
    }

    /**
     * Fetched by cooperative code with no refresh handling; the regulation call below works the
     * same way.
     */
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
     * The caller's request is sent unchanged, retried once after a refresh on 401.
     */
    suspend fun performRefreshCouponChoicePostSuspend(request: RefreshCouponChoicePost.Request): GenericResponse {
        return mApi.doRefreshCouponChoicePost(request)
            .injectRefreshToken()
            .toSuspend()
    }

    /**
     * The fidelity card is sent as given, without refresh handling.
     */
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
        // Coordinates and radius are strings passed as given, with no shop id, the flag "true" and
        // the optional address; no refresh handling, unlike the mobile-payment search below.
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
        // Same three location values, sent to the mobile-payment endpoint with one
        // refresh-and-resend on 401.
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
                // let returns the same request object after its id is set, so that object is the
                // body sent.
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

    /**
     * PRIVACY
     */
    suspend fun performPrivacyGetSuspend(cooperativeCode: String?, userTypology: String) = mApi.doPrivacy(cooperativeCode, userTypology).toSuspend()

    /**
     * USER
     */
    suspend fun performUserPutSuspend(user: User) = performDoUserPut(user).toSuspend()

    /**
     * Sends a fixed confirmation URL string with the request and adds no refresh handling.
     */
    suspend fun performLoginSocialAssociationSuspend(request: SocialLoginRequest) = mApi.doSocialRequestAssociation("https://account.example/conferma-associazione-utenza-social", request).toSuspend()

    /**
     * INITIATIVES
     */

    suspend fun performInitiativesConsentSuspend(request: InitiativesConsentPostRequest) = mApi.performInitiativesConsentPost(request).injectRefreshToken().toSuspend()

    /**
     * CARD PLUS
     */
    suspend fun performDoCardPlusCheckPutSuspend(email: String, bravetroCard: String, process: String) = getGamificationPdfSingle { gamificationPdf ->
        mApi.doCardPlusCheckPut(
                CardPlusCheckPutRequest(email, bravetroCard, process, gamificationPdf)
        )
    }.toSuspend()

    /**
     * LEAFLET FAVORITE PRODUCTS
     */
    suspend fun performLeafletFavoriteProductsRetrieveSuspend(body: LeafletFavoriteProductsRetrievePost.Request) =
            getGamificationPdfSingle { gamificationPdf -> mApi.performLeafletFavoriteProductsRetrievePost(
                    body.copy(gamificationPdf = gamificationPdf)
            )}
    .injectRefreshToken().toSuspend()

    /**
     * Same pattern as the retrieve call above: the PDF value is copied into the body, and because
     * the refresh wrapper is outside, a 401 rereads it and rebuilds the body.
     */
    suspend fun performLeafletFavoriteProductsPostSuspend(body: LeafletFavoriteProductsPost.Request) =
            getGamificationPdfSingle { gamificationPdf -> mApi.performLeafletFavoriteProductsPost(
                    body.copy(gamificationPdf = gamificationPdf)
            )}
    .injectRefreshToken().toSuspend()

    /**
     * Same flow as the post call above, sending the delete body with the PDF value copied in.
     */
    suspend fun performLeafletFavoriteProductsDeleteSuspend(body: LeafletFavoriteProductsDelete.Request) =
            getGamificationPdfSingle { gamificationPdf -> mApi.performLeafletFavoriteProductsDelete(
                    body.copy(gamificationPdf = gamificationPdf)
            ) }
    .injectRefreshToken().toSuspend()

    /**
     * LEAFLET SEARCH PRODUCTS V2
     */
    suspend fun performLeafletSearchProductsV2PostSuspend(body: LeafletSearchProductsV2Post.Request) =
            getGamificationPdfSingle { gamificationPdf -> mApi.performLeafletSearchProductsV2Post(
                    body.copy(gamificationPdf = gamificationPdf)
            )}
    .injectRefreshToken().toSuspend()

    /**
     * RESEND EMAIL
     */
    suspend fun performResendRegistrationEmailSuspend(updateGccMail: Boolean) =
            mApi.doResendRegistrationEmailPut(updateGccMail)
    .injectRefreshToken().toSuspend()

    /**
     * Uses the private toSuspend below, awaiting on the injected dispatcher, without refresh
     * handling.
     */
    public suspend fun performGiftsSuspend(anacanId: String): List<GiftGetItem> =
        toSuspend(mApi.doGiftsGet(anacanId))


    /**
     * datasetReference defaults to null and is then sent as null.
     */
    public suspend fun doASDSearchGetSuspend(
        datasetReference: String? = null
    ): ASDSearchGet.Response =
        toSuspend(mApi.doASDSearchGet(datasetReference))

    public suspend fun doFavoriteAsdGetSuspend(): FavoriteASDGet.Response =
        toSuspend(mApi.doFavoriteAsdGet())

    /**
     * Wraps the id in a FavoriteASDPut.Body and adds no refresh handling.
     */
    public suspend fun doFavoriteAsdPutSuspend(id: String): GenericResponse =
        toSuspend(mApi.doFavoriteAsdPut(FavoriteASDPut.Body(id)))

    /**
     * Uses the function form of injectRefreshToken, which the extension form delegates to, so a
     * 401 refreshes once and resends.
     */
    public suspend fun performSustainabilityV2CreditsGetSuspend(
        initiativeCodes: String
    ): SustainabilityV2CreditsGet.Response =
        toSuspend(injectRefreshToken(mApi.doSustainabilityV2CreditsGet(initiativeCodes)))

    public suspend fun performASDDonationPost(
        requestBody: ASDDonationPost.Request,
    ): ASDDonationPost.Response =
        toSuspend(getGamificationPdfSingle {
            // The refresh wrapper is inside the lambda, so a resend after a 401 reuses newRequest
            // with the PDF value already read.
            val newRequest = requestBody.copy(gamificationPdf = it)
            injectRefreshToken(mApi.doASDDonationPost(newRequest))
        })

    // MARK: - Private

    @JvmName("updateTokenOf")
    private fun updateToken(source: Single<LoginTokenPostResponse>): Single<LoginTokenPostResponse> =
        source.flatMap {
            // rxSingle starts updateTokenSession when the flatMap subscribes to it, so the chain
            // emits whatever that call returns, and an exception thrown there becomes the Single's
            // error.
            rxSingle {
                updateTokenSession(it)
            }
        }

    private fun Single<LoginTokenPostResponse>.updateToken(): Single<LoginTokenPostResponse> = updateToken(this)

    private fun <T: Any> Single<T>.injectRefreshToken(): Single<T> = injectRefreshToken(this)

    @JvmName("injectRefreshTokenOf")
    private fun <T: Any> injectRefreshToken(source: Single<T>): Single<T> =
        Single.defer {
            // defer builds the composed chain at each subscription, so each subscriber gets its
            // own retryWhen handler and its own single refresh.
            source.compose(createSingleTransformerRefreshToken<T>())
        }

    /**
     * Returns a new transformer per call; the transformer holds no state, the one-refresh flag
     * lives inside retryWhen.
     */
    private fun <T: Any> createSingleTransformerRefreshToken(): SingleTransformer<T, T> =
        RefreshTokenSingleTransformer<T>()

    // Retries the upstream after a token refresh when the session has expired
    private inner class RefreshTokenSingleTransformer<T: Any> : SingleTransformer<T, T> {
        // Invoked by compose while defer builds the chain, once per subscription.
        override fun apply(upstream: Single<T>): SingleSource<T> {
            // The first 401 triggers a refresh, and a successful refresh resubscribes the upstream,
            // so the call is sent again; a 401 after that refresh, any other error, or a failed
            // refresh, ends the chain with that error.
            return upstream.retryWhen { errorFlowable ->
                var refreshed = false
                // refreshed is created each time retryWhen calls this handler, which happens once
                // per subscription, so it is shared by every error of that subscription and reset
                // for the next subscriber.
                errorFlowable.flatMapSingle { error ->
                    if (isTokenSessionExpired(error) && !refreshed) {
                        // Set before refreshToken is subscribed, so a second 401 from the resent
                        // request is never turned into another refresh.
                        refreshed = true
                        refreshToken()
                    } else {
                        Single.error(error)
                    }
                }
            }
        }
    }

    /**
     * Only an error whose code from Result.fromError equals 401 counts as an expired session;
     * every other error is passed on unchanged.
     */
    private fun isTokenSessionExpired(error: Throwable): Boolean =
        Result.fromError<Any>(error).errorCode == 401

    /**
     * Looks for an API error first on the throwable itself and then on its cause, which covers the
     * RuntimeException that blockingGet wraps around checked exceptions.
     */
    private fun isRefreshTokenCriticalError(error: Throwable): Boolean {
        val apiErrorCode =
            Result.fromError<Any>(error).apiError ?: error.cause?.let { Result.fromError<Any>(it).apiError }

        // Any API error code other than -1 and -909 is critical
        return when (apiErrorCode?.apiErrorCode) {
            // With no API error found, a failed refresh does not end the session.
            null -> false
            -1 -> false
            C.ERROR_CODE_CONNECTION -> false
            else -> true
        }
    }

    /**
     * Null becomes an empty string, and each two-character sequence of backslash and n becomes a
     * line break, so a stored Line1\nLine2 with a literal backslash becomes two lines; other
     * escapes are left as they are.
     */
    private fun normalizeLabel(str: String?): String = (str ?: "").replace("\\n", "\n")

    /**
     * Reads the PDF value from remote config at each subscription inside an rxSingle coroutine,
     * then subscribes to the Single that nextSingle builds from it. Whether a caller puts
     * injectRefreshToken inside or outside nextSingle decides whether a resend after a refresh
     * repeats this read.
     */
    private fun <T: Any> getGamificationPdfSingle(nextSingle: (String) -> Single<T>): Single<T> =
        rxSingle {
            // Any null step among sustainability, initiatives, gamification and gamificationPdf
            // yields an empty string, so nextSingle always receives a non-null value.
            remoteConfig.get().sustainability
                ?.initiatives
                ?.gamification
                ?.gamificationPdf ?: ""
        }.flatMap {
            nextSingle(it)
        }

    /**
     * Subscribes and awaits on the injected dispatcher; an error of the Single is thrown here as
     * that exception, and cancelling the coroutine disposes the subscription.
     */
    private suspend fun <T> toSuspend(source: Single<T>): T =
        withContext(dispatcher) {
            source.await()
        }

}
