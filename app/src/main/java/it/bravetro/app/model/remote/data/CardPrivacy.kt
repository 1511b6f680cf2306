/*
 * Parcelable card consent record; missing values default to an empty id and no consent.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardPrivacy (
    val id: String? = "",
    val hasConsent: Boolean? = false
) : Parcelable
