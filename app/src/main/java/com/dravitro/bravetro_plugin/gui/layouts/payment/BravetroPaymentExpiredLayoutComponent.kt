/*
 * Shows the expired-payment screen. `setupViews` fills the description with the amount and
 * merchant name (or short description) of the bundle's transaction. The cancel icon and back
 * navigation both close the hosting activity. `bindViews` must run before `setupViews`, because
 * the view fields stay null until then.
 */
package com.dravitro.bravetro_plugin.gui.layouts.payment

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.bravetro_plugin.R
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

class BravetroPaymentExpiredLayoutComponent : LayoutComponent() {
    private var bCancel: ImageView? = null
    private var tvDescription: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_payment_expired
    }

    override fun bindViews() {
        bCancel = bind(R.id.b_cancel) as ImageView
        tvDescription = bind(R.id.tv_description) as TextView
    }

    override fun setupViews(data: DataBundle?) {
        // A null bundle leaves the description unset, but a non-null bundle must hold a
        // `Transaction` under "transaction", since the plain cast throws otherwise.
        data?.let { it ->
            val transaction = it.get("transaction") as Transaction
            tvDescription?.text = context.getString(R.string.bravetro_payment_expired_description, transaction.amount, transaction.merchantNameOrShortDescription)
        }

        bCancel?.setOnClickListener {
            val activity = context as? AppCompatActivity
            activity?.finish()
        }
    }

    override fun setLogicInterface(logicInterface: LogicInterface) {
    }

    override fun onBack(): Boolean {
        val activity = context as? AppCompatActivity
        activity?.finish()

        return false
    }
}
