package it.bravetro.app.view.travel.modelview

/**
 * A row of the bookings tab; type is the subclass's TYPE.
 */
abstract class ATravelBookingsModelView(val type: String)
