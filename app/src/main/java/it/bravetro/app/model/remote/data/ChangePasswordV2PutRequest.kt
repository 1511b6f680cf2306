package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Expected JSON body should look like:
 *
 * {
 *      "password": "string"
 * }
 */
@Parcelize
data class ChangePasswordV2PutRequest(
    @JsonProperty("password")
    val password: String? = null
) : Parcelable
