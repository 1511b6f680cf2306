/*
 * Fills a transaction detail screen from the DataBundle entry "transaction", showing its status
 * text and colour, id, date, amount, card PAN and an image. setupViews writes only to the view
 * fields that bindViews fills, through safe calls, so bindViews must run first for anything to
 * appear. Two data shapes are handled: a transaction with aliasCarta uses date and a plain amount
 * string, and any other uses creationDate and a currency-formatted amount. setupViews also wires
 * the close button and sends one state analytics event carrying the status text.
 */
package com.dravitro.bravetro_plugin.gui.layouts.transactions

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.utils.strings.StringUtil
import com.dravitro.utils.data.CurrencyUtils
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.domain.enums.TransactionStatus
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface
import com.dravitro.wallet.gui.framework.ViewInterface
import com.dravitro.wallet.optui.logic.TransactionDetailLogicInterface
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Currency

class BravetroTransactionDetailLayoutComponent : LayoutComponent(), ViewInterface {

    // Views
    private var bCancel: ImageView? = null
    private var tvStatus: TextView? = null
    private var tvTransactionID: TextView? = null
    private var tvTransactionDate: TextView? = null
    private var tvTransactionPan: TextView? = null
    private var tvTransactionAmount: TextView? = null
    private var ivTransactionDetail: ImageView? = null

    // Logic Interface
    private var logic: TransactionDetailLogicInterface? = null

    // Date formatter
    private val dateFormatter = SimpleDateFormat(DATE_FORMAT)

    override fun getLayoutId(): Int = R.layout.bravetro_fragment_detail_transaction

    override fun setLogicInterface(logicInterface: LogicInterface) {
        // The cast throws if the framework passes any other LogicInterface type.
        this.logic = logicInterface as TransactionDetailLogicInterface
    }

    override fun bindViews() {
        bCancel = bind(R.id.b_cancel)
        tvStatus = bind(R.id.tv_detail_trans_status)
        tvTransactionID = bind(R.id.tv_detail_trans_id)
        tvTransactionDate = bind(R.id.tv_detail_trans_date)
        tvTransactionPan = bind(R.id.tv_detail_trans_pan)
        tvTransactionAmount = bind(R.id.tv_detail_trans_amount)
        ivTransactionDetail = bind(R.id.iv_detail_trans)
    }

    override fun setupViews(data: DataBundle) {
        // If the bundle has no transaction, everything below is skipped, including the close
        // listener and the analytics event; a value of another type makes the cast throw.
        val transaction: Transaction = data.get("transaction") as Transaction? ?: return

        // Status
        tvStatus?.text = when (transaction.status) {
            // REVERSED_INTERNATIONAL is shown with the WAITING_FOR_REVERSE wording, so both
            // statuses read the same, upper-cased.
            TransactionStatus.REVERSED_INTERNATIONAL -> StringUtil.upper(TransactionStatus.WAITING_FOR_REVERSE.toSingularString(context))
            else -> StringUtil.upper(transaction.status.toSingularString(context))
        }
        // EXECUTED gets the authorized colour, the two reverse-pending statuses get orange, and
        // every other status falls back to the error colour.
        tvStatus?.setTextColor(ContextCompat.getColor(context, when (transaction.status) {
            TransactionStatus.EXECUTED -> R.color.bravetro_transaction_detail_authorized
            TransactionStatus.WAITING_FOR_REVERSE, TransactionStatus.REVERSED_INTERNATIONAL -> R.color.bravetro_orange_color
            else -> R.color.bravetro_error_color
        }))

        // Transaction ID
        tvTransactionID?.text = transaction.id.toString()

        // Date and amount
        if (transaction.aliasCarta != null) {
            // With aliasCarta set, date is treated as epoch milliseconds, and toPlainString keeps
            // the amount out of exponent notation before StringUtil formats it.
            tvTransactionDate?.text = dateFormatter.format(transaction.date.toLong())
            tvTransactionAmount?.text = StringUtil.getAmountFormatted(transaction.amount.toPlainString())
        } else {
            // creationDate is passed to the formatter as is, with no conversion.
            tvTransactionDate?.text = dateFormatter.format(transaction.creationDate)
            // With no currency, the amount view keeps its layout text.
            if (transaction.currency != null) {
                // Currency.getInstance needs a valid ISO 4217 code and throws
                // IllegalArgumentException for an unknown one.
                val amount = CurrencyUtils.formatAmount(transaction.amount, Currency.getInstance(transaction.currency.toString()))
                // The pieces are joined with a space only after the symbol; amount and decimals
                // are placed side by side.
                tvTransactionAmount?.text = amount.symbol + " " + amount.amount + amount.decimals
            }
        }

        // PAN
        if (transaction.creditCardList != null && transaction.creditCardList!!.isNotEmpty())
            // Only the first card's PAN is shown; a null or empty list leaves the view untouched.
            tvTransactionPan?.text = transaction.creditCardList?.get(0)?.pan

        // IMG
        val url = transaction.image ?: transaction.creditCardList?.getOrNull(0)?.ccBrandUrl
        url?.let {
            // The neutral card drawable shows while loading and stays if the load fails.
            Picasso.get().load(url).placeholder(R.drawable.cc_neutral_credit_card).into(ivTransactionDetail)
        }

        // Setup interactions
        bCancel?.setOnClickListener {
            // Closing pops this screen from the navigation controller; nothing happens if the
            // controller is null.
            navigationController?.back()
        }

        // analytics
        sendAnalyticsWithTrackingType(
            analytics = BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.State,
            trackingName = BravetroAnalytics.TrackingName.TransactionDetails,
            keyPaths = hashMapOf(BravetroAnalytics.KeyPath.TransactionStatus to transaction.status.toSingularString(
                context
            ))
        )
    }

    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy (HH:mm)"
    }
}
