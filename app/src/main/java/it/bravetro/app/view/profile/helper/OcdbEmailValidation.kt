/*
 * Skips all checks when unregistered; otherwise a blank email yields the required-field key, a
 * non-matching address the email-error key, else null.
 */
package it.bravetro.app.view.profile.helper

import android.util.Patterns

internal suspend fun ocdbEmailValidation(
    ocdbEmail: String,
    ocdbEmailRegistered: Boolean
): String? = when {
    !ocdbEmailRegistered -> null
    ocdbEmail.isBlank() -> "mobileapp_label_required_field_error"
    !Patterns.EMAIL_ADDRESS.matcher(ocdbEmail).matches() -> "mobileapp_label_fidelity_email_error"
    else -> null
}
