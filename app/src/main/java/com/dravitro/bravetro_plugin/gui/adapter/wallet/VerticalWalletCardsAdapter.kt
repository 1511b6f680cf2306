/*
 * Binds the wallet's card list as striped rows that add Bravetro-specific views on top of the base
 * compact card binding. onBindViewHolder takes the card at the row's adapter position from the
 * descending-sorted getCreditCards list, wires the row tap, and hands off to
 * onBindBravetroCardViewHolder. That method runs the base binding first and then overlays the
 * limit panel, the enabled and blocked states, the alert dot and the expired group. The lazily
 * built cardsWithShowAlertInfo list is shared state: every bind checks it to decide on the alert
 * dot, and deleteExpiringMessageOnCard shrinks it and rebinds all rows.
 */
package com.dravitro.bravetro_plugin.gui.adapter.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.isActive
import com.dravitro.bravetro_plugin.isBlocked
import com.dravitro.bravetro_plugin.isBlockedTerminal
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.bravetro_plugin.isInternational
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.utils.adapters.CardsAdapter
import com.dravitro.bravetro_plugin.utils.images.ImageUtil
import com.dravitro.bravetro_plugin.utils.strings.StringUtil
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.adapters.CreditCardViewHolder
import com.dravitro.wallet.gui.adapters.VerticalCompactCreditCardsAdapter

class VerticalWalletCardsAdapter(
    hideActions: Boolean,
    listener: VerticalCompactCreditCardsAdapter.Listener,
    alertDialogInterface: CardsAdapter.AlertDialogInterface
) : VerticalCompactCreditCardsAdapter(hideActions, listener) {

    /**
     * Every use below goes through ?., so while this is null the alert callbacks are skipped and
     * only the dot is shown.
     */
    private var alertDialogInterface: CardsAdapter.AlertDialogInterface? = alertDialogInterface

    /**
     * Starts at -1 and is set to the row's adapter position each time a tap passes the expired
     * check.
     */
    private var selectedPosition = -1

    /**
     * Built once, on the first bind that reaches shouldShowAlert, from the sorted card list at
     * that moment. Later changes to the card list do not rebuild it.
     */
    private val cardsWithShowAlertInfo: MutableList<CreditCard> by lazy {
        CardsAdapter.populateOrderedCardList(mutableListOf(), this.creditCards)
    }

    /**
     * Looks up every extra view once when the holder is created. Because these fields are
     * non-null, the bravetro_card_item layout has to contain each of these ids.
     */
    class BravetroCardViewHolder(itemView: View) : CreditCardViewHolder(itemView) {
        val bravetroCardInfoImage: ImageView = itemView.findViewById(R.id.iv_info)
        val bravetroCardTitle: TextView = itemView.findViewById(R.id.tv_bravetro_card_text)
        val arrowImage: ImageView = itemView.findViewById(R.id.iv_arrow)
        val tvReactivateCard: TextView = itemView.findViewById(R.id.tvBravetroReactivateCard)
        val greyDot: ImageView = itemView.findViewById(R.id.grey_dot)
        val limit: TextView = itemView.findViewById(R.id.tv_limit)
        val remaining: TextView = itemView.findViewById(R.id.tv_remaining)
        val iconCardDotAlert: ImageView = itemView.findViewById(R.id.iv_icon_card_dot_alert)
        val blockedTextMessage: TextView = itemView.findViewById(R.id.tv_bravetro_card_blocked_text)
        val blockedGroup: Group = itemView.findViewById(R.id.g_blocked)
        val bravetroCardInfoGroup: Group = itemView.findViewById(R.id.g_bravetro_card_info_group)
        val expiredGroup: Group = itemView.findViewById(R.id.expiredGroup)
        val gGroupLimits: Group = itemView.findViewById(R.id.g_group_limits)
        val itemDivider: View = itemView.findViewById(R.id.itemDivider)


    }


    /**
     * Inflates the same layout for every viewType, so every holder made here passes the
     * BravetroCardViewHolder check in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.bravetro_card_item,
            parent,
            false
        )


        return BravetroCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is BravetroCardViewHolder) {

            // Rows alternate colours by adapter position: rows 0 and 2 get firstColor, and rows 1
            // and 3 get secondColor.
            if (holder.adapterPosition % 2 == 0) {
                holder.itemView.setBackgroundColor(firstColor)
            } else {
                holder.itemView.setBackgroundColor(secondColor)
            }
            // creditCards resolves to the overridden getCreditCards, so indexes follow the sorted
            // order. For example, cards with externalCardType 1 and 3 put the type-3 card in row
            // 0.
            val item = creditCards[holder.adapterPosition]

            // The divider is hidden only when the top row is a Bravetro card. Both branches set it,
            // because holders are recycled.
            if (holder.adapterPosition == 0 && item.isBravetro) holder.itemDivider.visibility = View.INVISIBLE else holder.itemDivider.visibility =
                View.VISIBLE

            // Captures this bind's item. The position is read from the holder at tap time, not at
            // bind time.
            holder.itemView.setOnClickListener {
                // Expired non-Bravetro cards ignore row taps. Bravetro cards stay tappable even when
                // expired.
                if (!item.isExpired || item.isBravetro) {
                    selectedPosition = holder.adapterPosition
                    onItemClicked(item)
                }
            }
            onBindBravetroCardViewHolder(holder, item)
        }
    }

    // Cards ordered by external card type, highest first
    override fun getCreditCards(): MutableList<CreditCard> {

        // Each call sorts a fresh copy of the base list. sortedByDescending is stable, so cards
        // with the same type keep their base order, and edits to the returned list do not reach
        // the base list.
        return super.getCreditCards().sortedByDescending { creditCard ->
            creditCard.externalCardType
        }.toMutableList()
    }

    private fun onBindBravetroCardViewHolder(holder: BravetroCardViewHolder, item: CreditCard) {
        // Runs the base binding first so that the Bravetro-specific settings below override
        // anything it set on shared views.
        onBindCreditCardViewHolder(holder, item)

        showCardImage(holder, item.typeLogoUrl)

        if (item.isBravetro) {
            holder.bravetroCardInfoGroup.visibility = View.VISIBLE
            // Fills both labels at bind time. When externalCardDataDetails is null, the formatter
            // receives null.
            holder.remaining.text =
                StringUtil.getAmountFormatted(item.externalCardDataDetails?.weeklyResidual)
            holder.limit.text =
                StringUtil.getAmountFormatted(item.externalCardDataDetails?.weeklySpendingLimit)
            holder.arrowImage.setOnClickListener {
                BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(
                    BravetroAnalytics.TrackingType.Action, BravetroAnalytics.TrackingName.SaldoBravetroCard, null
                )
                // Toggles the limits panel and flips the arrow icon to match. On expand, the
                // amounts are re-read from the same item before the panel is shown.
                if (holder.gGroupLimits.visibility == View.VISIBLE) {


                    holder.gGroupLimits.visibility = View.GONE
                    holder.arrowImage.setImageResource(R.drawable.ic_arrow_down)
                } else {

                    holder.remaining.text =
                        StringUtil.getAmountFormatted(item.externalCardDataDetails?.weeklyResidual)
                    holder.limit.text =
                        StringUtil.getAmountFormatted(item.externalCardDataDetails?.weeklySpendingLimit)

                    holder.gGroupLimits.visibility = View.VISIBLE
                    holder.arrowImage.setImageResource(R.drawable.ic_arrow_up)
                }
            }

            // Inactive Bravetro cards stay visible but are disabled and drawn at half alpha.
            enable(holder.cardImage, item.isActive)
            // The card-value views are enabled or disabled together. See enableCardValues for
            // which views that covers.
            enableCardValues(holder, item.isActive)
            enable(holder.bravetroCardInfoImage, item.isActive)
            enable(holder.bravetroCardTitle, item.isActive)
            enable(holder.arrowImage, item.isActive)

            // The terminal flag only picks which blocked message is shown. The group and the grey
            // dot are shown the same way in both cases.
            if (item.isBlocked) {
                holder.blockedTextMessage.text = holder.blockedTextMessage.context.getString(
                    if (item.isBlockedTerminal) R.string.bravetro_wallet_card_blocked_terminal
                    else R.string.bravetro_wallet_card_blocked
                )
                holder.blockedGroup.visibility = View.VISIBLE
                holder.greyDot.visibility = View.VISIBLE
            } else {
                holder.blockedGroup.visibility = View.GONE
                holder.greyDot.visibility = View.GONE
            }
        } else if (item.isInternational) {
            // Clears Bravetro-only views that a recycled holder may still show from an earlier Bravetro
            // card.
            hideBravetroCardInfo(holder)
            // International cards that are not Bravetro are greyed out only when expired.
            enableCardValues(holder, !item.isExpired)
        }

        // The dialog callbacks run during binding, so every rebind of a row that still qualifies
        // invokes them again. Bravetro cards take the blocked path, and other cards take the
        // expired or expiring path.
        if (CardsAdapter.shouldShowAlert(item, cardsWithShowAlertInfo)) {
            holder.iconCardDotAlert.visibility = View.VISIBLE

            if (item.isBravetro) {
                alertDialogInterface?.onShowInfoCardBlockedRequired(item, 0)
            } else {
                if (item.isExpired) {
                    alertDialogInterface?.onShowInfoCardExpiredRequired(item)
                } else {
                    alertDialogInterface?.onShowInfoCardExpiringRequired(item)
                }
            }
        } else {
            holder.iconCardDotAlert.visibility = View.INVISIBLE
        }

        if (item.isExpired) {
            holder.expiredGroup.visibility = View.VISIBLE
            // The reactivate listener is set only on expired rows. Other rows hide the group, so
            // the link cannot be tapped there.
            holder.tvReactivateCard.setOnClickListener {
                listener.onTapCreditCardUpdate(item)
            }
        } else {
            holder.expiredGroup.visibility = View.GONE
        }
    }

    /**
     * Loads the card logo into cardImage with the adapter's placeholder and error resources, the
     * screen's display metrics and two fixed size values.
     */
    private fun showCardImage(holder: BravetroCardViewHolder, cardImageUrl: String) {
        ImageUtil.showCenterCropImage(
            cardImageUrl,
            holder.cardImage,
            CardsAdapter.PLACEHOLDER_CREDIT_CARD,
            CardsAdapter.ERROR_RES_ID_CREDIT_CARD,
            holder.itemView.context.resources.displayMetrics,
            26f,
            45f
        )
    }

    /**
     * Hides the Bravetro info, limits, blocked views and grey dot together, so a recycled holder
     * does not show them for a non-Bravetro card.
     */
    private fun hideBravetroCardInfo(holder: BravetroCardViewHolder) {
        holder.bravetroCardInfoGroup.visibility = View.GONE
        holder.gGroupLimits.visibility = View.GONE
        holder.blockedGroup.visibility = View.GONE
        holder.greyDot.visibility = View.GONE
    }

    private fun onItemClicked(creditCard: CreditCard) {
        listener.onTapCreditCardRow(creditCard)
    }

    /**
     * A disabled view is drawn at alpha 0.5 and an enabled one at 1.0. Both cases are assigned, so
     * recycled views are reset either way.
     */
    private fun enable(view: View, enable: Boolean) {
        view.isEnabled = enable
        view.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Matches by id and removes only the first match. notifyDataSetChanged then rebinds every row,
     * so shouldShowAlert sees the shorter list. If no card matches, nothing changes.
     */
    fun deleteExpiringMessageOnCard(creditCard: CreditCard) {
        val position = cardsWithShowAlertInfo.indexOfFirst {
            it.id == creditCard.id
        }
        if (position != -1) {
            cardsWithShowAlertInfo.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * Covers the base holder's title, subtitle, favorite check, edit button and card image.
     */
    private fun enableCardValues(holder: BravetroCardViewHolder, isEnabled: Boolean) {
        enable(holder.title, isEnabled)
        enable(holder.subtitle, isEnabled)
        enable(holder.favoriteCheck, isEnabled)
        enable(holder.editButton, isEnabled)
        enable(holder.cardImage, isEnabled)
    }

}
