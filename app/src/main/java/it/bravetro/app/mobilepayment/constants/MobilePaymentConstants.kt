/*
 * Defines the exact key strings under which a data bundle stores the user, password, error code
 * and error message, as read by the DataBundle extension functions.
 */
package it.bravetro.app.mobilepayment.constants

object MobilePaymentConstants {

    @Suppress("MemberVisibilityCanBePrivate")
    const val DATA_BUNDLE_PARAM_USER = "user"

    @Suppress("MemberVisibilityCanBePrivate")
    const val DATA_BUNDLE_PARAM_PASSWORD = "password"

    const val DATA_BUNDLE_PARAM_ERROR_CODE = "ErrorCode"

    const val DATA_BUNDLE_PARAM_ERROR_MESSAGE = "ErrorMessage"


}
