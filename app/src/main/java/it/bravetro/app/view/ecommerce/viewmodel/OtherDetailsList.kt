/*
 * Extension on EcommerceOrderDetailViewModel that builds the other-payment-details rows for an
 * order by delegating to getOtherDetails with the same order and dictionary.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The declared list type is non-null, so callers need no null check, though the list may still be
 * empty.
 */
fun EcommerceOrderDetailViewModel.otherDetailsList(
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper
): List<EcommerceOrderDetailState.OtherPaymentDetailsRow> =
    getOtherDetails(
        order,
        dictionary
    )
