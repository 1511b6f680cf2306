/*
 * Parcelable, Jackson-bound record of an initiative: string identifiers, start and end values as
 * nullable Longs, and an optional list of hub card strings.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class Collection(
    @JsonProperty("idCollection") val idCollection: String? = null,
    @JsonProperty("initiativeCode") val initiativeCode: String? = null,
    @JsonProperty("initiativeCodeForDaisies") val initiativeCodeForDaisies: String? = null,
    @JsonProperty("initiativeStartDate") val initiativeStartDate: Long? = null,
    @JsonProperty("initiativeEndDate") val initiativeEndDate: Long? = null,
    @JsonProperty("hubCards") val hubCards: MutableList<String>? = null,
) : Parcelable
