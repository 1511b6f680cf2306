/*
 * Holds an EAN code and its description as a Parcelable value generated by @Parcelize.
 */
package it.bravetro.app.view.mipremio.modelview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalAwardModelView(
    val eanCode: String,
    val eanDescription: String,
) : Parcelable
