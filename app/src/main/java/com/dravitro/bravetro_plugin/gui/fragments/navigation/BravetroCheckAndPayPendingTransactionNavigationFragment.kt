/*
 * Checks for a transaction waiting for authorization and, if there is one, opens payment for it,
 * reporting each outcome to the listener given to newInstance. onFirstRun fetches the
 * TO_BE_AUTHORIZED transactions. An empty list reports NO_PENDING and a failed call reports
 * PENDING_ERROR. Otherwise the id of the most recently updated transaction is pushed to the
 * payment navigation, with this fragment as its payment listener. That flow then calls onSuccess,
 * which reports PAID, or one of the error callbacks, which report PAYMENT_ERROR.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import com.dravitro.bravetro_plugin.gui.layouts.transactions.BravetroTransactionMainNavigationLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.TransactionJson
import com.dravitro.wallet.api.messages.requests.GetPendingTransactionsList
import com.dravitro.wallet.api.messages.responses.ResponsePendingTransactionsList
import com.dravitro.wallet.api.v02.GetPendingTransactionsListApiCall
import com.dravitro.wallet.domain.enums.TransactionStatus
import com.dravitro.wallet.enums.CheckAndPayPendingTransactionState
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.interfaces.PaymentFragmentListener
import com.dravitro.wallet.gui.logic.EmptyLogicInterface
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.interfaces.CheckAndPayPendingTransactionInterface
import com.dravitro.wallet.optui.R
import com.dravitro.wallet.transactions.utils.TransactionError

class BravetroCheckAndPayPendingTransactionNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>(), PaymentFragmentListener {

    companion object {
        const val TRANSACT_ID_KEY = "transactiondIDKey"
        const val PAYMENT_LISTENER_KEY = "paymentListenerKey"

        /**
         * New instance.
         *
         * @param listener         the activity listener
         * @return the check and pay pending transaction navigation fragment
         */
        fun newInstance(listener: CheckAndPayPendingTransactionInterface): BravetroCheckAndPayPendingTransactionNavigationFragment {
            return BravetroCheckAndPayPendingTransactionNavigationFragment().apply {
                // Every outcome goes through this listener via safe calls, so without one the
                // results are dropped.
                payPendingListener = listener
            }
        }
    }

    private var payPendingListener: CheckAndPayPendingTransactionInterface? = null

    override fun onFirstRun() {
        super.onFirstRun()

        //Build the pending transactions list request
        val pendingTransactionsList = GetPendingTransactionsList(TransactionStatus.TO_BE_AUTHORIZED.id)

        //Create an API call to fetch the pending transactions
        val getTransactionsListApiCall = GetPendingTransactionsListApiCall(pendingTransactionsList)

        // The outcome is handled only in the callback below, and nothing else in onFirstRun
        // follows it.
        Sparkling18.coreManager.apiExecutor.execute(getTransactionsListApiCall, object : Callback<ResponsePendingTransactionsList> {
            override fun success(result: ResponsePendingTransactionsList) {
                //Check if there are no pending transactions
                if (result.list.item.isEmpty()) {
                    payPendingListener?.onSuccessCheckAndPay(CheckAndPayPendingTransactionState.NO_PENDING)
                } else {
                    // Get the transaction with the most recent update
                    val recentTransaction: TransactionJson? = result.list.item.maxByOrNull { it.lastUpdateTimestamp }

                    // Take the ID of the transaction with the most recent update, if it exists
                    recentTransaction?.let { transaction ->
                        data[TRANSACT_ID_KEY] = transaction.id
                        // Registering this fragment as the PaymentFragmentListener routes the
                        // payment result to onSuccess or the error callbacks below.
                        data[PAYMENT_LISTENER_KEY] = this@BravetroCheckAndPayPendingTransactionNavigationFragment
                        push(BravetroPaymentNavigationFragment::class.java, data)
                    }
                }
            }

            override fun failure(errorCode: ErrorCode, errorMessage: String) {
                // The error code and message are discarded, and only PENDING_ERROR reaches the
                // listener.
                payPendingListener?.onFailCheckAndPay(CheckAndPayPendingTransactionState.PENDING_ERROR)
            }
        })
    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroTransactionMainNavigationLayoutComponent()
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return this
    }

    override fun onSuccess() {
        payPendingListener?.onSuccessCheckAndPay(CheckAndPayPendingTransactionState.PAID)
    }

    override fun onTransactionStatusError(transactionStatus: TransactionStatus?) {
        // Both error callbacks report the same PAYMENT_ERROR, and the status or error detail is
        // not passed on.
        payPendingListener?.onFailCheckAndPay(CheckAndPayPendingTransactionState.PAYMENT_ERROR)
    }

    override fun onTransactionError(error: TransactionError?) {
        payPendingListener?.onFailCheckAndPay(CheckAndPayPendingTransactionState.PAYMENT_ERROR)
    }

    override fun onMessage(messageId: Int, data: DataBundle?) {
        TODO("not implemented")
    }

    override fun onClose(data: DataBundle?) {
        TODO("not implemented")
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {
        TODO("not implemented")
    }

    /**
     * Ignores the message, and the resource id overload below delegates here, so both show the
     * custom loader.
     */
    override fun showLoading(message: String?) {
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
    }

    override fun showLoading(messageResId: Int) = showLoading(message = null)

}
