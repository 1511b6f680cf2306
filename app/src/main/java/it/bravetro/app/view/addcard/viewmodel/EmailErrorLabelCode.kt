/*
 * Returns an email field's error label key, or null when the email passes.
 */
package it.bravetro.app.view.addcard.viewmodel

import android.util.Patterns

internal class EmailErrorLabelCode {
    suspend fun deriveEmailError(email: String, skipValidation: Boolean): String? {
        // Blankness is checked even when skipValidation is true; only the format check against
        // Android's email pattern is skipped.
        return if (email.isBlank()) {
            "mobileapp_label_required_field_error"
        } else if (!skipValidation && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            "mobileapp_text_field_email_error_title"
        } else {
            null
        }
    }
}
