package it.bravetro.app.model.remote

import android.content.Context
import io.reactivex.Single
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
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.LoginTokenPostResponse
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
import it.bravetro.app.model.remote.data.UserPostRequest
import it.bravetro.app.model.remote.data.UserPostResponse
import it.bravetro.app.model.remote.data.recommendation.RecommendationResponse
import kotlinx.coroutines.rx2.await
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This wraps IRestApi calls into Single or suspend results. Calls that need the user's session are
 * passed through injectRefreshToken. Anonymous ones return the mApi Single directly.
 */
@Singleton
class NetworkProvider @Inject constructor(
    private val mApi: IRestApi,
    private val crmApiProvider: ICrmApiProvider,
    private val authRepository: AuthInstance,
    private val utils: Utils,
    private val rsaCipher: RsaCipher,
    private val context: Context,
    private val notRefreshTokenList: NotRefreshTokenList,
    private val versioningProvider: iVersioning.Provider,
    private val sessionController: ISessionController
) {

    /**
     * This is read once when the singleton is built, so a later network change is not reflected in
     * performDoSocialSignin requests.
     */
    private val ipAddress = Utils.getIPAddress(context)
    /**
     * If package info or its versionName is null, the user agent is built from "0.0.0".
     */
    private val userAgent = run {
        val pInfo = utils.getPackageInfo()
        Utils.getUserAgent(pInfo?.versionName ?: "0.0.0")
    }

    //Email Verification
    suspend fun performEmailVerificationSuspend(email: String?): GenericResponse {
        // The await suspends until the Single emits. An error from the Single is thrown here as an
        // exception. A null email is passed through unchanged.
        return mApi.doEmailVerificationPut(emailVerificationPutRequest = EmailVerificationRequest(
            email

        )).await()
    }

    //Change email
    fun performDoChangeEmailPut( email: String,  password: String,  updateAlsoGcc: Boolean): Single<GenericResponse> {
        // The fixed URL is passed to doChangeEmailPut alongside the request body.
        return injectRefreshToken(mApi.doChangeEmailPut(ChangeEmailPutRequest().apply {
            this.email = email
            this.password = password
            this.updateGccMail = updateAlsoGcc
        },
            "https://account.example/conferma-nuova-email"))
    }

    //Change password, sending the token obtained by getGamificationPdfSingle along with the passwords
    fun performDoChangePasswordPut( currentPassword: String,  newPassword: String): Single<GenericResponse> {
        // The constructor takes newPassword before currentPassword, the reverse of this method's
        // parameters, so swapping them would send the passwords in the wrong fields. The request
        // is only built inside the callback, using the gccToken that getGamificationPdfSingle
        // passes in.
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
        // Product search, categories, filters, Chef Saporie, the social token, association and
        // sign-in calls go straight to mApi without injectRefreshToken.
        return mApi.doProductSearchPost(body)
    }

    /**
     * The suspend variants convert the Single with toSuspend instead of awaiting it like
     * performEmailVerificationSuspend.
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
        return injectRefreshToken(mApi.doCookbookGet())
    }

    //CookBook Post
    fun performDoCookBookPost(cookbookName: String): Single<CookBookPostResponse> {
        return injectRefreshToken(mApi.doCookbookPost(CookBookPostRequest(cookbookName)))
    }

    //Cookbook Put
    fun performDoCookbookPut(cookbookId: String, cookbookName: String): Single<GenericResponse> {
        return injectRefreshToken(mApi.doCookbookPut(
            CookBookPutRequest(
                cookbookId,
                cookbookName
            )
        ))
    }

    //Cookbook Delete
    fun performDoCookbookDelete(cookbookId: String): Single<GenericResponse> {
        return injectRefreshToken(mApi.doCookbookDelete(CookBookDeleteRequest().apply {
            this.cookbookId = cookbookId
        }))
    }


    //Digital Cookbook
    //Digital CB get
    fun performDoCookBookDigitalGet(): Single<CookBookGetResponse> {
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
        // The duplicate calls reuse the CookBookPutRequest shape, an id plus a name, rather than
        // CookBookPostRequest.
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
        return injectRefreshToken(mApi.doCookBookRecipesGet(cookBookId))
    }


    //Add url to the cookBook specified by the request body
    fun performDoCookBookRecipePost(recipeType: String, cookbookId: String?, recipeUrl: String): Single<CookBookFavRecipePostResponse> {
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
        return injectRefreshToken(mApi.doCookbookRecipePut(
            CookBookRecipePutRequest().apply { this.list = list  }
        ))
    }

    //Cook Book Recipe Delete
    fun performDoCookBookRecipeDelete(recipeIdList: List<String>): Single<GenericResponse> {
        // The list is sent as given, so an empty or duplicated list reaches the server unchanged.
        return injectRefreshToken(mApi.doCookBookRecipeDelete(CookBookRecipeDeleteRequest().apply {
            recipesId = recipeIdList
        }))
    }

    //Get the recipes belonging to Digital CookBook ID
    fun performDoCookBookDigitalRecipesGet(cookBookId: String): Single<RecipesPostResponse> {
        return injectRefreshToken(mApi.doCookBookDigitalRecipesGet(cookBookId))
    }

    /**
     * A null cookbookId is passed to the body unchanged, as in performDoCookBookRecipePost.
     */
    fun performDoCookBookDigitalRecipePost(cookbookId: String?, recipeId: String): Single<CookBookFavRecipePostResponse> {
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
        // The endpoint takes a list of cookbook and recipe pairs, but this always sends exactly
        // one pair.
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
        return injectRefreshToken(mApi.uploadDigitalRecipe(request))
    }

    //Chef Saporie
    fun performDoChefSaporieGet(): Single<ChefSaporieGetResponse> {
        return mApi.doChefSaporieGet()
    }


    fun performDoSocialLoginTokenPost(socialLoginPostRequest: SocialLoginRequest): Single<LoginTokenPostResponse> {
        // This goes through updateToken rather than injectRefreshToken, unlike the authenticated
        // calls below.
        return this.updateToken(
            mApi.doSocialLoginPost(socialLoginPostRequest)
        )
    }


    fun performDoSocialTokenPost(socialTokenPostRequest: SocialTokenRequest): Single<SocialTokenPostResponse> {
        return mApi.doSocialTokenPost(socialTokenPostRequest)
    }

    //Logout
    fun performDoLogoutPost(): Single<GenericResponse> {
        return injectRefreshToken(mApi.doLogoutPost())
    }


    @Deprecated(message = "return type maybe not correct")
    fun performDoSocialCheckAssociation(socialCheckAssociationPutRequest: SocialLoginRequest): Single<GenericResponse> {
        return mApi.doSocialCheckAssociation(socialCheckAssociationPutRequest)
    }

    fun performDoSocialConfirmAssociation(socialConfirmAssociationRequest: SocialConfirmRequest): Single<GenericResponse> {
        return mApi.doSocialConfirmAssociation(socialConfirmAssociationRequest)
    }

    fun performDoSocialSignin(request: UserPostRequest): Single<UserPostResponse> {
        // This mutates the caller's request in place and overwrites any ipAddress or userAgent it
        // already held.
        request.ipAddress = ipAddress
        request.userAgent = userAgent
        // The fixed URL is passed to doSocialSigninPost before the request body.
        return mApi.doSocialSigninPost(
            "https://account.example/conferma-email",
            request
        )
    }

    fun performDoRecommendation(componentId: String, pageId: String): Single<RecommendationResponse> {
        return injectRefreshToken(mApi.doRecommendation(componentId, pageId))
    }

    fun performDoProximityNotification(deviceId: String,
                                        shopList: List<ProximityItemRequest>): Single<GenericResponse> {
        return injectRefreshToken(mApi.doProximityNotification(
            ProximityNotificationRequest(deviceId, shopList)
        ))
    }


}
