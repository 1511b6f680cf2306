/*
 * Holds the error state of a card request, read by Jackson from JSON, where the keys errorLabel
 * and errorStateLabel fill the properties ending in Id.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class BravetroCardRequestErrorState(
    @JsonProperty("errorAction")
    val errorAction: String?,
    @JsonProperty("errorLabel")
    val errorLabelId: String?,
    @JsonProperty("errorStateLabel")
    val errorStateLabelId: String?
) : Parcelable
