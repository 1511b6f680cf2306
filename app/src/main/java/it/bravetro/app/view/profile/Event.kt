/*
 * Sealed set of two events: a singleton that asks for the dialog, and an email change carrying the
 * new email and the travelCouponChosen flag.
 */
package it.bravetro.app.view.profile

sealed interface Event {
  data object OpenChangeAlsoGccEmailDialog : Event
  data class EmailChanged(val newEmail: String, val travelCouponChosen: Boolean) : Event
}
