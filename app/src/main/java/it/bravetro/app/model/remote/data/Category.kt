/*
 * Catalogue category read from JSON and parcelable as one tree: every field is nullable and
 * defaults to null, and subCategories holds the nested SubCategory entries.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category (
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("name") val name : String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("creationDate") val creationDate: Long? = null,
    @JsonProperty("subCategories") val subCategories: ArrayList<SubCategory>? = null
) : Parcelable
