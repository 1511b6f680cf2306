/*
 * Body of a PUT request that changes the password. It carries the new and the current password,
 * and every field defaults to null.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePasswordPutRequest(
    @JsonProperty("password")
    val password: String? = null,
    @JsonProperty("currentPassword")
    val currentPassword: String? = null,

    @get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e")
    val gamificationPdf: String? = null

) : Parcelable
