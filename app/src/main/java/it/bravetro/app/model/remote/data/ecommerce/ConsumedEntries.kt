/*
 * Gson-mapped record of one consumed order entry: price, code, entry number and quantity.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a missing JSON key leaves that property null.
 */
data class ConsumedEntries (
  @SerializedName("adjustedUnitPrice") val adjustedUnitPrice : Int? = null,
  @SerializedName("code") val code : String? = null,
  @SerializedName("orderEntryNumber") val orderEntryNumber : Int? = null,
  @SerializedName("quantity") val quantity : Int? = null
)
