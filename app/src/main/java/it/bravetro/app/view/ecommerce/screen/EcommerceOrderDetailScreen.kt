/*
 * Builds the order detail as one LazyColumn from the state. Nearly every section appears only when
 * its field is non-null, so the caller shapes the screen by leaving fields null. Sections come in
 * a fixed order: header, inner rows, second info label, payment title and rows, other payment
 * rows, report, product title and products, then one closing item. Only two places report actions:
 * the header's manage chip, and a clickable other-payment row, which sends DownloadReceipt with
 * the order code.
 */
package it.bravetro.app.view.ecommerce.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.ecommerce.state.OrderChipState

/**
 * The detail of one order: status and manage chip, number and date, the info rows, the payment
 * details (the clickable row downloads the receipt), the report and the products.
 */
@Composable
fun EcommerceOrderDetailScreen(
    state: EcommerceOrderDetailState,
    onAction: (EcommerceOrderDetailScreenAction) -> Unit,
) {
    // innerPadding keeps the list below the top bar built from toolbarState. The extra 16 dp
    // horizontal padding then insets every item of the list equally.
    Scaffold(
        topBar = { BravetroTopBar(state = state.toolbarState) },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
        ) {
            item { OrderHeader(state, onAction) }
            // A null innerCardRows drops the lambda-1 item along with the rows. An empty list
            // still adds the lambda-1 item, but no rows.
            state.innerCardRows?.let { rows ->
                item(content = ComposableSingletonsEcommerceOrderDetailScreenKt.`lambda-1`)
                items(rows) { row -> InnerRow(row) }
            }
            state.infoLabel2?.let {
                item { BravetroText(it, modifier = Modifier.padding(top = 10.dp), style = BravetroTextStyle.bodyTextRegularGrey14PtLeft) }
            }
            // The lambda-2 item belongs to the payment title, so without paymentDetailTitleLabel
            // neither is added. paymentDetailRows are still shown on their own.
            state.paymentDetailTitleLabel?.let {
                item(content = ComposableSingletonsEcommerceOrderDetailScreenKt.`lambda-2`)
                item { BravetroText(it, style = BravetroTextStyle.titleTitleBoldBlack20PtLeft) }
            }
            state.paymentDetailRows?.let { rows ->
                items(rows) { row -> PaymentRow(row) }
            }
            // Every row gets the same handler, but OtherPaymentRow attaches it only when the row
            // is clickable. state.code is read at tap time, and when it is null the tap sends
            // nothing.
            state.otherPaymentDetailsRow?.let { rows ->
                items(rows) { row ->
                    OtherPaymentRow(row) { state.code?.let { onAction(EcommerceOrderDetailScreenAction.DownloadReceipt(it)) } }
                }
            }
            // Inside a report, the optional label comes first, then every entry of rows (an empty
            // list adds none), then the optional bravetroCard as one more PaymentRow.
            state.report?.let { report ->
                item(content = ComposableSingletonsEcommerceOrderDetailScreenKt.`lambda-1`)
                report.label?.let { item { BravetroText(it, style = BravetroTextStyle.bodyTextRegularGrey14PtLeft) } }
                items(report.rows) { row -> PaymentRow(row) }
                report.bravetroCard?.let { item { PaymentRow(it) } }
            }
            state.productsTitleLabel?.let {
                item(content = ComposableSingletonsEcommerceOrderDetailScreenKt.`lambda-2`)
                item { BravetroText(it, style = BravetroTextStyle.titleTitleBoldBlack20PtLeft) }
            }
            state.products?.let { products ->
                items(products) { product -> ProductCard(product) }
            }
            // This closing item is added unconditionally, so a state with every optional field
            // null still shows the header and this item.
            item(content = ComposableSingletonsEcommerceOrderDetailScreenKt.`lambda-2`)
        }
    }
}

/**
 * Puts the status card and the manage chip on one row, then the number, the placed-on date and the
 * amend-expiry info beneath it; each part shows only when its field is non-null.
 */
@Composable
private fun OrderHeader(
    state: EcommerceOrderDetailState,
    onAction: (EcommerceOrderDetailScreenAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Row(verticalAlignment = Alignment.Top) {
            state.state?.let {
                Card(
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(it.backgroundColor),
                    elevation = CardDefaults.cardElevation(0.dp)
                ) {
                    BravetroText(
                        it.label,
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 3.dp),
                        style = it.textStyle
                    )
                }
            }
            // The weighted spacer takes all free width, so the chip sits at the right edge even
            // when there is no status card.
            Spacer(modifier = Modifier.weight(1f))
            state.manageOrderChip?.let { chip ->
                Card(
                    modifier = Modifier.clickable {
                        // A chip with a null redirect is still drawn, but a tap on it sends
                        // nothing. Otherwise the action carries the redirect and whether the chip
                        // is OrderAgain.
                        chip.redirect?.let {
                            onAction(EcommerceOrderDetailScreenAction.ClickOnOrderManageChip(it, chip is OrderChipState.OrderAgain))
                        }
                    },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(BravetroColor.neutral_white),
                    elevation = CardDefaults.cardElevation(0.dp),
                    border = BorderStroke(1.2.dp, BravetroColor.primary_orange)
                ) {
                    // OrderAgain chips get the order-again icon, and every other kind of chip gets
                    // the orange arrow.
                    OrderChip(
                        chip,
                        if (chip is OrderChipState.OrderAgain) R.drawable.ic_order_again else R.drawable.ic_arrow_right_orange
                    )
                }
            }
        }
        state.numberLabel?.let {
            BravetroText(it, modifier = Modifier.padding(top = 20.dp), style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242)
        }
        state.placedOnLabel?.let {
            BravetroText(it, modifier = Modifier.padding(top = 16.dp), style = BravetroTextStyle.bodyTextRegularGrey14PtLeft)
        }
        state.amendExpirationInfo?.let {
            Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                BravetroIcon(it.infoIcon, modifier = Modifier.padding(end = 5.dp))
                BravetroText(it.label, style = BravetroTextStyle.bodyTextRegularGrey14PtLeft)
            }
        }
    }
}

/**
 * The label of a manage or order-again chip, in the chip's text style, followed by [iconResId].
 */
@Composable
internal fun OrderChip(state: OrderChipState, @DrawableRes iconResId: Int) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroText(state.label, style = state.textStyle)
        Spacer(modifier = Modifier.width(5.dp))
        BravetroIcon(iconResId)
    }
}

@Composable
private fun InnerRow(row: EcommerceOrderDetailState.InnerCardRow) {
    // Any of icon, title and description may be null. A row with all three null still takes 14 dp
    // of height from the 7 dp top and bottom padding.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            row.iconResId?.let { BravetroIcon(it, modifier = Modifier.padding(end = 5.dp)) }
            row.titleLabel?.let { BravetroText(it, style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft) }
        }
        row.descriptionLabel?.let { BravetroText(it, style = BravetroTextStyle.bodyTextBoldGrey14PtLeft) }
    }
}

@Composable
private fun PaymentRow(row: EcommerceOrderDetailState.PaymentDetailRow) {
    // The divider is drawn before the row and is not shifted by isIndented, which pads only the
    // text row.
    if (row.hasTopDivider) {
        HorizontalDivider(thickness = 1.dp, color = BravetroColor.grey_scale_lightmedium)
    }
    // isGreen is checked first, so a row flagged both green and bold is drawn green at regular
    // weight. With neither flag, the row uses the plain grey 14 pt style.
    val style = when {
        row.isGreen -> BravetroTextStyle.bodyTextRegularGrey14PtLeft.copy(color = BravetroColor.default_green)
        row.isBold -> BravetroTextStyle.bodyTextRegularGrey14PtLeft.copy(fontWeight = FontWeight.Bold)
        else -> BravetroTextStyle.bodyTextRegularGrey14PtLeft
    }
    // isIndented adds 15 dp at the start only. The description's weight pushes the amount to the
    // end, so amounts stay aligned at the end while indented descriptions shift inward.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (row.isIndented) 15.dp else 0.dp, top = 7.dp, bottom = 7.dp),
    ) {
        BravetroText(row.description, modifier = Modifier.weight(1f), style = style)
        BravetroText(row.amount, style = style)
    }
}

@Composable
private fun OtherPaymentRow(row: EcommerceOrderDetailState.OtherPaymentDetailsRow, onClick: () -> Unit) {
    // Only clickable rows get the handler and the orange underlined title. clickable comes before
    // padding, so the 7 dp padding is part of the touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (row.isClickable) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 7.dp)
    ) {
        BravetroText(row.description, style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft)
        BravetroText(
            row.title,
            style = if (row.isClickable) BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined else BravetroTextStyle.bodyTextBoldGrey14PtLeft
        )
    }
}

@Composable
private fun ProductCard(product: EcommerceOrderDetailState.ProductsCard) {
    // Places a 70 dp image, a weighted middle column of details and an end-aligned column of
    // prices side by side, skipping each null field.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.Top) {
        BravetroAsyncImage(model = product.imageUrl, contentDescription = null, modifier = Modifier.size(70.dp))
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Every icon in topLeftIcons is drawn, one below the other in the column.
            product.topLeftIcons.forEach { BravetroIcon(it) }
            product.promotionChip?.let {
                Card(
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(it.backgroundColor),
                    elevation = CardDefaults.cardElevation(0.dp)
                ) {
                    Row(modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        it.iconResId?.let { icon -> BravetroIcon(icon, modifier = Modifier.padding(end = 4.dp)) }
                        BravetroText(it.label, style = it.textStyle)
                    }
                }
            }
            product.productName?.let { BravetroText(it, style = BravetroTextStyle.bodyTextSemiboldBlack15PtLeft) }
            product.replaceIfMissingLabel?.let { BravetroText(it, style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft) }
            product.quantity?.let { BravetroText(it, style = BravetroTextStyle.bodyTextRegularGrey14PtLeft) }
            product.replacementProductsLabel?.let { BravetroText(it, style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft) }
        }
        // The prices show in this order: promotion base, promotion final, base, total. Every
        // non-null price is shown, so a product can list both its promotion prices and its regular
        // prices.
        Column(horizontalAlignment = Alignment.End) {
            product.promotionBasePrice?.let { BravetroText(it, style = BravetroTextStyle.bodyTextRegularGrey14PtLeft) }
            product.promotionFinalPrice?.let { BravetroText(it, style = BravetroTextStyle.bodyTextBoldBlack15PtLeft) }
            product.basePrice?.let { BravetroText(it, style = BravetroTextStyle.bodyTextRegularGrey14PtLeft) }
            product.totalPrice?.let { BravetroText(it, style = BravetroTextStyle.bodyTextBoldBlack15PtLeft) }
        }
    }
}
