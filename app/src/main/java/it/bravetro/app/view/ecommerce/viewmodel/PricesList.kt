/*
 * Extension on EcommerceOrderDetailViewModel that builds the price rows for an order by forwarding
 * both arguments to getPricesList.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The declared list type is non-null, so callers iterate it directly, while still allowing for an
 * empty list.
 */
fun EcommerceOrderDetailViewModel.pricesList(
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper
): List<EcommerceOrderDetailState.PaymentDetailRow> =
    getPricesList(order, dictionary)
