/*
 * Parcelable display settings for an input dialog view. Every field has a default, so callers name
 * only what they need; animResId and paddingTop stay null unless given.
 */
package it.bravetro.app.view.common.dialog.modelview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputViewInfoBundle(
    val title: String = "",
    val description: String = "",
    val btnPrimaryLabel: String = "",
    val imgUrl: String = "",
    val imgResId: Int = 0,
    val animResId: Int? = null,
    val btnSecondaryLabel: String = "",
    val topImageEnabled: Boolean = false,
    val paddingTop: Int? = null,
    val subtitle: String? = "",
    val showLoadingBtnLeft: Boolean = false
) : Parcelable
