/*
 * Response carrying an optional asdId; it extends GenericResponse and is Parcelable for Android
 * bundles.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

object FavoriteASDGet {
    @Parcelize
    data class Response(
        @JsonProperty("asdId") val asdId: String? = null
    ) : GenericResponse(), Parcelable
}
