/*
 * Jackson maps one sort option; a null selected means the key was absent, not false.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

data class Sorts(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("selected") val selected: Boolean? = null)
