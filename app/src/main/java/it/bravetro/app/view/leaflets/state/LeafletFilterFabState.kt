/*
 * Immutable state for the leaflet filter button: active flag, text, icon and background, all
 * defaulted except the required label.
 */
package it.bravetro.app.view.leaflets.state

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

data class LeafletFilterFabState(
    val isFiltering: Boolean = false,
    val label: String,
    @DrawableRes val imageResId: Int = R.drawable.icona_filtri,
    val background: Color = BravetroColor.grey_scale_primary,
)
