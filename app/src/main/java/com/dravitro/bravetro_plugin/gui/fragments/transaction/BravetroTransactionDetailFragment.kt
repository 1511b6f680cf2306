/*
 * Fragment for one transaction's detail screen that serves as its own logic interface:
 * getLogicInterface returns the fragment itself, and createLayoutComponent installs the Bravetro
 * detail layout. Both showLoading overloads end in the same Bravetro progress dialog. No refresh
 * listener is supplied, so getOnRefreshListener returns null.
 */
package com.dravitro.bravetro_plugin.gui.fragments.transaction

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dravitro.bravetro_plugin.gui.layouts.transactions.BravetroTransactionDetailLayoutComponent
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.optui.iviews.TransactionDetailViewInterface
import com.dravitro.wallet.optui.logic.TransactionDetailLogicInterface

import java.text.DateFormat

class BravetroTransactionDetailFragment: FrameworkFragment<TransactionDetailLogicInterface?, TransactionDetailViewInterface?>(), TransactionDetailLogicInterface {
    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener? =
        null


    override fun getTransaction(): Transaction =
        TODO("not implemented")
    override fun getDateFormat(): DateFormat =
        TODO("not implemented")

    override fun showBill() {
        TODO("not implemented")
    }

    override fun createLayoutComponent() {
        // The framework uses the layoutComponent set here to build this screen's views.
        layoutComponent = BravetroTransactionDetailLayoutComponent()
    }

    override fun messageReceived(messageId: Int, message: DataBundle) {
        TODO("not implemented")
    }

    override fun getLogicInterface(): TransactionDetailLogicInterface? {
        return this
    }

    /**
     * The loader is built only while the fragment has a context; when it is detached, context is
     * null and nothing is shown. The message text is not used.
     */
    override fun showLoading(message: String?) {
        val dialog = this.context?.let { BravetroProgressLoader(it) }
        if (dialog != null)
            showCustomLoading(dialog)
    }

    /**
     * The resource id is ignored, and the call goes to the string overload with null.
     */
    override fun showLoading(messageResId: Int) {
        this.showLoading(null)
    }
}
