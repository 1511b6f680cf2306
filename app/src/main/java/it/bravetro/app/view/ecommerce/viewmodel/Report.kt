/*
 * Extension on EcommerceOrderDetailViewModel that builds the report section for an order by
 * delegating both arguments to getReport.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrdersCodeResponse
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The return type is nullable, so callers must handle a null report, passed through as getReport
 * returns it.
 */
fun EcommerceOrderDetailViewModel.report(
    order: EcommerceOrdersCodeResponse,
    dictionary: DictionaryWrapper,
): EcommerceOrderDetailState.Report? =
    getReport(order, dictionary)
