/*
 * Holds an image, phase strings and a step number, each nullable, readable by Jackson or
 * kotlinx.serialization and passable in a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CookBookPhase(
	@JsonProperty("image") val image: String?,
	@JsonProperty("phases") val phases: List<String>?,
	@JsonProperty("step") val step: Int?) : Parcelable
