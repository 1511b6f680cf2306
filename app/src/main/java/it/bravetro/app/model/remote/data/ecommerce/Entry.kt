/*
 * Key and value string pair bound by Jackson, both nullable.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class Entry(
    @JsonProperty("key")
    val key: String? = null,
    @JsonProperty("value")
    val value: String? = null
)
