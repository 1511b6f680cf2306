/*
 * Describes one order filter choice, tying a display label to an order time value.
 */
package it.bravetro.app.view.ecommerce.state

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.ecommerce.EcommerceOrder

data class EcommerceOrdersFilterState(
    val label: String,
    val time: EcommerceOrder.Time,
    val isSelected: Boolean = false,
    val selectedImageResId: Int = R.drawable.ic_check_grey
)
