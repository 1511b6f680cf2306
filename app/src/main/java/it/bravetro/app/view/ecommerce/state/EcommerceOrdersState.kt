/*
 * Groups the orders screen state: toolbar, pager and filter button.
 */
package it.bravetro.app.view.ecommerce.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState

data class EcommerceOrdersState(
    val toolbarState: BravetroTopBarState? = null,
    val pagerState: EcommerceOrderPagerState? = null,
    val fabState: FilterFloatingActionButtonState = FilterFloatingActionButtonState()
)
