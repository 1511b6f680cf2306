/*
 * Country with ISO code and name, bound to JSON by Jackson and parcelable through @Parcelize.
 */
package it.bravetro.app.model.remote.data.ecommerce

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country (

  @JsonProperty("isocode") val isocode : String? = null,
  @JsonProperty("name") val name : String? = null
):Parcelable
