package it.bravetro.app.model.repository.utils

import io.reactivex.exceptions.CompositeException
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.exceptions.ApiErrorException

/**
 * This object is used when an access to the DTD is made and inside the `RxJava` composition
 * chain it's needed to check whether or not the session has been expired.
 *
 * If the session has been expired, c'mon man, you need to make a brand new token.
 *
 * @see ApiErrorException
 */
object DigitalTicketingDesksErrorUtils {

    /**
     * Check whether or not the passed error is a 440 error or not.
     * This particular error code means the token has
     * been expired, so this is used to tell if we need to refresh.
     *
     * @param error the throwable that could represent a backend error or not.
     *
     * @return `true` if the passed [error] is a `440` [ApiErrorException] or if one of its direct
     * [exceptions][CompositeException.getExceptions] is a `440` [ApiErrorException].
     * `false` in all other cases
     *
     * @see ApiErrorException
     *
     */
    fun isDTDTokenSessionExpired(error: Throwable) =
        when (error) {
            // Single error, just check its code
            is ApiErrorException ->
                error.apiErrorCode == C.RESPONSE_DTD_TOKEN_INVALID
            // Composite Exception? Check each exception
            is CompositeException ->
                error.exceptions.any { it is ApiErrorException && it.apiErrorCode == C.RESPONSE_DTD_TOKEN_INVALID }
            // Something else..
            else -> false
        }
}
