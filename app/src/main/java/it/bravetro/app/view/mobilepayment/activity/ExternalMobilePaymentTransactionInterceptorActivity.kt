package it.bravetro.app.view.mobilepayment.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.wallet.utils.various.DefaultPushNotificationCallback

/**
 * Target of a tapped mobile payment push: it opens the transaction the push names and closes.
 * AppStateHandler leaves it out of its counters, so passing through it changes no app state.
 */
class ExternalMobilePaymentTransactionInterceptorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExternalMobilePaymentTransactionActivity.start(
            this,
            intent.getLongExtra(DefaultPushNotificationCallback.EXTRA_TRANSACTION_ID, -1),
            intent.getBooleanExtra(DefaultPushNotificationCallback.EXTRA_FROM_NOTIFICATION, true)
        )
        finish()
    }
}
