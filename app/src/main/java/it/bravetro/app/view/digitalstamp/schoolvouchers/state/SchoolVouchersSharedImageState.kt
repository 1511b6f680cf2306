/*
 * Immutable state for a shared school voucher image: a top drawable set by default, plus text
 * fields that all start empty.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R

data class SchoolVouchersSharedImageState(
    @DrawableRes val topImage: Int = R.drawable.school_voucher_generated_top_image,
    val title: String = "",
    val subTitle: String = "",
    val toString: String = "",
    val receiverName: String = "",
    val footNoteString: String = "",
)
