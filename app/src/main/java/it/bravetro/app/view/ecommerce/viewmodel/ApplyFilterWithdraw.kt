/*
 * Passes a withdraw-side time filter straight to the view model's orders repository and returns
 * whatever filterWithdrawSuspend gives back.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder

private suspend fun EcommerceHistoryViewModel.applyFilterWithdraw(
    filter: EcommerceOrder.Time,
) = ecommerceOrdersRepository.filterWithdrawSuspend(filter)
