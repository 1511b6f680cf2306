/*
 * Jackson-mapped wrapper holding the list of Entry items found under the JSON key "entry".
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class Features(
    @JsonProperty("entry") val entry: List<Entry>? = null
)
