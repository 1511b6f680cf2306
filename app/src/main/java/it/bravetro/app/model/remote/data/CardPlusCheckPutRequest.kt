/*
 * Request body for a card check PUT that can be passed between Android components as a Parcelable;
 * the optional gamificationPdf stays null unless set and is written from its getter under its own
 * JSON key.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardPlusCheckPutRequest(
    @JsonProperty("email") val email: String,
    @JsonProperty("bravetroCard") val bravetroCard: String,
    @JsonProperty("process") val process: String,
    @get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e")
    val gamificationPdf: String? = null
) : Parcelable
