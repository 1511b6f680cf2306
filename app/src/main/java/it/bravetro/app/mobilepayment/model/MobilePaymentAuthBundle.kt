/*
 * Carries the notification token, the user and an optional phone number that takes precedence over
 * the user's own.
 */
package it.bravetro.app.mobilepayment.model

import it.bravetro.app.model.remote.data.User

data class MobilePaymentAuthBundle(val notificationToken: String, val user: User, val phoneNumberForced: String? = null)
