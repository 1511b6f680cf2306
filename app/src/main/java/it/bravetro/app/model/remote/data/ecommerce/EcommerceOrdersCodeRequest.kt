/*
 * These are the request arguments for fetching orders by code. Only code is required.
 */
package it.bravetro.app.model.remote.data.ecommerce

data class EcommerceOrdersCodeRequest(
    val code: String,
    val sessionId: String? = null,
    val fields: String? = null,
    val language: String? = null,
)
