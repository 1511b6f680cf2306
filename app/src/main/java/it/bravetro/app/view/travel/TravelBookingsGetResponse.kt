/*
 * Wraps the bookings list found under the JSON key travelBookings; the list defaults to null, not
 * empty.
 */
package it.bravetro.app.view.travel

import com.fasterxml.jackson.annotation.JsonProperty

data class TravelBookingsGetResponse(
    @JsonProperty("travelBookings")
    val travelBookings: List<TravelBookingResponse>? = null,

    )
