/*
 * Two fixed login button kinds; each object passes its drawable and background colour to the
 * sealed constructor, so a when over the type needs only these two branches.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

/**
 * Rappresenta i bottoni social Facebook e Google.
 */
sealed class LoginSocialButton(@DrawableRes val imageResId: Int, val backgroundColor: Color) {
    @Stable
    data object Facebook : LoginSocialButton(R.drawable.icona_login_facebook, BravetroColor.blue_facebook)

    @Stable
    data object Google : LoginSocialButton(R.drawable.icona_login_google, BravetroColor.bg_grey_light_google)
}
