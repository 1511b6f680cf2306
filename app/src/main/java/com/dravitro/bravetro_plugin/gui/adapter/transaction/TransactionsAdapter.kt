/*
 * Shows transactions as rows with a name, address, date, price, status and card image, filled from
 * one of two sets of fields. Rows whose aliasCarta is set use the card alias, the point of sale
 * and the StringUtil amount. Other rows use the alias, the merchant name and CurrencyUtils
 * formatting in the transaction's currency. A card logo found through cardId replaces the first
 * image, and the status then picks the status and price colours. Taps are reported only as an
 * adapter position through OnItemClickListener, so the caller maps that back to transactions.
 */
package com.dravitro.bravetro_plugin.gui.adapter.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.utils.strings.StringUtil
import com.dravitro.utils.data.CurrencyUtils
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.domain.enums.TransactionStatus
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Currency

class TransactionsAdapter(
    private val mContext: Context,
    val transactions: List<Transaction>,
    var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder>() {
    /**
     * Renders day/month/year followed by 24-hour time in parentheses; the formatter uses the
     * default locale and one instance is shared by every bind.
     */
    private val datePattern = "dd/MM/yyyy (HH:mm)"
    private val dateFormatter = SimpleDateFormat(datePattern)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionsViewHolder {
        // Inflated with the adapter's context; attachToRoot is false because RecyclerView adds the
        // view itself.
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_transaction, parent, false)
        return TransactionsViewHolder(v, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: TransactionsViewHolder, position: Int) {
        val trans = transactions[position]
        // Reset first because holders are reused: a row that loads no image below would otherwise
        // keep the previous row's picture.
        holder.ivMerchant.setImageResource(R.drawable.cc_neutral_credit_card)

        if (trans.aliasCarta != null) {
            holder.tvMerchant.text = trans.aliasCarta
            // Picasso shows the neutral card drawable while trans.image loads.
            Picasso.get().load(trans.image)
                .placeholder(R.drawable.cc_neutral_credit_card)
                .into(holder.ivMerchant)
            holder.tvAddress.text = trans.pdv
            holder.tvPrice.text = StringUtil.getAmountFormatted(trans.amount.toPlainString())
            // DateFormat.format given a Long treats it as epoch milliseconds.
            holder.tvDateMerchant.text = dateFormatter.format(trans.date.toLong())
            // An internationally reversed transaction is labelled as waiting for reverse; a null
            // status leaves an empty label.
            holder.tvStatus.text = if (trans.status == TransactionStatus.REVERSED_INTERNATIONAL) {
                TransactionStatus.WAITING_FOR_REVERSE.toSingularString(holder.itemView.context)
            } else {
                trans.status?.toSingularString(holder.itemView.context) ?: ""
            }
        } else {
            holder.tvMerchant.text = trans.alias
            // Unlike the branch above, REVERSED_INTERNATIONAL keeps its own label here, and a null
            // status sets null text.
            holder.tvStatus.text = trans.status?.toSingularString(holder.itemView.context)
            holder.tvDateMerchant.text = dateFormatter.format(trans.creationDate)

            // Currency.getInstance expects an ISO 4217 code and throws IllegalArgumentException
            // for an unknown one. The price text is the symbol, a space, then amount and decimals
            // joined with nothing between them.
            CurrencyUtils.formatAmount(trans.amount, Currency.getInstance(trans.currency.toString()))
                .let {
                    holder.tvPrice.text =
                        it.symbol + " " + it.amount + it.decimals
                }
            holder.tvAddress.text = trans.merchantName
        }

        trans.cardId?.let {

            // The stored card's logo is used first. Only when the card is missing or has no logo
            // is the first entry of creditCardList used, so that list must then hold at least one
            // element. Either URL replaces the image loaded above.
            val creditCich =
                Sparkling18Core.coreManager.dbAdapter.getCreditCard(it.toLong())?.typeLogoUrl ?: trans.creditCardList[0]?.ccBrandUrl

            Picasso.get().load(creditCich)
                .placeholder(R.drawable.cc_neutral_credit_card)
                .into(holder.ivMerchant)
        }

        // Date and price colours are reset on every bind because holders are reused; the status
        // switch below then recolours the price.
        holder.tvDateMerchant.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_title_text_color))

        holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_title_text_color))


        // A null status falls to else and gets the error colour, as does every status not listed.
        when (trans.status) {
            TransactionStatus.EXECUTED -> {
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_title_text_color))
                holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_title_text_color))
            }

            TransactionStatus.WAITING_FOR_REVERSE,
            TransactionStatus.REVERSED_INTERNATIONAL -> {
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_orange_color))
                holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_orange_color))
            }

            else -> {
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_error_color))
                holder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bravetro_error_color))
            }
        }

        // Alternating stripes: positions 0, 2 and 4 get the separator colour, and 1, 3 and 5 get
        // white. Both branches set a colour, so a reused holder never keeps the wrong one.
        if (position % 2 == 0) {
            holder.clTransaction.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.bravetro_card_separator_color
                )
            )
        } else {
            holder.clTransaction.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    android.R.color.white
                )
            )
        }
    }

    /**
     * The listener is captured when the holder is created, so reassigning onItemClickListener
     * later only reaches holders created after that.
     */
    inner class TransactionsViewHolder(itemView: View, onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val ivMerchant: ImageView = itemView.findViewById(R.id.iv_detail_trans)
        val tvMerchant: TextView = itemView.findViewById(R.id.tv_merchant)
        val tvDateMerchant: TextView = itemView.findViewById(R.id.tv_date_transaction)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_address_transaction)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price_transaction)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status_transaction)
        val clTransaction: ConstraintLayout = itemView.findViewById(R.id.cl_transaction)

        init {
            itemView.setOnClickListener {
                // adapterPosition may be RecyclerView.NO_POSITION (-1) while a change is pending
                // layout. Such a click is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onItemClicked(adapterPosition)
            }
        }
    }

    /**
     * Receives the adapter position of the tapped row, never RecyclerView.NO_POSITION.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }
}
