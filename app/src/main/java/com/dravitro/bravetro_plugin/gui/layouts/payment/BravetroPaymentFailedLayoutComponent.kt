/*
 * Offers a retry after a failed payment. A tap on the retry button asks the payment logic to
 * retry, runs the base back handling, then presses back on the hosting activity. `bindViews` must
 * come before `setupViews`, since `bRetry` is lateinit.
 */
package com.dravitro.bravetro_plugin.gui.layouts.payment

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.logic.payment.BravetroPaymentLogicInterface
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

class BravetroPaymentFailedLayoutComponent : LayoutComponent() {
    private var logic: BravetroPaymentLogicInterface? = null
    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_payment_completed
    }

    override fun setLogicInterface(logicInterface: LogicInterface) {
        // Throws ClassCastException unless the logic given is a BravetroPaymentLogicInterface.
        this.logic = logicInterface as BravetroPaymentLogicInterface
    }

    private lateinit var bRetry: Button

    override fun bindViews() {
        bRetry = bind(R.id.b_retry) as Button
    }

    override fun setupViews(data: DataBundle?) {
        bRetry.setOnClickListener {
            // If no logic was set, this safe call skips the retry, but both back steps still run.
            logic?.retry()
            onBack()

            (context as AppCompatActivity).onBackPressed()
        }
    }
}
