/*
 * Chooses what to draw for one bookings list row from the runtime type of the item at the given
 * index.
 */
package it.bravetro.app.view.travel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.travel.modelview.ATravelBookingsModelView
import it.bravetro.app.view.travel.modelview.TravelBookingsModelView
import it.bravetro.app.view.travel.modelview.TravelBookingsMonthSeparatorModelView

@Composable
fun LazyItemScope.BookingsTabItemsContent(
    index: Int,
    items: List<ATravelBookingsModelView>,
    onBookingCardClick: (isChecked: Boolean, id: String) -> Unit
) = when (val item = items[index]) {
    is TravelBookingsModelView -> BookingCard(item, onBookingCardClick)
    is TravelBookingsMonthSeparatorModelView -> MonthSeparator(item.name)
    else -> Unit
}
