/*
 * Jackson maps one special-day opening; date and formattedDate stay unparsed strings.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The EcommerceTime property shares its type's name and reads the capitalised key EcommerceTime.
 */
data class SpecialDayOpeningList(
    @JsonProperty("closed") val closed: Boolean? = null,
    @JsonProperty("closingTime") val closingTime: EcommerceTime? = null,
    @JsonProperty("comment") val comment: String? = null,
    @JsonProperty("date") val date: String? = null,
    @JsonProperty("formattedDate") val formattedDate: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("EcommerceTime") val EcommerceTime: EcommerceTime? = null
)
