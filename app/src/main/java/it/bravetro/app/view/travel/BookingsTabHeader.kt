/*
 * Renders the header label of a non-empty bookings page as grey body text inside a lazy list item.
 */
package it.bravetro.app.view.travel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.travel.state.TravelUIState

@Composable
fun LazyItemScope.BookingsTabHeader(state: TravelUIState.Page.Bookings) = BravetroText(
    text = (state as TravelUIState.Page.Bookings.NotEmpty).headerLabel,
    style = BravetroTextStyle.bodyBodyRegularGrey17PtLeft
)
