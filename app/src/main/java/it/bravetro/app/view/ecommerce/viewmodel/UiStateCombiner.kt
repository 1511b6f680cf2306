/*
 * Builds the orders screen state from the top bar, order pager and filter button states in a
 * single suspending call.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.view.ecommerce.state.EcommerceOrderPagerState
import it.bravetro.app.view.ecommerce.state.EcommerceOrdersState

/**
 * Object used to combine [BravetroTopBarState], [EcommerceOrderPagerState], and [FilterFloatingActionButtonState] to build the [EcommerceOrdersState].
 */
private object UiStateCombiner {

    /**
     * As an operator, invoke lets the object be called directly like a suspending function of
     * these three states.
     */
    suspend operator fun invoke(
        topBarState: BravetroTopBarState,
        orderPagerState: EcommerceOrderPagerState,
        filterFabState: FilterFloatingActionButtonState,
    ): EcommerceOrdersState {
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order.
        return EcommerceOrdersState(topBarState, orderPagerState, filterFabState)
    }
}
