/*
 * Drives the payment screen for a pending transaction. It fills in the merchant, amount, date and
 * time from logic.transaction, and wires the slide-to-pay, change-card and cancel actions to logic
 * and analytics. Cards arrive through setCreditCardFromList, which picks the selection in logic,
 * fills the threshold and residual texts, and enables, disables or hides the slide control.
 * updateView then shows or hides the threshold box and indicator for that selection. bindViews
 * must run before any other method touches the lateinit views, because reading an unset lateinit
 * field throws.
 */
package com.dravitro.bravetro_plugin.gui.layouts.payment

import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.BravetroAnalytics.KeyPath
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingName
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingType
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.analyticTypeName
import com.dravitro.bravetro_plugin.gui.iviews.payment.BravetroPayViewInterface
import com.dravitro.bravetro_plugin.isBlocked
import com.dravitro.bravetro_plugin.isBlockedTerminal
import com.dravitro.bravetro_plugin.isBravetro
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.utils.strings.StringUtil
import com.dravitro.utils.data.CurrencyUtils
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.enums.CardExternalStatus
import com.dravitro.wallet.gui.layouts.PayLayoutComponent
import com.dravitro.wallet.gui.views.SlideToPayView
import com.dravitro.wallet.transactions.utils.TransactionError
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Members such as tvMerchant, tvAmount, tvAlias, ivCardIcon, stpPay, bChangeCard, logic and
 * navigationController are not declared here, so they come from the supertype.
 */
class BravetroPayLayoutComponent : PayLayoutComponent(), BravetroPayViewInterface {
    protected lateinit var tvMerchantLocation: TextView
    protected lateinit var tvDate: TextView
    protected lateinit var tvHour: TextView
    protected lateinit var tvCardResidual: TextView
    protected lateinit var tvCardThreshold: TextView
    protected lateinit var clThressold: ConstraintLayout
    protected lateinit var cardIndicatorImageView: ImageView
    protected lateinit var bCancel: ImageView
    protected lateinit var cvPaymentInformation: androidx.cardview.widget.CardView
    protected lateinit var tvExternalPaymentNotAvailable: TextView
    protected lateinit var clBlockedBravetroCard: CardView
    private lateinit var cancelCardView: ImageView
    protected lateinit var tvBlockedCard: TextView
    protected lateinit var tvBlockedCard2: TextView
    /**
     * slideToPayView is bound to the same id as stp_pay and only gets its background here;
     * visibility, enabling and the slide listener all go through the inherited stpPay.
     */
    protected lateinit var slideToPayView: SlideToPayView

    override fun getLayoutId(): Int = R.layout.bravetro_fragment_pay

    override fun bindViews() {
        // Runs the supertype binding before the views below. Each `as` cast throws if the view at
        // that id has another type or is missing.
        super.bindViews()
        cvPaymentInformation =
            bind(R.id.card_view_payment_information) as androidx.cardview.widget.CardView
        bCancel = bind(R.id.b_cancel) as ImageView
        tvMerchantLocation = bind(R.id.tv_merchant_location) as TextView
        tvDate = bind(R.id.tv_date) as TextView
        tvHour = bind(R.id.tv_hour) as TextView
        tvCardThreshold = bind(R.id.tv_card_threshold) as TextView
        tvCardResidual = bind(R.id.tv_card_residue) as TextView
        clThressold = bind(R.id.threshold_container) as ConstraintLayout
        cardIndicatorImageView = bind(R.id.cardIndicatorImageView) as ImageView
        tvExternalPaymentNotAvailable = bind(R.id.tv_pdv_not_available) as TextView
        clBlockedBravetroCard = bind(R.id.info_card) as CardView
        cancelCardView = bind(R.id.iv_card_cancel) as ImageView
        tvBlockedCard = bind(R.id.tv_card_text1) as TextView
        tvBlockedCard2 = bind(R.id.tv_card_text2) as TextView
        slideToPayView = bind(R.id.stp_pay) as SlideToPayView
    }

    /**
     * The threshold box and card indicator start hidden. updateView shows them only when the
     * selected card passes isBravetro.
     */
    override fun setupViews(data: DataBundle?) {
        clThressold.visibility = View.GONE
        cardIndicatorImageView.visibility = View.GONE
        // Captured once, so the slide listener takes the store and register ids from this
        // transaction but reads the amount from logic.transaction when the slide ends.
        val transaction = logic.transaction
        bCancel.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }
        cvPaymentInformation.setBackgroundResource(R.drawable.bravetro_rounded_box)
        tvMerchant.text = transaction.merchantNameOrShortDescription
        tvMerchantLocation.text = transaction.merchantNameOrShortDescription
        val formattedAmount = CurrencyUtils.formatAmount(
            transaction.amount,
            transaction.currency
        )
        // Joins the three parts from CurrencyUtils with nothing between them, so any separator or
        // spacing must already be inside those parts.
        tvAmount.text =
            formattedAmount.symbol.toString() + "" + formattedAmount.amount + "" + formattedAmount.decimals
        // Full weekday name, then day/month/two-digit year, in the device locale; the line below
        // uses 24-hour time after a fixed prefix.
        tvDate.text = SimpleDateFormat(
            "EEEE dd/MM/yy",
            Locale.getDefault()
        ).format(transaction.creationDate)
        tvHour.text = "ora " + SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(
            transaction.creationDate
        )
        // These texts are replaced in setCreditCardFromList only when the selected card passes
        // isBravetro.
        tvCardThreshold.text = "500€"
        tvCardResidual.text = "420€"
        // Analytics are sent only when a card is selected, but logic.pay runs either way.
        stpPay.setOnSlideFinishedListener { _, _ ->
            val selectedCreditCard = logic.selectedCreditCard
            if (selectedCreditCard != null) {
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    TrackingType.Action,
                    TrackingName.ScrollForPayWithFPMP,
                    mapOf(
                        KeyPath.CircuitoCardMP to selectedCreditCard.analyticTypeName(),
                        KeyPath.ImportPaymentMP to logic.transaction.amount
                            .toString(),
                        KeyPath.IdStore to transaction.orderData.merchantId.toString(),
                        KeyPath.IdCoop to transaction.orderData.registerId.toString(),
                        KeyPath.NomeFlusso to "Richiesta Pagamento",
                        KeyPath.StepFlusso to "Start. Pagamento",
                        KeyPath.EvStepFlusso to "1"
                    )
                )
            }
            logic.pay()
        }
        // As with the slide, the event is skipped with no selection while logic.changeCard always
        // runs.
        bChangeCard.setOnClickListener {
            val selectedCreditCard = logic.selectedCreditCard
            if (selectedCreditCard != null) {
                sendAnalyticsWithTrackingType(
                    BravetroAnalytics.analyticsBravetro,
                    TrackingType.Action,
                    TrackingName.CTAContinueChangeCardMP,
                    mapOf(
                        KeyPath.CircuitoCardMP to selectedCreditCard.analyticTypeName(),
                        KeyPath.ImportPaymentMP to logic.transaction.amount
                            .toString(),
                        KeyPath.DefaultPaymentMethodMP to selectedCreditCard.typeName
                    )
                )
            }
            logic.changeCard()
        }
        // The slide starts disabled at half alpha until setCreditCardFromList enables it for a
        // non-empty list.
        enableView(stpPay, false)
        // Closing the blocked-card box shows the slide control again but leaves it disabled.
        cancelCardView.setOnClickListener {
            showBravetroCardBlocked(View.GONE)
            showSlideToPay(View.VISIBLE, false)
        }

        slideToPayView.background =
            context.getDrawable(R.drawable.background_slide_to_pay)
    }

    /**
     * An existing selection is kept, and an empty one is filled from the list. For example, with
     * cards A (not default) and B (default) and no selection, B is selected and its alias shown. A
     * null or empty list clears the selection and shows the add-card label, but it leaves stpPay's
     * visibility and enabled state as they were.
     */
    override fun setCreditCardFromList(creditCards: List<CreditCard>?) {
        if (creditCards == null || creditCards.isEmpty()) {
            logic.selectedCreditCard = null
            // Show a message to add a credit card
            tvAlias.setText(com.dravitro.wallet.gui.R.string.label_click_to_add_card)
        } else {
            stpPay.visibility = View.VISIBLE
            showBravetroCardBlocked(View.GONE)
            // This is the first card flagged isDefault, or null if none is flagged. An existing
            // selection is kept, and the default, or else the first card, fills an empty one.
            var defaultCC =
                creditCards.firstOrNull { creditCard -> creditCard.isDefault }
            if (logic.selectedCreditCard == null) {
                logic.selectedCreditCard = defaultCC ?: creditCards[0]
            }
            val hasCustomer = creditCards.any { creditCard ->
                creditCard.externalCardType == CardExternalStatus.CUSTOMER.code
            }
            // The change-default-card notice appears in black only when the point of sale allows
            // external payment, both the selection and the default card are international, and at
            // least one card in the list is a customer card.
            if (logic.transaction.isEnableExternalPayment &&
                logic.selectedCreditCard?.externalCardType ==
                CardExternalStatus.INTERNATIONAL.code && defaultCC != null &&
                defaultCC.externalCardType ==
                CardExternalStatus.INTERNATIONAL.code && hasCustomer
            ) {
                tvExternalPaymentNotAvailable.visibility = View.VISIBLE
                tvExternalPaymentNotAvailable.text = tvExternalPaymentNotAvailable.context
                    .getString(
                        R.string.bravetro_payment_change_default_card
                    )
                tvExternalPaymentNotAvailable.setTextColor(
                    ContextCompat.getColor(
                        tvExternalPaymentNotAvailable.context,
                        R.color.black
                    )
                )
            }
            // This enable comes before the Bravetro checks, so the disable for a point of sale
            // without external payment below wins.
            enableView(stpPay, true)
            // Threshold and residual come from the selected card's weekly limit and weekly
            // residual, replacing the placeholder texts from setupViews.
            if (logic.selectedCreditCard != null && logic.selectedCreditCard.isBravetro) {
                tvCardResidual.text = StringUtil.getAmountFormatted(
                    logic.selectedCreditCard.externalCardDataDetails.weeklyResidual
                )
                tvCardThreshold.text = StringUtil.getAmountFormatted(
                    logic.selectedCreditCard.externalCardDataDetails.weeklySpendingLimit
                )

                // The notice text is not set on this path, so it shows whatever the view already
                // holds, in red. The previous branch needs external payment to be enabled, so the
                // two never both run.
                if (!logic.transaction.isEnableExternalPayment) {
                    tvExternalPaymentNotAvailable.visibility = View.VISIBLE
                    tvExternalPaymentNotAvailable.setTextColor(
                        ContextCompat.getColor(context, R.color.spk_red)
                    )
                    enableView(stpPay, false)
                    sendAnalyticsWithTrackingType(
                        BravetroAnalytics.analyticsBravetro,
                        TrackingType.Action,
                        TrackingName.BravetroCardNotAvailable,
                        mapOf(
                            KeyPath.MsgError to context.resources.getString(
                                R.string.bravetro_payment_not_available_pdv
                            ),
                            KeyPath.ErrorBravetroCard to "1"
                        )
                    )
                }
                // A blocked card hides the slide control and shows the info box, whose first text
                // is the title formatted with the card alias. Only a terminal block sets the
                // second text; otherwise it keeps its earlier value.
                if (logic.selectedCreditCard.isBlocked) {
                    clBlockedBravetroCard.visibility = View.VISIBLE
                    stpPay.visibility = View.GONE
                    val string1 = context.getString(
                        R.string.bravetro_info_card_title1
                    )
                    val t1updated = java.lang.String.format(
                        string1,
                        logic.selectedCreditCard.alias
                    )
                    tvBlockedCard.text = t1updated
                    if (logic.selectedCreditCard.isBlockedTerminal) {
                        val string2 = context.getString(
                            R.string.bravetro_info_card_elimina_da_wallet
                        )
                        tvBlockedCard2.text = string2
                    }
                }
            }
            // The card logo is loaded asynchronously by Picasso from the card's typeLogoUrl into
            // ivCardIcon.
            if (logic.selectedCreditCard != null) {
                tvAlias.text = logic.selectedCreditCard.alias
                Picasso.get().load(logic.selectedCreditCard.typeLogoUrl).into(ivCardIcon)
            } else {
                if (defaultCC == null) {
                    tvAlias.text = creditCards[0].alias
                    logic.selectedCreditCard = creditCards[0]
                } else {
                    // We take the default credit card if it exists
                    tvAlias.text = defaultCC.alias
                    logic.selectedCreditCard = defaultCC
                }
            }
        }
    }

    override fun paymentCompleted() {
        // Read from the customization bundle on each call. The cast throws if the stored value is
        // not a Boolean.
        val generic_masterpass_branded = DataBundle.get(
            Sparkling18.get().customizationBundle,
            "generic_masterpass_branded",
            true
        ) as Boolean

        // When the flag is true, nothing happens here, and the screen stays open.
        if (!generic_masterpass_branded) {
            navigationController.close()
        }
    }

    override fun paymentFailed(error: TransactionError?) {
        val generic_masterpass_branded = DataBundle.get(
            Sparkling18.get().customizationBundle,
            "generic_masterpass_branded",
            true
        ) as Boolean
        // When the flag is true, a dialog shows the error message, or the generic error text if
        // error is null. Any dismissal, including a touch outside, closes the navigation. When the
        // flag is false, the screen closes at once.
        if (generic_masterpass_branded) {
            val dialog = TransactionDialog(
                context
            )
            dialog.setTransactionDescription(
                if (error != null) {
                    error.message
                } else {
                    dialog.context.getString(R.string.generic_error)
                }
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnDismissListener { navigationController.close() }
            // Window features must be requested before setContentView adds content, so these two
            // calls must stay in this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(com.dravitro.wallet.gui.R.layout.dialog_masterpass_payment_failed)
            dialog.show()
        } else {
            navigationController.close()
        }
    }

    /**
     * Sets visibility and enabled state together on the inherited stpPay.
     */
    private fun showSlideToPay(visibility: Int, enable: Boolean) {
        stpPay.visibility = visibility
        enableView(stpPay, enable)
    }

    private fun enableView(view: View, enable: Boolean) {
        view.isEnabled = enable
        // Disabled views are drawn at half opacity; enabled ones are fully opaque.
        view.alpha = if (enable) 1f else 0.5f
    }

    /**
     * Only the blocked-card info box changes; the slide control is left as it is.
     */
    private fun showBravetroCardBlocked(visibility: Int) {
        clBlockedBravetroCard.visibility = visibility
    }

    /**
     * Both views follow isBravetro on the current selection, which may be null.
     */
    override fun updateView() {
        // A null selection counts as not Bravetro, so both views are hidden.
        clThressold.visibility = if (logic.selectedCreditCard?.isBravetro == true
        ) View.VISIBLE else View.GONE
        cardIndicatorImageView.visibility = if (logic.selectedCreditCard?.isBravetro == true
        ) View.VISIBLE else View.GONE
    }
}
