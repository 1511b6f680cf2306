/*
 * Returns an error label key for a password, or null when validation is skipped or the password
 * passes.
 */
package it.bravetro.app.view.addcard.viewmodel

internal class PasswordErrorLabelCode {
    suspend fun derivePasswordError(password: String, skipValidation: Boolean): String? {
        if (skipValidation) {
            return null

        } else if (password.isBlank()) {
            return "mobileapp_label_required_field_error"

        } else if (!Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W_])(?!.*[\\s])[A-Za-z\\d\\W_]{8,}$").matches(password)) {
            // Reached unless the password has a lowercase letter, an uppercase letter, a digit, a
            // non-word character or underscore, no whitespace, and at least 8 characters.
            return "mobileapp_text_field_password_regex_error_label"

        } else {
            return null
        }
    }
}
