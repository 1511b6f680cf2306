/*
 * Lists the actions the e-commerce orders filter sheet can emit: picking a time filter, applying,
 * resetting or dismissing.
 */
package it.bravetro.app.view.ecommerce.bottomsheet

import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder

sealed class EcommerceOrdersFilterBottomSheetAction {
    data class Clicked(val filterId: EcommerceOrder.Time) : EcommerceOrdersFilterBottomSheetAction()
    object Apply : EcommerceOrdersFilterBottomSheetAction()
    object Reset : EcommerceOrdersFilterBottomSheetAction()
    object Dismiss : EcommerceOrdersFilterBottomSheetAction()
}
