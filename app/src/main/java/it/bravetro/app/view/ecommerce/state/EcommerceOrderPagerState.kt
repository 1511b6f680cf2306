/*
 * Pairs the order states shown as pager pages with a start flag.
 */
package it.bravetro.app.view.ecommerce.state

data class EcommerceOrderPagerState(
    val switchOnStart: Boolean,
    val pagerItems: List<EcommerceOrderState>
)
