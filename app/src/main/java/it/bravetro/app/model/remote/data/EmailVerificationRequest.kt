/*
 * Wraps one nullable email for Jackson serialization, Parcelable for passing through Android
 * bundles.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailVerificationRequest(
    @JsonProperty("email") val email: String?
) : Parcelable
