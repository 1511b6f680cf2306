/*
 * Immutable data classes hold what an e-commerce order detail screen shows: one top-level state
 * with the toolbar state and mostly nullable labels, rows and product cards, plus a nested class
 * for each kind of row or card. Every field has a default except the required fields of
 * AmendExpirationInfo, PaymentDetailRow and OtherPaymentDetailsRow, so a state can start empty and
 * be filled in through copy.
 */
package it.bravetro.app.view.ecommerce.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * A null field leaves that value unset; productsQuantity is stored apart from products, so nothing
 * here ties it to the list size.
 */
data class EcommerceOrderDetailState(
    val code: String? = null,
    val toolbarState: BravetroTopBarState = BravetroTopBarState(),
    val receiptPdfPathState: String? = null,
    val state: OrderState? = null,
    val manageOrderChip: OrderChipState? = null,
    val numberLabel: String? = null,
    val placedOnLabel: String? = null,
    val amendExpirationInfo: AmendExpirationInfo? = null,
    val innerCardRows: List<InnerCardRow>? = null,
    val infoLabel2: String? = null,
    val paymentDetailTitleLabel: String? = null,
    val paymentDetailRows: List<PaymentDetailRow>? = null,
    val otherPaymentDetailsRow: List<OtherPaymentDetailsRow>? = null,
    val report: Report? = null,
    val productsTitleLabel: String? = null,
    val products: List<ProductsCard>? = null,
    val productsQuantity: Int? = null

) {

    /**
     * infoIcon defaults to a drawable resource from R, so callers need pass only the label.
     */
    data class AmendExpirationInfo(
        val label: String,
        val infoIcon: Int = R.drawable.ic_info_grey
    )

    data class InnerCardRow(
        val iconResId: Int? = null,
        val titleLabel: String? = null,
        val descriptionLabel: String? = null
    )

    /**
     * amount is already-formatted text, not a number; only isIndented has a default, false.
     */
    data class PaymentDetailRow(
        val description: String,
        val amount: String,
        val isBold: Boolean,
        val hasTopDivider: Boolean,
        val isGreen: Boolean,
        val isIndented: Boolean = false
    )

    data class OtherPaymentDetailsRow(
        val description: String,
        val title: String,
        val isClickable : Boolean = false
    )

    /**
     * bravetroCard is a single PaymentDetailRow kept apart from rows, and rows defaults to an empty
     * list rather than null.
     */
    data class Report(
        val rows: List<PaymentDetailRow> = emptyList(),
        val label: String? = null,
        val bravetroCard: PaymentDetailRow? = null
    )

    /**
     * Prices are display Strings, while quantity is kept both as text and as quantityInt.
     */
    data class ProductsCard(
        val topLeftIcons: List<Int> = emptyList(),
        val promotionChip: OrderPromoChipState? = null,
        val imageUrl: String? = null,
        val productName: String? = null,
        val replaceIfMissingLabel: String? = null,
        val quantity: String? = null,
        val quantityInt: Int? = null,
        val promotionBasePrice: String? = null,
        val promotionFinalPrice: String? = null,
        val basePrice: String? = null,
        val totalPrice: String? = null,
        val replacementProductsLabel : String? = null
    )
}
