package it.bravetro.app.model.remote

import it.bravetro.app.model.remote.data.CardPlusCheckPutRequest
import it.bravetro.app.model.remote.data.InitiativesConsentPostRequest
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsDelete
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsPost
import it.bravetro.app.model.remote.data.LeafletFavoriteProductsRetrievePost
import it.bravetro.app.model.remote.data.LeafletSearchProductsV2Post
import it.bravetro.app.model.remote.data.SocialLoginRequest
import it.bravetro.app.model.remote.data.User
import javax.inject.Singleton

@Singleton
class NetworkProvider {

    /**
     * Built once when the instance is created. Every call below goes through this single API
     * object.
     */
    private val mApi: IRestApi = getRetrofit().create(IRestApi::class.java)

    /**
     * PRIVACY
     */
    suspend fun performPrivacyGetSuspend(cooperativeCode: String, userTypology: String) = mApi.doPrivacy(cooperativeCode, userTypology).toSuspend()

    /**
     * USER
     */
    suspend fun performUserPutSuspend(user: User) = performDoUserPut(user).toSuspend()

    /**
     * The address is fixed here as an argument. Unlike the initiatives and leaflet calls, this one
     * has no injectRefreshToken.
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
     * The copy replaces any gamificationPdf the caller set with the one just fetched, and leaves
     * the caller's request unchanged. injectRefreshToken wraps the whole chain, including the
     * gamificationPdf step, not only the API call.
     */
    suspend fun performLeafletFavoriteProductsPostSuspend(body: LeafletFavoriteProductsPost.Request) =
            getGamificationPdfSingle { gamificationPdf -> mApi.performLeafletFavoriteProductsPost(
                    body.copy(gamificationPdf = gamificationPdf)
            )}
    .injectRefreshToken().toSuspend()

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
}
