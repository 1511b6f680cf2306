/*
 * Holds the model for the user's insurance policies. Jackson fills it from JSON by the
 * @JsonProperty names, and @Parcelize generates the Parcel code so it can be passed between
 * Android components.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * The object holds no state and only groups the nested Response type under one name.
 */
object InsuranceMyProtectionsGet {
    /**
     * The user's insurance policies; null when the payload omits the list.
     */
    @Parcelize
    data class Response(
        @JsonProperty("insurancePolicies") val insurancePolicies: List<InsurancePolicy>? = null
    ) : GenericResponse(), Parcelable {

        /**
         * fromDate and toDate are epoch milliseconds.
         */
        @Parcelize
        data class InsurancePolicy(
            @JsonProperty("image") val image: String? = null,
            @JsonProperty("productName") val productName: String? = null,
            @JsonProperty("fromDate") val fromDate: Long? = null,
            @JsonProperty("toDate") val toDate: Long? = null,
            @JsonProperty("isActive") val isActive: Boolean? = null
        ) : Parcelable
    }
}
