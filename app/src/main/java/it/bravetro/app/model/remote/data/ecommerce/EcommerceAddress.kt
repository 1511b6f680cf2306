/*
 * Carries an address record that Jackson reads from or writes to JSON, with each @JsonProperty
 * tying a property to its JSON key so that renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so an address can be built from JSON that omits
 * any of these keys. A missing key then reads as null. Callers must null-check even flags such as
 * defaultAddress or lift, because null differs from false there. floor is a whole-number Long.
 */
data class EcommerceAddress(
    @JsonProperty("apartment")
    val apartment: String? = null,
    @JsonProperty("building")
    val building: String? = null,
    @JsonProperty("cellphone")
    val cellphone: String? = null,
    @JsonProperty("cellphoneVerified")
    val cellphoneVerified: Boolean? = null,
    @JsonProperty("country")
    val country: Country? = null,
    @JsonProperty("defaultAddress")
    val defaultAddress: Boolean? = null,
    @JsonProperty("district")
    val district: String? = null,
    @JsonProperty("doorbell")
    val doorbell: String? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("firstName")
    val firstName: String? = null,
    @JsonProperty("floor")
    val floor: Long? = null,
    @JsonProperty("formattedAddress")
    val formattedAddress: String? = null,
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("lastName")
    val lastName: String? = null,
    @JsonProperty("latitude")
    val latitude: Double? = null,
    @JsonProperty("lift")
    val lift: Boolean? = null,
    @JsonProperty("line1")
    val line1: String? = null,
    @JsonProperty("line2")
    val line2: String? = null,
    @JsonProperty("longitude")
    val longitude: Double? = null,
    @JsonProperty("nickname")
    val nickname: String? = null,
    @JsonProperty("notCompleted")
    val notCompleted: Boolean? = null,
    @JsonProperty("postalCode")
    val postalCode: String? = null,
    @JsonProperty("reception")
    val reception: Boolean? = null,
    @JsonProperty("remarks")
    val remarks: String? = null,
    @JsonProperty("town")
    val town: String? = null
)
