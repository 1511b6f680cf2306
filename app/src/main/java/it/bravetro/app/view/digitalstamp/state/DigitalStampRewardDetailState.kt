/*
 * Holds the immutable data for one reward's detail screen. Only id is required, so a state can be
 * built from it alone while every other field keeps its null, false or default top bar value.
 */
package it.bravetro.app.view.digitalstamp.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class DigitalStampRewardDetailState(
    val id: String,
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val imageUrl: String? = null,
    val title: String? = null,
    val stampsLabel: String? = null,
    val otherwiseLabel: String? = null,
    val miPremioPointsLabel: String? = null,
    val requestableLabel: String? = null,
    val isRequestable: Boolean = false,
    val description: String? = null,
    val suggestedRewards: SuggestedRewards? = null,
    val bottomButton: ButtonState? = null
) {
    /**
     * Groups a section title with its reward cards; the parent holds this group as nullable with a
     * null default, but both fields here are required once it exists.
     */
    data class SuggestedRewards(
        val title: String,
        val rewards: List<DigitalStampRewardCard>
    )
}
