/*
 * Immutable state for a success screen whose texts may be null, while the top image always
 * defaults to a drawable resource.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R

data class SocialAssociationSuccessUIState(
    val title: String? = null,
    val description: String? = null,
    val bottomLabel: String? = null,
    val buttonLabel: String? = null,
    @DrawableRes val topImageResId: Int = R.drawable.icona_clessidra,
)
