/*
 * Gamification card data; the defaults give a disabled card with blank image and text.
 */
package it.bravetro.app.view.couponing.state

data class SVGamificationCardUIState(
    val isSVGamificationEnabled: Boolean = false,
    val cardImageUrl: String = "",
    val cardText: String = ""
)
