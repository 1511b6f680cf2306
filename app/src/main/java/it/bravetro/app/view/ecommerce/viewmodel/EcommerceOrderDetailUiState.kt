/*
 * Builds the complete order detail screen state from one order response and the dictionary of
 * labels. The order URL is fetched first, then six section builders on the view model are started
 * as concurrent async children of the receiver scope. Direct labels are filled in while those
 * children run, and each child is awaited only when the state is assembled. A failing child
 * rethrows its exception at its await.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.ecommerceOrderDetailUiState(
    model: EcommerceOrderDetailViewModel,
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper
): EcommerceOrderDetailState {
    // This suspend call finishes before any async block is started, so the URL fetch runs alone
    // and before the sections. If it throws, no section is ever launched.
    val orderUrlInfo = model.ecommerceOrdersRepository.getEcommerceOrdersUrlSuspend()
    // Each section builder gets the same order and dictionary and runs as its own child of the
    // receiver scope, so the builders may overlap. They are collected only in the returned state.
    val products = async {
        model.products(
            order = order,
            dictionary = dictionary
        )
    }
    val innerCardRows = async {
        model.innerCardRows(
            order = order,
            dictionary = dictionary
        )
    }
    val pricesList = async {
        model.pricesList(
            order = order,
            dictionary = dictionary
        )
    }
    val report = async {
        model.report(
            order = order,
            dictionary = dictionary
        )
    }
    val amendExpirationDate = async {
        model.amendExpirationDate(
            order = order,
            dictionary = dictionary
        )
    }
    val otherDetailsList = async {
        model.otherDetailsList(
            order = order,
            dictionary = dictionary
        )
    }
    // A null code becomes an empty string, which is used both as the state code and as the value
    // put into the number label.
    val orderCode = order.code.orEmpty()
    // products is awaited twice. The second await returns the value already computed and does not
    // run the builder again. productsQuantity sums quantityInt over all products, so quantities 2
    // and 3 give 5. The labels use a literal dollar placeholder: "\$order_number" is an escaped
    // template, not a Kotlin interpolation. placedOnLabel is null when created is null, and
    // infoLabel2 is null when any link of the pointOfService address chain is missing.
    return EcommerceOrderDetailState(
        code = orderCode,
        state = model.orderStatusCard(order, dictionary),
        manageOrderChip = model.manageOrderChip(
            order = order,
            dictionary = dictionary,
            amendExpirationDate = order.amendExpirationDate,
            migrated = order.migrated,
            urlInfo = UrlInfo(orderUrlInfo.url)
        ),
        numberLabel = dictionary.get("mobileapp_label_orders_history_order_title")
            .replace("\$order_number", orderCode),
        placedOnLabel = order.created?.let { date ->
            "${dictionary.get("mobileapp_label_orders_history_placed_on")} ${
                with(model) { date.toFormattedDateTime() }.toBold()
            }"
        },
        infoLabel2 = order.pointOfService?.address?.formattedAddress?.let { pdv ->
            dictionary.get("mobileapp_label_orders_detail_order_preparation_pdv")
                .replace("\$pdv", pdv)
        },
        paymentDetailTitleLabel = dictionary.get("mobileapp_label_orders_detail_payment_details"),
        productsTitleLabel = dictionary.get("mobileapp_label_orders_detail_products"),
        toolbarState = BravetroTopBarState(
            dictionary.get("mobileapp_label_orders_detail_section_title")
        ),
        amendExpirationInfo = amendExpirationDate.await(),
        innerCardRows = innerCardRows.await(),
        paymentDetailRows = pricesList.await(),
        report = report.await(),
        otherPaymentDetailsRow = otherDetailsList.await(),
        products = products.await(),
        productsQuantity = products.await().sumOf { product ->
            product.quantityInt.orZero()
        }
    )
}
