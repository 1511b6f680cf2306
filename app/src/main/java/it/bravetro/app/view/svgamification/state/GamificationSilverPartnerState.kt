/*
 * Immutable screen state that pairs a fixed top bar and call-to-action label with a list of
 * GamificationPartner.Silver entries, empty by default.
 */
package it.bravetro.app.view.svgamification.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.state.BravetroTopBarState

data class GamificationSilverPartnerState(
    val staticPart: StaticPart = StaticPart(),
    val listBrandInfo: List<GamificationPartner.Silver> = emptyList()
) {
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(backgroundColor = Color.Transparent),
        val ctaLabel: String = ""
    )
}
