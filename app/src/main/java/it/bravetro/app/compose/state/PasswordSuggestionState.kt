/*
 * Holds the password hint's icon, label and visibility; the defaults give a hidden, empty hint
 * with the alert icon.
 */
package it.bravetro.app.compose.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R

data class PasswordSuggestionState(
    @DrawableRes val passwordIconRes: Int = R.drawable.icon_sugg_alert,
    val passwordSuggestionLabel: String = "",
    val shouldShow: Boolean = false
)
