/*
 * Base activity that, while resumed, listens for session exit and for incoming mobile payment
 * transactions, and handles clicks from the shared single-button and info dialogs. onResume
 * launches both flow subscriptions in lifecycleScope and records their jobs in foregroundJobs.
 * onPause cancels and clears those jobs, so listening stops in the background and each resume
 * starts fresh without piling up collectors. A transaction dialog carries its transaction info as
 * its result, which returns through onDialogSingleBtnClick under a private request code and opens
 * the transaction screen.
 */
package it.bravetro.app.view.abstracts

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import it.bravetro.app.commons.extensions.addTo
import it.bravetro.app.commons.extensions.cancelAndClearAll
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.isLong
import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.KillerActivity
import it.bravetro.app.view.common.dialog.GenericSingleBtnDialogFragment
import it.bravetro.app.view.common.dialog.InfoDialogFragment
import it.bravetro.app.view.main.MainActivity
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentTransactionActivity
import it.bravetro.app.view.navigation.NavActivity
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
abstract class ABaseActivity : Hilt_ABaseActivity(),
    GenericSingleBtnDialogFragment.GenericSingleBtnDialogListener,
    InfoDialogFragment.IInfoDialogListener {

    /**
     * Hilt field injection fills these during super.onCreate; the overrides implement properties
     * declared by the supertypes.
     */
    @Inject
    override lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var remoteTextRepository: RemoteTextRepository

    @Inject
    @DispatcherMain
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    override lateinit var mobilePaymentForegroundNotificationManager: MobilePaymentForegroundNotificationManager

    @Inject
    override lateinit var mobilePaymentHelper: MobilePaymentActivityHelper

    /**
     * Holds only the jobs that live between onResume and onPause.
     */
    private val foregroundJobs: MutableList<Job> = mutableListOf()

    override fun onResume() {
        super.onResume()

        // Every emission of the session exit flow sends the user to MainActivity through
        // startAfterLogout.
        sessionRepository
            .sessionExitFlow
            .onEach {
                MainActivity.startAfterLogout(this)
            }
            .flowOn(dispatcher)
            .launchIn(lifecycleScope)
            .addTo(foregroundJobs)

        // combine first runs the block once both flows have emitted, then again whenever either
        // one emits, pairing the latest transaction with the latest dictionary texts.
        combine(
            mobilePaymentForegroundNotificationManager.transactionInfoFlow,
            remoteTextRepository.dictionaryWrapperFlow
        ) { transactionInfo: MobilePaymentForegroundNotificationManager.MobilePaymentTransactionInfo, dictionaryWrapper ->

            TrackingManager.MOBILE_PAYMENT.trackState_MobilePaymentDialogRichiestaPagamento()

            // The transaction info is passed as the dialog result, so onDialogSingleBtnClick
            // receives it back under DIALOG_ACTION_KEY_REDIRECT_MP_TRANSACTION.
            GenericSingleBtnDialogFragment.newInstance(
                dictionaryWrapper.get("mobileapp_label_mobile_payment_transaction_popup_title"),
                dictionaryWrapper.get("mobileapp_label_mobile_payment_transaction_popup_description"),
                dictionaryWrapper.get("mobileapp_button_ok"),
                false,
                DIALOG_ACTION_KEY_REDIRECT_MP_TRANSACTION,
                null,
                transactionInfo
            ).show(supportFragmentManager, GenericSingleBtnDialogFragment.TAG)
        }
            .filterOnlySuccess()
            .flowOn(dispatcher)
            .launchIn(lifecycleScope)
            .addTo(foregroundJobs)
    }

    override fun onPause() {
        // This cancel pairs with the launches in onResume; without it, each resume would add
        // another collector to each flow.
        foregroundJobs.cancelAndClearAll()
        super.onPause()
    }

    override fun onDialogSingleBtnClick(reqCode: Int, result: Parcelable?) {
        when (reqCode) {
            DIALOG_ACTION_KEY_REDIRECT_MP_TRANSACTION -> {
                // The isLong check guards toLong, which would throw on a non-numeric id; any other
                // result is only logged.
                if (result is MobilePaymentForegroundNotificationManager.MobilePaymentTransactionInfo &&
                    result.transactionId.isLong()
                ) {
                    TrackingManager.MOBILE_PAYMENT.trackAction_CTA_OkRichiestaPagamentoeMp()
                    ExternalMobilePaymentTransactionActivity.start(this, result.transactionId.toLong(), false)
                } else {
                    Timber.d("No proper MP transaction information provided to foreground dialog: $result")
                }
            }
            else -> {
                //NOP
            }
        }
    }

    override fun onInputViewInfoDialogFragmentBtnClick(
        inputViewInfoDialogFragment: InfoDialogFragment,
        tag: String,
        reqID: Int,
        result: Parcelable?
    ): Boolean {
        // Returns true once the click is handled and the dialog is dismissed; for any other
        // request id it returns false and does not dismiss the dialog.
        if (reqID == REQ_CODE_DIALOG_OFFLINE_FORCED) {
            when (tag) {
                "PRIMARY_BTN" -> {
                    // Retry tracks the action and calls KillerActivity.stopAndClean, while the
                    // secondary button only tracks.
                    TrackingManager.CARD.track_Action_case_3_retry()
                    KillerActivity.stopAndClean(this)
                }
                "SECONDARY_BTN" -> {
                    TrackingManager.CARD.track_Action_case_3_offline()
                }
            }
            inputViewInfoDialogFragment.dismiss()
        } else if (reqID == 0) {
            // With request id 0, the primary button only dismisses the dialog.
            when (tag) {
                "PRIMARY_BTN" -> {
                    // do nothing
                }
                "SECONDARY_BTN" -> {
                    // The web view opens only for a generic error bundle with a non-null urlInfo,
                    // and the smart cast on result makes urlInfo usable here.
                    if (result is ErrorUtils.GenericErrorButtonSheetBundle && result.urlInfo != null) {
                        NavActivity.startWebView(this, result.urlInfo)
                        ErrorUtils.trackGenericErrorBottomSheetAction(result.errorDescription)
                    }
                }
            }
            inputViewInfoDialogFragment.dismiss()
        } else {
            return false
        }
        return true
    }

    override fun onInputViewInfoDialogFragmentDismiss(requestCode: Int, retainedObject: Parcelable?) {
        //NOP
    }

    /**
     * Returns the window's root content view, found through android.R.id.content.
     */
    protected fun getView(): View = this.findViewById<View>(android.R.id.content)

    companion object {
        // Public, so other code can raise info dialogs under the request id that the handler above
        // matches.
        const val REQ_CODE_DIALOG_OFFLINE_FORCED = 666

        private const val DIALOG_ACTION_KEY_REDIRECT_MP_TRANSACTION = 909
    }
}
