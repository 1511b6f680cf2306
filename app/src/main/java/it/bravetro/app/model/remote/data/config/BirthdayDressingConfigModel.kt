/*
 * Parcelable pair of nullable Ints; nothing here checks their range or that startDay precedes
 * endDay.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BirthdayDressingConfigModel(
    val startDay: Int? = null,
    val endDay: Int? = null
) : Parcelable
