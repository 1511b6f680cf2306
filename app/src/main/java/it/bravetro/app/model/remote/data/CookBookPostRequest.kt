/*
 * Carries a cookbook name for a post request, null by default, and can travel in a Parcel.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class CookBookPostRequest(@JsonProperty("cookbookName") val cookbookName: String? = null) : Parcelable
