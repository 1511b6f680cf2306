/*
 * Shows credit cards as a single-choice list with a radio button per row, dims expired cards that
 * are not Bravetro cards, and marks alerting cards with a dot. Until the first tap, the checked
 * row is the one whose id matches selectedCard. After a tap, the checked row is the tapped
 * position. A tap records the position, rebinds all rows and passes the card to the listener.
 * Binding an alerting row also asks alertDialogInterface for the matching dialog, and
 * deleteExpiringMessageOnCard shortens the alert list used by later binds.
 */
package com.dravitro.bravetro_plugin.gui.adapter.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.bravetro_plugin.utils.adapters.CardsAdapter
import com.dravitro.bravetro_plugin.utils.images.ImageUtil
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.gui.adapters.CreditCardViewHolder
import com.dravitro.wallet.gui.adapters.VerticalCompactCreditCardsAdapter

class BravetroSelectCardAdapter(
    val hideActions: Boolean,
    private val alertDialogInterface: CardsAdapter.AlertDialogInterface,
    var listenerAdapter: VerticalCompactCreditCardsAdapter.Listener? = null,
    var selectedCard: CreditCard? = null
) : VerticalCompactCreditCardsAdapter(hideActions, listenerAdapter) {

    /**
     * Built from creditCards on first access, which is the first bind, and never rebuilt
     * afterwards; deleteExpiringMessageOnCard is the only code here that changes it.
     */
    private val cardsWithShowAlertInfo by lazy {
        CardsAdapter.populateOrderedCardList(mutableListOf(), creditCards)
    }

    /**
     * False until the first tap; it decides which rule sets the checked radio in
     * bindBravetroSelectCardViewHolder.
     */
    private var hasChangedSelection = false

    /**
     * -1 means no row has been tapped yet; it is only read once hasChangedSelection is true.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bravetro_select_card_item, parent, false)
        return BravetroSelectCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindBravetroSelectCardViewHolder(holder as BravetroSelectCardViewHolder, position)
    }

    private fun bindBravetroSelectCardViewHolder(holder: BravetroSelectCardViewHolder, position: Int) {
        val creditCard = creditCards[position]
        holder.selectionRadio.isChecked = selectedCard != null && creditCard.id == selectedCard!!.id

        // Before any tap the check comes from matching ids with selectedCard, so a preset card is
        // checked wherever it sits; afterwards only the row at selectedPosition is checked.
        if (!hasChangedSelection) {
            holder.selectionRadio.isChecked = selectedCard != null && creditCard.id == selectedCard!!.id
        } else {
            holder.selectionRadio.isChecked = selectedPosition == position
        }

        // Expired cards stay selectable only when they are Bravetro cards
        val isEnabledCard = if (creditCard.isExpired) {
            creditCard.isBravetro
        } else true
        setCardView(holder, isEnabledCard)


        // Both the radio and the whole row accept the tap, and each stores the position before
        // onItemClicked, so the rebind it triggers checks this row.
        holder.selectionRadio.setOnClickListener {
            selectedPosition = position
            onItemClicked(holder, creditCard)
        }

        holder.itemView.setOnClickListener {
            selectedPosition = position
            onItemClicked(holder, creditCard)
        }

        // Loads the card brand logo into a 26 by 45 dp area, with the CardsAdapter placeholder and
        // error images.
        ImageUtil.showCenterCropImage(
            url = creditCard.typeLogoUrl,
            imageView = holder.cardImage,
            placeholderResId = CardsAdapter.PLACEHOLDER_CREDIT_CARD,
            errorResId = CardsAdapter.ERROR_RES_ID_CREDIT_CARD,
            displayMetrics = holder.itemView.context.resources.displayMetrics,
            heightDpDimension = 26.0f,
            widthPdDimension = 45.0f
        )

        // The dialog callback runs on every bind of an alerting row, so scrolling that row back
        // into view calls it again.
        if (CardsAdapter.shouldShowAlert(
                item = creditCard,
                cardsWithShowAlertInfo = cardsWithShowAlertInfo
            )
        ) {
            holder.iconCardDotAlert.visibility = View.VISIBLE
            // Order matters. An expired Bravetro card gets the blocked dialog, not the expired one.
            when {
                creditCard.isBravetro -> alertDialogInterface.onShowInfoCardBlockedRequired(creditCard, 0)
                creditCard.isExpired -> alertDialogInterface.onShowInfoCardExpiredRequired(creditCard)
                else -> alertDialogInterface.onShowInfoCardExpiringRequired(creditCard)
            }

        } else {
            // Reset on every non-alerting bind because holders are reused; INVISIBLE keeps the
            // dot's space reserved.
            holder.iconCardDotAlert.visibility = View.INVISIBLE
        }
    }

    /**
     * A disabled row is dimmed to half opacity, and both the row and its radio are made
     * non-enabled and non-clickable.
     */
    private fun setCardView(holder: BravetroSelectCardViewHolder, isEnabledCard: Boolean) {
        setCardAlpha(holder, isEnabledCard)
        enable(holder.itemView, isEnabledCard)
        enable(holder.selectionRadio, isEnabledCard)

    }

    private fun enable(view: View, enable: Boolean) {
        view.isEnabled = enable
        view.isClickable = enable
    }

    private fun setItemAlpha(view: View, enable: Boolean) {
        view.alpha = if (enable) 1f else 0.5f
    }

    private fun setCardAlpha(holder: BravetroSelectCardViewHolder, isEnabledCard: Boolean) {
        setItemAlpha(holder.title, isEnabledCard)
        setItemAlpha(holder.subtitle, isEnabledCard)
        setItemAlpha(holder.cardImage, isEnabledCard)
        setItemAlpha(holder.selectionRadio, isEnabledCard)
    }


    /**
     * notifyDataSetChanged rebinds the rows from selectedPosition, which unchecks the old row. The
     * tapped holder's radio is checked straight away, and then the card goes to the superclass
     * listener.
     */
    private fun onItemClicked(holder: RecyclerView.ViewHolder, creditCard: CreditCard) {
        hasChangedSelection = true
        notifyDataSetChanged()
        if (holder is BravetroSelectCardViewHolder) {
            holder.selectionRadio.isChecked = true
        }
        listener.onTapCreditCardRow(creditCard)
    }

    class BravetroSelectCardViewHolder(itemView: View) : CreditCardViewHolder(itemView) {
        /**
         * Looked up by its AppCompatRadioButton type and kept as the RadioButton it extends.
         */
        val selectionRadio: RadioButton = itemView.findViewById<AppCompatRadioButton>(R.id.selectionRadio)
        val iconCardDotAlert: ImageView = itemView.findViewById(R.id.ivIconCardDotAlert)
    }

    /**
     * Matches by id. If the card is not in the alert list, nothing happens; otherwise its entry is
     * removed and all rows rebind.
     */
    fun deleteExpiringMessageOnCard(creditCard: CreditCard) {
        cardsWithShowAlertInfo.indexOfFirst { it.id == creditCard.id }.takeIf { it != -1 }?.also {
            cardsWithShowAlertInfo.removeAt(it)
            notifyDataSetChanged()
        }
    }
}
