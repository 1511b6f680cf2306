/*
 * Describes one school entry read from JSON, with its identifiers, registration date, location and
 * classification fields, all nullable strings that default to null.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so an instance can go into an Intent or Bundle, which
 * requires every property to stay a Parcelable-supported type.
 */
@Parcelize
data class SchoolVouchersSchool(
    @JsonProperty("getlSequence")
    val getlSequence: String? = null,
    @JsonProperty("itemName")
    val itemName: String? = null,
    @JsonProperty("itemCode")
    val itemCode: String? = null,
    @JsonProperty("regDate")
    val regDate: String? = null,
    @JsonProperty("region")
    val region: String? = null,
    @JsonProperty("province")
    val province: String? = null,
    @JsonProperty("city")
    val city: String? = null,
    @JsonProperty("postalCode")
    val postalCode: String? = null,
    @JsonProperty("address")
    val address: String? = null,
    @JsonProperty("itemType")
    val itemType: String? = null,
    @JsonProperty("itemCategory")
    val itemCategory: String? = null,
    @JsonProperty("notes")
    val notes: String? = null,
): Parcelable
