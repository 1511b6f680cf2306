/*
 * Authorizes a transaction against the given cards and passes a successful authorization on to
 * XPayUtility.recurringPayment together with the caller's callback. acceptTransaction builds an
 * AuthorizeTransaction request and runs it with the core's context. Its anonymous callback logs
 * each outcome and either forwards to the XPay step or reports a failure. The caller's
 * Callback<Long> is reached only through recurringPayment or the failure paths here.
 */
package com.dravitro.wallet.core

import android.content.Context
import com.dravitro.utils.debug.Log
import com.dravitro.utils.managers.preferences.PreferencesManager
import com.dravitro.wallet.XPayUtility
import com.dravitro.wallet.api.APIExecutor
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.Coordinate
import com.dravitro.wallet.api.messages.requests.AuthorizeTransaction
import com.dravitro.wallet.api.messages.responses.ResponseAuthorizeTransaction
import com.dravitro.wallet.db.DbAdapter
import com.dravitro.wallet.domain.AuthorizationCode
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.interfaces.Callback

class XPayTransactionCore(
    context: Context,
    dbAdapter: DbAdapter,
    apiExecutor: APIExecutor,
    preferencesManager: PreferencesManager,
    authenticationCore: AuthenticationCore
) : BaseTransactionCore(context, dbAdapter, apiExecutor, preferencesManager, authenticationCore) {

    /**
     * Transaction, card list and authorization code are required; if any is null nothing is sent
     * and the callback is never called. Coordinate may be null and is passed through, and askedCv2
     * goes unchanged to recurringPayment.
     */
    override fun acceptTransaction(
        transaction: Transaction?,
        creditCardList: List<AuthorizeTransaction.CreditPaymentInfo>?,
        coordinate: Coordinate?,
        authorizationCode: AuthorizationCode?,
        callback: Callback<Long>?,
        askedCv2: Boolean
    ) {
        Log.d("ACME-WALLET-SDK-SLIM XPayTransactionCore", "> acceptTransaction")
        if (transaction != null && creditCardList != null && authorizationCode != null) {
            // The last constructor argument is always true for requests from this core.
            AuthorizeTransaction<ResponseAuthorizeTransaction>(
                transaction.id,
                creditCardList,
                coordinate,
                authorizationCode,
                true
            ).execute(context, object : Callback<ResponseAuthorizeTransaction?> {
                override fun success(result: ResponseAuthorizeTransaction?) {
                    Log.d("ACME-WALLET-SDK-SLIM XPayTransactionCore", "< acceptTransaction Success")
                    // A successful call with a null response is reported as GENERIC_ERROR with a
                    // null message.
                    if (result != null) {
                        XPayUtility.recurringPayment(
                            context,
                            result,
                            transaction,
                            creditCardList,
                            callback,
                            askedCv2
                        )
                    } else {
                        callback?.failure(ErrorCode.GENERIC_ERROR, null)
                    }
                }

                override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                    Log.d(
                        "ACME-WALLET-SDK-SLIM XPayTransactionCore",
                        "< acceptTransaction Failure $errorCode"
                    )
                    // API errors reach the caller unchanged.
                    callback?.failure(errorCode, errorMessage)
                }
            })
        }
    }
}
