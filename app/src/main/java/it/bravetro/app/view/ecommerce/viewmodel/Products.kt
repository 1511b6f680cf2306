/*
 * Extension on EcommerceOrderDetailViewModel that turns an order into product cards by passing the
 * order and dictionary unchanged to getProductsList.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The list type is non-null, so callers need no null check, but they should allow for an empty
 * list.
 */
fun EcommerceOrderDetailViewModel.products(
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper
): List<EcommerceOrderDetailState.ProductsCard> =
    getProductsList(order, dictionary)
