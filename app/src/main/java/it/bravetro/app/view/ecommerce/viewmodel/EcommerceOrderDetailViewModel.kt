/*
 * Holds the order detail screen for the order whose code is read from the navigation route, and
 * runs the receipt download and the redirect action. On each dictionary emission it fetches the
 * order detail and builds the state through ecommerceOrderDetailUiState. The result passes through
 * manageErrorBottomSheet and filterOnlySuccess and is held as a StateFlow that runs while it has
 * subscribers. The internal get methods each turn one order response and the dictionary into one
 * section's rows, in a fixed order, and drop every absent value. The two jobs run with loading,
 * and the receipt job ends by propagating a DownloadReceiptPdf event.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.EcommerceOrdersRepository
import it.bravetro.app.view.ecommerce.interfaces.IEcommerceOrderViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.ecommerce.AEcommerceOrderModel
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.model.remote.utils.ResponseBodyHelper
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.formatInCurrency
import it.bravetro.app.utils.formatWeight
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState.AmendExpirationInfo
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState.InnerCardRow
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState.OtherPaymentDetailsRow
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState.PaymentDetailRow
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState.ProductsCard
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState.Report
import it.bravetro.app.view.ecommerce.trackings.ECommerceOrderDetailTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * ecommerceOrdersRepository is internal so that ecommerceOrderDetailUiState, in the same module,
 * can fetch the order URL through this view model.
 */
@HiltViewModel
class EcommerceOrderDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    override val remoteConfig: RemoteConfig,
    internal val ecommerceOrdersRepository: EcommerceOrdersRepository,
    private val responseBodyHelper: ResponseBodyHelper,
    val trackingHelper: ECommerceOrderDetailTrackingHelper
) : AComposeViewModel<EcommerceOrderDetailState, EcommerceOrderDetailViewModel.Event>(),
    IEcommerceOrderViewModel,
    IHeyBravetroViewModel {

    /**
     * orderCode is read from the navigation route, so this factory is not bound in the dependency graph.
     */
    interface Factory {

        /**
         * Takes the order code as an argument, while the injected constructor reads it from the
         * saved state route instead.
         */
        fun create(
            orderCode: String
        ): EcommerceOrderDetailViewModel
    }

    /**
     * One-off events are sent to the screen through propagateEvent rather than through uiState.
     */
    interface Event {
        /**
         * Carries the Uri that responseBodyHelper gives for the downloaded receipt body.
         */
        data class DownloadReceiptPdf(val uri: Uri) : Event
    }

    /**
     * The route is read once, at construction, so every dictionary emission reloads this same
     * order code.
     */
    private val orderCode = savedStateHandle.toRoute<BravetroGraph.EcommerceGraph.Detail>().code

    // Reloads the order detail every time the dictionary is emitted
    override val uiState: StateFlow<EcommerceOrderDetailState> =
        remoteTextRepository.dictionaryWrapperFlow
            .mapLoading { dictionary ->
                val response = ecommerceOrdersRepository.getOrderDetailSuspend(orderCode)
                // coroutineScope gives the section builders a scope tied to this one emission. It
                // returns only when every async child has finished. If a child fails, the others
                // are cancelled and the error rethrows into mapLoading.
                coroutineScope {
                    ecommerceOrderDetailUiState(this@EcommerceOrderDetailViewModel, response, dictionary)
                }
            }
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .stateInViewModelScopeWhileSubscribed(
                initialValue = EcommerceOrderDetailState()
            )

    /**
     * Steps run in order: fetch the receipt body, get a Uri for it under the name
     * "ricevuta_<orderId>.pdf" (orderId "A12" gives "ricevuta_A12.pdf"), then emit the event. An
     * exception in either of the first two steps ends the job before any event is sent.
     */
    fun downloadReceiptJob(orderId: String): Job = launchCoroutineWithLoading {
        val body = ecommerceOrdersRepository.getOrderReceiptSuspend(orderId)
        val uri = responseBodyHelper.getUriSuspend(body, "ricevuta_$orderId.pdf")
        propagateEvent(Event.DownloadReceiptPdf(uri))
    }

    /**
     * Only wraps the helper's suspend redirect so that it runs with loading shown.
     */
    fun redirectToHeyBravetroJob(urlInfo: UrlInfo): Job = launchCoroutineWithLoading {
        heyBravetroRedirectHelper.redirectToEcommerceSuspend(urlInfo)
    }

    /**
     * Rows come in a fixed order: payment method, payment status, receipt, lottery code. Absent
     * ones are dropped by filterNotNull. The method title uses the paymentInfo description when
     * present and falls back to the orderPaymentMode label only when paymentMode is set. The
     * status row appears only when transactionStatus is set, but its title comes from
     * orderTransactionStatus.
     */
    internal fun getOtherDetails(
        it: EcommerceOrdersCodeResponse,
        dictionary: DictionaryWrapper
    ) = listOf(
        it.paymentInfo?.paymentMethodDescription?.let { description ->
            OtherPaymentDetailsRow(
                description = dictionary.get("mobileapp_label_orders_detail_payment_method"),
                title = description
            )
        } ?: it.paymentMode?.let { _ ->
            OtherPaymentDetailsRow(
                description = dictionary.get("mobileapp_label_orders_detail_payment_method"),
                title = it.orderPaymentMode.toLabel(dictionary)
            )
        },
        it.paymentInfo?.transactionStatus?.let { _ ->
            OtherPaymentDetailsRow(
                description = dictionary.get("mobileapp_label_orders_history_payment_status"),
                title = it.orderTransactionStatus.toLabel(dictionary)
            )
        },
        if (it.hasReceipt == true) {
            // This is the only row here with isClickable set. A null or false hasReceipt gives no
            // receipt row.
            OtherPaymentDetailsRow(
                description = dictionary.get("mobileapp_label_orders_detail_payment_receipt"),
                title = dictionary.get("mobileapp_label_orders_detail_payment_receipt_download"),
                isClickable = true
            )
        } else null,
        it.lotteriaCode?.let {
            // Inside this let, it is the lottery code string, not the order, and that string
            // becomes the title.
            OtherPaymentDetailsRow(
                description = dictionary.get("mobileapp_label_orders_detail_lottery_code"),
                title = it
            )
        }
    ).filterNotNull()

    /**
     * Rows are added in the order they are written. Zero amounts are dropped through takeIfNotZero
     * for the subtotal, fresh bags, heavy products, no-lift, delivery discount and order discount
     * rows. Standard delivery, service surcharge, total delivery and total price are added
     * whenever they are non-null. Cost rows carry a "+ " prefix and discount or voucher rows a "-
     * " prefix.
     */
    internal fun getPricesList(
        it: EcommerceOrdersCodeResponse,
        dictionary: DictionaryWrapper
    ) = buildList {
        // The subtotal is the first row, with a top divider and no sign prefix.
        it.subTotal?.takeIfNotZero()?.let { subTotal ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_products_subtotal"),
                    amount = subTotal.value?.toDouble().formatInCurrency(),
                    isBold = false,
                    hasTopDivider = true,
                    isGreen = false
                )
            )
        }
        // Standard delivery has no takeIfNotZero filter, so any non-null value gives a row. It is
        // green and has no divider.
        it.standardDeliveryCost?.let { standardDeliveryCost ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_standard_delivery"),
                    amount = "+ ${standardDeliveryCost.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = false,
                    isGreen = true
                )
            )
        }
        // The service surcharge is added whenever it is present, and it starts a new divided
        // group.
        it.serviceSurchargeCost?.let { serviceSurchargeCost ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_service_cost"),
                    amount = "+ ${serviceSurchargeCost.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = true,
                    isGreen = false
                )
            )
        }
        // The fresh bag row is green and joins the delivery group with no divider.
        it.totalFreshBagsCost?.takeIfNotZero()?.let { totalFreshBagCharge ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_stay_fresh_bag"),
                    amount = "+ ${totalFreshBagCharge.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = false,
                    isGreen = true
                )
            )
        }
        // Here totalFreshBagCharge holds heavyProductsDeliveryCost. The row is skipped when that
        // value is zero.
        it.heavyProductsDeliveryCost?.takeIfNotZero()?.let { totalFreshBagCharge ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_heavy_products_extra"),
                    amount = "+ ${totalFreshBagCharge.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = false,
                    isGreen = true
                )
            )
        }
        // Here totalFreshBagCharge holds noLiftDeliveryCost, shown as another green row in the
        // delivery group.
        it.noLiftDeliveryCost?.takeIfNotZero()?.let { totalFreshBagCharge ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_delivery_on_floor_without_lift"),
                    amount = "+ ${totalFreshBagCharge.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = false,
                    isGreen = true
                )
            )
        }
        // The delivery discount is shown as a green "- " row inside the delivery group.
        it.deliveryDiscounts?.takeIfNotZero()?.let { deliveryDiscounts ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_delivery_discount"),
                    amount = "- ${deliveryDiscounts.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = false,
                    isGreen = true
                )
            )
        }
        // The total delivery row closes the delivery group with a top divider and appears whenever
        // the value is non-null.
        it.totalDeliveryCost?.let { totalDeliveryCost ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_total_delivery"),
                    amount = "+ ${totalDeliveryCost.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = true,
                    isGreen = false
                )
            )
        }
        // Each applied voucher adds its own row, and it is the voucher here. "\$code" is replaced
        // with the voucher code, or with an empty string when the code is null. Code SAVE5 worth 5
        // gives the label with SAVE5 and the amount "- " plus 5 in currency.
        it.appliedVouchers?.forEach {
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_coupon_code")
                        .replace("\$code", it.code.orEmpty()),
                    amount = "- ${it.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = true,
                    isGreen = false
                )
            )
        }
        // The order-level promotion discount follows the vouchers as a "- " row with a divider.
        it.orderDiscounts?.takeIfNotZero()?.let { totalDiscounts ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_promo_on_total"),
                    amount = "- ${totalDiscounts.value?.toDouble().formatInCurrency()}",
                    isBold = false,
                    hasTopDivider = true,
                    isGreen = false
                )
            )
        }
        // The order total has a top divider and no sign, and it is added whenever it is present.
        it.totalPrice?.let { orderTotal ->
            add(
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_total_order"),
                    amount = orderTotal.value?.toDouble().formatInCurrency(),
                    isBold = false,
                    hasTopDivider = true,
                    isGreen = false
                )
            )
        }
        // Online payments show the pre-authorized amount, falling back to the total without authorization
        if (it.orderPaymentMode == AEcommerceOrderModel.PaymentMode.PAYMENT_ONLINE) {
            // buildList's add returns a non-null Boolean, so the elvis fallback runs only when
            // authorizationValue is null. Both branches use the same pre-authorization label. If
            // neither value exists, no row is added. Payment modes other than online never get
            // this row.
            it.paymentInfo?.authorizationValue?.let { authorizationValue ->
                add(
                    PaymentDetailRow(
                        description = dictionary.get("mobileapp_label_orders_detail_preauthorization"),
                        amount = "+ ${authorizationValue.toDouble().formatInCurrency()}",
                        isBold = false,
                        hasTopDivider = true,
                        isGreen = false
                    )
                )
            } ?: it.totalPriceNoAuth?.let { totalPriceNoAuth ->
                add(
                    PaymentDetailRow(
                        description = dictionary.get("mobileapp_label_orders_detail_preauthorization"),
                        amount = "+ ${totalPriceNoAuth.toDouble().formatInCurrency()}",
                        isBold = false,
                        hasTopDivider = true,
                        isGreen = false
                    )
                )
            }
        }
    }

    /**
     * Service types other than the two handled ones return null. The handled ones return a list
     * that can be empty once absent rows are removed, and that empty list is not the same as null.
     */
    internal fun getInnerCardRow(
        it: EcommerceOrdersCodeResponse,
        dictionary: DictionaryWrapper
    ): List<InnerCardRow>? {
        val innerCardRow = when (it.orderServiceType) {
            AEcommerceOrderModel.ServiceType.HOME_DELIVERY -> {
                // For home delivery, the date row depends on formatDeliveryDateLabel returning
                // non-null for the slot start and end. The address row needs the delivery
                // address's formattedAddress.
                listOf(
                    formatDeliveryDateLabel(it.timeSlot?.startTime, it.timeSlot?.endTime)?.let { deliveryDate ->
                        InnerCardRow(
                            iconResId = R.drawable.ic_online_shopping_delivery_date,
                            titleLabel = dictionary.get("mobileapp_label_orders_history_delivery_date"),
                            descriptionLabel = deliveryDate
                        )
                    },
                    it.deliveryAddress?.formattedAddress?.let { formattedAddress ->
                        InnerCardRow(
                            iconResId = R.drawable.ic_online_shopping_delivery_address,
                            titleLabel = dictionary.get("mobileapp_label_orders_history_delivery_address"),
                            descriptionLabel = formattedAddress
                        )
                    }
                )
            }

            // For collection, the pickup point comes from the time slot's pointOfService, not from
            // the order-level pointOfService used in the preparation label. The pickup PIN row
            // appears only when pinCode is set.
            AEcommerceOrderModel.ServiceType.ORDER_AND_COLLECT -> {
                listOf(
                    formatDeliveryDateLabel(it.timeSlot?.startTime, it.timeSlot?.endTime)?.let { pickupDate ->
                        InnerCardRow(
                            iconResId = R.drawable.ic_online_shopping_delivery_date,
                            titleLabel = dictionary.get("mobileapp_label_orders_history_pickup_date"),
                            descriptionLabel = pickupDate
                        )
                    },
                    it.timeSlot?.pointOfService?.address?.formattedAddress
                        ?.let { formattedAddress ->
                            InnerCardRow(
                                iconResId = R.drawable.ic_online_shopping_delivery_point,
                                titleLabel = dictionary.get("mobileapp_label_orders_history_pickup_point"),
                                descriptionLabel = formattedAddress
                            )
                        },
                    it.pinCode?.let { pinCode ->
                        InnerCardRow(
                            iconResId = R.drawable.ic_online_shopping_delivery_point,
                            titleLabel = dictionary.get("mobileapp_label_orders_detail_pickup_pin"),
                            descriptionLabel = pinCode
                        )
                    }
                )
            }

            else -> null
        }
        // Removes the rows whose source data was missing, and keeps null when the service type
        // matched neither case.
        return innerCardRow?.filterNotNull()
    }

    /**
     * Each order entry maps to one ProductsCard in entry order. A null entries list gives an empty
     * list, not null.
     */
    internal fun getProductsList(
        it: EcommerceOrdersCodeResponse,
        dictionary: DictionaryWrapper
    ) = it.entries?.map { entry ->
        val promotionSplittedAppliedToProduct = entry.getPromotionLSFSplitted()?.firstOrNull()
        // Only the first split promotion of the entry drives the promo code, the chip and the
        // customer type icon.
        val promoCode = promotionSplittedAppliedToProduct?.promocode
        val promoType = promotionSplittedAppliedToProduct?.mapPromoTypeToPromoChipState()
        val promoCustomerTypeIconResId = promotionSplittedAppliedToProduct?.getPromoCustomerTypeIconResId()
        // A null allowSubstitution counts as not allowed. The order's mode must also differ from
        // NO_SUBSTITUTION.
        val productSubstitution = entry.allowSubstitution == true && it.orderSubstitutionMode != AEcommerceOrderModel.SubstitutionMode.NO_SUBSTITUTION
        val substitutionMode = if(productSubstitution) {
            // Even when substitution is allowed, modes other than these three give no label.
            when (it.orderSubstitutionMode) {
                AEcommerceOrderModel.SubstitutionMode.AUTOMATIC_SUBSTITUTION -> dictionary.get("mobileapp_label_orders_detail_substitution_automatic")
                AEcommerceOrderModel.SubstitutionMode.SEMI_AUTOMATIC_SUBSTITUTION -> dictionary.get("mobileapp_label_orders_detail_substitution_semi_automatic")
                AEcommerceOrderModel.SubstitutionMode.PUNCTUAL_SUBSTITUTION -> dictionary.get("mobileapp_label_orders_detail_substitution_punctual")
                else -> null
            }
        } else null
        // Searches the order's applied promotions, de-duplicated through a HashSet, for the one
        // whose code equals the entry's promo code. A null promoCode matches a promotion whose
        // code is null. The plain let always builds the pair: a missing match, or a price of 0 or
        // less, gives null for that side. For example, base 3.0 and final 2.5 give both sides
        // formatted.
        val appliedPromotionSplittedPair = it.appliedProductPromotions
            ?.mapNotNull { appliedPromotion -> appliedPromotion.promotion }
            ?.toHashSet()?.firstOrNull { promo -> promo.code == promoCode }.let { promotionApplied ->
                promotionApplied?.basePrice?.takeIf { basePrice -> basePrice > 0 }?.toDouble().formatInCurrencyOrNull() to
                        promotionApplied?.finalPrice?.takeIf { finalPrice -> finalPrice > 0 }?.toDouble().formatInCurrencyOrNull()
            }

        // The plain entry base price is shown only when both promotion prices are null. A
        // promotion with base 3.0 and final 2.5 leaves basePrice null, while no promotion shows
        // entry.basePrice formatted.
        val appliedPromotionSplittedAppliedPrice = appliedPromotionSplittedPair.let { pair ->
            if (pair.first == null && pair.second == null) entry.basePrice?.value?.toDouble().formatInCurrency() else null
        }

        // checkoutWeight is parsed from a string and multiplied by the quantity. "0.5" with
        // quantity 3 gives 1.5, formatted with the uppercased udmLegalPrice unit. A null or
        // non-numeric weight gives null, and the quantity label then shows the raw quantity.
        val productQuantityDescription = entry.checkoutWeight?.toDoubleOrNull()
            ?.let { checkoutWeight -> checkoutWeight * entry.quantity.orZero() }
            ?.let { weight ->
                weight.formatWeight(entry.udmLegalPrice.orEmpty().uppercase())
            }

        // The quantity label is the dictionary prefix, a space, then the weight text, or
        // entry.quantity when there is no weight text.
        ProductsCard(
            topLeftIcons = buildList {
                // The low fixed price icon, when present, always comes before the promo customer
                // type icon.
                if (entry.product?.calculatedBassiEFissi == true) {
                    add(R.drawable.icona_bassi_e_fissi)
                }
                promoCustomerTypeIconResId?.let { iconResId -> add(iconResId) }
            },
            promotionChip = promoType,
            imageUrl = entry.imageUrl,
            productName = entry.product?.descrizioneArticoloDigital,
            quantity = "${dictionary.get("mobileapp_label_orders_detail_quantity")} ${productQuantityDescription ?: entry.quantity}",
            quantityInt = entry.quantity,
            promotionBasePrice = appliedPromotionSplittedPair.first,
            promotionFinalPrice = appliedPromotionSplittedPair.second,
            basePrice = appliedPromotionSplittedAppliedPrice,
            totalPrice = entry.totalPrice?.value?.toDouble().formatInCurrency(),
            replaceIfMissingLabel = substitutionMode
        )
    }.orEmpty()

    // Formats only present prices, keeping null when there is no price
    private fun Double?.formatInCurrencyOrNull(): String? = this?.let { price -> price.formatInCurrency() }

    /**
     * Returns null once the expiration time is before the current time. Otherwise it puts the hour
     * and day into the edit label's "\$hour" and "\$day" placeholders.
     */
    internal fun getAmendExpirationDate(
        it: EcommerceOrdersCodeResponse,
        dictionary: DictionaryWrapper
    ): AmendExpirationInfo? {
        val amendExpirationDate = it.amendExpirationDate.orZero()
        // The comparison is strict, so an expiration exactly equal to the current millis still
        // gives a label.
        if(amendExpirationDate < System.currentTimeMillis())
            return null
        val date = Date(amendExpirationDate )
        // Both formatters are created per call with the default constructor, so they use the
        // device's default time zone. The hour comes out as two digits in 24-hour form, such as
        // 09:05.
        val hour = SimpleDateFormat("HH:mm").format(date)
        val day = SimpleDateFormat("dd/MM/yyyy").format(date)
        return AmendExpirationInfo(
            label = dictionary.get("mobileapp_label_orders_detail_order_edit")
                .replace("\$hour", hour.orEmpty())
                .replace("\$day", day.orEmpty())
        )
    }

    /**
     * Up to four rows come in a fixed order: total saved, card discounts, points and stamps. Zero
     * discounts are dropped through takeIfNotZero, and points or stamps are dropped unless they
     * are above 0.
     */
    internal fun getReport(
        it: EcommerceOrdersCodeResponse,
        dictionary: DictionaryWrapper
    ): Report? {
        // Points and stamps are shown as plain integer text, not as currency.
        val paymentDetailRows = listOf(
            it.totalDiscounts?.takeIfNotZero()?.let { totalDiscounts ->
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_total_saved"),
                    amount = totalDiscounts.value?.toDouble().formatInCurrency(),
                    isBold = true,
                    hasTopDivider = true,
                    isGreen = false
                )
            },
            it.bravetroCardDiscounts?.takeIfNotZero()?.let { totalDiscountsBravetroCard ->
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_of_carta_insieme"),
                    amount = totalDiscountsBravetroCard.value?.toDouble().formatInCurrency(),
                    isBold = false,
                    hasTopDivider = false,
                    isGreen = true
                )
            },
            it.points.orZero().takeIf { points -> points > 0 }?.let { points ->
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_miPremio_points"),
                    amount = points.toString(),
                    isBold = true,
                    hasTopDivider = true,
                    isGreen = false
                )
            },
            it.stamps.orZero().takeIf { stamps -> stamps > 0 }?.let { stamps ->
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_stamps"),
                    amount = stamps.toString(),
                    isBold = true,
                    hasTopDivider = true,
                    isGreen = false
                )
            }
        ).filterNotNull()
        // Null is returned only when there are no rows and fidelityCard is null or empty. A
        // fidelity card alone still gives a report, with an empty row list.
        if(paymentDetailRows.isEmpty() && it.fidelityCard.isNullOrEmpty()) {
            return null
        }
        // The description is shown only for stamps, points or total savings. A non-zero
        // bravetroCardDiscounts on its own gives a report without a description.
        return Report(
            label = dictionary.get("mobileapp_label_orders_detail_report_description")
                .takeIf { _ -> it.stamps.orZero() > 0 || it.points.orZero() > 0 || it.totalDiscounts?.takeIfNotZero() != null },
            bravetroCard = it.fidelityCard?.let {
                // Inside this let, it is the fidelity card string, shown as the amount of a bold
                // row with a divider.
                PaymentDetailRow(
                    description = dictionary.get("mobileapp_label_orders_detail_carta_insieme"),
                    amount = it,
                    isBold = true,
                    hasTopDivider = true,
                    isGreen = false
                )
            },
            rows = paymentDetailRows
        )
    }
}

// Maps a weight unit code to its display label; unknown codes are returned unchanged.
fun String.priceByWeightUnitToLabel(): String = when (this) {
    "KG" -> "Kg"
    "LT" -> "L"
    "PIECES" -> "conf"
    else -> this
}
