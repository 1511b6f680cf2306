/*
 * Picks the error label key for a confirm-password field, or null when there is no error.
 */
package it.bravetro.app.view.addcard.viewmodel

internal class ConfirmPasswordErrorLabelCode {
    suspend fun deriveConfirmPasswordError(password: String, confirmPassword: String, skipValidation: Boolean): String? {
        if (skipValidation) {
            return null

        }
        // A blank entry yields the required-field key even when the password is equally blank.
        return if (confirmPassword.isBlank()) {
            "mobileapp_label_required_field_error"
        } else if (confirmPassword != password) {
            "mobileapp_text_field_different_password_label"
        } else {
            null
        }
    }
}
