/*
 * Offers suspend entry points for card checks, dematerialized card and card-plus requests, light
 * card association and IBAN verification, all delegated to NetworkProvider. Most provider calls
 * return Rx Singles that are bridged to coroutines with await. The card-plus check is already a
 * suspend call. Light association is first built from an AddCardBundle and chained through
 * manageUserRefresh before it is awaited.
 */
package it.bravetro.app.model.repository

import io.reactivex.Single

import kotlinx.coroutines.rx2.await

import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.AssociateCardLightPutRequest
import it.bravetro.app.model.remote.data.CardCheckPostResponse
import it.bravetro.app.model.remote.data.CardDematerializedRequestCheck
import it.bravetro.app.model.remote.data.CardPlusCheckPutResponse
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.IbanVerifyRequestBody
import it.bravetro.app.view.addcard.bundle.AddCardBundle
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.toAssociateDematerializedCardPlusPostRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CardRepository @Inject constructor(
    private val networkProvider: NetworkProvider,
    private val mobilePaymentProvider: MobilePaymentProvider,
    private val userRepository: UserRepository
){

    private fun performCardCheckSingle(name: String, surname: String, birthDate: Long, cardCode: String): Single<CardCheckPostResponse> =
        networkProvider.performDoCardCheckPost(name, surname, birthDate, cardCode)


    /**
     * await suspends until the Single succeeds and rethrows its error, so network failures reach
     * the caller as exceptions; cancelling the coroutine disposes the subscription.
     */
    suspend fun performCardCheckSuspend(name: String, surname: String, birthDate: Long, cardCode: String): CardCheckPostResponse =
        performCardCheckSingle(name, surname, birthDate, cardCode).await()


    suspend fun performCardDematerializedRequestSuspend(request: CardDematerializedRequestCheck) : GenericResponse =
        networkProvider.performDoCardDematerializedRequestPut(request).await()


    /**
     * The provider already exposes this call as a suspend function, so no Rx bridging is needed
     * here.
     */
    suspend fun performCardPlusCheckSuspend(email: String, bravetroCard: String, process: String): CardPlusCheckPutResponse =
        networkProvider.performDoCardPlusCheckPutSuspend(email, bravetroCard, process)


    /**
     * Copies each AddCardBundle field onto a fresh request inside with, where this is the request;
     * the Single built on the last line is the block's value and therefore the method's result.
     */
    private fun performDoAssociateCardLightPut(bundle: AddCardBundle): Single<GenericResponse> =
        with(AssociateCardLightPutRequest()) {
            cardCode = bundle.cardNumber
            birthDate = bundle.userBirthDateTimestamp
            fromAddress = bundle.fromAddress
            toAddress = bundle.toAddress
            name = bundle.userName
            surname = bundle.userSurname
            password = bundle.password
            privacyList = bundle.privacyList
            digitalSign = bundle.digitalSign
            privacyInformationVersion = bundle.privacyInformationVersion
            // manageUserRefresh receives userRepository, mobilePaymentProvider and
            // networkProvider, so whatever it chains runs inside the same Single that callers
            // await.
            networkProvider.performDoAssociateCardLightPut(this).manageUserRefresh(userRepository, mobilePaymentProvider, networkProvider)
        }


    suspend fun performAssociateCardLightPutSuspend(bundle: AddCardBundle): GenericResponse =
        performDoAssociateCardLightPut(bundle).await()


    /**
     * The response is awaited and discarded: success is signalled only by returning normally, and
     * any error from the Single is thrown to the caller.
     */
    suspend fun performVerifyIbanSuspend(iban: String, cooperativeCode: String) {
        networkProvider.performIbanVerifyPutSingle(
            IbanVerifyRequestBody(cooperativeCode, iban)
        ).await()
    }


    /**
     * The bundle is converted by its request-mapping extension before the post; unlike light
     * association, no user refresh is chained here.
     */
    suspend fun performCardPlusRequestSuspend(cardPlusRequestBundle: CardPlusRequestBundle): GenericResponse =
        networkProvider.performDoAssociateDematerializedCardPlusPost(
            cardPlusRequestBundle.toAssociateDematerializedCardPlusPostRequest()
        ).await()

}
