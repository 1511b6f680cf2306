/*
 * Carries one saved store's fields for Jackson JSON mapping and, being Parcelable, for passing
 * between Android components; every field is nullable and defaults to null.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedStores(
    @JsonProperty("anacanId")
    val anacanId: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("address")
    val address: String? = null,
    @JsonProperty("cooperativeCode")
    val cooperativeCode: String? = null,
): Parcelable
