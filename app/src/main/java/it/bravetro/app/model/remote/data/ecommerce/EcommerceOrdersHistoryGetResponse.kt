package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

/**
 * @param orders a list of E-commerce order
 * @param pagination pagination data of the returned page
 */
data class EcommerceOrdersHistoryGetResponse(
    @JsonProperty("failedToExportOrders") val failedToExportOrders: List<String>? = null,
    @JsonProperty("orders") val orders: List<EcommerceOrder>? = null,
    @JsonProperty("pagination") val pagination: Pagination? = null,
    @JsonProperty("sorts") val sorts: List<Sorts>? = null,
) : GenericResponse()
