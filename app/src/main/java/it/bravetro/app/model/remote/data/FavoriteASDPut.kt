/*
 * Body sending an optional asdId as JSON, Parcelable so it can pass between Android components.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

object FavoriteASDPut {

    @Parcelize
    data class Body(
        @JsonProperty("asdId") val asdId: String? = null
    ) : Parcelable
}
