/*
 * Runs a payment flow as a navigation container. On first run it shows a loader and takes the
 * transaction id and payment listener from newInstance, or from the data bundle when both are
 * present there. If cached cards exist, it fetches the transaction detail and, by status, pushes
 * the pay screen or the expired screen, or shows a dialog. Later messages 1000 and 1001 lead to
 * the completed, failed, expired or authorization screens and notify the extended listener. When
 * no extended listener is set, most failure paths call dispatchClose instead. Every dialog from
 * showDialog finishes the host activity when OK is pressed.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.payment.BravetroPayFragment
import com.dravitro.bravetro_plugin.gui.fragments.payment.BravetroPaymentCompletedFragment
import com.dravitro.bravetro_plugin.gui.fragments.payment.BravetroPaymentExpiredFragment
import com.dravitro.bravetro_plugin.gui.fragments.security.BravetroAuthorizationFragment
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.domain.enums.TransactionStatus
import com.dravitro.wallet.gui.dialogs.SpkDialog
import com.dravitro.wallet.gui.framework.FragmentListener
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.gui.interfaces.PaymentFragmentListener
import com.dravitro.wallet.gui.layouts.ContainerLayoutComponent
import com.dravitro.wallet.gui.logic.EmptyLogicInterface
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.transactions.utils.TransactionError
import com.dravitro.wallet.utils.various.LogUtils

/**
 * The logic interface is empty, so all behaviour sits in onFirstRun, messageReceived and the
 * private navigation helpers.
 */
class BravetroPaymentNavigationFragment : NavigationFragment<EmptyLogicInterface, ViewInterface>() {
    override fun getLogicInterface(): EmptyLogicInterface {
        // Returns a new anonymous empty implementation on each call, so callers should not expect
        // the same instance back.
        return object : EmptyLogicInterface {}
    }

    override fun getContainerId(): Int {
        // Child screens pushed by this container are placed into this view.
        return R.id.fl_container
    }

    override fun createLayoutComponent() {
        layoutComponent = ContainerLayoutComponent()
    }

    /**
     * Set by newInstance and replaced in onFirstRun when the data bundle holds both keys. It must
     * be non-null by the time cards are found, because it is force-unwrapped for the detail
     * request.
     */
    private var idTransaction: Long? = null

    /**
     * Also cast to FragmentListener and stored as listener in newInstance. Its nullness decides
     * between notifying the caller and calling dispatchClose on most error paths.
     */
    private var extendedListener: PaymentFragmentListener? = null

    init {
        // TAG is the name under which this container is identified.
        name = TAG
    }

    companion object {
        private const val TAG = "Payment Main"
        /**
         * Set to true on the success path. goToPaymentFailed sets it to false before pushing the
         * completed screen.
         */
        const val BUNDLE_TRANSACTION = "transactionCompleted"
        private const val version = "1"
        /**
         * Fields are assigned before the null check, yet a null id still throws instead of
         * returning. A non-null listener must also implement FragmentListener, or the cast throws
         * ClassCastException.
         */
        @Throws(IllegalArgumentException::class)
        fun newInstance(
            idTransaction: Long?,
            listener: PaymentFragmentListener?,
            fromNotification: Boolean?
        ): BravetroPaymentNavigationFragment {
            // fromNotification is only logged and changes no behaviour.
            LogUtils.printLog("bravetroSdkAndroid","From notification: $fromNotification  - transactionId: $idTransaction",true)
            val fragment = BravetroPaymentNavigationFragment()
            fragment.idTransaction = idTransaction
            fragment.listener = listener as FragmentListener?
            fragment.extendedListener = listener
            if (idTransaction == null) {
                throw IllegalArgumentException("Required value was null.".toString())
            } else {
                return fragment
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Declares an options menu before the inherited view creation runs.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFirstRun() {
        super.onFirstRun()

        // The loader is shown only while a context is attached. Every branch below closes it
        // again.
        context?.let {
            showCustomLoading(BravetroProgressLoader(it) as Dialog)
        }

        // The is-checks make a missing key or a value of the wrong type give null instead of a
        // cast failure.
        val mIdTransaction = if (data["transactiondIDKey"] is Long)
            data["transactiondIDKey"] as Long
        else
            null
        val mExtendedListener = if (data["paymentListenerKey"] is PaymentFragmentListener)
            data["paymentListenerKey"] as PaymentFragmentListener
        else
            null

        // The values are applied only as a pair. If just one key is present, both fields keep what
        // newInstance set.
        if (mIdTransaction != null && mExtendedListener != null) {
            idTransaction = mIdTransaction
            extendedListener = mExtendedListener
        }

        // Without cached cards no network request is made, and the no-card error path below runs
        // instead.
        val cards = Sparkling18.get().cachedCreditCards
        if (cards.isNotEmpty()) {
            // Throws NullPointerException if neither newInstance nor the data bundle supplied an
            // id.
            Sparkling18.coreManager.transactionCore.getTransactionDetail(idTransaction!!, object : Callback<ResponseTransactionDetail> {
                override fun success(response: ResponseTransactionDetail?) {
                    closeLoading()
                    // An externalStatus of -1 is treated as expired and is checked before the
                    // status switch, so such a transaction never reaches BravetroPayFragment.
                    if (Transaction(response?.transaction).externalStatus == -1L) {
                        // Without a listener the container closes silently, with no expired
                        // dialog.
                        if (extendedListener != null) {
                            showDialog(getString(R.string.transaction_expired))
                            extendedListener?.onTransactionStatusError(TransactionStatus.EXPIRED)
                        } else {
                            dispatchClose()
                        }
                    } else {
                        // Each use builds a new Transaction from the same response payload.
                        val status = Transaction(response?.transaction).status

                        when (status) {
                            TransactionStatus.TO_BE_AUTHORIZED -> {
                                data.put("transaction", Transaction(response?.transaction))
                                data.putAll(data)
                                // The pay screen receives the container's whole data bundle, now
                                // including the fetched transaction.
                                push(BravetroPayFragment::class.java, data)
                            }
                            // Cancelled and refused transactions only show a dialog, so no
                            // listener is notified. Pressing OK finishes the activity.
                            TransactionStatus.CANCELLED ->  {
                                showDialog(getString(R.string.transaction_cancelled))
                            }
                            TransactionStatus.REFUSED ->  {
                                showDialog(getString(R.string.transaction_refused))
                            }
                            TransactionStatus.EXPIRED -> {
                                // The expired screen gets a fresh bundle holding only the
                                // transaction, which is also merged into the container's data.
                                val b = DataBundle()
                                b.put("transaction", Transaction(response?.transaction))
                                data.putAll(b)
                                push(BravetroPaymentExpiredFragment::class.java, b, true)
                            }
                            // These statuses share one error path. For example, a BOOKED
                            // transaction with a listener shows the generic error dialog and
                            // reports BOOKED through onTransactionStatusError.
                            TransactionStatus.NOT_AUTHORIZED_PROCESSING, TransactionStatus.AUTHORIZED_PROCESSING,
                            TransactionStatus.BOOKED, TransactionStatus.EXECUTED, TransactionStatus.UNDEFINED -> {
                                //errore generico a seconda di ciò che NON va
                                if (extendedListener != null) {
                                    showDialog(getString(R.string.transaction_generic_error))
                                    extendedListener?.onTransactionStatusError(status)
                                } else {
                                    dispatchClose()
                                }
                            }
                            else -> { }
                        }
                    }
                }

                // Request errors never reach the status routing above. They notify the listener,
                // or close when there is none.
                override fun failure(errorCode: ErrorCode, errorMessage: String) {
                    closeLoading()
                    if (extendedListener != null) {
                        var msg = errorMessage
                        when(errorCode) {
                            // An expired-transaction error is reported as an EXPIRED status with
                            // no dialog, so the screen stays open until the listener acts.
                            ErrorCode.TRANSACTION_EXPIRED -> {
                                extendedListener?.onTransactionStatusError(TransactionStatus.EXPIRED)
                            }
                            else -> {
                                // For a locked user the server text is replaced by the local
                                // message, and that text is used in both the dialog and the
                                // TransactionError.
                                if (errorCode == ErrorCode.USER_ID_LOCKED) {
                                    msg = getStringExt(R.string.user_locked_message)
                                }
                                showDialog(msg)
                                extendedListener?.onTransactionError(TransactionError(errorCode, msg))
                            }
                        }
                    } else {
                        dispatchClose()
                    }
                }
            })
        } else {
            // With no cards the dialog is shown whether or not a listener exists, and a
            // CREDIT_CARD_NOT_PRESENT error is reported to the listener.
            closeLoading()
            showDialog(getString(R.string.card_no_selected))
            if (extendedListener != null) {
                extendedListener?.onTransactionError(TransactionError(ErrorCode.CREDIT_CARD_NOT_PRESENT, getString(R.string.card_no_selected)))
            } else {
                dispatchClose()
            }
        }
    }

    /**
     * The data parameter is the incoming message bundle and hides the fragment's own data. The
     * code reaches the fragment's bundle through this.data.
     */
    override fun messageReceived(messageId: Int, data: DataBundle) {
        Log.d("NEXI-WALLET-SDK-SLIM BravetroPaymentNavigationFragment", " < Pay messageReceived: $messageId")
        when (messageId) {
            // Success: the completed flag is set in both bundles and the listener is told first.
            // The stack is then cleared, so the completed screen replaces every earlier screen.
            1000 -> {
                this.data.put(BUNDLE_TRANSACTION, true)
                extendedListener?.onSuccess()
                cleanNavigationStack()
                data.put(BUNDLE_TRANSACTION, true)
                push(BravetroPaymentCompletedFragment::class.java, data)
            }
            1001 -> {
                // The error travels under transactionError. A missing or null entry takes the
                // generic failure branch at the end.
                val err = data["transactionError"] as TransactionError?
                if (err != null) {

                    Log.d("NEXI-WALLET-SDK-SLIM BravetroPaymentNavigationFragment", " < Pay messageReceived - errorCode: ${err.errorCode}")
                    when(err.errorCode) {
                        // A wrong PIN is tracked in analytics, and the authorization screen is
                        // pushed again with pinError and error set. The user can then retry while
                        // the listener still receives the error.
                        ErrorCode.PINCODE_VALIDATION_FAILED -> {
                            //PIN errato -> ritorni a schermata precedente
                            val errorMsg = getString(R.string.bravetro_authorization_pin_error)
                            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                                BravetroAnalytics.TrackingType.Action.toString(),
                                BravetroAnalytics.TrackingName.ErrorInsertPINForPayment.toString(),
                                hashMapOf<String, String>(
                                    BravetroAnalytics.KeyPath.MsgError.toString() to errorMsg,
                                    BravetroAnalytics.KeyPath.PaymentWrongPIN.toString() to "1"
                                )
                            )

                            data["pinError"] = errorMsg
                            data["error"] = true
                            this.push(BravetroAuthorizationFragment::class.java, data)

                            extendedListener?.onTransactionError(err)
                        }
                        ErrorCode.USER_ID_LOCKED -> {
                            val msg = getString(R.string.user_locked_message)
                            // Tracks that the PIN attempt limit was reached, then blocks the user
                            // with a dialog that cannot be cancelled.
                            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                                BravetroAnalytics.TrackingType.State.toString(),
                                BravetroAnalytics.TrackingName.DialogPINlimitMaxMP.toString(),
                                hashMapOf<String, String>(
                                    BravetroAnalytics.KeyPath.NomeFlusso.toString() to "Attivazione MP",
                                    BravetroAnalytics.KeyPath.EvSystemError.toString() to "1",
                                    BravetroAnalytics.KeyPath.MsgError.toString() to msg
                                )
                            )
                            // Without an attached activity no dialog or logout happens, and the
                            // flow goes straight to the failed screen.
                            if (activity != null) {
                                val act = requireActivity()
                                AlertDialog.Builder(act)
                                    .setTitle(act.getString(R.string.bravetro_pin_warning_title))
                                    .setMessage(act.getString(R.string.bravetro_user_locked))
                                    .setCancelable(false)
                                    .setPositiveButton(act.getString(R.string.btn_ok)) { _, _ ->
                                        Sparkling18.coreManager.authenticationCore.logout()
                                        if (extendedListener != null) {
                                            // The error text is replaced by the local locked-user
                                            // message before it is passed on. The container is
                                            // then closed and the activity finished.
                                            err.message = getStringExt(R.string.user_locked_message)
                                            extendedListener?.onTransactionError(err)
                                            dispatchClose()
                                            activity?.finish()
                                        } else {
                                            goToPaymentFailed(data)
                                        }
                                    }
                                    .show()
                            } else {
                                goToPaymentFailed(data)
                            }
                        }
                        ErrorCode.TRANSACTION_EXPIRED -> {
                            // The expired screen is pushed without clearing the stack, and then
                            // the listener is notified or the container closed.
                            goToTransactionExpired(data)
                            if (extendedListener != null) {
                                extendedListener?.onTransactionStatusError(TransactionStatus.EXPIRED)
                            } else {
                                dispatchClose()
                            }
                        }
                        ErrorCode.EXTERNAL_NETS_SERVICE_ERROR_NOT_ENOUGH_CREDIT -> {
                            // goToPaymentFailed has already copied the bundle with the flag set to
                            // false. The later put on the incoming bundle does not change what was
                            // pushed.
                            goToPaymentFailed(data)
                            data.put(BUNDLE_TRANSACTION, false)
                            if (extendedListener != null) {
                                extendedListener?.onTransactionError(err)
                            } else {
                                dispatchClose()
                            }
                        }
                        ErrorCode.XPAY_ERROR -> {
                            // XPAY errors count as insufficient credit only when the message
                            // equals that error's code. They then follow the same path as the
                            // credit error above.
                            if(err.message == ErrorCode.XPAY_SERVICE_ERROR_NOT_ENOUGH_CREDIT.code) {
                                goToPaymentFailed(data)
                                data.put(BUNDLE_TRANSACTION, false)
                                if (extendedListener != null) {
                                    extendedListener?.onTransactionError(err)
                                } else {
                                    dispatchClose()
                                }
                            } else {
                                // Any other XPAY error shows the failed screen without notifying
                                // the listener or closing.
                                goToPaymentFailed(data)
                            }
                        }
                        // A missing CVV and both timeout errors show the failed screen, then
                        // notify the listener or close.
                        ErrorCode.CREDIT_CARD_CVV2_NOT_PRESENT, ErrorCode.XPAY_TIMEOUT_ERROR, ErrorCode.LOYALTY_CARD_TIMEOUT_ERROR -> {
                            goToPaymentFailed(data)
                            if (extendedListener != null) {
                                extendedListener?.onTransactionError(err)
                            } else {
                                dispatchClose()
                            }
                        }
                        // Reversed transactions and any unlisted error code only show the failed
                        // screen. No listener call or dispatchClose follows.
                        ErrorCode.TRANSACTION_REVERSED -> {
                            goToPaymentFailed(data)
                        }
                        else -> {
                            goToPaymentFailed(data)
                        }
                    }
                } else {
                    // A 1001 message without an error object still shows the failed screen, and
                    // the listener receives null as the error.
                    goToPaymentFailed(data)
                    if (extendedListener != null) {
                        extendedListener?.onTransactionError(null)
                    } else {
                        dispatchClose()
                    }
                }
            }
        }
    }

    /**
     * The resource id is ignored, so both showLoading variants show the same BravetroProgressLoader.
     */
    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }

    override fun showLoading(message: String?) {
        // Like onFirstRun, this shows the loader only while a context is attached, so a detached
        // fragment shows nothing.
        context?.let{
            showCustomLoading(BravetroProgressLoader(it) as Dialog)
        }
    }

    /**
     * The cast requires an attached activity: a null activity makes it throw. Pressing OK
     * dismisses the dialog and finishes the whole host activity.
     */
    private fun showDialog(message: String) {
        SpkDialog.create(activity as Context)
            .setMessage(message)
            .setPositiveButton(getString(R.string.btn_ok)) {
                it.dismiss()
                activity?.finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The stack is cleared first, so the failed screen cannot be navigated back from. Incoming
     * values are copied before the fragment's data, so on a key clash the fragment's value wins.
     * The flag is always forced to false last.
     */
    private fun goToPaymentFailed(data: DataBundle) {
        cleanNavigationStack()
        val b = DataBundle()
        b.putAll(data)
        b.putAll(this.data)
        b.put(BUNDLE_TRANSACTION, false)
        push(BravetroPaymentCompletedFragment::class.java, b, true)
    }

    /**
     * Unlike goToPaymentFailed, this keeps the navigation stack and passes the incoming bundle
     * unchanged.
     */
    private fun goToTransactionExpired(data: DataBundle) {
        push(BravetroPaymentExpiredFragment::class.java, data, true)
    }

}
