/*
 * Password field helper that passes its hint code, flows and postfix to ATextFieldHelper and
 * replaces only validation, using the validateText lambda. By default that lambda returns a
 * required-field error code for blank input and a format error code when the text fails the
 * strength pattern.
 */
package it.bravetro.app.view.utils.field

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import it.bravetro.app.model.repository.RemoteTextRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PasswordFieldHelper @AssistedInject constructor(
    remoteTextRepository: RemoteTextRepository,

    @Assisted("hintCode")
    private val hintCode: String,

    @Assisted("focusFlow")
    focusFlow: StateFlow<Boolean>,

    @Assisted("showFlow")
    showFlow: StateFlow<Boolean>,

    @Assisted("hintPostfix")
    hintPostfix: String,

    @Assisted("validateText")
    private val validateText: (text: String) -> String?,

) : ATextFieldHelper(
    remoteTextRepository = remoteTextRepository,
    hintCode = hintCode,
    focusFlow = focusFlow,
    showFlow = showFlow,
    hintPostfix = hintPostfix
) {

    @AssistedFactory
    interface Factory {
        /**
         * If left at their defaults, these arguments make the field unfocused, visible and without
         * a hint postfix.
         */
        fun create(
            @Assisted("hintCode")
            hintCode: String,

            @Assisted("focusFlow")
            focusFlow: StateFlow<Boolean> = MutableStateFlow(false),

            @Assisted("showFlow")
            showFlow: StateFlow<Boolean> = MutableStateFlow(true),

            @Assisted("hintPostfix")
            hintPostfix: String = "",

            @Assisted("validateText")
            validateText: (text: String) -> String? = { password ->
                when {
                    // Blank input is checked first, so an empty or whitespace-only password
                    // reports the required-field code rather than the format code.
                    password.isBlank() -> "mobileapp_label_required_field_error"
                    // The pattern needs at least eight characters, including a lowercase letter,
                    // an uppercase letter, a digit and a non-word character or underscore, and no
                    // whitespace. For example, "Abcdefg1" fails because it has no symbol, while
                    // "Abcdef1!" passes.
                    !password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[\\W_])(?!.*[\\s])[A-Za-z\\d\\W_]{8,}$".toRegex()) -> "mobileapp_text_field_password_regex_error_label"
                    else -> null
                }
            }
        ): PasswordFieldHelper
    }

    /**
     * Returns a dictionary key as the error code, or null when validateText accepts the text.
     */
    override fun validate(value: String): String? {
        return validateText(value)
    }
}
