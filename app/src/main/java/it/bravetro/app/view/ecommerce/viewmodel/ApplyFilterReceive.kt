/*
 * Passes a receive-side time filter straight to the view model's orders repository and returns
 * whatever filterReceiveSuspend gives back.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder

private suspend fun EcommerceHistoryViewModel.applyFilterReceive(
    filter: EcommerceOrder.Time,
) = ecommerceOrdersRepository.filterReceiveSuspend(filter)
