/*
 * Pairs an optional value with an optional error. Computed properties cast the error to
 * ApiErrorException to expose its message and code, with fallbacks when it is another throwable.
 */
package it.bravetro.app.model.remote.data

import it.bravetro.app.model.remote.exceptions.ApiErrorException

@Deprecated("You should use Kotlin Result")
data class Result<T>(
    var data: T? = null,
    var error: Throwable? = null
) {

    /**
     * The two checks are independent: null data with no error is neither an error nor a success.
     */
    val isError get() = error != null
    val isSuccess get() = data != null

    val apiError get() = error as? ApiErrorException ?: null

    val errorCodeLabel
        get() = apiError?.let { it.apiErrorMessage } ?: "Not tracked Error"

    /**
     * This is 0 when there is no error or the error is not an API error.
     */
    val errorCode
        get() = apiError?.apiErrorCode ?: 0

    fun getAdditionalInfoString(key: String): String? = apiError?.additionalInfo!![key] as? String

    /**
     * Data that is not null is transformed; otherwise the original error, possibly null, is
     * carried over.
     */
    inline fun <R> map(transform: (T) -> R): Result<R> = if (isSuccess) fromData(transform(data!!)) else Result<R>(null, error)

    companion object {
        fun <T> fromData(data: T?): Result<T> {
            return Result(data, null)
        }

        fun <T> fromError(error: Throwable): Result<T> {
            return Result(null, error)
        }
    }
}
