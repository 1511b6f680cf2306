/*
 * Models the entry screen's possible states as a sealed hierarchy, so a `when` over it can be
 * exhaustive. Light, BimodalCad and Guest carry display content, with empty or default values for
 * each field. Bimodal and Invalid carry nothing but a default top bar.
 */
package it.bravetro.app.view.mipremio.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Each state overrides topBarState; the objects below pass a default BravetroTopBarState.
 */
sealed class MipremioEntryUIState(open val topBarState: BravetroTopBarState) {

    /**
     * Footer shared by Light and Guest: one text above one button.
     */
    data class Footer(
        val text: String = "",
        val button: ButtonState = ButtonState(""),
    )

    data class Light(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val imageResId: Int = R.drawable.icone_carta,
        val primaryDescription: String = "",
        val secondaryDescription: String = "",
        val addCardButton: ButtonState = ButtonState(""),
        val footer: Footer = Footer(),
    ) : MipremioEntryUIState(topBarState)

    /**
     * Inside this class the nested Footer shadows the outer one, so `footer` here holds two texts
     * and no button.
     */
    data class BimodalCad(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val header: MipremioHeaderUIState = MipremioHeaderUIState(),
        val imageResId: Int = R.drawable.icona_pdv,
        val primaryDescription: String = "",
        val secondaryDescription: String = "",
        val footer: Footer = Footer(),
    ) : MipremioEntryUIState(topBarState) {
        data class Footer(val primaryText: String = "", val secondaryText: String = "")
    }

    /**
     * Being a data object, there is one instance, and its equality is by type.
     */
    data object Bimodal : MipremioEntryUIState(BravetroTopBarState())

    /**
     * Qualifying Footer picks the outer, button-bearing footer, not BimodalCad's nested one.
     */
    data class Guest(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val imageResId: Int = R.drawable.icona_registrazione,
        val description: String = "",
        val loginButton: ButtonState = ButtonState(""),
        val footer: MipremioEntryUIState.Footer = MipremioEntryUIState.Footer(),
    ) : MipremioEntryUIState(topBarState)

    data object Invalid : MipremioEntryUIState(BravetroTopBarState())
}
