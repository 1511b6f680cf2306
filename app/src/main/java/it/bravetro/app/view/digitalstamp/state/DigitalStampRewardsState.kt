/*
 * Holds the rewards list screen's data as an immutable value; every field has a default, so
 * DigitalStampRewardsState() yields an empty list and a bottom bar with empty texts.
 */
package it.bravetro.app.view.digitalstamp.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class DigitalStampRewardsState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val rewards: List<DigitalStampRewardCard> = emptyList(),
    val stampBalance: BottomBar = BottomBar()
) {
    data class BottomBar(
        val label: String = "",
        val buttonLabel: String = ""
    )
}
