/*
 * Turns mobile payment API errors into a description label. It checks whether the error is an
 * ApiErrorException whose code equals C.ERROR_CODE_MP, and if so returns the wrapped throwable's
 * message. Any other error yields null, and the dictionary bundle is never consulted.
 */
package it.bravetro.app.mobilepayment.error

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.view.utils.error.abstracts.AErrorManagementLabelInterceptor
import it.bravetro.app.view.widget.helper.model.DictionaryBundle

class MPAuthErrorManagementLabelInterceptor : AErrorManagementLabelInterceptor() {

    override fun convertToErrorDescriptionLabel(
        error: Throwable,
        dictionaryBundle: DictionaryBundle
    ): String? {
        if (error is ApiErrorException && error.apiErrorCode == C.ERROR_CODE_MP) {
            // The wrapped throwable's message may itself be null, in which case null is returned
            // here as well.
            return error.throwable.message
        }
        return null
    }
}
