/*
 * Gson-mapped farmacode entry with a flag marking whether it is the principal one.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class Farmacodes(
    @SerializedName("farmacode") val farmacode: String? = null,
    @SerializedName("farmacodeFlagPrincipale") val farmacodeFlagPrincipale: Boolean? = null
)
