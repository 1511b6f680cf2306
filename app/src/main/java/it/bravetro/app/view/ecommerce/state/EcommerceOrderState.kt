/*
 * Models the UI state of two pager tabs of e-commerce orders, receive and withdraw, each as one of
 * three cases: empty, filled with order cards, or error. Every case passes its tabLabel up as the
 * pager item's label, so the tab title stays the same whichever case is shown.
 */
package it.bravetro.app.view.ecommerce.state

import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.state.ComposePagerItem

/**
 * Because the hierarchy is sealed, a when over it must cover each case of both tab groups.
 */
sealed class EcommerceOrderState(override val label: String) : ComposePagerItem(label) {

    sealed class Receive(title: String) : EcommerceOrderState(title) {
        data class Empty(
            val tabLabel: String,
            val imageUrl: String,
            val firstLabel: String,
            val secondLabel: String,
            val button: Link
        ) : Receive(tabLabel)

        data class Filled(
            val tabLabel: String,
            val header: Link,
            val numberOfOrdersLabel: String,
            val ordersList: List<OrderCardState>,
            val loadOthersLabel: String,
            val loadOthersVisibility: Boolean
        ) : Receive(tabLabel)

        /**
         * The overridden title is the placeholder's heading, while the tab text comes from
         * tabLabel, which the parent constructor receives under the name title.
         */
        data class Error(
            val tabLabel: String,
            override val title: String,
            override val imageResId: Int,
            override val description: String
        ) : Receive(tabLabel), CommonPlaceholderUIState
    }

    sealed class Withdraw(title: String) : EcommerceOrderState(title) {
        data class Empty(
            val tabLabel: String,
            val imageUrl: String,
            val firstLabel: String,
            val secondLabel: String,
            val button: Link,
        ) : Withdraw(tabLabel)

        /**
         * Same fields as Receive.Filled, but as a separate type a when can tell which tab the list
         * belongs to.
         */
        data class Filled(
            val tabLabel: String,
            val header: Link,
            val numberOfOrdersLabel: String,
            val ordersList: List<OrderCardState>,
            val loadOthersLabel: String,
            val loadOthersVisibility: Boolean
        ) : Withdraw(tabLabel)

        data class Error(
            val tabLabel: String,
            override val title: String,
            override val imageResId: Int,
            override val description: String
        ) : Withdraw(tabLabel), CommonPlaceholderUIState
    }
}
