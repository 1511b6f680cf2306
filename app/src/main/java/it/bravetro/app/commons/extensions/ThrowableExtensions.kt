/*
 * Classifies a Throwable by the code and message on an ApiErrorException, so callers can branch on
 * login, connectivity and balance failures. Other exception types give false, and only the
 * offline-forced check also looks inside an RxJava CompositeException.
 */
package it.bravetro.app.commons.extensions

import io.reactivex.exceptions.CompositeException
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.exceptions.ApiErrorException

fun Throwable.isInvalidCredentialsException(): Boolean {
    return when (this) {
        is ApiErrorException -> {
            apiErrorCode == 400 && apiErrorMessage == "LGN_POST_INVALID_CREDENTIALS_400"
        }
        else -> false
    }
}

fun Throwable.isUserTemporaryBlockedException(): Boolean {
    return when (this) {
        is ApiErrorException -> {
            apiErrorCode == 403 && apiErrorMessage == "LGN_POST_USER_TEMPORARY_BLOCK_403"
        }
        else -> false
    }
}

fun Throwable.isOfflineError(): Boolean {
    return when (this) {
        is ApiErrorException -> {
            apiErrorCode == C.ERROR_CODE_CONNECTION
        }
        else -> false
    }
}
fun Throwable.isOfflineForcedError(): Boolean {
    return when (this) {
        is ApiErrorException -> {
            apiErrorCode == C.RESPONSE_CODE_OFFLINE_FORCED
        }
        is CompositeException -> {
            // Becomes true if any wrapped exception is an ApiErrorException with the
            // offline-forced code; the loop does not stop at the first match.
            var res = false
            exceptions.forEach { e ->
               if( e is ApiErrorException && e.apiErrorCode == C.RESPONSE_CODE_OFFLINE_FORCED) {
                   res = true
               }
            }
            res
        }
        else -> false
    }
}

fun Throwable.isEsbBalanceNotFoundError(): Boolean {
    // The safe cast gives null for other types, so the comparison is false; only the message is
    // checked here, not the code.
    return ((this as? ApiErrorException)?.apiErrorMessage == "USR_BLNC_RCV_GET_ESB_NOTFOUND_404")
}
