/*
 * Carries a list of cache keys to delete as a JSON body, plus a second string serialized under a
 * fixed name set on its getter.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class RedisCacheDeleteRequest(
    @JsonProperty("keys")
    var keys: List<String>? = null,

    @get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e")
    val gamificationPdf: String? = null
) : Parcelable
