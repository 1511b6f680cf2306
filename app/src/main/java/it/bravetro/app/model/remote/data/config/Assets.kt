/*
 * Parcelable holder for one optional URL string, bound to the JSON key urlSchoolBookshopImage.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assets(
    @JsonProperty("urlSchoolBookshopImage") val urlSchoolBookshopImage: String? = null,
) : Parcelable
