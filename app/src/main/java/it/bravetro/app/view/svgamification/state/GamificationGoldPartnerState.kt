/*
 * Holds view state for a gold partner, splitting fixed content in StaticPart from brand data;
 * every field has a default, so an instance builds without arguments.
 */
package it.bravetro.app.view.svgamification.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.state.BravetroTopBarState

data class GamificationGoldPartnerState(
    val staticPart: StaticPart = StaticPart(),
    val brandInfo: GamificationPartner.Gold = GamificationPartner.Gold()
) {
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(backgroundColor = Color.Transparent),
        val overTitle: String = "",
        val labelUrl: String = "",
        val labelEcommerceUrl: String = ""
    )
}
