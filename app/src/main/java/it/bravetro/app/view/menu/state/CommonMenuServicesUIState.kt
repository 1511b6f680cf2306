/*
 * Holds a menu screen's state: a top image given as a URL or a drawable resource, a description
 * and one optional card.
 */
package it.bravetro.app.view.menu.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class CommonMenuServicesUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val topImageUrl: String? = null,
    @DrawableRes val topImage: Int? = null,
    val description: String = "",
    val card : Card? = Card(),
){
    /**
     * Card images also come as URLs or drawables; by default only a left drawable is set and the
     * button has an empty label.
     */
    data class Card(
        val label : String = "",
        val leftImageUrl: String? = null,
        val rightImageUrl: String? = null,
        @DrawableRes val leftImage: Int? = R.drawable.icona_dettaglio_1,
        @DrawableRes val rightImage: Int? = null,
        val button : ButtonState = ButtonState("")
    ){}
}
