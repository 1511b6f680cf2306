/*
 * Gson maps a restriction's description and type into this record as plain strings.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class Restrictions(
    @SerializedName("description") val description: String? = null,
    @SerializedName("restrictionType") val restrictionType: String? = null
)
