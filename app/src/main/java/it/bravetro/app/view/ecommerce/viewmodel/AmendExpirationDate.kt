/*
 * Extension on EcommerceOrderDetailViewModel that builds the amend-expiration info for an order by
 * passing the order and dictionary straight to getAmendExpirationDate.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The return type is nullable, so callers must handle a null result, which comes back exactly as
 * getAmendExpirationDate returns it.
 */
fun EcommerceOrderDetailViewModel.amendExpirationDate(
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper,
): EcommerceOrderDetailState.AmendExpirationInfo? =
    getAmendExpirationDate(order, dictionary)
