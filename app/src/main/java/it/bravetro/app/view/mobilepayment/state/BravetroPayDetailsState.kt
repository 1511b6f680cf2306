/*
 * Holds the top bar, an optional TopDetail, a list of Sections and an optional user type string
 * resource in one immutable state.
 */
package it.bravetro.app.view.mobilepayment.state

import androidx.annotation.StringRes
import it.bravetro.app.compose.state.BravetroTopBarState

data class BravetroPayDetailsState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),

    val topDetail: BravetroPayDetail.TopDetail? = null,
    val sections: List<BravetroPayDetail.Section> = emptyList(),

    @StringRes val userType: Int? = null
)
