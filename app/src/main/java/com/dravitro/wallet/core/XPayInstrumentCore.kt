/*
 * Saves a new credit card through the API and then hands the result to the XPay card verification
 * step. Every public saveCreditCard overload calls saveCreditCard_internal. They differ only in
 * the Context passed (the given Activity or the core's own context) and in whether an analytics
 * function is attached. The internal method clears the CVV before building the request and puts it
 * back in both the success and failure paths. On success the card gets its pan and contract, is
 * passed to XPayUtility.verifyXPayCard, and its parsed data is handed to AddCreditCardTask for
 * insertion through dbAdapter.
 */
package com.dravitro.wallet.core

import android.app.Activity
import android.content.Context
import com.dravitro.utils.managers.events.EventManager
import com.dravitro.utils.managers.preferences.PreferencesManager
import com.dravitro.utils.security.DigitUtils
import com.dravitro.wallet.XPayUtility
import com.dravitro.wallet.api.APIExecutor
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.AddCreditCardNew
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard
import com.dravitro.wallet.api.v02.AddCreditCardApiCall
import com.dravitro.wallet.db.DbAdapter
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Stripe
import com.dravitro.wallet.interfaces.Callback

class XPayInstrumentCore(
    context: Context,
    dbAdapter: DbAdapter,
    apiExecutor: APIExecutor,
    preferencesManager: PreferencesManager,
    eventManager: EventManager
) : BaseInstrumentCore(context, dbAdapter, apiExecutor, preferencesManager, eventManager) {

    override fun saveCreditCard(
        activity: Activity?,
        creditCard: CreditCard?,
        panPositions: Array<Int>,
        panStripe: Stripe,
        authorizationCode: AuthorizationCode?,
        callback: Callback<ResponseAddCreditCard>?
    ) {
        // With a null activity no request is sent and the callback is never called.
        activity?.let {
            saveCreditCard_internal(it, creditCard, panPositions, panStripe, authorizationCode, callback, null)
        }
    }

    override fun saveCreditCard(
        activity: Activity?,
        creditCard: CreditCard?,
        panPositions: Array<Int>,
        panStripe: Stripe,
        authorizationCode: AuthorizationCode?,
        callback: Callback<ResponseAddCreditCard>?,
        analyticFunction: (() -> Unit)?
    ) {
        // Same as the overload above, except the analytics function is forwarded and runs just
        // before verification.
        activity?.let {
            saveCreditCard_internal(it, creditCard, panPositions, panStripe, authorizationCode, callback, analyticFunction)
        }
    }

    override fun saveCreditCard(
        creditCard: CreditCard?,
        panPositions: Array<Int>,
        panStripe: Stripe,
        authorizationCode: AuthorizationCode?,
        callback: Callback<ResponseAddCreditCard>?
    ) {
        // Uses the context held by the base core instead of an Activity, so this overload always
        // sends the request.
        saveCreditCard_internal(context, creditCard, panPositions, panStripe, authorizationCode, callback, null)
    }

    /**
     * The passed CreditCard is changed in place, so callers see the restored CVV and, after
     * success, the new pan and contract on their own object.
     */
    private fun saveCreditCard_internal(
        context: Context,
        creditCard: CreditCard?,
        panPositions: Array<Int>,
        panStripe: Stripe,
        authorizationCode: AuthorizationCode?,
        callback: Callback<ResponseAddCreditCard>?,
        analyticFunction: (() -> Unit)?
    ) {
        // The CVV is not sent with the request; it is put back on the card when the call returns
        val cvv = creditCard?.cvv
        creditCard?.cvv = ""
        apiExecutor.execute(
            AddCreditCardApiCall(
                AddCreditCardNew(
                    creditCard,
                    panPositions,
                    panStripe,
                    authorizationCode
                )
            ),
            object : Callback<ResponseAddCreditCard?> {
                override fun success(result: ResponseAddCreditCard?) {
                    val response = result?.creditCardParsed
                    // The pan is rebuilt from panPositions through DigitUtils and is not taken
                    // from the response.
                    creditCard?.pan = DigitUtils.cucpeToString(panPositions)
                    // A null result or parsed card leaves contract null on the card.
                    creditCard?.contract = response?.contract
                    creditCard?.cvv = cvv
                    val terminalConfig = result?.terminalConfig
                    // Verification needs all three values; if any is missing the caller gets
                    // GENERIC_ERROR instead, and the analytics function fires only on this path.
                    if (terminalConfig != null && creditCard != null && callback != null) {
                        analyticFunction?.invoke()
                        XPayUtility.verifyXPayCard(
                            context,
                            terminalConfig,
                            creditCard,
                            result,
                            callback
                        )
                        // The lambda receives the value given to execute, here the same result,
                        // and inserts its parsed card through dbAdapter.
                        AddCreditCardTask { response -> dbAdapter.insertCreditCard(response.creditCardParsed) }.execute(
                            result
                        )
                    } else {
                        // Also reached when only the callback is null, in which case nothing is
                        // reported; the pan, contract and CVV set above stay on the card.
                        callback?.failure(ErrorCode.GENERIC_ERROR, "")
                    }
                }

                // Errors from the API pass to the caller unchanged, with the CVV cleared above put
                // back on the card.
                override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                    creditCard?.cvv = cvv
                    callback?.failure(errorCode, errorMessage)
                }
            })
    }
}
