/*
 * One option row's icon, label and action code, Parcelable so it can go in a Bundle.
 */
package it.bravetro.app.view.common.dialog.modelview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericOptionModelView(val leftIcon: Int,
                                  val label: String,
                                  val action: Int) : Parcelable
