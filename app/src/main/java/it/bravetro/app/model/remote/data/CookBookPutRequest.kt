/*
 * Pairs a cookbook id with a cookbook name for a put request; both default to null and Parcelize
 * writes them in order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class CookBookPutRequest (
	@JsonProperty("cookbookId") val cookbookId: String? = null,
	@JsonProperty("cookbookName") val cookbookName: String? = null) : Parcelable
