/*
 * Wraps an API error code, message and extra data; the given throwable becomes its cause.
 */
package it.bravetro.app.model.remote.exceptions

data class ApiErrorException(
    val apiErrorCode : Int = -1,
    val apiErrorMessage : String = "Not tracked Error",
    val throwable: Throwable = RuntimeException("ApiErrorException"),
    val additionalInfo : Map<String, Any> = HashMap()
) : Throwable(throwable)
