/*
 * Holds the JSON fields Jackson writes for an email request: from and to addresses, sign, IP and
 * user agent. It is Parcelable so it can pass through Android bundles.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailPutRequest(
    @JsonProperty("cce") val cce: String? = null,
    @JsonProperty("digitalSign") val digitalSign: String? = null,
    @JsonProperty("fromAddress") val fromAddress: String? = null,
    @JsonProperty("ipAddress") val ipAddress: String? = null,
    @JsonProperty("toAddress") val toAddress: String? = null,
    @JsonProperty("userAgent") val userAgent: String? = null,
    @JsonProperty("updateGccMail") val updateGccMail: Boolean? = null
) : Parcelable
