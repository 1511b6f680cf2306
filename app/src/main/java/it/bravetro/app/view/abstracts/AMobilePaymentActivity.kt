/*
 * Activity base that hands back-press handling to the mobile payment helper on create.
 */
package it.bravetro.app.view.abstracts

import android.os.Bundle

abstract class AMobilePaymentActivity : ABaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobilePaymentHelper.manageBackPressed(this@AMobilePaymentActivity)
    }
}
