/*
 * Immutable state for a bottom sheet about a user awaiting validation; every top-level field is
 * nullable and defaults to null.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState

data class UserToBeValidatedBottomSheetState(
    val title: String? = null,
    val description: String? = null,
    val resendEmailButton: ButtonState? = null,
    val fakeSnackBar: FakeSnackBar? = null,
    val bottomButton: ButtonState? = null,
    val imageUrl: String? = null,
) {
    /**
     * The label must be given; only the icon has a default.
     */
    data class FakeSnackBar(
        @DrawableRes val iconResId: Int = R.drawable.ic_check_green,
        val label: String,
    )
}
