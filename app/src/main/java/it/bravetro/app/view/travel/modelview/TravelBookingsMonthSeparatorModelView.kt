/*
 * A month separator row in the bookings list, carrying only its display name.
 */
package it.bravetro.app.view.travel.modelview

data class TravelBookingsMonthSeparatorModelView(
    val name: String
): ATravelBookingsModelView("travelBookingsMonthSeparatorModelView") {

    companion object {
        const val TYPE = "travelBookingsMonthSeparatorModelView"
    }
}
