/*
 * Runs a mobile-payment authorization before showing a payment transaction, then hosts the payment
 * navigation fragment for the transaction id passed in by start(). On the first pass, when no
 * fragment with the internal tag is found, the window stays transparent while the auth observable
 * runs. A result whose resultTag is "mp_auth_result_ok" places the fragment. Any other result
 * loads the label dictionary and shows a dialog that cannot be closed, and its button click
 * finishes the activity. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package it.bravetro.app.view.mobilepayment.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroPaymentNavigationFragment
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.enums.TransactionStatus
import com.dravitro.wallet.gui.interfaces.PaymentFragmentListener
import com.dravitro.wallet.transactions.utils.TransactionError

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import it.bravetro.app.R
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.mobilepayment.error.MPAuthErrorManagementLabelInterceptor
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper
import it.bravetro.app.view.common.dialog.InfoDialogFragment
import it.bravetro.app.view.extensions.containsFragmentByTag
import it.bravetro.app.view.extensions.replaceFragment
import it.bravetro.app.view.utils.error.ErrorUtils
import it.bravetro.app.view.utils.error.manageErrorDialog
import it.bravetro.app.view.utils.loading.manageLoading
import it.bravetro.app.view.widget.helper.RemoteTextManager

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ExternalMobilePaymentTransactionActivity : Hilt_ExternalMobilePaymentTransactionActivity(),
    PaymentFragmentListener,
    InfoDialogFragment.IInfoDialogListener {

    /**
     * Created in onCreate before anything is added to it, and disposed in onDestroy.
     */
    private lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var mobilePaymentAuthHelper: MobilePaymentAuthHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_top_bar)
        disposables = CompositeDisposable()

        // The tag lookup gates the whole auth flow, so auth runs only when no fragment with this
        // tag is present yet.
        if (!containsFragmentByTag(INTERNAL_FRAGMENT_TAG)) {
            // Transparent only while auth is pending. The subscriber switches to bgApp once a
            // result arrives.
            setActivityBackground(Color.TRANSPARENT)
            disposables.add(
                mobilePaymentAuthHelper.performMobilePaymentAuthObservable(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .manageLoading(this)
                    .manageErrorDialog(
                        this,
                        labelInterceptor =
                            MPAuthErrorManagementLabelInterceptor()
                    )
                    .filterOnlySuccess()
                    .subscribe {
                        // Set before the result is checked, so both the success and the error
                        // branch show the app background.
                        setActivityBackground(ContextCompat.getColor(
                            this, R.color.bgApp))
                        Timber.d("MP login resultTag: $it")
                        // The safe call sends a null item, as well as any other tag, to the error
                        // branch.
                        if (it?.resultTag == "mp_auth_result_ok") {
                            // Falls back to -1 when the extra is absent. The key must match the
                            // one written in start().
                            val transactionId = intent.getLongExtra(
                                "com.dravitro.ppt.extra.transactionid", -1)
                            val isIdFromNotification = intent.getBooleanExtra(
                                EXTRAS_ID_FROM_NOTIFICATION, false)
                            replaceFragment(
                                BravetroPaymentNavigationFragment.newInstance(
                                    transactionId,
                                    this,
                                    isIdFromNotification),
                                INTERNAL_FRAGMENT_TAG
                            )
                        } else {
                            // The nested subscription is also added to disposables, so onDestroy
                            // cancels it too. Its `it` shadows the outer auth result.
                            disposables.add(RemoteTextManager.getLabelDictionaryBundleSingle().subscribe { it ->
                                val mLabels = it.dictionary
                                // Shown as not closable and with DIALOG_REQ_CODE_ERR_AUTH, so its
                                // button click reaches onInputViewInfoDialogFragmentBtnClick,
                                // which finishes the activity.
                                ErrorUtils.showPanelLocalDialog(
                                    this,
                                    mLabels["mobileapp_mp_login_error_generic"],
                                    it,
                                    reqCode = DIALOG_REQ_CODE_ERR_AUTH,
                                    isClosable = false
                                )
                            })
                        }
                    }
            )
        }

        Timber.d("conadtest :: internal :: onCreate")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("conadtest :: internal :: onResume")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("conadtest :: internal :: onPause")
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so pending auth or label results no longer reach the
        // subscribers above.
        disposables.dispose()
        super.onDestroy()
        Timber.d("conadtest :: internal :: onDestroy")
    }

    /**
     * Of the PaymentFragmentListener callbacks, close and message are ignored, and success and
     * errors are only logged. None of them finishes the activity.
     */
    override fun onClose(data: DataBundle?) {
        // nothing
    }

    override fun onMessage(messageId: Int, data: DataBundle?) {
        // nothing
    }

    override fun onSuccess() {
        Timber.d("PaymentActivity Success")
    }

    override fun onTransactionError(error: TransactionError?) {
        Timber.d("PaymentActivity TransactionError: ${error?.message ?: "NA"}")
    }

    override fun onTransactionStatusError(transactionStatus: TransactionStatus?) {
        Timber.d("PaymentActivity TransactionStatus: ${transactionStatus ?: "NA"}")
    }

    override fun onInputViewInfoDialogFragmentDismiss(requestCode: Int, result: Parcelable?) {}

    override fun onInputViewInfoDialogFragmentBtnClick(
        inputViewInfoDialogFragment: InfoDialogFragment,
        tag: String,
        reqID: Int,
        result: Parcelable?
    ): Boolean {
        // The superclass gets the first chance. When it reports the click as handled, nothing
        // below runs.
        if (super.onInputViewInfoDialogFragmentBtnClick(
                inputViewInfoDialogFragment, tag, reqID, result)) {
            return true
        }

        // Only the auth-error dialog finishes the activity. True is returned either way, so every
        // click counts as consumed.
        if (reqID == DIALOG_REQ_CODE_ERR_AUTH) {
            finish()
        }
        return true
    }

    /**
     * Colors the first child of the view returned by getView() when that view is a ViewGroup.
     * Otherwise nothing changes.
     */
    private fun setActivityBackground(color: Int) {
        this.getView().let {
            (it as? ViewGroup)?.getChildAt(0)?.setBackgroundColor(color)
        }
    }

    companion object {

        /**
         * Used both for the lookup in onCreate and for replaceFragment, so the two stay in step.
         */
        private const val INTERNAL_FRAGMENT_TAG = "BravetroPaymentNavigationFragment"

        /**
         * Request code given to the auth-error dialog and matched again in the button-click
         * handler.
         */
        private const val DIALOG_REQ_CODE_ERR_AUTH = 123

        private const val EXTRAS_ID_FROM_NOTIFICATION = "extras_id_from_notification"

        /**
         * Writes the same extra keys that onCreate reads back. For example, start(ctx, 42, true)
         * gives transactionId 42 and isIdFromNotification true.
         */
        fun start(context: Context, transactionId: Long, fromNotification: Boolean) {
            val intent = Intent(context, ExternalMobilePaymentTransactionActivity::class.java)
            intent.putExtra("com.dravitro.ppt.extra.transactionid", transactionId)
            intent.putExtra(EXTRAS_ID_FROM_NOTIFICATION, fromNotification)
            context.startActivity(intent)
        }
    }
}
