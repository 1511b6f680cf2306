package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Metadati sulla paginazione dei risultati.
 */
data class Pagination (
    @JsonProperty("currentPage")
    val currentPage: Long? = null,

    @JsonProperty("pageSize")
    val pageSize: Long? = null,

    @JsonProperty("sort")
    val sort: String? = null,

    @JsonProperty("totalPages")
    val totalPages: Long? = null,

    @JsonProperty("totalResults")
    val totalResults: Long? = null
)
