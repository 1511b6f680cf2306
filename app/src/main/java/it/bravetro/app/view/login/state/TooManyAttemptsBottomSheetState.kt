/*
 * Immutable state for a too-many-attempts bottom sheet with two buttons and an animation from a
 * raw resource; every field has a default.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.RawRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState

data class TooManyAttemptsBottomSheetState(
    val title: String = "",
    val description: String = "",
    val bottomButton: ButtonState = ButtonState(""),
    @RawRes val animationResId: Int = R.raw.icoclessidra,
    val footerButton: ButtonState = ButtonState(""),
)
