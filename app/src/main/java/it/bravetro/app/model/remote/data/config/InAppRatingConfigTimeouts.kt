package it.bravetro.app.model.remote.data.config

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * In-app rating waiting times, in milliseconds. A null value makes the app use its own default.
 */
@Parcelize
data class InAppRatingConfigTimeouts(
    @JsonProperty("waitingTimeAfterFirstShow") val waitingTimeAfterFirstShow: Long? = null,
    @JsonProperty("waitingTimeAfterNullInteraction") val waitingTimeAfterNullInteraction: Long? = null,
    @JsonProperty("waitingTimeAfterNotNowInteraction") val waitingTimeAfterNotNowInteraction: Long? = null,
    @JsonProperty("waitingTimeAfterDoneInteraction") val waitingTimeAfterDoneInteraction: Long? = null
) : Parcelable
