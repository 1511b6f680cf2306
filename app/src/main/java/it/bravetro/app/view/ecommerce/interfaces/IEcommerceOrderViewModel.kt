/*
 * Turns an e-commerce order's status, timestamps, payment mode and transaction status into display
 * strings and chip or card states for an order screen. Every label is looked up by key in the
 * DictionaryWrapper passed in, so the shown text depends on that dictionary's contents. The
 * methods are default interface methods that share no state. formatDeliveryDateLabel builds on the
 * Long.toFormattedDateTime extension. Statuses not covered by a mapping yield null, or an empty
 * string for the toLabel extensions.
 */
package it.bravetro.app.view.ecommerce.interfaces

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.ecommerce.AEcommerceOrderModel
import it.bravetro.app.view.ecommerce.state.OrderChipState
import it.bravetro.app.view.ecommerce.state.OrderState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface IEcommerceOrderViewModel {
    /**
     * Builds a label from epoch millis. With no end time, the start shows as date only ("dd MMMM
     * yyyy"). With an end time, the start gets date and time, and the end appends only its hour,
     * giving "dd MMMM yyyy - HH:mm/HH:mm". A null start returns null even when an end time is
     * present.
     */
    fun formatDeliveryDateLabel(startTime: Long?, endTime: Long?): String? {
        if (startTime == null) return null
        val startTimeFormatted =
            endTime?.let { startTime.toFormattedDateTime("dd MMMM yyyy - HH:mm") }
                ?: startTime.toFormattedDateTime()
        // orEmpty keeps a missing end time from printing "null" inside the string template.
        val endTimeFormatted = endTime?.toFormattedDateTime("/HH:mm").orEmpty()

        return "$startTimeFormatted$endTimeFormatted"
    }

    /**
     * Picks the action chip for an order. CONFIRMED orders get ManageOrder only while the amend
     * window is open. Closed, failed or cancelled orders get OrderAgain unless migrated is true.
     * Every other status gets no chip.
     */
    fun manageOrderChip(
        order: AEcommerceOrderModel,
        dictionary: DictionaryWrapper,
        amendExpirationDate: Long?,
        migrated: Boolean?,
        urlInfo: UrlInfo
    ): OrderChipState? =
        when (order.orderStatus) {
            AEcommerceOrderModel.Status.CONFIRMED -> {
                // The comparison with the device clock is strict, so a null expiration, one in the
                // past, or one equal to now hides the chip.
                if (amendExpirationDate != null && amendExpirationDate > System.currentTimeMillis()) {
                    OrderChipState.ManageOrder(
                        dictionary.get("mobileapp_label_ecommerce_orders_manage_order"),
                        r = urlInfo
                    )
                } else {
                    null
                }
            }

            AEcommerceOrderModel.Status.DELIVERED_PICKED,
            AEcommerceOrderModel.Status.DELIVERY_FAILED,
            AEcommerceOrderModel.Status.NOT_DELIVERED,
            AEcommerceOrderModel.Status.CANCELLED_BY_USER,
            AEcommerceOrderModel.Status.CANCELLED_BY_CP,
            AEcommerceOrderModel.Status.CANCELLED_BY_OMS,
            AEcommerceOrderModel.Status.CANCELLED_BY_CUSTOMER_CARE -> when (migrated) {
                // migrated is nullable, and only an explicit true suppresses the chip; both null
                // and false fall to OrderAgain.
                true -> null
                else -> OrderChipState.OrderAgain(
                    dictionary.get("mobileapp_label_ecommerce_orders_order_again"),
                    r = urlInfo
                )
            }

            else -> null
        }

    /**
     * Maps the order status to the status card. Several backend statuses collapse onto one card;
     * for example, CUSTOMER_DELAYED still shows the ready-for-collection label.
     */
    fun orderStatusCard(order: AEcommerceOrderModel, dictionary: DictionaryWrapper): OrderState? =
        when (order.orderStatus) {
            AEcommerceOrderModel.Status.CONFIRMED -> OrderState.Confirmed(
                dictionary.get("mobileapp_label_orders_status_confirmed")
            )

            AEcommerceOrderModel.Status.IN_PREPARATION,
            AEcommerceOrderModel.Status.READY_FOR_PREPARATION,
            AEcommerceOrderModel.Status.READY_FOR_DELIVERY -> OrderState.InPreparation(
                dictionary.get("mobileapp_label_orders_status_in_preparation")
            )

            AEcommerceOrderModel.Status.PICKER_DELAYED,
            AEcommerceOrderModel.Status.DELIVERY_DELAYED -> OrderState.Delayed(
                dictionary.get("mobileapp_label_orders_status_delivery_delayed")
            )

            AEcommerceOrderModel.Status.READY_FOR_COLLECTION,
            AEcommerceOrderModel.Status.CUSTOMER_DELAYED -> OrderState.ReadyForPickUp(
                dictionary.get("mobileapp_label_orders_status_ready_for_collection")
            )

            AEcommerceOrderModel.Status.OUT_FOR_DELIVERY,
            AEcommerceOrderModel.Status.OUT_FOR_LOCKER -> OrderState.Delivering(
                dictionary.get("mobileapp_label_orders_status_out_for_delivery")
            )

            AEcommerceOrderModel.Status.DELIVERED_PICKED -> OrderState.Delivered(
                dictionary.get(
                    when (order.orderServiceType) {
                        AEcommerceOrderModel.ServiceType.ORDER_AND_COLLECT ->
                            "mobileapp_label_orders_status_picked"
                        AEcommerceOrderModel.ServiceType.HOME_DELIVERY ->
                            "mobileapp_label_orders_status_delivered"
                        else -> null
                    }
                )
            )

            AEcommerceOrderModel.Status.DELIVERY_FAILED,
            AEcommerceOrderModel.Status.NOT_DELIVERED -> OrderState.NotDelivered(
                dictionary.get("mobileapp_label_orders_status_delivery_failed")
            )

            AEcommerceOrderModel.Status.CANCELLED_BY_USER,
            AEcommerceOrderModel.Status.CANCELLED_BY_CUSTOMER_CARE,
            AEcommerceOrderModel.Status.CANCELLED_BY_OMS,
            AEcommerceOrderModel.Status.CANCELLED_BY_CP -> OrderState.Canceled(
                dictionary.get("mobileapp_label_orders_status_cancelled")
            )

            else -> null
        }

    /**
     * Formats epoch millis using the device's default locale, and SimpleDateFormat's default time
     * zone. A new formatter is built on each call, so no formatter instance is shared between
     * calls.
     */
    fun Long.toFormattedDateTime(pattern: String = "dd MMMM yyyy"): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(Date(this))
    }

    /**
     * A null receiver or an unlisted transaction status returns an empty string rather than null,
     * so callers always receive a String.
     */
    fun AEcommerceOrderModel.TransactionStatus?.toLabel(dictionary: DictionaryWrapper): String =
        when (this) {
            AEcommerceOrderModel.TransactionStatus.ACCEPTED ->
                dictionary.get("mobileapp_label_orders_transaction_status_accepted")

            AEcommerceOrderModel.TransactionStatus.ERROR ->
                dictionary.get("mobileapp_label_orders_transaction_status_error")

            AEcommerceOrderModel.TransactionStatus.REJECTED ->
                dictionary.get("mobileapp_label_orders_transaction_status_rejected")

            AEcommerceOrderModel.TransactionStatus.REVIEW ->
                dictionary.get("mobileapp_label_orders_transaction_status_review")
            else -> ""
        }

    /**
     * As with the transaction status, a null or unlisted payment mode returns an empty string.
     */
    fun AEcommerceOrderModel.PaymentMode?.toLabel(dictionary: DictionaryWrapper): String =
        when (this) {
            AEcommerceOrderModel.PaymentMode.PAYMENT_IN_PDV ->
                dictionary.get("mobileapp_label_orders_payment_method_in_pdv")
            AEcommerceOrderModel.PaymentMode.PAYMENT_ONLINE ->
                dictionary.get("mobileapp_label_orders_payment_method_online")
            else -> ""
        }
}
