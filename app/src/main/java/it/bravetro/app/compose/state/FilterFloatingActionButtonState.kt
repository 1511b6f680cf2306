package it.bravetro.app.compose.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

/**
 * Stato di una FloatingActionButton adibita al filtraggio di elementi.
 *
 * @param isVisible Flag per il controllo dell'effettiva visibilità del pulsante.
 * @param isFiltering Flag per il controllo del funzionamento del filtro tramite FAB.
 * @param imageResId id dell'immagine visualizzata sul FAB.
 * @param background colore del FAB.
 */
@Stable
data class FilterFloatingActionButtonState(
    val isVisible: Boolean = true,
    val isFiltering: Boolean = false,
    @DrawableRes val imageResId: Int = R.drawable.icona_filtri,
    val background: Color = BravetroColor.grey_scale_primary,
)
