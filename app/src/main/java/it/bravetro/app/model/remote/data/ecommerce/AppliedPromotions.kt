/*
 * Gson fills these nullable promotion fields from the matching JSON keys, and any key that is
 * absent stays null.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class AppliedPromotions(
    @SerializedName("consumedEntries")
    val consumedEntries: List<ConsumedEntries?>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("promotion")
    val promotion: Promotion? = null
)
