/*
 * Extension on EcommerceOrderDetailViewModel that builds the inner card rows for an order by
 * handing both arguments unchanged to getInnerCardRow.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The list itself is nullable, so callers must handle both null and an empty list.
 */
fun EcommerceOrderDetailViewModel.innerCardRows(
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper
): List<EcommerceOrderDetailState.InnerCardRow>? =
    getInnerCardRow(order, dictionary)
