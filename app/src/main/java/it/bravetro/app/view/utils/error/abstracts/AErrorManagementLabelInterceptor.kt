/*
 * Lets subclasses turn a Throwable into title and description text using a DictionaryBundle. Both
 * methods return null by default.
 */
package it.bravetro.app.view.utils.error.abstracts

import it.bravetro.app.view.widget.helper.model.DictionaryBundle

abstract class AErrorManagementLabelInterceptor {
    open fun convertToErrorTitleLabel(error: Throwable, dictionaryBundle: DictionaryBundle): String? {
        return null
    }

    open fun convertToErrorDescriptionLabel(
        error: Throwable,
        dictionaryBundle: DictionaryBundle
    ): String? {
        return null
    }
}
