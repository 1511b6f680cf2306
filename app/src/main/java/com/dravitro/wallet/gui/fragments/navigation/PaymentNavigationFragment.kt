/*
 * Loads a transaction by id and opens the payment screen only if that transaction still awaits
 * authorization. newInstance stores the id and listener and sets an empty data bundle. On first
 * run the transaction core fetches the detail while a loading indicator shows. A TO_BE_AUTHORIZED
 * transaction is put into that bundle and DefaultPayFragment is pushed with it. Any other status,
 * or a failed request, closes the flow with no result. Messages from the payment screen are passed
 * on to the caller's listener.
 */
package com.dravitro.wallet.gui.fragments.navigation

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.domain.enums.TransactionStatus
import com.dravitro.wallet.gui.R
import com.dravitro.wallet.gui.fragments.impl.payment.DefaultPayFragment
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface
import com.dravitro.wallet.interfaces.Callback

class PaymentNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>() {
    /**
     * Defaults to 0 and is set only by newInstance, before the detail request in onFirstRun uses
     * it.
     */
    private var idTransaction: Long = 0

    companion object {
        @Throws(IllegalArgumentException::class)
        fun newInstance(idTransaction: Long, listener: FragmentListener): PaymentNavigationFragment {
            val fragment = PaymentNavigationFragment()
            fragment.idTransaction = idTransaction
            fragment.listener = listener
            // Setting an empty bundle here means data is already present when onFirstRun writes
            // the transaction into it.
            fragment.setData(DataBundle())
            return fragment
        }
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = ContainerLayoutComponent()
    }

    override fun getLogicInterface(): EmptyLogicInterface {
        return object : EmptyLogicInterface {}
    }

    override fun onFirstRun() {
        super.onFirstRun()
        showLoading("Caricamento")
        Sparkling18.coreManager.transactionCore.getTransactionDetail(idTransaction, object : Callback<ResponseTransactionDetail> {
            override fun success(result: ResponseTransactionDetail) {
                closeLoading()
                // The raw response is wrapped in Transaction twice, once for the status check and
                // once for storage; for example, any status other than TO_BE_AUTHORIZED leads to
                // dispatchClose.
                if (Transaction(result.transaction).status == TransactionStatus.TO_BE_AUTHORIZED) {
                    data["transaction"] = Transaction(result.transaction)
                    // The fragment's own data bundle is pushed, so DefaultPayFragment gets the
                    // "transaction" entry added just before.
                    push(DefaultPayFragment::class.java, data)
                } else {
                    dispatchClose()
                }
            }

            // A failed fetch closes the flow silently, with no error shown and no result data.
            override fun failure(errorCode: ErrorCode, errorMessage: String) {
                closeLoading()
                dispatchClose()
            }
        })
    }

    /**
     * Forwarding lets the caller's listener receive the payment screen's messages, such as its
     * outcome.
     */
    override fun messageReceived(messageId: Int, data: DataBundle) {
        listener.onMessage(messageId, data)
    }

}
