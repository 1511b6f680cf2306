/*
 * Holds optional title and body text for an order info sheet.
 */
package it.bravetro.app.view.ecommerce.state

data class EcommerceOrderInfoSheetState(
    val title: String? = null,
    val content: String? = null
)
