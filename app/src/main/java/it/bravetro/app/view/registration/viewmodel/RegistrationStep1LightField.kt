package it.bravetro.app.view.registration.viewmodel

import android.util.Patterns

/**
 * The fields of the light registration's credentials step, in screen order. getErrorLabelCode maps
 * a text to an error label code, or null when it is acceptable; otherText is the text it must
 * match (Email for ConfirmEmail, Password for ConfirmPassword).
 */
enum class RegistrationStep1LightField(
    val hintLabelCode: String,
    val shouldTrim: Boolean = true,
    private val errorLabelCode: (text: String, otherText: String) -> String?,
) {
    FirstName(
        hintLabelCode = "mobileapp_text_field_placeholder_name",
        errorLabelCode = { text, _ -> if (text.isBlank()) "mobileapp_label_required_field_error" else null }
    ),
    LastName(
        hintLabelCode = "mobileapp_text_field_placeholder_surname",
        errorLabelCode = { text, _ -> if (text.isBlank()) "mobileapp_label_required_field_error" else null }
    ),
    Email(
        hintLabelCode = "mobileapp_text_field_placeholder_address_email",
        errorLabelCode = { text, _ ->
            when {
                text.isBlank() -> "mobileapp_label_required_field_error"
                !Patterns.EMAIL_ADDRESS.matcher(text).matches() -> "mobileapp_text_field_email_error_title"
                else -> null
            }
        }
    ),
    ConfirmEmail(
        hintLabelCode = "mobileapp_text_field_placeholder_confirm_email",
        errorLabelCode = { text, email ->
            when {
                text.isBlank() -> "mobileapp_label_required_field_error"
                text != email -> "mobileapp_text_field_confirm_email_not_matching_error"
                else -> null
            }
        }
    ),
    /**
     * At least 8 characters with a lowercase and an uppercase letter, a digit and a symbol, and no
     * whitespace; never trimmed.
     */
    Password(
        hintLabelCode = "mobileapp_text_field_placeholder_password",
        shouldTrim = false,
        errorLabelCode = { text, _ ->
            when {
                text.isBlank() -> "mobileapp_label_required_field_error"
                !text.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W_])(?!.*[\\s])[A-Za-z\\d\\W_]{8,}$".toRegex()) ->
                    "mobileapp_text_field_password_regex_error_label"
                else -> null
            }
        }
    ),
    ConfirmPassword(
        hintLabelCode = "mobileapp_text_field_placeholder_confirm_password",
        shouldTrim = false,
        errorLabelCode = { text, password ->
            when {
                text.isBlank() -> "mobileapp_label_required_field_error"
                text != password -> "mobileapp_text_field_confirm_password_not_matching_error"
                else -> null
            }
        }
    );

    fun getErrorLabelCode(text: String, otherText: String): String? = errorLabelCode(text, otherText)

    /**
     * In social start mode both password fields are hidden; the other fields are always shown.
     */
    fun shouldShowField(socialMode: Boolean): Boolean = when (this) {
        Password, ConfirmPassword -> !socialMode
        else -> true
    }
}
