/*
 * Defines the fields of a card-request form step as enum entries, each with a hint label key, a
 * trim flag, a read-only flag and a validator. Each validator turns a field value into an error
 * label key, or null when the value passes.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import android.util.Patterns
import com.jalvirix.fiscalcode.FiscalCodeUtils

/**
 * shouldTrim defaults to true and no entry overrides it, while isReadOnly defaults to true and is
 * set to false only by Province and FiscalCode.
 */
enum class AddCardPlusStep1Field(
    val hintLabelCode: String,
    val shouldTrim: Boolean = true,
    val errorStateLabel: (value: String) -> String?,
    val isReadOnly: Boolean = true
) {
    /**
     * isBlank treats whitespace-only input as missing, so "   " yields the required-field key just
     * like "".
     */
    FirstName(
        hintLabelCode = "mobileapp_text_field_placeholder_name",
        errorStateLabel = { firstName ->
            if (firstName.isBlank()) "mobileapp_label_required_field_error"
            else null
        }
    ),
    LastName(
        hintLabelCode = "mobileapp_text_field_placeholder_surname",
        errorStateLabel = { lastName ->
            if (lastName.isBlank()) "mobileapp_label_required_field_error"
            else null
        }
    ),
    BirthDate(
        hintLabelCode = "mobileapp_text_field_placeholder_birthdate",
        errorStateLabel = { birthDate ->
            if (birthDate.isBlank()) "mobileapp_label_required_field_error"
            else null
        }
    ),
    Gender(
        hintLabelCode = "mobileapp_text_field_placeholder_gender_label",
        errorStateLabel = { gender ->
            if (gender.isBlank()) "mobileapp_label_required_field_error"
            else null
        }
    ),
    Province(
        hintLabelCode = "mobileapp_text_field_placeholder_birth_province",
        errorStateLabel = { province ->
            if (province.isBlank()) "mobileapp_label_required_field_error"
            else null
        },
        isReadOnly = false
    ),
    Municipality(
        hintLabelCode = "mobileapp_text_field_placeholder_birth_municipality",
        errorStateLabel = { municipality ->
            if (municipality.isBlank()) "mobileapp_label_required_field_error"
            else null
        }
    ),
    FiscalCode(
        hintLabelCode = "mobileapp_text_field_placeholder_fiscal_code",
        errorStateLabel = { fiscalCode ->
            when {
                // Blank is checked before validity, so an empty code reports the required-field
                // key rather than the invalid-code key.
                fiscalCode.isBlank() -> "mobileapp_label_required_field_error"
                // Any non-blank value that FiscalCodeUtils rejects maps to the invalid-code key.
                !FiscalCodeUtils.checkFiscalCodeValidity(fiscalCode) -> "mobileapp_text_field_fiscal_code_error_invalid"
                else -> null
            }
        },
        isReadOnly = false
    ),
    /**
     * matches() must cover the whole string, so input such as "abc", which has no @, returns the
     * email error key.
     */
    Email(
        hintLabelCode = "mobileapp_text_field_placeholder_address_email",
        errorStateLabel = { email ->
            if (email.isBlank()) "mobileapp_label_required_field_error"
            else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
                "mobileapp_text_field_email_error_title"
            else null
        }
    )
}
