/*
 * Renders the result screen of a payment: either a success view with the charged amount and any
 * discount, or a failure view whose title, description and retry hint depend on the error code.
 * setupViews is the entry point. It saves the current status bar colour and paints the bar black,
 * then reads the outcome flag, transaction, card and residual from the data bundle and hands off
 * to showTransactionSuccessful or showTransactionFailed. stopped restores the saved colour. The
 * card, card-type flag and residual set in setupViews are read later by the show methods, and an
 * analytics state event is sent only when that card was found.
 */
package com.dravitro.bravetro_plugin.gui.layouts.payment

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.BravetroAnalytics.KeyPath
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.analyticTypeName
import com.dravitro.bravetro_plugin.gui.iviews.payment.BravetroPaymentCompletedViewInterface
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.utils.strings.StringUtil
import com.dravitro.utils.data.CurrencyUtils
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.enums.CardExternalStatus
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference
import com.dravitro.wallet.transactions.utils.TransactionError

import java.text.SimpleDateFormat
import java.util.Locale

class BravetroPaymentCompletedLayoutComponent : LayoutComponent(), BravetroPaymentCompletedViewInterface {

    protected var tvTitle: TextView? = null
    protected var tvDesc: TextView? = null
    protected var tvMessage: TextView? = null
    protected var tvAmount: TextView? = null
    protected var tvOldAmount: TextView? = null
    protected var tvSubTitle: TextView? = null
    protected var tvErrorGuide: TextView? = null
    protected var tvFiller: TextView? = null
    protected var btnRetry: Button? = null
    protected var ivStatus: ImageView? = null
    /**
     * Status bar colour seen when setupViews ran; while still null, stopped falls back to dark
     * gray.
     */
    protected var actualStatusBarColor: Int? = null
    /**
     * Raw residual text, set only for a Bravetro card, and formatted into the not-enough-credit
     * description; if it stays null that description formats an empty string.
     */
    private var cardResidual: String? = null
    /**
     * Selects the Bravetro-specific not-enough-credit description in showTransactionFailed.
     */
    private var isBravetroCardType = false
    /**
     * Card looked up in setupViews; it stays null when the bundle has no transaction or the lookup
     * finds nothing, and a null card means no analytics event is sent by either show method.
     */
    private var creditCard: CreditCard? = null
    protected var dividerOverButton: View? = null
    protected var dividerViewUnderThanksLabel: View? = null

    /**
     * Read once at construction with a default of false; both analytics events label the
     * authentication as FP or PIN from it, and the !! throws if retrieveBoolean returns null.
     */
    private val isFingerprintEnabled: Boolean =
        Sparkling18.coreManager.preferencesManager.retrieveBoolean(FingerprintEnabledPreference(), false)!!

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_payment_completed
    }

    override fun bindViews() {
        tvTitle = bind(R.id.tv_title)
        tvDesc = bind(R.id.tv_description)
        tvMessage = bind(R.id.tv_message)
        tvSubTitle = bind(R.id.tv_transaction_completed_sub_title)
        tvAmount = bind(R.id.tv_transaction_completed_amount)
        tvErrorGuide = bind(R.id.tv_error_guide)
        btnRetry = bind(R.id.b_retry)
        ivStatus = bind(R.id.iv_status)
        tvOldAmount = bind(R.id.tv_transaction_completed_old_amount)
        tvFiller = bind(R.id.tv_filler)
        dividerViewUnderThanksLabel = bind(R.id.view8)
        dividerOverButton =  bind(R.id.dividerOverButton)
    }

    /**
     * Puts back the colour saved by setupViews before the parent stops, so the black bar does not
     * outlive this screen.
     */
    override fun stopped() {
        val intValue = actualStatusBarColor ?:
        ContextCompat.getColor(
            context as AppCompatActivity,
            android.R.color.darker_gray
        )
        setUpStatusBar(intValue)
        super.stopped()
    }

    override fun setupViews(data: DataBundle) {
        // Must be captured before the next line overwrites the bar colour, or stopped would
        // restore black.
        actualStatusBarColor = (context as AppCompatActivity).window.statusBarColor
        setUpStatusBar(ContextCompat.getColor(context as AppCompatActivity, android.R.color.black))
        // Defaults to true, so a bundle with a transaction but no flag is shown as a success.
        val transactionCompleted = data.getBoolean("transactionCompleted", true)!!

        // The same button serves both outcomes: on success it acts as back, on failure it logs
        // TryAgainPayment and closes the whole activity.
        btnRetry?.setOnClickListener {
            if (transactionCompleted) {
                (context as AppCompatActivity).onBackPressed()
            } else {
                BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                    BravetroAnalytics.TrackingType.Action,
                    BravetroAnalytics.TrackingName.TryAgainPayment, null
                )
                (context as AppCompatActivity).finish()
            }
        }

        val transactionError = data["transactionError"] as? TransactionError
        // An XPay error carrying the not-enough-credit code is treated as that error
        if (transactionError?.errorCode == ErrorCode.XPAY_ERROR
            && transactionError?.message == ErrorCode.XPAY_SERVICE_ERROR_NOT_ENOUGH_CREDIT.code) {
            // Rewriting the code makes showTransactionFailed pick the not-enough-credit
            // description; e.g. XPAY_ERROR with that code as its message ends in the not-enough
            // branch instead of the generic text.
            transactionError?.errorCode = ErrorCode.XPAY_SERVICE_ERROR_NOT_ENOUGH_CREDIT
        }

        // Without a transaction the failure view is shown even if transactionCompleted is true,
        // and showTransactionFailed then returns before any analytics.
        if (!data.containsKey("transaction")) {
            showTransactionFailed(null, transactionError?.errorCode)
        } else {
            // Hard cast: a value of another type under this key throws here.
            val transaction = data["transaction"] as Transaction

            val cardId = data["cardId"] as? Int
            // A missing or non-Int cardId is looked up as -1.
            creditCard = Sparkling18Core.coreManager.dbAdapter.getCreditCard(cardId?.toLong() ?: -1L)

            if (data.containsKey("cardType")) {
                // Only an Int equal to the CUSTOMER code marks a Bravetro card. Any other type or
                // value leaves it false.
                isBravetroCardType = (data["cardType"] as? Int) == CardExternalStatus.CUSTOMER.code
            }
            // The residual is read only for Bravetro cards, and the value must be a String or the
            // cast throws.
            if (isBravetroCardType && data.containsKey("cardResidual")) {
                cardResidual = data["cardResidual"] as String
            }
            if (transactionCompleted) {
                showTransactionSuccessful(transaction, cardId)
            } else {
                showTransactionFailed(transaction, transactionError?.errorCode)
            }
        }
    }

    /**
     * Translucent status must be cleared and system bar backgrounds enabled for the statusBarColor
     * assignment to take visible effect.
     */
    private fun setUpStatusBar(colorInt: Int) {
        val window = (context as AppCompatActivity).window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorInt
    }

    /**
     * Shows the success texts, icon and amount and hides the error guide and dividers, then lets
     * showDiscountLabel adjust the amount area. Finally it logs PaymentSuccess with card, amount,
     * discount flag, store, register, date and time.
     */
    override fun showTransactionSuccessful(transaction: Transaction, creditCardId: Int?) {
        Log.d("EXAMPLEPAY-WALLET-SDK-SLIM BravetroPaymentCompletedLayoutComponent", "< EsitoTransazione - Success")

        dividerOverButton?.visibility = View.INVISIBLE
        dividerViewUnderThanksLabel?.visibility = View.INVISIBLE
        tvAmount?.visibility = View.VISIBLE
        tvSubTitle?.visibility = View.VISIBLE
        tvOldAmount?.visibility = View.GONE
        tvErrorGuide?.visibility = View.GONE
        tvTitle?.setText(R.string.bravetro_payment_success_title)
        tvDesc?.setText(R.string.bravetro_payment_success_description)
        tvMessage?.setText(R.string.bravetro_payment_success_action)
        ivStatus?.setImageResource(R.drawable.icona_esito_positivo)

        val formattedAmount = CurrencyUtils.formatAmount(transaction.amount, transaction.currency)
        // Joins the three parts from CurrencyUtils in order with nothing added between them.
        tvAmount?.text = "${formattedAmount.symbol}${formattedAmount.amount}${formattedAmount.decimals}"
        btnRetry?.setText(R.string.bravetro_verify_card_success_button)

        // True only when both amounts are set and compare unequal; e.g. old 10 and new 8 give
        // true, while a null on either side gives false.
        val hasDiscount =
            transaction.newAmount != null && transaction.oldAmount != null && transaction.oldAmount.compareTo(
                transaction.newAmount
            ) != 0
        showDiscountLabel(hasDiscount, transaction)

        creditCard?.let { card ->
            val paymentDate = SimpleDateFormat("dd MMM yyyy", Locale.ITALY).format(transaction.creationDate)
            val paymentHour = SimpleDateFormat("HH:mm", Locale.ITALY).format(transaction.creationDate)
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.PaymentSuccess,
                mapOf(
                    KeyPath.CircuitoCardMP to card.analyticTypeName(),
                    KeyPath.ImportPaymentMP to transaction.amount.toString(),
                    KeyPath.PresenzaSconto to if (hasDiscount) "Sì" else "No",
                    KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                    KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                    KeyPath.NomeFlusso to "Richiesta Pagamento",
                    KeyPath.StepFlusso to "End. PagamentoEffettuato",
                    KeyPath.EvStepFlusso to "1",
                    KeyPath.AuthenticationPaymentMP to if (isFingerprintEnabled) "FP" else "PIN",
                    KeyPath.DataPaymentMP to paymentDate,
                    KeyPath.HourPaymentMP to paymentHour,
                    KeyPath.EvPaymentMake to "1",
                )
            )
        }
    }

    /**
     * With a discount, sets the discount subtitle, shows the old amount struck through and shows
     * the filler beside the current amount. Without one, only the filler is hidden and the old
     * amount stays GONE as the caller left it.
     */
    private fun showDiscountLabel(hasDiscount: Boolean, transaction: Transaction) {
        if (hasDiscount) {
            tvSubTitle?.setText(R.string.bravetro_payment_success_descr_bravetro_subtitle)
            val formattedAmount = CurrencyUtils.formatAmount(
                transaction.oldAmount,
                transaction.currency
            )
            val oldAmountStr = "${formattedAmount.symbol}${formattedAmount.amount}${formattedAmount.decimals}"
            // The SPANNABLE buffer type is what lets the following line cast the text to Spannable
            // and attach the strikethrough over its full length.
            tvOldAmount?.setText(oldAmountStr, TextView.BufferType.SPANNABLE)
            (tvOldAmount?.text as Spannable).setSpan(StrikethroughSpan(), 0, oldAmountStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvOldAmount?.visibility = View.VISIBLE
            tvFiller?.visibility = View.VISIBLE
            tvAmount?.visibility = View.VISIBLE
        } else {
            tvFiller?.visibility = View.GONE
            tvAmount?.visibility = View.VISIBLE
        }
    }

    /**
     * A null error falls to the generic title and description and an empty message. Analytics are
     * sent only when both the transaction and the card are present.
     */
    override fun showTransactionFailed(transaction: Transaction?, error: ErrorCode?) {
        Log.d(
            "EXAMPLEPAY-WALLET-SDK-SLIM BravetroPaymentCompletedLayoutComponent",
            "< EsitoTransazione - Failed error: " + error?.code
        )

        // Only the two timeout codes get the alternate failure title.
        when (error) {
            ErrorCode.XPAY_TIMEOUT_ERROR,
            ErrorCode.LOYALTY_CARD_TIMEOUT_ERROR -> tvTitle?.text = context.getString(R.string.bravetro_payment_failed_title_2)
            else -> tvTitle?.text = context.getString(R.string.bravetro_payment_failed_title)
        }

        tvMessage?.text = ""
        ivStatus?.setImageResource(R.drawable.icona_esito_negativo)

        tvErrorGuide?.visibility = View.VISIBLE
        tvErrorGuide?.text = context.getText(R.string.bravetro_payment_failed_guide)
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        tvErrorGuide?.setOnClickListener {
            val gotoServicePhoneNumber = Intent(Intent.ACTION_DIAL)
            gotoServicePhoneNumber.data = Uri.parse("tel:800000000")
            context?.startActivity(gotoServicePhoneNumber)
        }

        // XPay timeout and TRANSACTION_REVERSED share the reverse-running text, while the loyalty
        // timeout has its own. Both not-enough-credit codes show the residual text for a Bravetro
        // card, else the generic credit text.
        when (error) {
            ErrorCode.XPAY_TIMEOUT_ERROR -> tvDesc?.text = context.getString(R.string.bravetro_reverse_running_xpay)
            ErrorCode.LOYALTY_CARD_TIMEOUT_ERROR -> tvDesc?.text = context.getString(R.string.bravetro_reverse_running_loyalty)
            ErrorCode.EXTERNAL_NETS_SERVICE_ERROR_NOT_ENOUGH_CREDIT,
                ErrorCode.XPAY_SERVICE_ERROR_NOT_ENOUGH_CREDIT->
                tvDesc?.text = if (isBravetroCardType) context.getString(R.string.bravetro_payment_failed_not_enough_bravetro_card_description, StringUtil.getAmountFormatted(cardResidual ?: "")) else context.getString(R.string.bravetro_payment_failed_not_enough_credit_description)
            ErrorCode.TRANSACTION_REVERSED -> tvDesc?.text = context.getString(R.string.bravetro_reverse_running_xpay)
            else -> tvDesc?.text = context.getString(R.string.bravetro_payment_failed_description)
        }

        // Only the timeouts and the reversal invite a retry; every other error leaves the message
        // empty.
        tvMessage?.text = when (error) {
            ErrorCode.XPAY_TIMEOUT_ERROR,
            ErrorCode.LOYALTY_CARD_TIMEOUT_ERROR,
            ErrorCode.TRANSACTION_REVERSED -> context.getString(R.string.bravetro_please_retry)
            else -> ""
        }

        // Without a transaction there is no amount or order data to report, so analytics are
        // skipped.
        if (transaction == null) {
            return
        }

        // MsgError sends the description text chosen above, so this event must stay after the
        // description is set.
        creditCard?.let { card ->
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                BravetroAnalytics.TrackingType.State,
                BravetroAnalytics.TrackingName.PaymentError,
                mapOf(
                    KeyPath.CircuitoCardMP to card.analyticTypeName(),
                    KeyPath.ImportPaymentMP to transaction.amount.toString(),
                    KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                    KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                    KeyPath.NomeFlusso to "Richiesta Pagamento",
                    KeyPath.AuthenticationPaymentMP to if (isFingerprintEnabled) "FP" else "PIN",
                    KeyPath.MsgError to tvDesc?.text.toString(),
                    KeyPath.EvPaymentKO to "1",
                )
            )
        }
    }

    /**
     * The interface passed in is ignored and nothing is stored.
     */
    override fun setLogicInterface(logicInterface: LogicInterface) {
        // This screen needs no logic interface
    }
}
