/*
 * Holds the display values for one order card in an immutable data class: an optional order state
 * and chip, order number, nullable creation value and text labels. The delivery date and payment
 * status icons default to fixed drawables, while the address icon id must always be passed.
 */
package it.bravetro.app.view.ecommerce.state

import it.bravetro.app.R

data class OrderCardState(
    val state: OrderState?,
    val manageOrderChip: OrderChipState?,
    val number: String,
    val numberLabel: String,
    val created: Long?,
    val placedOnLabel: String,
    val totalOrderLabel: String?,
    val deliveryDateIconResId: Int = R.drawable.ic_online_shopping_delivery_date,
    val deliveryDateTitleLabel: String,
    val deliveryDateLabel: String,
    val deliveryAddressIconResId: Int,
    val deliveryAddressTitleLabel: String,
    val deliveryAddressLabel: String,
    val deliveryAddressDetailTitleLabel: String,
    val deliveryAddressDetailLabel: String,
    val paymentStatusIconResId: Int = R.drawable.ic_online_shopping_payment_status,
    val paymentStatusTitleLabel: String,
    val paymentStatusLabel: String,
    val seeDetailsLabel: String,
    val hasNotOrderDetail: Boolean,
)
