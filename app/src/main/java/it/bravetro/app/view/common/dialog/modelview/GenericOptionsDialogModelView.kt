/*
 * A dialog's title with its option rows, Parcelable so the whole set fits in a Bundle.
 */
package it.bravetro.app.view.common.dialog.modelview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericOptionsDialogModelView(val title: String,
                                         val optionsList: List<GenericOptionModelView>) : Parcelable
