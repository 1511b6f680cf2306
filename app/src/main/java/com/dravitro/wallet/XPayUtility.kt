/*
 * Wraps the XPay client library for two card flows: checking a new card and charging a saved card
 * on a recurring contract. Each public entry point builds a fresh XPay client through configXPay,
 * then chains two asynchronous XPay calls: the first obtains a nonce, and the second uses that
 * nonce. Each XPay result is turned into a Callback success or failure for the caller. After a
 * card check, the card's contract is added to the verified list kept by Sparkling18Core. After a
 * payment, the transaction status is reported to Sparkling18Core and the transaction detail is
 * fetched again before the caller hears back.
 */
package com.dravitro.wallet

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.TerminalConfig
import com.dravitro.wallet.api.messages.requests.AuthorizeTransaction
import com.dravitro.wallet.api.messages.requests.NotifyUpdatedTransactions
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard
import com.dravitro.wallet.api.messages.responses.ResponseAuthorizeTransaction
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.enums.XPayError
import com.dravitro.wallet.enums.XPayTransactionStatus
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.utils.various.LogUtils
import it.evroza.xpay.CallBacks.ApiResponseCallback
import it.evroza.xpay.Models.Card
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse
import it.evroza.xpay.Models.WebApi.Requests.PrimiPagamentiRecurring.ApiCreaNonceVerificaCartaRequest
import it.evroza.xpay.Models.WebApi.Requests.PrimiPagamentiRecurring.ApiVerificaCarta3DSRequest
import it.evroza.xpay.Models.WebApi.Requests.Ricorrenze.ApiCreaNoncePagamentoRicorrente3DSRequest
import it.evroza.xpay.Models.WebApi.Requests.Ricorrenze.ApiPagamentoRicorrente3DSRequest
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiCreaNonceVerificaCartaResponse
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiVerificaCarta3DSResponse
import it.evroza.xpay.Models.WebApi.Responses.Ricorrenze.ApiCreaNoncePagamentoRicorrente3DSResponse
import it.evroza.xpay.Models.WebApi.Responses.Ricorrenze.ApiPagamentoRicorrente3DSResponse
import it.evroza.xpay.Utils.EnvironmentUtils
import it.evroza.xpay.XPay
import java.util.Calendar

/**
 * Stateless holder. Every member lives in the companion object, so callers use it as
 * XPayUtility.verifyXPayCard(...) without creating an instance.
 */
class XPayUtility {

    companion object {

        /**
         * Builds a client bound to the given secret key and points every XPay service group at the
         * same environment. Any exception thrown while building it is caught and becomes null, and
         * both callers check for null before going on.
         */
        private fun configXPay(context: Context, secretKey: String, xPayEnvironment: EnvironmentUtils.Environment): XPay? = try {
            val xPay = XPay(context, secretKey).apply {
                BackOffice.setEnvironment(xPayEnvironment)
                GestioneContratti.setEnvironment(xPayEnvironment)
                PagamentiSincroni.setEnvironment(xPayEnvironment)
                ControlliSicurezza.setEnvironment(xPayEnvironment)
                HostedPayments.setEnvironment(xPayEnvironment)
                PrimiPagamentiRecurring.setEnvironment(xPayEnvironment)
                Ricorrenze.setEnvironment(xPayEnvironment)
                FrontOffice.setEnvironment(xPayEnvironment)
                Varie.setEnvironment(xPayEnvironment)
            }

            // macConfig is read through the XPay class rather than through the new instance, so
            // these settings are class-level and are applied again every time a client is built.
            XPay.macConfig.setOnlyValues(false)
            XPay.macConfig.setExternalSeparator("")
            XPay.macConfig.setInternalSeparator("=")
            XPay.macConfig.setAlgorithm("SHA1")
            XPay.macConfig.setUppercase(false)
            XPay.macConfig.setUrlEncode(false)
            XPay.macConfig.setBase64Encode(false)

            xPay
        } catch (exception: Exception) {
            // The exception is only printed here; the caller sees nothing more than a null client.
            exception.printStackTrace()
            null
        }

        /**
         * Checks a new card in two steps: it asks XPay for a verification nonce from the card
         * data, then runs the 3DS card check with that nonce, the card's contract and the terminal
         * group. Only when both steps succeed is the contract stored as verified and
         * responseAddCreditCard passed back unchanged. An error at either step reports XPAY_ERROR
         * with the XPay message, which may be null.
         */
        fun verifyXPayCard(context: Context, terminalConfig: TerminalConfig, creditCard: CreditCard, responseAddCreditCard: ResponseAddCreditCard, callback: Callback<ResponseAddCreditCard>) {
            LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "verifyXPayCard")
            val xPay = configXPay(context, terminalConfig.secretKey, Sparkling18Core.getxPayEnvironment())
            xPay?.run {
                // Expiry is taken as the last day of the card's month. Calendar months start at
                // zero, so expireMonth 2 becomes Calendar.MONTH 1 (February), and the day then
                // becomes 28 or 29 depending on the year. MONTH must be set before
                // getActualMaximum is read, or the current month's length would be used. The time
                // of day is left at the current time.
                val cal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, creditCard.expireYear)
                    set(Calendar.MONTH, creditCard.expireMonth - 1)
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }

                PrimiPagamentiRecurring.setEnvironment(Sparkling18Core.getxPayEnvironment())
                PrimiPagamentiRecurring.creaNonceVerificaCarta(
                        ApiCreaNonceVerificaCartaRequest(terminalConfig.merchantAlias, Card(creditCard.pan, creditCard.expireMonth, creditCard.expireYear, creditCard.cvv)),
                        object : ApiResponseCallback<ApiCreaNonceVerificaCartaResponse> {
                            override fun onSuccess(res: ApiCreaNonceVerificaCartaResponse?) {
                                PrimiPagamentiRecurring.setEnvironment(Sparkling18Core.getxPayEnvironment())
                                PrimiPagamentiRecurring.verificaCarta3DS(
                                        ApiVerificaCarta3DSRequest(terminalConfig.merchantAlias, res?.nonce, creditCard.contract, terminalConfig.group, cal.time, null, null, null),
                                        object : ApiResponseCallback<ApiVerificaCarta3DSResponse> {
                                            override fun onSuccess(res: ApiVerificaCarta3DSResponse?) {
                                                // The contract is stored first, so the list passed
                                                // to notifyContracts already includes this card.
                                                addNotifyContract(creditCard)
                                                Sparkling18Core.notifyContracts(Sparkling18Core.getVerifiedContracts())
                                                callback.success(responseAddCreditCard)
                                            }

                                            override fun onError(error: ApiErrorResponse?) {
                                                callback.failure(ErrorCode.XPAY_ERROR, error?.getError()?.getMessage())
                                            }

                                        }
                                )
                            }

                            override fun onError(error: ApiErrorResponse?) {
                                callback.failure(ErrorCode.XPAY_ERROR, error?.getError()?.getMessage())
                            }
                        }
                )
            } ?: callback.failure(ErrorCode.GENERIC_ERROR, "")
        }

        /**
         * Charges a saved card on its recurring contract in two steps: a nonce request, then the
         * 3DS recurring payment. On a soft decline it runs the whole flow once more with
         * calledAfterSoftDecline set to true. Every final outcome is reported to Sparkling18Core
         * before the callback is invoked.
         */
        fun recurringPayment(
                context: Context,
                result: ResponseAuthorizeTransaction,
                transaction: Transaction,
                creditCardList: List<AuthorizeTransaction.CreditPaymentInfo>,
                callback: Callback<Long>?,
                askedCv2: Boolean,
                calledAfterSoftDecline: Boolean = false) {
            LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "recurringPayment")
            // terminalConfig must be non-null here, or this line throws before any callback runs.
            val xPay = configXPay(context, result.terminalConfig!!.secretKey, Sparkling18Core.getxPayEnvironment())
            // let returns the value of its lambda, so a null expireMonth or expireYear makes this
            // chain null. The elvis fallback below then reports XPAY_ERROR, exactly as for a null
            // client.
            xPay?.let { xp ->
                result.expireMonth?.let { expireMonth ->
                    result.expireYear?.let { expireYear ->
                        LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "> xPay: ${transaction.id}")
                        // Only the first entry of creditCardList is charged, so the list must not
                        // be empty. Its contract is read from the local database by creditCardId.
                        val contract = Sparkling18Core.coreManager.dbAdapter.getCreditCard(creditCardList[0].creditCardId).contract
                        // 978 is the ISO 4217 numeric code for EUR
                        val request = ApiCreaNoncePagamentoRicorrente3DSRequest(
                                result.terminalConfig!!.merchantAlias,
                                contract,
                                transaction.id.toString(),
                                transaction.amount.movePointRight(2).toLong(),
                                978,
                                expireMonth,
                                expireYear,
                                result.terminalConfig!!.group)

                        // The CV2 goes in as an extra key only when the flow asked for it. A retry
                        // after a soft decline passes the same askedCv2 value again.
                        if (askedCv2) {
                            LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "> xPay: request CV2")
                            request.addExtraKey("cv2", creditCardList[0].cvv2)
                        }

                        xp.Ricorrenze.creaNoncePagamentoRicorrente3DS(
                                request,
                                object : ApiResponseCallback<ApiCreaNoncePagamentoRicorrente3DSResponse> {
                                    override fun onSuccess(res: ApiCreaNoncePagamentoRicorrente3DSResponse?) {
                                        LogUtils.printLog("creaNoncePagamentoRicorrente3DS SUCCESS", "nonce: ${res?.nonce} | trxId: ${transaction.id}")
                                        // The payment request repeats the transaction id and
                                        // amount from the nonce request and adds the nonce, which
                                        // may be null if the response was null.
                                        val request = ApiPagamentoRicorrente3DSRequest(
                                                result.terminalConfig!!.merchantAlias,
                                                transaction.id.toString(),
                                                transaction.amount.movePointRight(2).toLong(),
                                                978,
                                                res?.nonce)

                                        xp.Ricorrenze.pagamentoRicorrente3DS(
                                                request,
                                                object : ApiResponseCallback<ApiPagamentoRicorrente3DSResponse> {
                                                    override fun onSuccess(res: ApiPagamentoRicorrente3DSResponse?) {
                                                        if (res != null) {
                                                            LogUtils.printLog("pagamentoRicorrente3DS SUCCESS", "authCode: ${res.authCode} | trxType: ${res.transactionType} | trxId: ${transaction.id}")
                                                        }
                                                        LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "< xPay (SUCCESS): ${transaction.id}")
                                                        // withTransactionCheck is true, so the caller's
                                                        // callback fires only after the transaction detail
                                                        // has been fetched again. It then receives
                                                        // transaction.id, whatever the payment response
                                                        // held.
                                                        notifyTransactions(
                                                                transaction.id,
                                                                XPayTransactionStatus.SUCCESS,
                                                                true,
                                                                object : Callback<ApiResponse> {
                                                                    override fun success(res: ApiResponse) {
                                                                        callback?.success(transaction.id)
                                                                    }

                                                                    override fun failure(errorCode: ErrorCode, errorMessage: String?) {
                                                                        callback?.failure(errorCode, errorMessage)
                                                                    }
                                                                })
                                                    }

                                                    override fun onError(error: ApiErrorResponse?) {
                                                        error?.error?.let {
                                                            LogUtils.printLog("pagamentoRicorrente3DS ERROR", "error code ${it.code} | message: ${it.message} | trxId: ${transaction.id}")
                                                        }
                                                        LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "< xPay (FAILURE): code ${error?.error?.code}")
                                                        // A soft decline is retried only once. The retry
                                                        // passes calledAfterSoftDecline as true, so a second
                                                        // soft decline falls through to the KO branch. The
                                                        // SOFT_DECLINE notice is sent without a callback,
                                                        // and the retry starts again from a new client and a
                                                        // new nonce.
                                                        if (error?.error?.code == XPayError.SOFT_DECLINE.code && !calledAfterSoftDecline) {
                                                            notifyTransactions(transaction.id, XPayTransactionStatus.SOFT_DECLINE, false)
                                                            recurringPayment(context, result, transaction, creditCardList, callback, askedCv2, true)
                                                        } else {
                                                            notifyTransactions(transaction.id, XPayTransactionStatus.KO, true)
                                                            // The XPay error code string is passed as the error
                                                            // message, under the SDK code XPAY_ERROR.
                                                            callback?.failure(ErrorCode.XPAY_ERROR, error?.error?.code)
                                                        }
                                                    }
                                                }
                                        )
                                    }

                                    override fun onError(error: ApiErrorResponse?) {
                                        error?.error?.let {
                                            LogUtils.printLog("creaNoncePagamentoRicorrente3DS ERROR", "error code ${it.code} | message: ${it.message} | trxId: ${transaction.id}")
                                        }
                                        LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "< xPay (FAILURE): ${error?.error?.code}")
                                        // A failure to get the nonce is final, with no retry. The
                                        // transaction is marked KO and the detail is fetched again
                                        // before the caller's callback is left to report the
                                        // failure.
                                        notifyTransactions(transaction.id, XPayTransactionStatus.KO, true)
                                        callback?.failure(ErrorCode.XPAY_ERROR, error?.error?.code)
                                    }
                                })
                    }
                }
            } ?: run {
                // Reached for a null client or a missing expiry month or year, as traced above.
                LogUtils.printLog("recurringPayment XPAY_ERROR", "trxId: ${transaction.id}")
                callback?.failure(ErrorCode.XPAY_ERROR, null)
            }
        }


        /**
         * Sends the status update for transaction id to Sparkling18Core. With
         * withTransactionCheck, both outcomes of the notice lead to getTransactionDetail, so the
         * caller's callback reports the detail fetch and never the notice itself. Without it, the
         * caller's callback, which may be null, receives the notice result directly.
         */
        internal fun notifyTransactions(id: Long, status: XPayTransactionStatus, withTransactionCheck: Boolean = false, callback: Callback<ApiResponse>? = null) {
            val notifyCallback: Callback<ApiResponse>?
            if (withTransactionCheck) {
                notifyCallback = object : Callback<ApiResponse> {
                    override fun success(res: ApiResponse) {
                        getTransactionDetail(id, callback)
                    }

                    override fun failure(errorCode: ErrorCode, errorMessage: String?) {
                        getTransactionDetail(id, callback)
                    }
                }
            } else {
                notifyCallback = callback
            }
            Sparkling18Core.notifyTransactions(NotifyUpdatedTransactions(id, status.getCode()), notifyCallback)
        }

        /**
         * Forwards the detail response to a callback typed as ApiResponse. A null callback means
         * the fetch runs only for its own effect inside transactionCore.
         */
        internal fun getTransactionDetail(id: Long, callback: Callback<ApiResponse>? = null) {
            Sparkling18Core.coreManager.transactionCore.getTransactionDetail(id, object : Callback<ResponseTransactionDetail> {
                override fun success(res: ResponseTransactionDetail) {
                    callback?.success(res)
                }

                override fun failure(errorCode: ErrorCode, errorMessage: String?) {
                    callback?.failure(errorCode, errorMessage)
                }
            })
        }

        /**
         * Adds the card's contract to the verified list only if it is not already there, so
         * calling this twice for the same card leaves one entry. A null list is replaced by a new
         * one, which is why the list is always written back through setVerifiedContracts.
         */
        internal fun addNotifyContract(creditCard: CreditCard) {
            LogInstrumentation.d("NEXI-WALLET-SDK-SLIM XPayUtility", "addNotifyContract")
            var count = 0
            var verifiedContracts = Sparkling18Core.getVerifiedContracts()
            if (verifiedContracts == null) {
                verifiedContracts = ArrayList()
            }
            for (contract in verifiedContracts) {
                if (contract == creditCard.contract) {
                    count++
                }
            }
            if (count == 0) {
                verifiedContracts.add(creditCard.contract)
            }
            Sparkling18Core.setVerifiedContracts(verifiedContracts)
        }
    }
}
