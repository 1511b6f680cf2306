/*
 * Describes a filter bottom sheet: title, filter entries, optional button and reset label, all
 * empty by default.
 */
package it.bravetro.app.view.ecommerce.state

import it.bravetro.app.compose.state.ButtonState

data class EcommerceOrdersFilterBottomSheetState(
    val title: String? = null,
    val filterList: List<EcommerceOrdersFilterState> = emptyList(),
    val button: ButtonState? = null,
    val resetLabel: String? = null
)
